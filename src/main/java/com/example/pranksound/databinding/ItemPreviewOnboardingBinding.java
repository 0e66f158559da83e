/*
 * Gives typed access to the item_preview_onboarding views: a ConstraintLayout, a FrameLayout and
 * two ImageViews under a FrameLayout root. inflate() expands the layout, using the parent only for
 * layout params, attaches it when asked, and hands the root to bind(). bind() looks the four ids
 * up in a fixed order: clPreviewScreen, frAds, imgPreviewScreen, ivNextAd. The first one that is
 * absent stops the search and raises NullPointerException with its resource name.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 4 bound views of item_preview_onboarding. Only bind() creates
 * instances, so every field is non-null.
 */
public final class ItemPreviewOnboardingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPreviewScreen;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgPreviewScreen;

  @NonNull
  public final ImageView ivNextAd;

  private ItemPreviewOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPreviewScreen, @NonNull FrameLayout frAds,
      @NonNull ImageView imgPreviewScreen, @NonNull ImageView ivNextAd) {
    this.rootView = rootView;
    this.clPreviewScreen = clPreviewScreen;
    this.frAds = frAds;
    this.imgPreviewScreen = imgPreviewScreen;
    this.ivNextAd = ivNextAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, with no LayoutParams
   * from a parent.
   */
  @NonNull
  public static ItemPreviewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_preview_onboarding, parent, false);
    // parent must be non-null here, as addView is called on it.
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
  public static ItemPreviewOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.clPreviewScreen;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when the root is not a ViewGroup.
      ConstraintLayout clPreviewScreen = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewScreen == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.imgPreviewScreen;
      ImageView imgPreviewScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewScreen == null) {
        break missingId;
      }

      id = R.id.ivNextAd;
      ImageView ivNextAd = ViewBindings.findChildViewById(rootView, id);
      if (ivNextAd == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPreviewOnboardingBinding((FrameLayout) rootView, clPreviewScreen, frAds,
          imgPreviewScreen, ivNextAd);
    }
    // id still holds the failed lookup's id here, because each break comes right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
