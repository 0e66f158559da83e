/*
 * Holds typed references to the root RelativeLayout and the thirteen child views of the
 * fragment_prank_audio_call layout, so callers reach them as fields instead of by lookup. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up every required
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * constructor is private, so instances come only from these static factories, and every field is
 * final and set once.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPrankAudioCallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the circular image view from the de.hdodenhof library, so the layout must declare
   * that class under R.id.ivAvatar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallAccept;

  @NonNull
  public final ImageView ivCallCancel;

  @NonNull
  public final ImageView ivCallCancel2;

  @NonNull
  public final ImageView ivCallMic;

  @NonNull
  public final ImageView ivCover;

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
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentPrankAudioCallBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCallAccept, @NonNull ImageView ivCallCancel,
      @NonNull ImageView ivCallCancel2, @NonNull ImageView ivCallMic,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlActionCall,
      @NonNull TextView tvEndCall, @NonNull TextView tvIncomingCall, @NonNull TextView tvName,
      @NonNull TextView tvNumberPhone, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCallAccept = ivCallAccept;
    this.ivCallCancel = ivCallCancel;
    this.ivCallCancel2 = ivCallCancel2;
    this.ivCallMic = ivCallMic;
    this.ivCover = ivCover;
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
  public static FragmentPrankAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so layout params on the XML root are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, while
    // parent still supplies layout params. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prank_audio_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPrankAudioCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // Reached only when all thirteen lookups succeeded. The cast needs rootView itself to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new FragmentPrankAudioCallBinding((RelativeLayout) rootView, ivAvatar, ivBack,
          ivCallAccept, ivCallCancel, ivCallCancel2, ivCallMic, ivCover, rlActionCall, tvEndCall,
          tvIncomingCall, tvName, tvNumberPhone, tvTime);
    }
    // Only a break reaches here; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
