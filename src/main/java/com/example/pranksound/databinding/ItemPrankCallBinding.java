/*
 * Binds item_prank_call to a FrameLayout root and five children: a CircleImageView, a
 * LinearLayout, a SwipeRevealLayout and two TextViews. inflate creates the tree from the resource
 * and hands it to bind. bind looks up the children in a fixed order and throws at the first one
 * that is absent. Only a complete tree yields an instance, and its fields are final references to
 * the views found at that point.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.example.pranksound.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the 5 bound views of item_prank_call. Only bind() creates instances, so
 * every field is non-null.
 */
public final class ItemPrankCallBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; inflate attaches this same view to a parent when
   * asked.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberPhone;

  /**
   * Stores the six views unchecked; bind calls it only after all five child lookups succeed.
   */
  private ItemPrankCallBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llContact, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvName, @NonNull TextView tvNumberPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llContact = llContact;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvName = tvName;
    this.tvNumberPhone = tvNumberPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrankCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToParent false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrankCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_prank_call, parent, false);
    // A true flag requires a non-null parent, since addView is called on it; the add happens
    // before bind can throw.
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
  public static ItemPrankCallBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Example: with ivAvatar and llContact present and swipeRevealLayout absent, id is
      // R.id.swipeRevealLayout at the break, and tvName and tvNumberPhone are not looked up.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      // Each lookup result is assigned to its declared type, so the view with this id must be a
      // SwipeRevealLayout or the assignment fails with ClassCastException.
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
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

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPrankCallBinding((FrameLayout) rootView, ivAvatar, llContact,
          swipeRevealLayout, tvName, tvNumberPhone);
    }
    // id is never unset here, because every path to this line passes an assignment followed by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
