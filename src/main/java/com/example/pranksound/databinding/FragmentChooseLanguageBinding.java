/*
 * Gives typed access to the fragment_choose_language layout, whose root is a ConstraintLayout
 * containing a nested ConstraintLayout, a FrameLayout, an ImageView, a RecyclerView and a
 * TextView. The inflate overloads create the tree and pass it to bind, and bind can wrap an
 * already inflated tree too. bind resolves the five children in field order and throws at the
 * first missing id, naming it, so a built instance never has a null view.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTop is a child ConstraintLayout, separate from the private rootView even though both share a
   * type.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvLanguage;

  private FragmentChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout frNativeAds, @NonNull ImageView ivDone,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.frNativeAds = frNativeAds;
    this.ivDone = ivDone;
    this.rvLanguage = rvLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLanguageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here mix naming styles: cl_top, iv_done, rv_language and tv_language map to camelCase
      // fields, while frNativeAds keeps its own spelling. Lookups use the id constants alone, so
      // field names play no part in finding views.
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

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentChooseLanguageBinding((ConstraintLayout) rootView, clTop, frNativeAds,
          ivDone, rvLanguage, tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
