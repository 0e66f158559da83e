/*
 * Binds the fragment_favorite_all_sound layout to a ConstraintLayout root and four typed child
 * views. The inflate overloads build the tree and call bind. bind looks the four IDs up in order
 * and builds the instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentFavoriteAllSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rcvFavorite;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private and reached only from bind, after all four lookups have returned views, so every
   * public field is non-null.
   */
  private FragmentFavoriteAllSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rcvFavorite, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.ivNoData = ivNoData;
    this.rcvFavorite = rcvFavorite;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAllSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAllSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the root is attached only by addView below, and only when
    // attachToParent is true; a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favorite_all_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAllSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and drops to the error path. For example, if tv_no_data is missing,
    // the first three lookups succeed, id becomes R.id.tv_no_data, and that name ends up in the
    // exception.
    missingId: {
      FrameLayout frNativeAds;
      id = R.id.frNativeAds;
      frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      ImageView ivNoData;
      id = R.id.iv_no_data;
      ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      RecyclerView rcvFavorite;
      id = R.id.rcv_favorite;
      rcvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavorite == null) {
        break missingId;
      }

      TextView tvNoData;
      id = R.id.tv_no_data;
      tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and otherwise throws ClassCastException; it runs
      // only once all four views are found.
      return new FragmentFavoriteAllSoundBinding((ConstraintLayout) rootView, frNativeAds, ivNoData,
          rcvFavorite, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
