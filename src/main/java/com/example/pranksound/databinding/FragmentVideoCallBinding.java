/*
 * Turns the fragment_video_call layout into a typed holder for a RelativeLayout root and eight
 * child views. The two inflate overloads build the view tree from the layout resource and pass it
 * to bind. bind looks up each child by id, stops at the first one that is absent, and otherwise
 * calls the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * Every field is final, so the holder keeps the views it found at bind time.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 8 bound views of fragment_video_call. Only bind() creates
 * instances, so every field is non-null.
 */
public final class FragmentVideoCallBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView btnMicro;

  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PreviewView previewView;

  /**
   * Stores the references without checking them; bind is the only caller and passes only views it
   * has already found.
   */
  private FragmentVideoCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnEndCall, @NonNull ImageView btnMicro, @NonNull ImageView btnSpeaker,
      @NonNull ImageView btnSwitchCamera, @NonNull FrameLayout frNativeAds,
      @NonNull PlayerView playerView, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnEndCall = btnEndCall;
    this.btnMicro = btnMicro;
    this.btnSpeaker = btnSpeaker;
    this.btnSwitchCamera = btnSwitchCamera;
    this.frNativeAds = frNativeAds;
    this.playerView = playerView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-generated layout params, and attachToParent must
    // stay false because there is nothing to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.fragment_video_call, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the view is
    // added before bind runs, so a bind failure leaves it attached.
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
  public static FragmentVideoCallBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Example: if btnCamera and btnEndCall are found but btnMicro is not, id still holds
      // R.id.btnMicro at the break, and the exception names that resource.
      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnMicro;
      ImageView btnMicro = ViewBindings.findChildViewById(rootView, id);
      if (btnMicro == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVideoCallBinding((RelativeLayout) rootView, btnCamera, btnEndCall,
          btnMicro, btnSpeaker, btnSwitchCamera, frNativeAds, playerView, previewView);
    }
    // Only a break reaches this line, so id is always the id of the view that was not found;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
