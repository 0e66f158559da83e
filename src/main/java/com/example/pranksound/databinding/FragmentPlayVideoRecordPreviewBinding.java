/*
 * Gives a fragment typed access to the twelve views of fragment_play_video_record_preview: a
 * VideoView with seek bar and time text, a toolbar container, an apply area, stop and
 * capture-status texts, and back and play buttons. inflate builds the tree, attaches it only when
 * asked, and then delegates to bind. bind resolves every id once, in the same alphabetical order
 * as the fields, and either builds the binding or throws for the first id that is not found.
 * Because the fields are final, re-inflating the layout needs a new binding.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 12 bound views of fragment_play_video_record_preview. Only bind()
 * creates instances, so every field is non-null.
 */
public final class FragmentPlayVideoRecordPreviewBinding implements ViewBinding {
  /**
   * The root view the binding was built from, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView captureStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  /**
   * llApply and tvApply are separate ids, each looked up and bound on its own.
   */
  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * rlSeekbar, a RelativeLayout, and seekBar, an AppCompatSeekBar, are distinct views with their
   * own ids.
   */
  @NonNull
  public final RelativeLayout rlSeekbar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTimePlay;

  @NonNull
  public final VideoView videoView;

  /**
   * This constructor is private and runs only from bind, after all twelve lookups have returned
   * non-null views.
   */
  private FragmentPlayVideoRecordPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView captureStatus, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llApply, @NonNull ProgressBar progressBarLoading,
      @NonNull RelativeLayout rlSeekbar, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvApply, @NonNull TextView tvStop,
      @NonNull TextView tvTimePlay, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.captureStatus = captureStatus;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.llApply = llApply;
    this.progressBarLoading = progressBarLoading;
    this.rlSeekbar = rlSeekbar;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.tvApply = tvApply;
    this.tvStop = tvStop;
    this.tvTimePlay = tvTimePlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoRecordPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root gets no parent layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoRecordPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.fragment_play_video_record_preview, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attach, so a failed bind still leaves the root attached to the
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in the order below. Later views are
   * not checked.
   */
  @NonNull
  public static FragmentPlayVideoRecordPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each failed lookup breaks to the throw below, skipping the rest of the checks and the
    // constructor. id records which view failed.
    missingId: {
      id = R.id.captureStatus;
      // findChildViewById looks only at descendants of rootView and returns null when nothing
      // carries the id.
      TextView captureStatus = ViewBindings.findChildViewById(rootView, id);
      if (captureStatus == null) {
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

      id = R.id.llApply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rlSeekbar;
      RelativeLayout rlSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekbar == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The declared type decides the cast. If the view with this id has a different class, a
      // ClassCastException is thrown rather than the missing-view NullPointerException.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvTimePlay;
      TextView tvTimePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlay == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPlayVideoRecordPreviewBinding((RelativeLayout) rootView, captureStatus,
          ivBack, ivPlay, llApply, progressBarLoading, rlSeekbar, rlToolbar, seekBar, tvApply,
          tvStop, tvTimePlay, videoView);
    }
    // Only the first missing id is reported. For example, if both tvApply and videoView are
    // absent, the lookups stop at tvApply and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
