/*
 * Binds the fragment_prankk_call layout, whose ConstraintLayout root holds a FrameLayout and a
 * RecyclerView exposed as final fields. inflate creates the tree and hands the root to bind. bind
 * finds frNativeAds and then rcv_prank_call, and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class FragmentPrankkCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  /**
   * bind looks this field up by the snake_case id R.id.rcv_prank_call, not by an id matching the
   * field name.
   */
  @NonNull
  public final RecyclerView rcvPrankCall;

  private FragmentPrankkCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull RecyclerView rcvPrankCall) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.rcvPrankCall = rcvPrankCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankkCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankkCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ConstraintLayout root; adding it to
    // parent happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_prankk_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankkCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.rcv_prank_call;
      RecyclerView rcvPrankCall = ViewBindings.findChildViewById(rootView, id);
      if (rcvPrankCall == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new FragmentPrankkCallBinding((ConstraintLayout) rootView, frNativeAds, rcvPrankCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
