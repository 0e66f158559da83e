/*
 * Binds the fragment_all_folder_sound layout, a LinearLayout root holding a ProgressBar and a
 * RecyclerView, to typed fields. The inflate overloads create the tree and pass it to bind, which
 * looks up progressBarLoading and then rcvFolderSound and throws on the first one not found.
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

public final class FragmentAllFolderSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rcvFolderSound;

  private FragmentAllFolderSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rcvFolderSound) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.rcvFolderSound = rcvFolderSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFolderSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFolderSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent while leaving the
    // attach to the addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_folder_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFolderSoundBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rcvFolderSound;
      RecyclerView rcvFolderSound = ViewBindings.findChildViewById(rootView, id);
      // Reached only if progressBarLoading was found, so a layout lacking both views reports
      // progressBarLoading, the first lookup, not this one.
      if (rcvFolderSound == null) {
        break missingId;
      }

      return new FragmentAllFolderSoundBinding((LinearLayout) rootView, progressBarLoading,
          rcvFolderSound);
    }
    // id names the failed lookup, and getResourceName turns it into text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
