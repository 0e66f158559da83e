/*
 * Gives a fragment typed access to the eleven views of fragment_play_video_record_result: a
 * VideoView with seek bar and time text, a toolbar container, an action row, and back, delete,
 * play, share and zoom buttons. inflate builds the tree, attaches it to the parent only when
 * asked, and then hands the root to bind. bind resolves every id once, in the same order as the
 * fields, and either builds the binding or throws for the first missing id. The fields never
 * change after construction.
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
 * Holds typed references to the 11 bound views of fragment_play_video_record_result. Only bind()
 * creates instances, so every field is non-null.
 */
public final class FragmentPlayVideoRecordResultBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, and getRoot returns it as it is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZoom;

  /**
   * llAction is a LinearLayout, looked up by its own id separately from the image buttons.
   */
  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvTimePlay;

  @NonNull
  public final VideoView videoView;

  /**
   * This constructor can only be called from bind, once all eleven lookups have returned views.
   */
  private FragmentPlayVideoRecordResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull ImageView ivZoom, @NonNull LinearLayout llAction,
      @NonNull ProgressBar progressBarLoading, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvTimePlay,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivZoom = ivZoom;
    this.llAction = llAction;
    this.progressBarLoading = progressBarLoading;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.tvTimePlay = tvTimePlay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.fragment_play_video_record_result, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the attach, so if it throws, the root is already in the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in the order below. Later views are
   * not checked.
   */
  @NonNull
  public static FragmentPlayVideoRecordResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // A failed lookup breaks out to the throw, leaving id set to that lookup and skipping the
    // constructor.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // on no match.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      id = R.id.seekBar;
      // The expected class comes from the declared type, so a view with this id of another class
      // causes a ClassCastException, not the missing-view error.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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
      return new FragmentPlayVideoRecordResultBinding((RelativeLayout) rootView, ivBack, ivDelete,
          ivPlay, ivShare, ivZoom, llAction, progressBarLoading, rlToolbar, seekBar, tvTimePlay,
          videoView);
    }
    // For example, a layout without ivZoom stops the lookups there, and the message names
    // id/ivZoom even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
