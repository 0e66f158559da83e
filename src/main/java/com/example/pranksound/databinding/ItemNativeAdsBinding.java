/*
 * Pairs the FrameLayout root of item_native_ads with one child FrameLayout. inflate builds the
 * tree, and bind either finds that child and builds the holder or throws an exception that names
 * it.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 1 bound view of item_native_ads. Only bind() creates instances, so
 * every field is non-null.
 */
public final class ItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Only bind calls this, passing the root and the child it found by R.id.adContainer.
   */
  private ItemNativeAdsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_native_ads, parent, false);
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
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // If no view with R.id.adContainer exists, id keeps that value and control jumps to the
      // throw after the block.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemNativeAdsBinding((FrameLayout) rootView, adContainer);
    }
    // Runs only after a break; the message carries the full resource name of adContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
