/*
 * Wraps the fragment_category_prank_record layout, a LinearLayout root with one RecyclerView, in a
 * typed binding. inflate builds the tree and calls bind, which finds rcvCategoryPrankSound or
 * throws with that id's resource name.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentCategoryPrankRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCategoryPrankSound;

  private FragmentCategoryPrankRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvCategoryPrankSound) {
    this.rootView = rootView;
    this.rcvCategoryPrankSound = rcvCategoryPrankSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryPrankRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPrankRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params built for the root; attaching happens in the
    // explicit addView that follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_prank_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPrankRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single required child, the only id the error path can ever report is
      // rcvCategoryPrankSound.
      id = R.id.rcvCategoryPrankSound;
      RecyclerView rcvCategoryPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategoryPrankSound == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCategoryPrankRecordBinding((LinearLayout) rootView, rcvCategoryPrankSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
