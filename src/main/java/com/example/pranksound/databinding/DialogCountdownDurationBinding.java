/*
 * Binds the dialog_countdown_duration layout, whose only required child is the tvTimeCountDown
 * TextView under a LinearLayout root. inflate passes the new root to bind, which looks up that one
 * id. bind then either builds the binding or throws a NullPointerException naming the resource.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogCountdownDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeCountDown;

  private DialogCountdownDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTimeCountDown) {
    this.rootView = rootView;
    this.tvTimeCountDown = tvTimeCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. addView below attaches it only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_countdown_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownDurationBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, so the check and the throw sit
    // inline.
    int id = R.id.tvTimeCountDown;
    TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
    if (tvTimeCountDown == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new DialogCountdownDurationBinding((LinearLayout) rootView, tvTimeCountDown);
  }
}
