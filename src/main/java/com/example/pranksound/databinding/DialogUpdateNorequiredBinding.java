/*
 * Binds the views of the dialog_update_norequired layout, a LinearLayout root holding three
 * TextViews and two AppCompatImageViews, to typed fields. inflate creates the tree and calls bind.
 * bind resolves the six ids in declaration order and passes them to the private constructor only
 * when all are found. Otherwise it throws, naming the first id it could not find.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class DialogUpdateNorequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnUpdate is declared as a TextView rather than a Button. The view with this id therefore only
   * has to be a TextView or a subclass of one.
   */
  @NonNull
  public final TextView btnUpdate;

  /**
   * imageApp and ivClose are typed as AppCompatImageView. A plain ImageView with either id would
   * fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageApp;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvDesUpdate1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so instances exist only after bind has found every view. Each
   * argument is stored unchanged.
   */
  private DialogUpdateNorequiredBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull AppCompatImageView imageApp, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvDesUpdate1, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imageApp = imageApp;
    this.ivClose = ivClose;
    this.tvDesUpdate1 = tvDesUpdate1;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNorequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNorequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, and attachToRoot is false so that the returned view
    // is the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_update_norequired, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind, so a failed
    // bind still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNorequiredBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // If ivClose is missing, for example, id still holds R.id.ivClose when the break leaves the
    // block, and tvDesUpdate1, tvTitle and tvVersion are not looked up.
    missingId: {
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.image_app;
      AppCompatImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesUpdate1;
      TextView tvDesUpdate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesUpdate1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException at this point.
      return new DialogUpdateNorequiredBinding((LinearLayout) rootView, btnUpdate, imageApp,
          ivClose, tvDesUpdate1, tvTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
