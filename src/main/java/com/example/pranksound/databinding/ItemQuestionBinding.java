/*
 * Gives typed access to the single tvQuestion TextView of item_question, which sits under a
 * FrameLayout root. inflate() expands the layout, using the parent only for layout params, adds it
 * to the parent on request, and passes the root to bind(). bind() finds tvQuestion by id or throws
 * NullPointerException naming it.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

/**
 * Holds typed references to the 1 bound view of item_question. Only bind() creates instances, so
 * every field is non-null.
 */
public final class ItemQuestionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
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
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemQuestionBinding((FrameLayout) rootView, tvQuestion);
    }
    // Reached only when tvQuestion is absent; getResourceName throws Resources.NotFoundException
    // if these resources do not know the id at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
