/*
 * Binds the views of the dialog_share layout, a ConstraintLayout root with five LinearLayout rows
 * and one TextView, to typed fields. inflate creates the tree and calls bind. bind checks the six
 * ids in order and builds the binding only if every one resolves. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llMessenger;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llWhatsApp;

  @NonNull
  public final TextView tvShare;

  /**
   * The constructor is private, so the only route to an instance is through bind, after every
   * lookup has succeeded.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llFacebook,
      @NonNull LinearLayout llInstagram, @NonNull LinearLayout llMessenger,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llWhatsApp,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llMessenger = llMessenger;
    this.llOther = llOther;
    this.llWhatsApp = llWhatsApp;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than the parent. The parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Attaching needs a non-null parent, and it happens before bind, so a failed bind leaves the
    // root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // If, for example, ll_messenger is absent, the block exits with id equal to R.id.ll_messenger,
    // and ll_other, ll_whats_app and tv_share are never looked up.
    missingId: {
      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_instagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.ll_messenger;
      LinearLayout llMessenger = ViewBindings.findChildViewById(rootView, id);
      if (llMessenger == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_whats_app;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new DialogShareBinding((ConstraintLayout) rootView, llFacebook, llInstagram,
          llMessenger, llOther, llWhatsApp, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
