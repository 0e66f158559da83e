/*
 * Gives typed access to the details_layout views, which are an ImageView, a ProgressBar and three
 * TextViews inside a ScrollView root. The inflate overloads inflate that layout and hand the root
 * to bind. bind checks each child by id and builds the binding only when all five exist, so
 * callers never see a null field. Any missing child raises a NullPointerException that names its
 * resource id.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivRecipeImage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, once all five views are found.
   */
  private DetailsLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView ivRecipeImage,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDescription, @NonNull TextView tvHeadline,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRecipeImage = ivRecipeImage;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView afterward. parent only supplies layout
    // params unless attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The first failed lookup leaves id set to that view's id. Example: if tv_description is
    // missing, tv_headline and tv_name are never searched and the message names tv_description.
    missingId: {
      id = R.id.iv_recipe_Image;
      ImageView ivRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeImage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new DetailsLayoutBinding((ScrollView) rootView, ivRecipeImage, pbLoading,
          tvDescription, tvHeadline, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
