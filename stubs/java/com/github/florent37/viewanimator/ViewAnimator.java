// Stand-in for florent37's ViewAnimator (not served here): a chain that builds and runs an
// animation of one view on Android's animators.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimator {
    private final View view;
    private float[] scale;
    private long duration = 300;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    private AnimatorSet animatorSet;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /** Scales the view on both axes through the given values. */
    public ViewAnimator scale(float... values) {
        scale = values;
        return this;
    }

    public ViewAnimator duration(long millis) {
        duration = millis;
        return this;
    }

    /** How often each animation repeats; ValueAnimator.INFINITE repeats until cancel. */
    public ViewAnimator repeatCount(int count) {
        repeatCount = count;
        return this;
    }

    /** ValueAnimator.RESTART or ValueAnimator.REVERSE. */
    public ViewAnimator repeatMode(int mode) {
        repeatMode = mode;
        return this;
    }

    public ViewAnimator start() {
        cancel();
        animatorSet = new AnimatorSet();
        if (scale != null) {
            animatorSet.playTogether(repeating(ObjectAnimator.ofFloat(view, View.SCALE_X, scale)),
                    repeating(ObjectAnimator.ofFloat(view, View.SCALE_Y, scale)));
        }
        animatorSet.setDuration(duration);
        animatorSet.start();
        return this;
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    // An AnimatorSet cannot repeat, so each animator in it does.
    private ValueAnimator repeating(ValueAnimator animator) {
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        return animator;
    }
}
