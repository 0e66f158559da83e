/*
 * Binds item_favorite_sound to a FrameLayout root that holds a ConstraintLayout, two ImageViews
 * and a TextView. Both inflate overloads end in bind, and bind is the single path to the private
 * constructor, so every instance has all four children resolved. The holder only keeps references
 * and does not alter the views.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 4 bound views of item_favorite_sound. Only bind() creates
 * instances, so every field is non-null.
 */
public final class ItemFavoriteSoundBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; it is also the view that inflate may add to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTrendingSound;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * No null checks here, because bind has already checked every argument.
   */
  private ItemFavoriteSoundBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTrendingSound, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivThumb, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTrendingSound = clTrendingSound;
    this.ivFavorite = ivFavorite;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_favorite_sound, parent, false);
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
  public static ItemFavoriteSoundBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with clTrendingSound and ivThumb both missing, the
      // message names R.id.clTrendingSound, because the block exits at the first check.
      id = R.id.clTrendingSound;
      ConstraintLayout clTrendingSound = ViewBindings.findChildViewById(rootView, id);
      if (clTrendingSound == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemFavoriteSoundBinding((FrameLayout) rootView, clTrendingSound, ivFavorite,
          ivThumb, tvName);
    }
    // Reached only through a break, so the thrown message always names a view this layout
    // requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
