/*
 * Binds the dialog_delete_video layout, a RelativeLayout root with its tvCancel and tvDiscard
 * TextViews. Either inflate overload produces the root and passes it to bind. bind requires both
 * views by id before calling the private constructor, and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogDeleteVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscard;

  private DialogDeleteVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDiscard) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDiscard = tvDiscard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes layout params here. Attachment happens through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // tvCancel is checked first, so if both views are missing the message names tvCancel, not
    // tvDiscard.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscard;
      TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscard == null) {
        break missingId;
      }

      // Here the root is cast to RelativeLayout, unlike the LinearLayout roots of the other
      // dialogs.
      return new DialogDeleteVideoBinding((RelativeLayout) rootView, tvCancel, tvDiscard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
