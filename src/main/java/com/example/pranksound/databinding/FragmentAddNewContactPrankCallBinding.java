/*
 * Gives typed access to the fragment_add_new_contact_prank_call layout: a RelativeLayout root plus
 * nineteen child views, among them two EditText fields, several ImageViews, a CircleImageView and
 * layout containers. Callers inflate through either inflate overload, which hands the fresh tree
 * to bind, or call bind on a tree they already have. bind resolves the children one at a time in
 * field order and gives up at the first missing id, throwing with that id's name, so the
 * constructor runs only when all nineteen were found. Every field points into the single tree
 * returned by getRoot, and the binding holds no other state.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentAddNewContactPrankCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivAudioCall;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final LinearLayout llAudioCall;

  @NonNull
  public final LinearLayout llAudioChoose;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlVideoChoose;

  @NonNull
  public final TextView tvAudioCall;

  @NonNull
  public final TextView tvNumberPhone;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Private, and called only from the end of bind. Many parameters share a type, so swapping two
   * ImageView or TextView arguments here or in that call would still compile yet put views into
   * the wrong fields; keep both lists in the same order.
   */
  private FragmentAddNewContactPrankCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull ImageView ivAudioCall, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivVideoCall, @NonNull LinearLayout llAudioCall,
      @NonNull LinearLayout llAudioChoose, @NonNull LinearLayout llVideoCall,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlVideoChoose,
      @NonNull TextView tvAudioCall, @NonNull TextView tvNumberPhone, @NonNull TextView tvPath,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvVideoCall) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivAudioCall = ivAudioCall;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivVideoCall = ivVideoCall;
    this.llAudioCall = llAudioCall;
    this.llAudioChoose = llAudioChoose;
    this.llVideoCall = llVideoCall;
    this.rlToolbar = rlToolbar;
    this.rlVideoChoose = rlVideoChoose;
    this.tvAudioCall = tvAudioCall;
    this.tvNumberPhone = tvNumberPhone;
    this.tvPath = tvPath;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewContactPrankCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewContactPrankCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; the false flag
    // leaves attaching to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_new_contact_prank_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewContactPrankCallBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips construction and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      // Resource ids and field names need not match: the banner_container id fills
      // bannerContainer. The lookup goes by the id constant alone, so field names play no part in
      // finding views.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivAudioCall;
      ImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCall == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById is generic, so a view that exists under this id but is not a
      // CircleImageView fails this assignment with ClassCastException instead of yielding null;
      // the same holds for every typed lookup here.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.llAudioCall;
      LinearLayout llAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCall == null) {
        break missingId;
      }

      id = R.id.llAudioChoose;
      LinearLayout llAudioChoose = ViewBindings.findChildViewById(rootView, id);
      if (llAudioChoose == null) {
        break missingId;
      }

      id = R.id.llVideoCall;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rlVideoChoose;
      RelativeLayout rlVideoChoose = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoChoose == null) {
        break missingId;
      }

      id = R.id.tvAudioCall;
      TextView tvAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCall == null) {
        break missingId;
      }

      id = R.id.tvNumberPhone;
      TextView tvNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPhone == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoCall;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new FragmentAddNewContactPrankCallBinding((RelativeLayout) rootView, bannerContainer,
          edtName, edtPhone, ivAudioCall, ivAvatar, ivBack, ivCover, ivVideoCall, llAudioCall,
          llAudioChoose, llVideoCall, rlToolbar, rlVideoChoose, tvAudioCall, tvNumberPhone, tvPath,
          tvSave, tvTitle, tvVideoCall);
    }
    // Example: if every view before tvSave is found but tvSave is not, id equals R.id.tvSave and
    // the message ends with its resource name, which ends in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
