/*
 * Wraps the fragment_prank_sound layout, exposing its LinearLayout root, a FrameLayout and two
 * TextViews as non-null final fields. Callers go through inflate, or call bind directly when they
 * already hold the root. bind checks frameLayout, tvAllSound and tvFavoriteSound in that order and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class FragmentPrankSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvAllSound;

  @NonNull
  public final TextView tvFavoriteSound;

  private FragmentPrankSoundBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvAllSound,
      @NonNull TextView tvFavoriteSound) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvAllSound = tvAllSound;
    this.tvFavoriteSound = tvFavoriteSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so this overload never reaches the addView call on
    // a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prank_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvAllSound;
      TextView tvAllSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSound == null) {
        break missingId;
      }

      id = R.id.tvFavoriteSound;
      TextView tvFavoriteSound = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteSound == null) {
        break missingId;
      }

      return new FragmentPrankSoundBinding((LinearLayout) rootView, frameLayout, tvAllSound,
          tvFavoriteSound);
    }
    // Only a break reaches here, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
