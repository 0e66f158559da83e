/*
 * Binds the views of the dialog_prank_settings layout to typed fields, so callers use its views
 * without looking each one up. Callers start at one of the two inflate overloads or at bind.
 * inflate builds the view tree and hands its root to bind. bind looks up each of the 22 required
 * children by id and calls the private constructor only when all of them are found. Every binding
 * therefore holds non-null views that sit under the root getRoot returns.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogPrankSettingsBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, whose return type is narrowed to
   * LinearLayout so callers need no cast. The cast in bind ensures the root really is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHours;

  @NonNull
  public final EditText etMinutes;

  @NonNull
  public final EditText etSeconds;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivCustomDelay;

  @NonNull
  public final ImageView ivDelay;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final LinearLayout ll05s;

  @NonNull
  public final LinearLayout ll15s;

  @NonNull
  public final LinearLayout ll2m;

  @NonNull
  public final LinearLayout ll30s;

  @NonNull
  public final LinearLayout ll60s;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llOff;

  @NonNull
  public final TextView tv05s;

  @NonNull
  public final TextView tv15s;

  @NonNull
  public final TextView tv2m;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tv60s;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOkay;

  /**
   * The constructor is private, so bind is the only way to create an instance. Each argument is
   * stored unchanged in the field of the same name.
   */
  private DialogPrankSettingsBinding(@NonNull LinearLayout rootView, @NonNull EditText etHours,
      @NonNull EditText etMinutes, @NonNull EditText etSeconds, @NonNull FrameLayout frNativeAds,
      @NonNull ImageView ivCustomDelay, @NonNull ImageView ivDelay, @NonNull ImageView ivLoop,
      @NonNull LinearLayout ll05s, @NonNull LinearLayout ll15s, @NonNull LinearLayout ll2m,
      @NonNull LinearLayout ll30s, @NonNull LinearLayout ll60s, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llOff, @NonNull TextView tv05s, @NonNull TextView tv15s,
      @NonNull TextView tv2m, @NonNull TextView tv30s, @NonNull TextView tv60s,
      @NonNull TextView tvCancel, @NonNull TextView tvOff, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.etHours = etHours;
    this.etMinutes = etMinutes;
    this.etSeconds = etSeconds;
    this.frNativeAds = frNativeAds;
    this.ivCustomDelay = ivCustomDelay;
    this.ivDelay = ivDelay;
    this.ivLoop = ivLoop;
    this.ll05s = ll05s;
    this.ll15s = ll15s;
    this.ll2m = ll2m;
    this.ll30s = ll30s;
    this.ll60s = ll60s;
    this.llLoop = llLoop;
    this.llOff = llOff;
    this.tv05s = tv05s;
    this.tv15s = tv15s;
    this.tv2m = tv2m;
    this.tv30s = tv30s;
    this.tv60s = tv60s;
    this.tvCancel = tvCancel;
    this.tvOff = tvOff;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrankSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the layout params declared on its root element are
    // not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrankSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it. attachToRoot
    // stays false because inflating with true would return the parent rather than the new root,
    // and bind needs the new root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_prank_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPrankSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in field order, and the first null skips all later ones. For example, if
    // et_hours and et_minutes resolve but et_seconds does not, id still holds R.id.et_seconds when
    // control leaves the block. A view that has the right id but a different class fails earlier,
    // with a ClassCastException on the typed assignment.
    missingId: {
      id = R.id.et_hours;
      EditText etHours = ViewBindings.findChildViewById(rootView, id);
      if (etHours == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      EditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.et_seconds;
      EditText etSeconds = ViewBindings.findChildViewById(rootView, id);
      if (etSeconds == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.iv_custom_delay;
      ImageView ivCustomDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomDelay == null) {
        break missingId;
      }

      id = R.id.iv_delay;
      ImageView ivDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivDelay == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ll_05s;
      LinearLayout ll05s = ViewBindings.findChildViewById(rootView, id);
      if (ll05s == null) {
        break missingId;
      }

      id = R.id.ll_15s;
      LinearLayout ll15s = ViewBindings.findChildViewById(rootView, id);
      if (ll15s == null) {
        break missingId;
      }

      id = R.id.ll_2m;
      LinearLayout ll2m = ViewBindings.findChildViewById(rootView, id);
      if (ll2m == null) {
        break missingId;
      }

      id = R.id.ll_30s;
      LinearLayout ll30s = ViewBindings.findChildViewById(rootView, id);
      if (ll30s == null) {
        break missingId;
      }

      id = R.id.ll_60s;
      LinearLayout ll60s = ViewBindings.findChildViewById(rootView, id);
      if (ll60s == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_off;
      LinearLayout llOff = ViewBindings.findChildViewById(rootView, id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.tv_05s;
      TextView tv05s = ViewBindings.findChildViewById(rootView, id);
      if (tv05s == null) {
        break missingId;
      }

      id = R.id.tv_15s;
      TextView tv15s = ViewBindings.findChildViewById(rootView, id);
      if (tv15s == null) {
        break missingId;
      }

      id = R.id.tv_2m;
      TextView tv2m = ViewBindings.findChildViewById(rootView, id);
      if (tv2m == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_60s;
      TextView tv60s = ViewBindings.findChildViewById(rootView, id);
      if (tv60s == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // This line is reached only when all 22 lookups returned views. The cast throws
      // ClassCastException if rootView is not a LinearLayout, so bind must receive this layout's
      // own root, not some view that merely contains it.
      return new DialogPrankSettingsBinding((LinearLayout) rootView, etHours, etMinutes, etSeconds,
          frNativeAds, ivCustomDelay, ivDelay, ivLoop, ll05s, ll15s, ll2m, ll30s, ll60s, llLoop,
          llOff, tv05s, tv15s, tv2m, tv30s, tv60s, tvCancel, tvOff, tvOkay);
    }
    // getResourceName returns the qualified package:type/entry form, so the message names the
    // exact id entry, such as et_seconds in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
