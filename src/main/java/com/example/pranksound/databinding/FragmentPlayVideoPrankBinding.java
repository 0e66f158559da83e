/*
 * Gives a fragment typed access to the views of fragment_play_video_prank. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and builds the
 * binding, and getRoot returns that same root for the fragment to display. Callers that already
 * hold the inflated view can call bind directly. Every lookup happens once, at construction, so
 * later changes to the hierarchy are not reflected in the fields.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 8 bound views of fragment_play_video_prank. Only bind() creates
 * instances, so every field is non-null.
 */
public final class FragmentPlayVideoPrankBinding implements ViewBinding {
  /**
   * This is the exact view that was passed to bind, and it is returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvDescriptionVideo;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final TextView tvTryNow;

  /**
   * In this layout, the view with id videoView is a RelativeLayout container, not a VideoView.
   */
  @NonNull
  public final RelativeLayout videoView;

  /**
   * The constructor is private, so bind is the only caller, and it has already checked every
   * argument for null.
   */
  private FragmentPlayVideoPrankBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayer, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView tvDescriptionVideo,
      @NonNull TextView tvTitleVideo, @NonNull TextView tvTryNow,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.progressBarLoading = progressBarLoading;
    this.tvDescriptionVideo = tvDescriptionVideo;
    this.tvTitleVideo = tvTitleVideo;
    this.tvTryNow = tvTryNow;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoPrankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element are not applied, since there is
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoPrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.fragment_play_video_prank, parent, false);
    // attachToParent requires a non-null parent; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in the order below. Later views are
   * not checked.
   */
  @NonNull
  public static FragmentPlayVideoPrankBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared throw
    // below. At that point id holds the id that was tried last.
    missingId: {
      id = R.id.exoPlayer;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no view has the id.
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvDescriptionVideo;
      TextView tvDescriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionVideo == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.tvTryNow;
      TextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = R.id.videoView;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPlayVideoPrankBinding((RelativeLayout) rootView, exoPlayer, ivBack,
          ivPlay, progressBarLoading, tvDescriptionVideo, tvTitleVideo, tvTryNow, videoView);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing ivPlay
    // produces a message ending in id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
