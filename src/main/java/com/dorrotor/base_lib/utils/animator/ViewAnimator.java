/*
 * Collects ObjectAnimators for one view and keeps duration, repeat mode and repeat count as
 * builder settings. The settings are applied to every collected animator only when start runs,
 * which then plays them together in a new AnimatorSet. Settings may therefore come before or after
 * scale calls, and cancel stops the running set.
 */
package com.dorrotor.base_lib.utils.animator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small fluent builder of view property animations, e.g.
 * ViewAnimator.animate(view).scale(1, 0.9f, 1).duration(2000).repeatCount(-1).start().
 */
public class ViewAnimator {

    private final View view;
    /**
     * Each scale call adds two entries, so several calls stack animations that all play at the
     * same time.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private long duration = 300;
    private int repeatMode = ValueAnimator.RESTART;
    /**
     * Defaults to 0, which means one run with no repeats.
     */
    private int repeatCount;
    private AnimatorSet animatorSet;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /**
     * Scales x and y together through the given values.
     */
    public ViewAnimator scale(float... values) {
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, values));
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, values));
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * ValueAnimator.RESTART (1) or ValueAnimator.REVERSE (2).
     */
    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    /**
     * -1 repeats without end.
     */
    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    /**
     * Starts the animation, from its beginning when it ran before.
     */
    public ViewAnimator start() {
        // Stops any set that is still running, so that calling start twice does not leave two sets
        // driving the same animators.
        cancel();
        for (ObjectAnimator animator : animators) {
            animator.setDuration(duration);
            animator.setRepeatMode(repeatMode);
            animator.setRepeatCount(repeatCount);
        }
        animatorSet = new AnimatorSet();
        // Copied into a List of Animator, because the collection form of playTogether needs that
        // element type.
        animatorSet.playTogether(new ArrayList<android.animation.Animator>(animators));
        animatorSet.start();
        return this;
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            // Set to null so that a second cancel does nothing.
            animatorSet = null;
        }
    }
}
