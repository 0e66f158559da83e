/*
 * Gives a fragment typed access to the two bound views of fragment_trending: a RecyclerView list
 * and a FrameLayout container. inflate builds the tree, attaches it only on request, and then
 * hands the root to bind. bind checks the two ids in field order and either builds the binding or
 * throws naming the first id it cannot find.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 2 bound views of fragment_trending. Only bind() creates instances,
 * so every field is non-null.
 */
public final class FragmentTrendingBinding implements ViewBinding {
  /**
   * The layout root is a LinearLayout here, unlike the RelativeLayout roots of the video bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final RecyclerView rcvTrending;

  /**
   * The constructor is private, so only bind creates a binding, after both views have been found.
   */
  private FragmentTrendingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frNativeAds,
      @NonNull RecyclerView rcvTrending) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.rcvTrending = rcvTrending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and no attach takes place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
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
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // If either lookup fails, the code breaks to the throw below, with id naming that view.
    missingId: {
      id = R.id.frNativeAds;
      // findChildViewById looks below rootView only and returns null when the id is absent.
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.rcvTrending;
      RecyclerView rcvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rcvTrending == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTrendingBinding((LinearLayout) rootView, frNativeAds, rcvTrending);
    }
    // If frNativeAds is missing, rcvTrending is never checked, and the message names
    // id/frNativeAds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
