/*
 * Binds the fragment_onboarding layout to typed fields for its eight required children, including
 * a ViewPager2, a Lottie animation view and a Guideline. inflate creates the view tree, and bind
 * walks the IDs in a fixed order, stopping at the first one not found and throwing with its
 * resource name. A successful bind returns an instance whose fields are final and set once from
 * that single tree.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.example.pranksound.R;

public final class FragmentOnboardingBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final AppCompatImageView imgIndicator;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView txtNext;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is bound like any other child, so
   * removing it from the layout also makes bind throw.
   */
  @NonNull
  public final Guideline verGuideline;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views already found under rootView and stores them without further checks.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout frNativeAds, @NonNull AppCompatImageView imgIndicator,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull AppCompatTextView txtNext,
      @NonNull Guideline verGuideline, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.frNativeAds = frNativeAds;
    this.imgIndicator = imgIndicator;
    this.lottieAnimationView = lottieAnimationView;
    this.txtNext = txtNext;
    this.verGuideline = verGuideline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookups are the two nested ConstraintLayouts; ViewBindings.findChildViewById
      // searches only below rootView and does not match rootView itself, so these IDs must belong
      // to descendants.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.img_indicator;
      AppCompatImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The Lottie view is found and typed like the platform widgets; if the ID belongs to a view
      // of another class, the assignment fails with a ClassCastException rather than the
      // missing-ID exception.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.txtNext;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.ver_guideline;
      Guideline verGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verGuideline == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, clContent, clTop,
          frNativeAds, imgIndicator, lottieAnimationView, txtNext, verGuideline, viewPager);
    }
    // Reached only through a break, so id is the first ID that failed; e.g. a layout lacking
    // view_pager passes the seven earlier lookups and reports view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
