/*
 * Binds item_language to a FrameLayout root that holds a ConstraintLayout, a MaterialCardView, two
 * ImageViews and a TextView. inflate turns the layout resource into a view tree and passes it to
 * bind. bind resolves the five children in a fixed order and stops at the first one that is
 * absent. Only a complete tree produces an instance, and its fields are final, so the holder
 * reflects the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds typed references to the 5 bound views of item_language. Only bind() creates instances, so
 * every field is non-null.
 */
public final class ItemLanguageBinding implements ViewBinding {
  /**
   * Private, so callers use getRoot, which exposes it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final MaterialCardView cvLanguage;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView rbCheck;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Assigns the six references as given; bind has already confirmed that each of the five children
   * is present.
   */
  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clLanguage,
      @NonNull MaterialCardView cvLanguage, @NonNull ImageView ivFlag, @NonNull ImageView rbCheck,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.clLanguage = clLanguage;
    this.cvLanguage = cvLanguage;
    this.ivFlag = ivFlag;
    this.rbCheck = rbCheck;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // True requires a non-null parent. addView runs before bind, so a bind failure leaves the new
    // view attached.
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
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Example: if clLanguage, cvLanguage and ivFlag are found but rbCheck is not, id is
      // R.id.rbCheck at the break, and tvLanguage is never looked up.
      id = R.id.clLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cvLanguage;
      MaterialCardView cvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvLanguage == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The lookup result is assigned to an ImageView variable, so the view with this id must be
      // an ImageView or a subclass, or the assignment fails with ClassCastException.
      id = R.id.rbCheck;
      ImageView rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemLanguageBinding((FrameLayout) rootView, clLanguage, cvLanguage, ivFlag,
          rbCheck, tvLanguage);
    }
    // id is the last one assigned before the break, which names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
