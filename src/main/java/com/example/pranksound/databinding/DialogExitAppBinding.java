/*
 * Binds the dialog_exit_app layout, a ConstraintLayout root with a nested ConstraintLayout, a
 * FrameLayout, four TextViews and a Guideline. inflate produces the tree, and bind checks seven
 * ids in declaration order, building the binding only when every one resolves. The first absent id
 * is turned into its resource name for a NullPointerException. Since the constructor is private,
 * every public field of a returned binding refers to a view found under that root.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvQuit;

  /**
   * Guideline is a View subclass, so it is found and held like the other children even though it
   * only serves as a layout anchor.
   */
  @NonNull
  public final Guideline verGuideline;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout frNativeAds,
      @NonNull TextView tvBody, @NonNull TextView tvCancel, @NonNull TextView tvHead,
      @NonNull TextView tvQuit, @NonNull Guideline verGuideline) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.frNativeAds = frNativeAds;
    this.tvBody = tvBody;
    this.tvCancel = tvCancel;
    this.tvHead = tvHead;
    this.tvQuit = tvQuit;
    this.verGuideline = verGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches. addView does so below, so
    // attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: if cl_bottom through tv_head are found but tv_quit is missing, id is R.id.tv_quit
    // at the break, ver_guideline is never searched, and the message names tv_quit.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.ver_guideline;
      Guideline verGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verGuideline == null) {
        break missingId;
      }

      // rootView itself is cast to ConstraintLayout, while clBottom is a separate ConstraintLayout
      // found below it.
      return new DialogExitAppBinding((ConstraintLayout) rootView, clBottom, frNativeAds, tvBody,
          tvCancel, tvHead, tvQuit, verGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
