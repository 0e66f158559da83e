/*
 * Binds the fragment_question layout, a ConstraintLayout root with six required children. The
 * inflate overloads build the tree and delegate to bind, which finds each child by id in a fixed
 * order. It throws a NullPointerException naming the first one absent, and only a complete set
 * reaches the private constructor.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pranksound.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout frNativeAds;

  @NonNull
  public final RecyclerView rcvQuestion;

  @NonNull
  public final TextView tvHowFeel;

  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final Guideline verGuideline;

  /**
   * Private and called only from bind once all six lookups have succeeded, so every stored view is
   * non-null.
   */
  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout frNativeAds,
      @NonNull RecyclerView rcvQuestion, @NonNull TextView tvHowFeel,
      @NonNull AppCompatTextView txtNext, @NonNull Guideline verGuideline) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.frNativeAds = frNativeAds;
    this.rcvQuestion = rcvQuestion;
    this.tvHowFeel = tvHowFeel;
    this.txtNext = txtNext;
    this.verGuideline = verGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; attaching, when asked for, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under a listed id but of a different class, for example anything other than an
   * AppCompatTextView under txtNext, fails with a ClassCastException at its assignment instead of
   * the missing-view error.
   */
  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id on the lookup that failed and skips the later lookups and the constructor.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.frNativeAds;
      FrameLayout frNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (frNativeAds == null) {
        break missingId;
      }

      id = R.id.rcv_question;
      RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_how_feel;
      TextView tvHowFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvHowFeel == null) {
        break missingId;
      }

      id = R.id.txtNext;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.ver_guideline;
      Guideline verGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verGuideline == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast to ConstraintLayout happens
      // here, after the lookups.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, clContent, frNativeAds,
          rcvQuestion, tvHowFeel, txtNext, verGuideline);
    }
    // With tv_how_feel absent, lookup stops there and the message ends in id/tv_how_feel, even if
    // later ids such as txtNext are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
