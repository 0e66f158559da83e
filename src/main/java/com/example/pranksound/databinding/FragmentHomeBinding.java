/*
 * Binds the fragment_home layout, a ConstraintLayout root holding a FrameLayout and a
 * RecyclerView, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * both children by ID and throws if either is absent, so a returned binding always has both.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentHomeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final RecyclerView rcvSoundFolder;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull RecyclerView rcvSoundFolder) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.rcvSoundFolder = rcvSoundFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // frNativeAds is looked up first, then rcvSoundFolder; when both are absent the message names
    // frNativeAds, because the block is left at the first miss.
    missingId: {
      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.rcvSoundFolder;
      RecyclerView rcvSoundFolder = ViewBindings.findChildViewById(rootView, id);
      if (rcvSoundFolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-ID exception.
      return new FragmentHomeBinding((ConstraintLayout) rootView, frNativeAds, rcvSoundFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
