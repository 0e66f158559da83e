/*
 * Binds the fragment_result_prank_record layout, whose RelativeLayout root holds seventeen
 * required children, including the two VideoView fields videoViewClip and videoViewFeelings.
 * Callers obtain an instance through inflate, which builds the tree from the layout and optionally
 * attaches it, or through bind on an existing root. bind looks each child up by id in a fixed
 * order and stops at the first one absent, turning its id into a resource name for a
 * NullPointerException. The private constructor therefore only ever receives non-null views.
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

public final class FragmentResultPrankRecordBinding implements ViewBinding {
  /**
   * The RelativeLayout root, set from the view given to bind rather than found by id, and returned
   * by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSeekbar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimePlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryMore;

  /**
   * Looked up separately from videoViewFeelings by its own id; the two are distinct views, and
   * either one missing stops the binding.
   */
  @NonNull
  public final VideoView videoViewClip;

  @NonNull
  public final VideoView videoViewFeelings;

  /**
   * Private, so bind is the sole creator; bind calls it only after all seventeen lookups returned
   * a view, which keeps every final field non-null.
   */
  private FragmentResultPrankRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull ImageView ivZoom, @NonNull LinearLayout llSave,
      @NonNull ProgressBar progressBarLoading, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlSeekbar, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvLoading, @NonNull TextView tvSave,
      @NonNull TextView tvTimePlay, @NonNull TextView tvTitle, @NonNull TextView tvTryMore,
      @NonNull VideoView videoViewClip, @NonNull VideoView videoViewFeelings) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivZoom = ivZoom;
    this.llSave = llSave;
    this.progressBarLoading = progressBarLoading;
    this.rlLoading = rlLoading;
    this.rlSeekbar = rlSeekbar;
    this.rlToolbar = rlToolbar;
    this.seekBar = seekBar;
    this.tvLoading = tvLoading;
    this.tvSave = tvSave;
    this.tvTimePlay = tvTimePlay;
    this.tvTitle = tvTitle;
    this.tvTryMore = tvTryMore;
    this.videoViewClip = videoViewClip;
    this.videoViewFeelings = videoViewFeelings;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is left unattached and its layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentResultPrankRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultPrankRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, when given, only supplies layout params,
    // and attaching is done by addView.
    View root = inflater.inflate(R.layout.fragment_result_prank_record, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException and bind never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared type, so a view found under one of these ids
   * but of another class fails with a ClassCastException at that assignment rather than as a
   * missing view.
   */
  @NonNull
  public static FragmentResultPrankRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves the remaining lookups and the constructor unrun, with id holding the lookup
    // that failed, and control drops to the error path below.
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

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // rlLoading, rlSeekbar and rlToolbar share the RelativeLayout type, so only their ids tell
      // them apart; swapping two of these ids would bind the wrong views without any error.
      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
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
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      id = R.id.tvTryMore;
      TextView tvTryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTryMore == null) {
        break missingId;
      }

      id = R.id.videoViewClip;
      VideoView videoViewClip = ViewBindings.findChildViewById(rootView, id);
      if (videoViewClip == null) {
        break missingId;
      }

      id = R.id.videoViewFeelings;
      VideoView videoViewFeelings = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFeelings == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found; the root is cast to RelativeLayout
      // only here, so a root of another type fails with a ClassCastException only after every
      // lookup succeeded.
      return new FragmentResultPrankRecordBinding((RelativeLayout) rootView, bannerContainer,
          ivBack, ivPlay, ivZoom, llSave, progressBarLoading, rlLoading, rlSeekbar, rlToolbar,
          seekBar, tvLoading, tvSave, tvTimePlay, tvTitle, tvTryMore, videoViewClip,
          videoViewFeelings);
    }
    // The failed id becomes its package:type/entry name; if both videoViewClip and
    // videoViewFeelings are missing, lookup stops at videoViewClip and the message ends in
    // id/videoViewClip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
