/*
 * Binds the fragment_play_gif_preview layout to a RelativeLayout root and eight typed child
 * fields. inflate produces the tree and passes it to bind. bind confirms each ID in field order
 * and builds the binding only when all eight are found; otherwise it throws a NullPointerException
 * carrying the missing resource name.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentPlayGifPreviewBinding implements ViewBinding {

  /**
   * getRoot returns this view, and the cast in bind makes a RelativeLayout root a requirement of
   * the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivGifButton;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups succeed, so no argument reaches it as null.
   */
  private FragmentPlayGifPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack, @NonNull ImageView ivGif,
      @NonNull ImageView ivGifButton, @NonNull ProgressBar progressBarLoading,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvApply, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivGif = ivGif;
    this.ivGifButton = ivGifButton;
    this.progressBarLoading = progressBarLoading;
    this.rlToolbar = rlToolbar;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, for a root that will be
    // placed in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // expects; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_play_gif_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayGifPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking up, so a break leaves id on the failed lookup; with
    // progressBarLoading absent, the first four IDs pass and the fifth is reported.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.ivGifButton;
      ImageView ivGifButton = ViewBindings.findChildViewById(rootView, id);
      if (ivGifButton == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the field order and must match the constructor's parameter list.
      return new FragmentPlayGifPreviewBinding((RelativeLayout) rootView, bannerContainer, ivBack,
          ivGif, ivGifButton, progressBarLoading, rlToolbar, tvApply, tvTitle);
    }
    // The resource name turns the bare integer ID into text a developer can match to the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
