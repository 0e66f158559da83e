/*
 * Binds the fragment_prank_record layout: a LinearLayout root holding a FrameLayout and two
 * TextViews, reached as final fields. inflate builds the tree and passes the root to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first missing one.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentPrankRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.frameLayout. The same id name appears in FragmentPrankSoundBinding, but each
   * class searches only under the root it is given.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvVideo;

  private FragmentPrankRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvGift, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvGift = tvGift;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; the root is attached afterwards if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prank_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, even when all
      // children were found.
      return new FragmentPrankRecordBinding((LinearLayout) rootView, frameLayout, tvGift, tvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
