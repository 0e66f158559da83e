/*
 * Gives typed access to the views of the fragment_preview_video_record_result layout, whose root
 * must be a RelativeLayout. Both inflate overloads create the view tree and pass it to bind. bind
 * resolves each of the fourteen child views by id in a fixed order and hands them to the private
 * constructor only when all are present. The first id not found ends the search, and its resource
 * name goes into a NullPointerException, so no partly filled binding is returned.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentPreviewVideoRecordResultBinding implements ViewBinding {
  /**
   * The RelativeLayout root; unlike the public fields it is not found by id but is the view passed
   * to bind, cast after all lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llActionBottom;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvTimePlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after every lookup succeeded; each argument goes straight into its final
   * field.
   */
  private FragmentPreviewVideoRecordResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull ImageView ivZoom,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llActionBottom,
      @NonNull ProgressBar progressBarLoading, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvTimePlay, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivZoom = ivZoom;
    this.llAction = llAction;
    this.llActionBottom = llActionBottom;
    this.progressBarLoading = progressBarLoading;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.tvTimePlay = tvTimePlay;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * Returns the root as RelativeLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to a null parent and false: nothing is attached, and the root's layout_ attributes
   * have no parent to be resolved against.
   */
  @NonNull
  public static FragmentPreviewVideoRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_preview_video_record_result, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException and no
    // binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local is assigned from a generic lookup, so a view found under the right id but of
   * another class fails with a ClassCastException at that line rather than as a missing view.
   */
  @NonNull
  public static FragmentPreviewVideoRecordResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break here jumps past the remaining lookups and the constructor call, straight to the
    // error path, with id left on the lookup that failed.
    missingId: {
      // Ids such as ivBack and seekBar also appear in other layouts; the search is confined to
      // rootView's own hierarchy, so a view with the same name in another layout does not
      // interfere.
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

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.llActionBottom;
      LinearLayout llActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llActionBottom == null) {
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
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTimePlay;
      TextView tvTimePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup, so a root of another type
      // surfaces as a ClassCastException only when all fourteen ids were found.
      return new FragmentPreviewVideoRecordResultBinding((RelativeLayout) rootView, bannerContainer,
          ivBack, ivMore, ivPlay, ivShare, ivZoom, llAction, llActionBottom, progressBarLoading,
          rlToolbar, seekBar, tvTimePlay, tvTitle, videoView);
    }
    // The id left by the failed lookup is turned into its package:type/entry name; a missing
    // ivBack gives a message ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
