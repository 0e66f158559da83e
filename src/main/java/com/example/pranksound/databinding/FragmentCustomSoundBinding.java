/*
 * Binds the views of the fragment_custom_sound layout to typed fields, so callers reach its 23
 * child views without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up each required ID under the root and passes the results, with the
 * root, to the private constructor. If any lookup comes back null, the chain stops and ends in a
 * NullPointerException naming that ID, so an instance exists only with every field set.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one final reference per required view plus the root. The private constructor fills the
 * fields once and nothing reassigns them, so a binding stays tied to the tree it was built from; a
 * new tree needs a new inflate or bind call.
 */
public final class FragmentCustomSoundBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View blockTouch;

  @NonNull
  public final ConstraintLayout clAddMore;

  @NonNull
  public final ConstraintLayout clSetDelay;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final MaterialCardView cvFunny;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSoundHigh;

  @NonNull
  public final ImageView ivSoundLow;

  @NonNull
  public final RecyclerView rvCustomSound;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvAddSong;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPrankSound;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so bind is the only path that creates instances. bind calls it only after all 23
   * lookups have returned non-null views, which is what backs the NonNull mark on every field.
   */
  private FragmentCustomSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTouch,
      @NonNull ConstraintLayout clAddMore, @NonNull ConstraintLayout clSetDelay,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout clVolume, @NonNull MaterialCardView cvFunny,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivOff, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull ImageView ivSoundHigh, @NonNull ImageView ivSoundLow,
      @NonNull RecyclerView rvCustomSound, @NonNull SeekBar seekBarVolume,
      @NonNull TextView tvAddSong, @NonNull TextView tvDelay, @NonNull TextView tvOff,
      @NonNull TextView tvPrankSound, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.blockTouch = blockTouch;
    this.clAddMore = clAddMore;
    this.clSetDelay = clSetDelay;
    this.clSetting = clSetting;
    this.clToolbar = clToolbar;
    this.clVolume = clVolume;
    this.cvFunny = cvFunny;
    this.frNativeAds = frNativeAds;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.ivOff = ivOff;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivSoundHigh = ivSoundHigh;
    this.ivSoundLow = ivSoundLow;
    this.rvCustomSound = rvCustomSound;
    this.seekBarVolume = seekBarVolume;
    this.tvAddSong = tvAddSong;
    this.tvDelay = tvDelay;
    this.tvOff = tvOff;
    this.tvPrankSound = tvPrankSound;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_* attributes get no parent to build layout
   * params from; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentCustomSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false is
    // always passed, so the inflater never attaches the root itself. When attachToParent is true,
    // addView below does the attaching, and it needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_custom_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one from inflate. The root must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException; that cast runs only
   * after every lookup has succeeded.
   */
  @NonNull
  public static FragmentCustomSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return at the end of this block and falls through to the error path.
    // Lookups run in field order and stop at the first miss. For example, in a layout lacking both
    // cl_volume and iv_play, blockTouch through clToolbar are found, id becomes R.id.cl_volume,
    // the break fires, and only cl_volume is reported.
    missingId: {
      View blockTouch;
      id = R.id.blockTouch;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this ID. A view of a different class under the ID fails with
      // ClassCastException at this assignment instead.
      blockTouch = ViewBindings.findChildViewById(rootView, id);
      if (blockTouch == null) {
        break missingId;
      }

      ConstraintLayout clAddMore;
      id = R.id.cl_add_more;
      clAddMore = ViewBindings.findChildViewById(rootView, id);
      if (clAddMore == null) {
        break missingId;
      }

      ConstraintLayout clSetDelay;
      id = R.id.cl_set_delay;
      clSetDelay = ViewBindings.findChildViewById(rootView, id);
      if (clSetDelay == null) {
        break missingId;
      }

      ConstraintLayout clSetting;
      id = R.id.cl_setting;
      clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      ConstraintLayout clToolbar;
      id = R.id.clToolbar;
      clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      ConstraintLayout clVolume;
      id = R.id.cl_volume;
      clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      MaterialCardView cvFunny;
      id = R.id.cv_funny;
      cvFunny = ViewBindings.findChildViewById(rootView, id);
      if (cvFunny == null) {
        break missingId;
      }

      FrameLayout frNativeAds;
      id = R.id.frNativeAds;
      frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      ImageView ivBack;
      id = R.id.iv_back;
      ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      ImageView ivCover;
      id = R.id.ivCover;
      ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      ImageView ivFavorite;
      id = R.id.iv_favorite;
      ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      ImageView ivOff;
      id = R.id.iv_off;
      ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      ImageView ivPlay;
      id = R.id.iv_play;
      ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      ImageView ivShare;
      id = R.id.iv_share;
      ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      ImageView ivSoundHigh;
      id = R.id.iv_sound_high;
      ivSoundHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundHigh == null) {
        break missingId;
      }

      ImageView ivSoundLow;
      id = R.id.iv_sound_low;
      ivSoundLow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLow == null) {
        break missingId;
      }

      RecyclerView rvCustomSound;
      id = R.id.rv_custom_sound;
      rvCustomSound = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomSound == null) {
        break missingId;
      }

      SeekBar seekBarVolume;
      id = R.id.seekBarVolume;
      seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      TextView tvAddSong;
      id = R.id.tv_add_song;
      tvAddSong = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSong == null) {
        break missingId;
      }

      TextView tvDelay;
      id = R.id.tv_delay;
      tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      TextView tvOff;
      id = R.id.tv_off;
      tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      TextView tvPrankSound;
      id = R.id.tvPrankSound;
      tvPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (tvPrankSound == null) {
        break missingId;
      }

      TextView tvSetting;
      id = R.id.tv_setting;
      tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new FragmentCustomSoundBinding((ConstraintLayout) rootView, blockTouch, clAddMore,
          clSetDelay, clSetting, clToolbar, clVolume, cvFunny, frNativeAds, ivBack, ivCover,
          ivFavorite, ivOff, ivPlay, ivShare, ivSoundHigh, ivSoundLow, rvCustomSound, seekBarVolume,
          tvAddSong, tvDelay, tvOff, tvPrankSound, tvSetting);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
