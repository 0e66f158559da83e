/*
 * Binds a layout whose ConstraintLayout root holds a FragmentContainerView, and exposes both the
 * container and the root itself. bind needs only one lookup and throws with the container's
 * resource name if it is absent.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frameContainer;

  /**
   * The same object as rootView and getRoot, exposed under this name.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frameContainer, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached only by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FragmentContainerView frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child, so it cannot be missing. The cast requires
      // the root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, frameContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
