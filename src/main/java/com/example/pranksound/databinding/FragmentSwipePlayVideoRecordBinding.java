/*
 * Binds R.layout.fragment_swipe_play_video_record, exposing a TextView and a ViewPager2 found
 * under its RelativeLayout root. inflate leads to bind, which checks both IDs in turn and calls
 * the private constructor only when both are found.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pranksound.R;

public final class FragmentSwipePlayVideoRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSwipeGuide;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSwipePlayVideoRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSwipeGuide, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvSwipeGuide = tvSwipeGuide;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipePlayVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipePlayVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but attaching is handled separately so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.fragment_swipe_play_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipePlayVideoRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvSwipeGuide is searched first, so if both views are missing the exception names
      // tvSwipeGuide.
      id = R.id.tvSwipeGuide;
      TextView tvSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeGuide == null) {
        break missingId;
      }

      // R.id.viewPager is the same resource constant used for the other swipe layout's pager. Each
      // bind searches only under its own root, so sharing the name does not cause a mix-up.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSwipePlayVideoRecordBinding((RelativeLayout) rootView, tvSwipeGuide,
          viewPager);
    }
    // Reached only through a break. The message carries the resource name of whichever ID was last
    // assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
