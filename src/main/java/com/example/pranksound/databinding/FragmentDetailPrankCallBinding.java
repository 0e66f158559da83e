/*
 * Binds the views of the fragment_detail_prank_call layout to typed fields, exposing 17 child
 * views and a RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind
 * looks up each required ID in a fixed order and builds the instance only when every lookup
 * returns a view. The first null lookup ends in a NullPointerException that carries the resource
 * name of that ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so the references always point
 * into the tree given to bind.
 */
public final class FragmentDetailPrankCallBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as RelativeLayout, so a caller adding it to a container
   * gets the concrete layout class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivAudioCall;

  /**
   * Typed as CircleImageView from the imported circleimageview library, so a plain ImageView under
   * this ID fails the cast during bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final LinearLayout llAudioCall;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAudioCall;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberPhone;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Only bind calls this, and only after all 17 lookups are non-null, so no field can be null once
   * an instance exists.
   */
  private FragmentDetailPrankCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivAudioCall,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivVideoCall,
      @NonNull LinearLayout llAudioCall, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llVideoCall, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvAudioCall, @NonNull TextView tvCountdown, @NonNull TextView tvName,
      @NonNull TextView tvNumberPhone, @NonNull TextView tvTime, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivAudioCall = ivAudioCall;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVideoCall = ivVideoCall;
    this.llAudioCall = llAudioCall;
    this.llTime = llTime;
    this.llVideoCall = llVideoCall;
    this.rlToolbar = rlToolbar;
    this.tvAudioCall = tvAudioCall;
    this.tvCountdown = tvCountdown;
    this.tvName = tvName;
    this.tvNumberPhone = tvNumberPhone;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentDetailPrankCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPrankCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. An attachToParent of true adds the root through
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_detail_prank_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return throws ClassCastException. That
   * cast runs only after every lookup succeeds, so a missing view is reported first.
   */
  @NonNull
  public static FragmentDetailPrankCallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the error path with id naming the
    // lookup that failed. For example, if tvTimer is absent, bannerContainer through tvTime are
    // found, id is then set to R.id.tvTimer, and tvTitle and tvVideoCall are never looked up.
    missingId: {
      FrameLayout bannerContainer;
      id = R.id.banner_container;
      // findChildViewById checks only the root's descendants and returns null when none has the
      // ID. A view of another class under the ID throws ClassCastException at this assignment.
      bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      ImageView ivAudioCall;
      id = R.id.ivAudioCall;
      ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      CircleImageView ivAvatar;
      id = R.id.ivAvatar;
      ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      ImageView ivBack;
      id = R.id.ivBack;
      ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      ImageView ivVideoCall;
      id = R.id.ivVideoCall;
      ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      LinearLayout llAudioCall;
      id = R.id.llAudioCall;
      llAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCall == null) {
        break missingId;
      }

      LinearLayout llTime;
      id = R.id.llTime;
      llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      LinearLayout llVideoCall;
      id = R.id.llVideoCall;
      llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      RelativeLayout rlToolbar;
      id = R.id.rlToolbar;
      rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      TextView tvAudioCall;
      id = R.id.tvAudioCall;
      tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
        break missingId;
      }

      TextView tvCountdown;
      id = R.id.tvCountdown;
      tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      TextView tvName;
      id = R.id.tvName;
      tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      TextView tvNumberPhone;
      id = R.id.tvNumberPhone;
      tvNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhone == null) {
        break missingId;
      }

      TextView tvTime;
      id = R.id.tvTime;
      tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      TextView tvTimer;
      id = R.id.tvTimer;
      tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      TextView tvTitle;
      id = R.id.tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      TextView tvVideoCall;
      id = R.id.tvVideoCall;
      tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      return new FragmentDetailPrankCallBinding((RelativeLayout) rootView, bannerContainer,
          ivAudioCall, ivAvatar, ivBack, ivVideoCall, llAudioCall, llTime, llVideoCall, rlToolbar,
          tvAudioCall, tvCountdown, tvName, tvNumberPhone, tvTime, tvTimer, tvTitle, tvVideoCall);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so the exception
    // text names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
