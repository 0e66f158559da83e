/*
 * Binds the views of the dialog_rating_new layout to typed fields whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind resolves the twelve
 * required children in declaration order and constructs the binding only when every one is
 * present. Otherwise it throws, naming the first id it could not find. An instance's fields all
 * point into the tree that getRoot returns.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogRatingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five rating fields are ImageViews, not Buttons; submit is the only Button here. Code that
   * casts these fields or attaches button-specific behaviour has to treat them as images.
   */
  @NonNull
  public final ImageView btnRate1;

  @NonNull
  public final ImageView btnRate2;

  @NonNull
  public final ImageView btnRate3;

  @NonNull
  public final ImageView btnRate4;

  @NonNull
  public final ImageView btnRate5;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutLater;

  @NonNull
  public final TextView starDes;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvRatingDescription;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * The constructor is private, so every instance comes from bind. The arguments follow the order
   * of the field declarations and are stored as given.
   */
  private DialogRatingNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRate1,
      @NonNull ImageView btnRate2, @NonNull ImageView btnRate3, @NonNull ImageView btnRate4,
      @NonNull ImageView btnRate5, @NonNull EditText comment, @NonNull ImageView icon,
      @NonNull LinearLayout layoutLater, @NonNull TextView starDes, @NonNull Button submit,
      @NonNull TextView tvRatingDescription, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.btnRate1 = btnRate1;
    this.btnRate2 = btnRate2;
    this.btnRate3 = btnRate3;
    this.btnRate4 = btnRate4;
    this.btnRate5 = btnRate5;
    this.comment = comment;
    this.icon = icon;
    this.layoutLater = layoutLater;
    this.starDes = starDes;
    this.submit = submit;
    this.tvRatingDescription = tvRatingDescription;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than the parent. The
    // parent is still passed so that the layout params come from it.
    View root = inflater.inflate(R.layout.dialog_rating_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The lookup order decides which id is reported. If btn_rate1 and btn_rate2 exist but
    // btn_rate3 does not, the block exits with id equal to R.id.btn_rate3, and the later lookups
    // such as comment never run.
    missingId: {
      id = R.id.btn_rate1;
      ImageView btnRate1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate1 == null) {
        break missingId;
      }

      id = R.id.btn_rate2;
      ImageView btnRate2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate2 == null) {
        break missingId;
      }

      id = R.id.btn_rate3;
      ImageView btnRate3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate3 == null) {
        break missingId;
      }

      id = R.id.btn_rate4;
      ImageView btnRate4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate4 == null) {
        break missingId;
      }

      id = R.id.btn_rate5;
      ImageView btnRate5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRate5 == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_later;
      LinearLayout layoutLater = ViewBindings.findChildViewById(rootView, id);
      if (layoutLater == null) {
        break missingId;
      }

      id = R.id.star_des;
      TextView starDes = ViewBindings.findChildViewById(rootView, id);
      if (starDes == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_rating_description;
      TextView tvRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDescription == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Binding any other view type throws
      // ClassCastException even if all twelve children are found.
      return new DialogRatingNewBinding((ConstraintLayout) rootView, btnRate1, btnRate2, btnRate3,
          btnRate4, btnRate5, comment, icon, layoutLater, starDes, submit, tvRatingDescription,
          tvRatingTitle);
    }
    // The id left by the break is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
