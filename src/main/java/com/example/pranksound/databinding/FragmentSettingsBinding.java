/*
 * Wraps the settings layout so callers reach its views through typed public fields instead of
 * repeated lookups. Callers enter through either inflate overload, which builds the tree from
 * R.layout.fragment_settings and passes it to bind, or call bind on a tree they already have. bind
 * looks up thirteen required children by ID, and the private constructor runs only after all of
 * them are found, so no field is ever null on a finished object. getRoot hands back the same
 * RelativeLayout that bind received.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llPrankCall;

  @NonNull
  public final LinearLayout llPrankRecord;

  @NonNull
  public final LinearLayout llPrankSound;

  @NonNull
  public final LinearLayout llPrankVideo;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTerm;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frNativeAds, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llPrankCall, @NonNull LinearLayout llPrankRecord,
      @NonNull LinearLayout llPrankSound, @NonNull LinearLayout llPrankVideo,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llShare, @NonNull LinearLayout llTerm,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frNativeAds = frNativeAds;
    this.ivClose = ivClose;
    this.llLanguage = llLanguage;
    this.llPolicy = llPolicy;
    this.llPrankCall = llPrankCall;
    this.llPrankRecord = llPrankRecord;
    this.llPrankSound = llPrankSound;
    this.llPrankVideo = llPrankVideo;
    this.llRate = llRate;
    this.llShare = llShare;
    this.llTerm = llTerm;
    this.rlToolbar = rlToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached. The caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its
    // attributes. Attaching is left false here and done separately below, so the value returned is
    // always the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null. The root is appended as the parent's
    // last child before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it therefore still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw. Lookups run in the order written, so only the first missing ID is
    // reported. For example, if llPolicy is absent, llPrankCall and every later ID are never
    // searched.
    missingId: {
      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llPrankCall;
      LinearLayout llPrankCall = ViewBindings.findChildViewById(rootView, id);
      if (llPrankCall == null) {
        break missingId;
      }

      id = R.id.llPrankRecord;
      LinearLayout llPrankRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPrankRecord == null) {
        break missingId;
      }

      id = R.id.llPrankSound;
      LinearLayout llPrankSound = ViewBindings.findChildViewById(rootView, id);
      if (llPrankSound == null) {
        break missingId;
      }

      id = R.id.llPrankVideo;
      LinearLayout llPrankVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPrankVideo == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTerm;
      LinearLayout llTerm = ViewBindings.findChildViewById(rootView, id);
      if (llTerm == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException.
      return new FragmentSettingsBinding((RelativeLayout) rootView, frNativeAds, ivClose,
          llLanguage, llPolicy, llPrankCall, llPrankRecord, llPrankSound, llPrankVideo, llRate, llShare, llTerm, rlToolbar, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, ending for example in id/llPolicy, so the message names the view instead of printing
    // an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
