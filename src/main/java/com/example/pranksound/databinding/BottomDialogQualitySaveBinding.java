/*
 * Gives typed access to the views of the bottom_dialog_quality_save layout, which are four
 * ImageViews and three RelativeLayouts under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each required child by id and only then calls the private constructor, so
 * every public field of a returned binding is non-null. A missing child stops binding with a
 * NullPointerException naming that view's resource.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class BottomDialogQualitySaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCrownBlue;

  @NonNull
  public final ImageView ivCrownGrey;

  @NonNull
  public final ImageView ivCrownYellow;

  @NonNull
  public final RelativeLayout rlBestQuality;

  @NonNull
  public final RelativeLayout rlHighQuality;

  @NonNull
  public final RelativeLayout rlStandardQuality;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private BottomDialogQualitySaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCrownBlue, @NonNull ImageView ivCrownGrey,
      @NonNull ImageView ivCrownYellow, @NonNull RelativeLayout rlBestQuality,
      @NonNull RelativeLayout rlHighQuality, @NonNull RelativeLayout rlStandardQuality) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCrownBlue = ivCrownBlue;
    this.ivCrownGrey = ivCrownGrey;
    this.ivCrownYellow = ivCrownYellow;
    this.rlBestQuality = rlBestQuality;
    this.rlHighQuality = rlHighQuality;
    this.rlStandardQuality = rlStandardQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogQualitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogQualitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_quality_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogQualitySaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id. Example: if ivClose and ivCrownBlue are found but ivCrownGrey is missing, the last four
    // lookups are skipped and the message names ivCrownGrey.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCrownBlue;
      ImageView ivCrownBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownBlue == null) {
        break missingId;
      }

      id = R.id.ivCrownGrey;
      ImageView ivCrownGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownGrey == null) {
        break missingId;
      }

      id = R.id.ivCrownYellow;
      ImageView ivCrownYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivCrownYellow == null) {
        break missingId;
      }

      id = R.id.rlBestQuality;
      RelativeLayout rlBestQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlBestQuality == null) {
        break missingId;
      }

      id = R.id.rlHighQuality;
      RelativeLayout rlHighQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlHighQuality == null) {
        break missingId;
      }

      id = R.id.rlStandardQuality;
      RelativeLayout rlStandardQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlStandardQuality == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new BottomDialogQualitySaveBinding((LinearLayout) rootView, ivClose, ivCrownBlue,
          ivCrownGrey, ivCrownYellow, rlBestQuality, rlHighQuality, rlStandardQuality);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
