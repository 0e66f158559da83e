/*
 * Binds the views of one layout to typed fields: an ImageView, ten TextViews and a
 * HorizontalScrollView under a RelativeLayout root. Callers can inflate the layout through either
 * inflate method, and both end in bind, or they can pass an already inflated root straight to
 * bind. bind looks up every view by id in a fixed order and builds the object only when all twelve
 * are found, so each public field is set once and is never null afterwards.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class ActivityBeautyMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bgchangeView;

  @NonNull
  public final ImageView imgViewBeauty;

  @NonNull
  public final TextView rcAdjust;

  @NonNull
  public final TextView rcBrush;

  @NonNull
  public final TextView rcCrop;

  @NonNull
  public final TextView rcDispersion;

  @NonNull
  public final TextView rcDrip;

  @NonNull
  public final TextView rcFrame;

  @NonNull
  public final TextView rcSky;

  @NonNull
  public final TextView rcSpiral;

  @NonNull
  public final TextView rcSticker;

  @NonNull
  public final HorizontalScrollView rlViewBottom;

  /**
   * Private, so bind is the only way to get an instance. bind passes the root and each found view
   * in field order, and the constructor only stores them.
   */
  private ActivityBeautyMagicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bgchangeView, @NonNull ImageView imgViewBeauty, @NonNull TextView rcAdjust,
      @NonNull TextView rcBrush, @NonNull TextView rcCrop, @NonNull TextView rcDispersion,
      @NonNull TextView rcDrip, @NonNull TextView rcFrame, @NonNull TextView rcSky,
      @NonNull TextView rcSpiral, @NonNull TextView rcSticker,
      @NonNull HorizontalScrollView rlViewBottom) {
    this.rootView = rootView;
    this.bgchangeView = bgchangeView;
    this.imgViewBeauty = imgViewBeauty;
    this.rcAdjust = rcAdjust;
    this.rcBrush = rcBrush;
    this.rcCrop = rcCrop;
    this.rcDispersion = rcDispersion;
    this.rcDrip = rcDrip;
    this.rcFrame = rcFrame;
    this.rcSky = rcSky;
    this.rcSpiral = rcSpiral;
    this.rcSticker = rcSticker;
    this.rlViewBottom = rlViewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself, so callers get the typed root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityBeautyMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached only by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_beauty_magic, parent, false);
    if (attachToParent) {
      // If attachToParent is true and the parent is null, this call throws a NullPointerException,
      // so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyMagicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The block's only
    // normal exit is the return at its end.
    missingId: {
      // Lookups run in this order and stop at the first missing view, so only that one is reported
      // even when several are absent.
      id = R.id.bgchangeView;
      TextView bgchangeView = ViewBindings.findChildViewById(rootView, id);
      if (bgchangeView == null) {
        break missingId;
      }

      id = R.id.imgViewBeauty;
      ImageView imgViewBeauty = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBeauty == null) {
        break missingId;
      }

      id = R.id.rcAdjust;
      TextView rcAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rcAdjust == null) {
        break missingId;
      }

      id = R.id.rcBrush;
      TextView rcBrush = ViewBindings.findChildViewById(rootView, id);
      if (rcBrush == null) {
        break missingId;
      }

      id = R.id.rcCrop;
      TextView rcCrop = ViewBindings.findChildViewById(rootView, id);
      if (rcCrop == null) {
        break missingId;
      }

      id = R.id.rcDispersion;
      TextView rcDispersion = ViewBindings.findChildViewById(rootView, id);
      if (rcDispersion == null) {
        break missingId;
      }

      id = R.id.rcDrip;
      TextView rcDrip = ViewBindings.findChildViewById(rootView, id);
      if (rcDrip == null) {
        break missingId;
      }

      id = R.id.rcFrame;
      TextView rcFrame = ViewBindings.findChildViewById(rootView, id);
      if (rcFrame == null) {
        break missingId;
      }

      id = R.id.rcSky;
      TextView rcSky = ViewBindings.findChildViewById(rootView, id);
      if (rcSky == null) {
        break missingId;
      }

      id = R.id.rcSpiral;
      TextView rcSpiral = ViewBindings.findChildViewById(rootView, id);
      if (rcSpiral == null) {
        break missingId;
      }

      id = R.id.rcSticker;
      TextView rcSticker = ViewBindings.findChildViewById(rootView, id);
      if (rcSticker == null) {
        break missingId;
      }

      id = R.id.rlViewBottom;
      HorizontalScrollView rlViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlViewBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if it is not a
      // RelativeLayout.
      return new ActivityBeautyMagicBinding((RelativeLayout) rootView, bgchangeView, imgViewBeauty,
          rcAdjust, rcBrush, rcCrop, rcDispersion, rcDrip, rcFrame, rcSky, rcSpiral, rcSticker,
          rlViewBottom);
    }
    // For example, if rcSky is absent after the first eight lookups succeed, those eight views are
    // dropped and the message ends with the full resource name of R.id.rcSky, such as
    // package:id/rcSky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
