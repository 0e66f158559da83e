/*
 * Binds the views of the dialog_swipe_video_up layout, whose root is a RelativeLayout, to five
 * typed fields. Both inflate overloads end in bind. bind looks up each id in turn and creates the
 * binding only when all five are present. Otherwise it reports the first missing id by its
 * resource name in a NullPointerException.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogSwipeVideoUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bannerContainer is a FrameLayout, so callers can add child views into it. Like every other
   * field here, it is final and non-null once bind returns.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout llPrankSound;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it does so only
   * after every lookup has succeeded.
   */
  private DialogSwipeVideoUpBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull LinearLayout llPrankSound,
      @NonNull TextView tvNo, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.llPrankSound = llPrankSound;
    this.tvNo = tvNo;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipeVideoUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipeVideoUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new RelativeLayout root and not the
    // parent. The parent is still passed so it can supply matching layout params.
    View root = inflater.inflate(R.layout.dialog_swipe_video_up, parent, false);
    // Requires a non-null parent when true. The root is added before bind runs, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipeVideoUpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Failing on tvNo, for example, leaves id as R.id.tvNo and skips tvTitle1 and tvTitle2. The
    // ids here use camelCase entries, while banner_container does not, so each name must match the
    // layout exactly.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.llPrankSound;
      LinearLayout llPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (llPrankSound == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, even when all five
      // children are found.
      return new DialogSwipeVideoUpBinding((RelativeLayout) rootView, bannerContainer,
          llPrankSound, tvNo, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
