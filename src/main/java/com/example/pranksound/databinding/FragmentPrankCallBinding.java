/*
 * Gives typed access to the LinearLayout root of fragment_prank_call and its three required
 * children: a LinearLayout, a ProgressBar and a RecyclerView. The inflate overloads create the
 * views and delegate to bind. bind finds each id in turn and throws a NullPointerException naming
 * the first id that is absent, so a returned instance never holds a null field.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentPrankCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddNewContact;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rcvContact;

  private FragmentPrankCallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddNewContact, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView rcvContact) {
    this.rootView = rootView;
    this.llAddNewContact = llAddNewContact;
    this.progressBarLoading = progressBarLoading;
    this.rcvContact = rcvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrankCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrankCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_prank_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrankCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.llAddNewContact;
      LinearLayout llAddNewContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewContact == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rcvContact;
      RecyclerView rcvContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvContact == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentPrankCallBinding((LinearLayout) rootView, llAddNewContact,
          progressBarLoading, rcvContact);
    }
    // The local String shares the label's name, but Java keeps labels in a separate namespace, so
    // the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
