/*
 * Binds the twenty views of one layout, under a ConstraintLayout root, to typed public fields: a
 * nested ConstraintLayout, a MaterialCardView, three FrameLayouts, four LinearLayouts, six
 * ImageViews and five TextViews. Both inflate methods inflate the layout and pass its root to
 * bind, and bind can also be called on a root that is already inflated. bind looks up the views in
 * a fixed order, stops at the first one it cannot find and throws with that view's resource name.
 * An instance therefore exists only when all twenty were found, and its final fields are set only
 * in the private constructor.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are grouped by view type. Each field maps to the id of the same name, except ivPremium
 * and ivSetting.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final MaterialCardView cvBottomBar;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPrankCall;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTrending;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llPrankCall;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvPrankCall;

  @NonNull
  public final TextView tvPrankSound;

  @NonNull
  public final TextView tvTrending;

  /**
   * bind is the only caller and passes the views in field-declaration order. Adding a view means
   * changing the fields, this signature, the assignments and the call in bind together.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull MaterialCardView cvBottomBar,
      @NonNull FrameLayout frBanner, @NonNull FrameLayout frameContainer,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivFavorite, @NonNull ImageView ivHome,
      @NonNull ImageView ivPrankCall, @NonNull ImageView ivPremium, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTrending, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llPrankCall,
      @NonNull LinearLayout llTrending, @NonNull TextView tvFavorite, @NonNull TextView tvHome,
      @NonNull TextView tvPrankCall, @NonNull TextView tvPrankSound, @NonNull TextView tvTrending) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.cvBottomBar = cvBottomBar;
    this.frBanner = frBanner;
    this.frameContainer = frameContainer;
    this.frameLayout = frameLayout;
    this.ivFavorite = ivFavorite;
    this.ivHome = ivHome;
    this.ivPrankCall = ivPrankCall;
    this.ivPremium = ivPremium;
    this.ivSetting = ivSetting;
    this.ivTrending = ivTrending;
    this.llFavorite = llFavorite;
    this.llHome = llHome;
    this.llPrankCall = llPrankCall;
    this.llTrending = llTrending;
    this.tvFavorite = tvFavorite;
    this.tvHome = tvHome;
    this.tvPrankCall = tvPrankCall;
    this.tvPrankSound = tvPrankSound;
    this.tvTrending = tvTrending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attachment happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block's only normal
    // exit is the return at its end.
    missingId: {
      // For example, if llHome (the thirteenth lookup) is absent, the twelve views already found
      // are dropped and the break leaves id at R.id.llHome.
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvBottomBar;
      MaterialCardView cvBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomBar == null) {
        break missingId;
      }

      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPrankCall;
      ImageView ivPrankCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPrankCall == null) {
        break missingId;
      }

      // The id is written iv_premium, unlike the field ivPremium, so searching the layout for the
      // field name will not find it. The same holds for iv_setting below.
      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTrending;
      ImageView ivTrending = ViewBindings.findChildViewById(rootView, id);
      if (ivTrending == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llPrankCall;
      LinearLayout llPrankCall = ViewBindings.findChildViewById(rootView, id);
      if (llPrankCall == null) {
        break missingId;
      }

      id = R.id.llTrending;
      LinearLayout llTrending = ViewBindings.findChildViewById(rootView, id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvPrankCall;
      TextView tvPrankCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPrankCall == null) {
        break missingId;
      }

      id = R.id.tvPrankSound;
      TextView tvPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (tvPrankSound == null) {
        break missingId;
      }

      id = R.id.tvTrending;
      TextView tvTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvTrending == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout or this
      // throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, clToolbar, cvBottomBar, frBanner,
          frameContainer, frameLayout, ivFavorite, ivHome, ivPrankCall, ivPremium, ivSetting,
          ivTrending, llFavorite, llHome, llPrankCall, llTrending, tvFavorite, tvHome, tvPrankCall,
          tvPrankSound, tvTrending);
    }
    // getResourceName gives the full name, such as package:id/llHome, and the message appends it.
    // The exception is a NullPointerException even though no null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
