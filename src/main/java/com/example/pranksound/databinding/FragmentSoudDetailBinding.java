/*
 * Gives typed access to twenty-two views of the sound detail layout: a plain View, five
 * ConstraintLayouts, a MaterialCardView, a FrameLayout, eight ImageViews, a RecyclerView, a
 * SeekBar and four TextViews. inflate builds R.layout.fragment_soud_detail and passes the tree to
 * bind. bind finds every required child by ID before the private constructor stores them. If any
 * one is absent, bind throws instead of returning, so a binding object never holds a null field.
 * getRoot returns the ConstraintLayout at the top of the tree.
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

public final class FragmentSoudDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under the blockTouch ID satisfies bind. For the
   * other fields, a view of a different class fails the implicit cast when findChildViewById's
   * result is assigned.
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
  public final RecyclerView rcvSound;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPrankSound;

  @NonNull
  public final TextView tvSetting;

  /**
   * Only bind calls this, passing arguments in the same order as the field list. Swapping two
   * parameters of the same type would still compile but wire the wrong widgets. For example,
   * exchanging ivOff and ivPlay would point each field at the other's view.
   */
  private FragmentSoudDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTouch,
      @NonNull ConstraintLayout clAddMore, @NonNull ConstraintLayout clSetDelay,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout clVolume, @NonNull MaterialCardView cvFunny,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivOff, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull ImageView ivSoundHigh, @NonNull ImageView ivSoundLow,
      @NonNull RecyclerView rcvSound, @NonNull SeekBar seekBarVolume, @NonNull TextView tvDelay,
      @NonNull TextView tvOff, @NonNull TextView tvPrankSound, @NonNull TextView tvSetting) {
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
    this.rcvSound = rcvSound;
    this.seekBarVolume = seekBarVolume;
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

  @NonNull
  public static FragmentSoudDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoudDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The return value stays the layout
    // root, because attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_soud_detail, parent, false);
    // attachToParent being true requires a non-null parent. The root is added before bind resolves
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoudDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being searched, so the throw after the block can name whichever view
    // was missing.
    int id;
    // A failed lookup breaks out of this block and skips the return. For example, if cl_volume is
    // missing, id still equals R.id.cl_volume when control leaves the block, and the lookups from
    // cv_funny through tv_setting never run.
    missingId: {
      id = R.id.blockTouch;
      View blockTouch = ViewBindings.findChildViewById(rootView, id);
      if (blockTouch == null) {
        break missingId;
      }

      // Resource IDs here mix snake_case and camelCase names, while the Java fields are all
      // camelCase. Each R.id constant must match the android:id in the layout exactly; the field
      // name does not need to match it.
      id = R.id.cl_add_more;
      ConstraintLayout clAddMore = ViewBindings.findChildViewById(rootView, id);
      if (clAddMore == null) {
        break missingId;
      }

      id = R.id.cl_set_delay;
      ConstraintLayout clSetDelay = ViewBindings.findChildViewById(rootView, id);
      if (clSetDelay == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cl_volume;
      ConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      id = R.id.cv_funny;
      MaterialCardView cvFunny = ViewBindings.findChildViewById(rootView, id);
      if (cvFunny == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sound_high;
      ImageView ivSoundHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundHigh == null) {
        break missingId;
      }

      id = R.id.iv_sound_low;
      ImageView ivSoundLow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLow == null) {
        break missingId;
      }

      id = R.id.rcv_sound;
      RecyclerView rcvSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvSound == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPrankSound;
      TextView tvPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (tvPrankSound == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be the androidx ConstraintLayout imported here. Any
      // other root type fails at this point.
      return new FragmentSoudDetailBinding((ConstraintLayout) rootView, blockTouch, clAddMore,
          clSetDelay, clSetting, clToolbar, clVolume, cvFunny, frNativeAds, ivBack, ivCover,
          ivFavorite, ivOff, ivPlay, ivShare, ivSoundHigh, ivSoundLow, rcvSound, seekBarVolume,
          tvDelay, tvOff, tvPrankSound, tvSetting);
    }
    // Runs only after a break. getResourceName gives the full resource name for id, such as one
    // ending in id/cl_volume, so the message identifies the view by name instead of by number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
