/*
 * Binds the fragment_favorite_sound layout to a LinearLayout root and three typed child views.
 * inflate builds the tree and passes it to bind, which finds each ID in order among the root's
 * descendants. bind builds the instance only when all three lookups succeed, and otherwise throws
 * a NullPointerException naming the first missing ID.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentFavoriteSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvFavoriteSound;

  @NonNull
  public final TextView tvTitle;

  private FragmentFavoriteSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcvFavoriteSound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcvFavoriteSound = rcvFavoriteSound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; an attachToParent of true adds it through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the error path with id set to the failed lookup. For
    // example, if rcvFavoriteSound is missing, ivBack is found, id becomes R.id.rcvFavoriteSound,
    // and tvTitle is never looked up.
    missingId: {
      ImageView ivBack;
      id = R.id.ivBack;
      ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      RecyclerView rcvFavoriteSound;
      id = R.id.rcvFavoriteSound;
      rcvFavoriteSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavoriteSound == null) {
        break missingId;
      }

      TextView tvTitle;
      id = R.id.tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all three
      // views are found.
      return new FragmentFavoriteSoundBinding((LinearLayout) rootView, ivBack, rcvFavoriteSound,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
