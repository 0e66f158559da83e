/*
 * Binds a layout under a ConstraintLayout root that holds two FrameLayouts, a MaterialCardView, a
 * TextView and one view kept as a plain View. Both inflate methods end in bind. bind finds the
 * five views in a fixed order and either builds the object or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the lookup, but callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View indicator;

  /**
   * Looked up by the id iv_app, just as tvNameApp is looked up by tv_name_app.
   */
  @NonNull
  public final MaterialCardView ivApp;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView tvNameApp;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull View indicator, @NonNull MaterialCardView ivApp,
      @NonNull FrameLayout progressContainer, @NonNull TextView tvNameApp) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.indicator = indicator;
    this.ivApp = ivApp;
    this.progressContainer = progressContainer;
    this.tvNameApp = tvNameApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done by addView below, only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks from this labeled block to the throw. For example, if
    // progressContainer is missing, the three views found before it are dropped and id is
    // R.id.progressContainer.
    missingId: {
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_app;
      MaterialCardView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tv_name_app;
      TextView tvNameApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameApp == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, frAds, indicator, ivApp,
          progressContainer, tvNameApp);
    }
    // The message is the fixed prefix plus the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
