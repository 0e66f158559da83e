/*
 * Binds a layout whose RelativeLayout root holds a ViewPager2 and exposes it as vpFrames. inflate
 * hands the inflated root to bind, which finds the pager by id or throws an exception naming that
 * id.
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

import com.example.pranksound.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 vpFrames;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 vpFrames) {
    this.rootView = rootView;
    this.vpFrames = vpFrames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens only through addView when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.vpFrames;
      ViewPager2 vpFrames = ViewBindings.findChildViewById(rootView, id);
      if (vpFrames == null) {
        break missingId;
      }

      // Reached only when the pager was found. The root must be a RelativeLayout, or the cast
      // throws.
      return new ActivityHomeBinding((RelativeLayout) rootView, vpFrames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
