/*
 * Gives the fragment_prank_video screen typed fields for its ProgressBar and RecyclerView under a
 * LinearLayout root. inflate creates the tree and calls bind, which looks up progressBarLoading
 * and then rcvVideo. bind throws a NullPointerException naming whichever is missing first, so any
 * returned binding has both fields set.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentPrankVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id name as in FragmentPrankCallBinding; each binding finds it only under its own root.
   */
  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rcvVideo;

  private FragmentPrankVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rcvVideo) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.rcvVideo = rcvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_prank_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rcvVideo;
      RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideo == null) {
        break missingId;
      }

      // Both lookups succeeded here; a root of any other type throws ClassCastException at the
      // cast.
      return new FragmentPrankVideoBinding((LinearLayout) rootView, progressBarLoading, rcvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
