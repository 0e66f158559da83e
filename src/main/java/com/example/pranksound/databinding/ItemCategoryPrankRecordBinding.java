/*
 * Binds the item_category_prank_record layout to a LinearLayout root, two RecyclerViews and one
 * TextView. inflate creates the tree from the resource and forwards it to bind. bind resolves the
 * three children in a fixed order and throws on the first one missing. A successful bind yields an
 * instance whose fields never change.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 3 bound views of item_category_prank_record. Only bind() creates
 * instances, so every field is non-null.
 */
public final class ItemCategoryPrankRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvGif;

  @NonNull
  public final RecyclerView rcvVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Trusts its arguments: bind passes only views it has already found, which keeps every field
   * non-null.
   */
  private ItemCategoryPrankRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvGif, @NonNull RecyclerView rcvVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvGif = rcvGif;
    this.rcvVideo = rcvVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPrankRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPrankRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_category_prank_record, parent, false);
    // A true flag with a null parent fails at addView. Attaching happens before bind, so the view
    // stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view in the order below. Later views are
   * not checked.
   */
  @NonNull
  public static ItemCategoryPrankRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // rcvGif is checked first, so a tree missing both RecyclerViews reports R.id.rcvGif, and
      // rcvVideo is never looked up.
      id = R.id.rcvGif;
      RecyclerView rcvGif = ViewBindings.findChildViewById(rootView, id);
      if (rcvGif == null) {
        break missingId;
      }

      id = R.id.rcvVideo;
      RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCategoryPrankRecordBinding((LinearLayout) rootView, rcvGif, rcvVideo, tvTitle);
    }
    // id keeps the value set just before the failing lookup, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
