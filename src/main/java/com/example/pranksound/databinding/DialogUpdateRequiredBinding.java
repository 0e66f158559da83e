/*
 * Gives typed access to the views of the dialog_update_required layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and end in bind, and bind can also wrap
 * a tree inflated elsewhere. bind looks up the five child views in a fixed order, stops at the
 * first one it cannot find and throws with that id's resource name, so an instance exists only
 * when every field holds a view.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogUpdateRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final AppCompatImageView imageApp;

  @NonNull
  public final TextView tvMsgPushUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the sole way to build an instance; it stores the views as given and checks
   * nothing itself.
   */
  private DialogUpdateRequiredBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull AppCompatImageView imageApp, @NonNull TextView tvMsgPushUpdate,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imageApp = imageApp;
    this.tvMsgPushUpdate = tvMsgPushUpdate;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets LayoutInflater create layout params for that parent without
    // attaching, and the attach is done by hand below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_update_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateRequiredBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.image_app;
      AppCompatImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.tvMsgPushUpdate;
      TextView tvMsgPushUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPushUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogUpdateRequiredBinding((LinearLayout) rootView, btnUpdate, imageApp,
          tvMsgPushUpdate, tvTitle, tvVersion);
    }
    // Reached only by a break, so id still holds the first id that found no view; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
