/*
 * Binds the fragment_favorite_sound_folder layout to a LinearLayout root and its single
 * RecyclerView. The inflate overloads build the tree and pass it to bind. bind needs that one ID
 * under the root, and otherwise throws a NullPointerException naming it.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentFavoriteSoundFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvFavoriteSound;

  private FragmentFavoriteSoundFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvFavoriteSound) {
    this.rootView = rootView;
    this.rcvFavoriteSound = rcvFavoriteSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSoundFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSoundFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_sound_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSoundFolderBinding bind(@NonNull View rootView) {
    // The lookup records its ID so that a missing view can be reported by name.
    int id;
    // With a single lookup, any break means rcvFavoriteSound was not found among the root's
    // descendants. A view of another class under that ID throws ClassCastException at the
    // assignment instead.
    missingId: {
      RecyclerView rcvFavoriteSound;
      id = R.id.rcvFavoriteSound;
      rcvFavoriteSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavoriteSound == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the constructor
      // is reached only with a non-null RecyclerView.
      return new FragmentFavoriteSoundFolderBinding((LinearLayout) rootView, rcvFavoriteSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
