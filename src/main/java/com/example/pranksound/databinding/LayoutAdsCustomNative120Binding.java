/*
 * Gives typed access to layout_ads_custom_native_120, whose one bound view is the ConstraintLayout
 * clAds under a FrameLayout root. inflate() expands the layout, using the parent only for layout
 * params, adds it to the parent when asked, and passes the root to bind(). bind() finds clAds by
 * id or throws NullPointerException naming it.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 1 bound view of layout_ads_custom_native_120. Only bind() creates
 * instances, so every field is non-null.
 */
public final class LayoutAdsCustomNative120Binding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAds;

  private LayoutAdsCustomNative120Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAds) {
    this.rootView = rootView;
    this.clAds = clAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, returning a detached root.
   */
  @NonNull
  public static LayoutAdsCustomNative120Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsCustomNative120Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.layout_ads_custom_native_120, parent, false);
    // parent must be non-null when this is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in the order below. Later views are
   * not checked.
   */
  @NonNull
  public static LayoutAdsCustomNative120Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.clAds;
      // Searched among the root's descendants; an id on the root itself would not match.
      ConstraintLayout clAds = ViewBindings.findChildViewById(rootView, id);
      if (clAds == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutAdsCustomNative120Binding((FrameLayout) rootView, clAds);
    }
    // Reached only when clAds is missing, so id is R.id.clAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
