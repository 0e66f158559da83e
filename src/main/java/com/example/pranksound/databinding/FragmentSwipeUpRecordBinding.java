/*
 * Binds R.layout.fragment_swipe_up_record, whose RelativeLayout root holds a FrameLayout, a
 * ProgressBar, a VideoView and three TextViews. Callers go through inflate or bind. bind fetches
 * the six children in a fixed order and leaves the labelled block on the first miss. Otherwise it
 * passes all six, with the root, to the private constructor, so each public field is non-null for
 * the life of the object.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentSwipeUpRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvContentSwipe;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSwipeup;

  @NonNull
  public final VideoView videoView;

  /**
   * Three TextView parameters sit side by side (tvContentSwipe, tvStart, tvSwipeup). Their order
   * must match the call in bind, because the compiler cannot catch a swap between same-typed
   * arguments.
   */
  private FragmentSwipeUpRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvContentSwipe, @NonNull TextView tvStart, @NonNull TextView tvSwipeup,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.progressBarLoading = progressBarLoading;
    this.tvContentSwipe = tvContentSwipe;
    this.tvStart = tvStart;
    this.tvSwipeup = tvSwipeup;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeUpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeUpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params to the root. attachToRoot stays
    // false so the root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_swipe_up_record, parent, false);
    // A true attachToParent requires a non-null parent. The root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipeUpRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is banner_container while the field is bannerContainer. Renaming the
      // android:id changes this constant, and the change must be mirrored here.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tvContentSwipe;
      TextView tvContentSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSwipe == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSwipeup;
      TextView tvSwipeup = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeup == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Last of the six lookups. Reaching the return below means every earlier ID was also found.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other type fails here
      // instead of at the first field access.
      return new FragmentSwipeUpRecordBinding((RelativeLayout) rootView, bannerContainer,
          progressBarLoading, tvContentSwipe, tvStart, tvSwipeup, videoView);
    }
    // Reached only through a break, with id still holding the failed constant. For example, a
    // missing tvStart reports a name ending in id/tvStart, and tvSwipeup and videoView are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
