/*
 * Binds the fragment_play_audio layout, the largest one here, to 24 typed child fields plus its
 * RelativeLayout root. inflate creates the tree from the layout and always finishes in bind. bind
 * checks the 24 IDs one after another and either returns a fully populated instance or throws
 * naming the first ID it could not find. Every field is final and non-null once constructed, so
 * callers can read any view directly without null checks or further lookups.
 */
package com.example.pranksound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pranksound.R;

public final class FragmentPlayAudioBinding implements ViewBinding {

  /**
   * Root of the whole layout; getRoot returns it, and bind requires the incoming view to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three circle images are separate fields, each found by its own ID, so each one must exist
   * in the layout.
   */
  @NonNull
  public final ImageView ivCircle1;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final ImageView ivCircle3;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llSpeaker;

  @NonNull
  public final LinearLayout llTimer;

  /**
   * Typed as android.widget.ProgressBar, so the view with this ID must be a ProgressBar or a
   * subclass of it.
   */
  @NonNull
  public final ProgressBar progressBarPlay;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * As with every field, the declared type is checked when bind assigns the found view, so a
   * SeekBar subclass is accepted and a view of any other class throws ClassCastException.
   */
  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  /**
   * ViewPager2 comes from androidx, so the layout must declare that class for this field to bind.
   */
  @NonNull
  public final ViewPager2 viewPagerImage;

  /**
   * The parameter order matches the field order and the return statement in bind, so adding a view
   * means changing all three together.
   */
  private FragmentPlayAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivCircle1, @NonNull ImageView ivCircle2, @NonNull ImageView ivCircle3,
      @NonNull ImageView ivCover, @NonNull ImageView ivHeart, @NonNull ImageView ivLoop,
      @NonNull ImageView ivSpeaker, @NonNull LinearLayout llLoop, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llSpeaker, @NonNull LinearLayout llTimer,
      @NonNull ProgressBar progressBarPlay, @NonNull RelativeLayout rlAction,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlToolbar,
      @NonNull SeekBar seekBarVolume, @NonNull TextView tvCountdown, @NonNull TextView tvPlay,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle, @NonNull TextView tvVolume,
      @NonNull ViewPager2 viewPagerImage) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.ivCircle3 = ivCircle3;
    this.ivCover = ivCover;
    this.ivHeart = ivHeart;
    this.ivLoop = ivLoop;
    this.ivSpeaker = ivSpeaker;
    this.llLoop = llLoop;
    this.llPlay = llPlay;
    this.llSpeaker = llSpeaker;
    this.llTimer = llTimer;
    this.progressBarPlay = progressBarPlay;
    this.rlAction = rlAction;
    this.rlPlay = rlPlay;
    this.rlToolbar = rlToolbar;
    this.seekBarVolume = seekBarVolume;
    this.tvCountdown = tvCountdown;
    this.tvPlay = tvPlay;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.viewPagerImage = viewPagerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, which leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are resolved in the same order as the fields, from banner_container to viewPagerImage,
    // and the block exits at the first null, so when several views are missing only the earliest
    // is reported.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCircle1;
      ImageView ivCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle1 == null) {
        break missingId;
      }

      id = R.id.ivCircle2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.ivCircle3;
      ImageView ivCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle3 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivLoop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      // The LinearLayout rows come next; a layout missing both llPlay and tvTitle fails here on
      // llPlay and never reaches the text views.
      id = R.id.llLoop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.llSpeaker;
      LinearLayout llSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llSpeaker == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.progressBarPlay;
      ProgressBar progressBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlay == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rlPlay;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // No lookup depends on a view found earlier, so reordering them only changes which missing
      // ID is reported first.
      id = R.id.seekBarVolume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 24 children are known to be present.
      id = R.id.viewPagerImage;
      ViewPager2 viewPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImage == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of the wrong type shows up as
      // a ClassCastException, not as a missing-ID message.
      return new FragmentPlayAudioBinding((RelativeLayout) rootView, bannerContainer, ivBack,
          ivCircle1, ivCircle2, ivCircle3, ivCover, ivHeart, ivLoop, ivSpeaker, llLoop, llPlay,
          llSpeaker, llTimer, progressBarPlay, rlAction, rlPlay, rlToolbar, seekBarVolume,
          tvCountdown, tvPlay, tvTimer, tvTitle, tvVolume, viewPagerImage);
    }
    // Example: if seekBarVolume is absent, the 17 earlier lookups pass, id holds
    // R.id.seekBarVolume, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
