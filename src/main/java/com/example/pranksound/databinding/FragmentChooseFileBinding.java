/*
 * Binds the fragment_choose_file layout, a LinearLayout root with an ImageView, a ProgressBar, a
 * RecyclerView and a TextView, to final typed fields. Both inflate overloads finish in bind, which
 * may also be handed a tree inflated elsewhere. bind looks up the four children in field order and
 * throws on the first one not found, so every field of a built instance refers to a view.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentChooseFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rcvAllFile;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after all four lookups succeed, and it stores the views without
   * further checks.
   */
  private FragmentChooseFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rcvAllFile,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBarLoading = progressBarLoading;
    this.rcvAllFile = rcvAllFile;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit it, but attaching waits for the
    // addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // A view present under this id but of a class other than RecyclerView makes the generic
      // lookup's assignment throw ClassCastException rather than reach the error path below.
      id = R.id.rcvAllFile;
      RecyclerView rcvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllFile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentChooseFileBinding((LinearLayout) rootView, ivBack, progressBarLoading,
          rcvAllFile, tvTitle);
    }
    // id holds the lookup that broke out, for example R.id.rcvAllFile when ivBack and
    // progressBarLoading exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
