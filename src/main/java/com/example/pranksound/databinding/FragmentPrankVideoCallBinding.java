/*
 * Holds final, non-null references to the seventeen views of the fragment_prank_video_call layout
 * under its RelativeLayout root. These include a Media3 PlayerView and a CameraX PreviewView
 * alongside images and texts. The inflate overloads build the tree and pass its root to bind,
 * which looks up each id one after another and throws a NullPointerException naming the first id
 * it cannot find. Callers therefore get either a fully populated binding or an exception. The
 * constructor is private, so bind is the only way an instance is built, and nothing changes after
 * construction.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPrankVideoCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers go through the ViewBinding accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Media3 PlayerView; the layout must use that class under R.id.exoPlayer, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView exoPlayer;

  /**
   * Despite the frameLayout prefix, this field holds a CameraX PreviewView, and bind expects that
   * type.
   */
  @NonNull
  public final PreviewView frameLayoutFontCamera;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallAccept;

  /**
   * Found in this binding but not in FragmentPrankAudioCallBinding, along with exoPlayer,
   * frameLayoutFontCamera and llInfoCall; the other thirteen ids match that class.
   */
  @NonNull
  public final ImageView ivCallCamera;

  @NonNull
  public final ImageView ivCallCancel;

  @NonNull
  public final ImageView ivCallCancel2;

  @NonNull
  public final ImageView ivCallMic;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llInfoCall;

  @NonNull
  public final RelativeLayout rlActionCall;

  @NonNull
  public final TextView tvEndCall;

  @NonNull
  public final TextView tvIncomingCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow the field order, and bind passes them in that same order, so reordering
   * fields means changing both places.
   */
  private FragmentPrankVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayer, @NonNull PreviewView frameLayoutFontCamera,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCallAccept,
      @NonNull ImageView ivCallCamera, @NonNull ImageView ivCallCancel,
      @NonNull ImageView ivCallCancel2, @NonNull ImageView ivCallMic, @NonNull ImageView ivCover,
      @NonNull LinearLayout llInfoCall, @NonNull RelativeLayout rlActionCall,
      @NonNull TextView tvEndCall, @NonNull TextView tvIncomingCall, @NonNull TextView tvName,
      @NonNull TextView tvNumberPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.frameLayoutFontCamera = frameLayoutFontCamera;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCallAccept = ivCallAccept;
    this.ivCallCamera = ivCallCamera;
    this.ivCallCancel = ivCallCancel;
    this.ivCallCancel2 = ivCallCancel2;
    this.ivCallMic = ivCallMic;
    this.ivCover = ivCover;
    this.llInfoCall = llInfoCall;
    this.rlActionCall = rlActionCall;
    this.tvEndCall = tvEndCall;
    this.tvIncomingCall = tvIncomingCall;
    this.tvName = tvName;
    this.tvNumberPhone = tvNumberPhone;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return this layout's root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_prank_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPrankVideoCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The player view is checked first, so a layout without it is reported as exoPlayer even if
      // other views are also absent.
      id = R.id.exoPlayer;
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.frameLayoutFontCamera;
      PreviewView frameLayoutFontCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFontCamera == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCallAccept;
      ImageView ivCallAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAccept == null) {
        break missingId;
      }

      id = R.id.ivCallCamera;
      ImageView ivCallCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCamera == null) {
        break missingId;
      }

      id = R.id.ivCallCancel;
      ImageView ivCallCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCancel == null) {
        break missingId;
      }

      id = R.id.ivCallCancel2;
      ImageView ivCallCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCancel2 == null) {
        break missingId;
      }

      id = R.id.ivCallMic;
      ImageView ivCallMic = ViewBindings.findChildViewById(rootView, id);
      if (ivCallMic == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llInfoCall;
      LinearLayout llInfoCall = ViewBindings.findChildViewById(rootView, id);
      if (llInfoCall == null) {
        break missingId;
      }

      id = R.id.rlActionCall;
      RelativeLayout rlActionCall = ViewBindings.findChildViewById(rootView, id);
      if (rlActionCall == null) {
        break missingId;
      }

      id = R.id.tvEndCall;
      TextView tvEndCall = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCall == null) {
        break missingId;
      }

      id = R.id.tvIncomingCall;
      TextView tvIncomingCall = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingCall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberPhone;
      TextView tvNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhone == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every local is non-null; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentPrankVideoCallBinding((RelativeLayout) rootView, exoPlayer,
          frameLayoutFontCamera, ivAvatar, ivBack, ivCallAccept, ivCallCamera, ivCallCancel,
          ivCallCancel2, ivCallMic, ivCover, llInfoCall, rlActionCall, tvEndCall, tvIncomingCall,
          tvName, tvNumberPhone, tvTime);
    }
    // getResourceName maps the numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
