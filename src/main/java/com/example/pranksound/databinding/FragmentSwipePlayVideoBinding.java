/*
 * Binds the swipe play video layout. inflate builds R.layout.fragment_swipe_play_video, and bind
 * finds three children (a LottieAnimationView, a RelativeLayout and a ViewPager2) before
 * constructing the holder. The fields are set once in the private constructor and are never null
 * afterward, because bind throws on the first ID it cannot find.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.example.pranksound.R;

public final class FragmentSwipePlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSwipe;

  @NonNull
  public final RelativeLayout rlSwipeGuide;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSwipePlayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieSwipe, @NonNull RelativeLayout rlSwipeGuide,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lottieSwipe = lottieSwipe;
    this.rlSwipeGuide = rlSwipeGuide;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipePlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipePlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attachment is done below when requested, which
    // keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_swipe_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipePlayVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lottieSwipe, rlSwipeGuide, viewPager. If rlSwipeGuide is absent,
    // the viewPager lookup is skipped and the error names rlSwipeGuide.
    missingId: {
      id = R.id.lottieSwipe;
      LottieAnimationView lottieSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieSwipe == null) {
        break missingId;
      }

      id = R.id.rlSwipeGuide;
      RelativeLayout rlSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeGuide == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. rlSwipeGuide is a separate
      // child RelativeLayout and is not the root.
      return new FragmentSwipePlayVideoBinding((RelativeLayout) rootView, lottieSwipe,
          rlSwipeGuide, viewPager);
    }
    // id still holds the constant whose lookup failed. getResourceName turns it into a readable
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
