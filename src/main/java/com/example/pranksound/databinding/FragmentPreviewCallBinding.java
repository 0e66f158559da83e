/*
 * Holds typed references to the views of the fragment_preview_call layout, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which resolves every
 * required child by id before the private constructor stores them. Lookup stops at the first
 * absent view and throws a NullPointerException naming its id, so a returned binding never holds a
 * null field. The root must be a ConstraintLayout, and the same object is exposed through getRoot
 * and as clPreviewCall.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPreviewCallBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as clPreviewCall because bind
   * passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clPreviewCall;

  @NonNull
  public final MaterialCardView cvAvatar;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDecline;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvIncoming;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final Guideline verGuideline;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; that is what lets each field be final and non-null.
   */
  private FragmentPreviewCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCall,
      @NonNull ConstraintLayout clPreviewCall, @NonNull MaterialCardView cvAvatar,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView ivAccept,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCover, @NonNull ImageView ivDecline,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvIncoming,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRecall,
      @NonNull TextView tvReturn, @NonNull Guideline verGuideline) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCall = clCall;
    this.clPreviewCall = clPreviewCall;
    this.cvAvatar = cvAvatar;
    this.frNativeAds = frNativeAds;
    this.ivAccept = ivAccept;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivDecline = ivDecline;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvIncoming = tvIncoming;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRecall = tvRecall;
    this.tvReturn = tvReturn;
    this.verGuideline = verGuideline;
  }

  /**
   * Narrowed from the View that ViewBinding declares to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater has nothing to build layout params against, so the layout_
   * attributes on the root element are not applied.
   */
  @NonNull
  public static FragmentPreviewCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when a parent is given it only supplies the
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_preview_call, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns the found view as the declared local type, so a view with a matching
   * id but a different class fails with a ClassCastException at the assignment instead of being
   * reported as missing.
   */
  @NonNull
  public static FragmentPreviewCallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips every later lookup and the constructor, so control
    // reaches the error path with id still holding the id that failed. The order of lookups
    // decides which id is named when several are absent: if cl_bottom and tvName are both missing,
    // only cl_bottom is reported.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_call;
      ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      // The root fills clPreviewCall with no lookup, so it can never be reported missing. The cast
      // runs after the cl_bottom and cl_call lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException here once those two are found.
      ConstraintLayout clPreviewCall = (ConstraintLayout) rootView;

      id = R.id.cv_avatar;
      MaterialCardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_decline;
      ImageView ivDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivDecline == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_incoming;
      TextView tvIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvIncoming == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.ver_guideline;
      Guideline verGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verGuideline == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned a view; the root is passed twice,
      // once as rootView and once as clPreviewCall.
      return new FragmentPreviewCallBinding((ConstraintLayout) rootView, clBottom, clCall,
          clPreviewCall, cvAvatar, frNativeAds, ivAccept, ivBackground, ivCover, ivDecline,
          tvAccept, tvDecline, tvIncoming, tvName, tvPhone, tvRecall, tvReturn, verGuideline);
    }
    // getResourceName gives the package:type/entry form, so a missing cl_call produces a message
    // ending in id/cl_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
