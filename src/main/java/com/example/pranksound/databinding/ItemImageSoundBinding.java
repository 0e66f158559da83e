/*
 * Wraps item_image_sound, whose root is itself an ImageView, so bind only checks for null and
 * casts; there are no child lookups and no missing-id error path.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.pranksound.R;

/**
 * Binding for item_image_sound, which exposes only its root. No child views are looked up.
 */
public final class ItemImageSoundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Accepts the root only; bind supplies it after the null check.
   */
  private ItemImageSoundBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached ImageView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_image_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSoundBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check stops a holder from being built with a
    // null root and reports the argument name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView makes this cast throw ClassCastException.
    return new ItemImageSoundBinding((ImageView) rootView);
  }
}
