/*
 * Measures its content at full height, then reports a height between 300 dp and that full height
 * according to progress, so toggle can animate the layout open or shut. toggle picks a direction
 * and animateTo runs a 300 ms animator from the current progress. Every frame goes through
 * setProgress, which stores progress and state, tells the listener and requests a layout that
 * onMeasure turns into a height. Content no taller than 300 dp keeps its own height and is never
 * cut.
 */
package com.dorrotor.base_lib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its content cut to a collapsed height until toggled open. States: 0 collapsed,
 * 1 expanding, 2 collapsing, 3 expanded.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int EXPANDING = 1;
    public static final int COLLAPSING = 2;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        /** The content is taller than the collapsed height, so there is something to expand. */
        void onShowExpandOperateLay();

        void onExpansionUpdate(float currentProgress, int state);

        void onExpansionStart(int state);

        void onExpansionEnd(int state);
    }

    /**
     * 300 dp in pixels, fixed at construction.
     */
    private final int collapsedHeight;
    /**
     * 0 means the collapsed height and 1 the full content height; onMeasure interpolates between
     * them.
     */
    private float progress;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedHeight = (int) (300 * getResources().getDisplayMetrics().density);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        // A layout that is still expanding reverses into collapsing; a collapsed or collapsing one
        // expands.
        if (state == EXPANDED || state == EXPANDING) {
            animateTo(0f, COLLAPSING, COLLAPSED);
        } else {
            animateTo(1f, EXPANDING, EXPANDED);
        }
    }

    private void animateTo(float target, final int movingState, final int endState) {
        if (animator != null) {
            // Cancelling lets the new animation start from the progress reached so far, so a
            // reversal mid-way does not jump.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((float) animation.getAnimatedValue(), movingState);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onExpansionStart(movingState);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() also calls onAnimationEnd, so this flag keeps a replaced animator from
                // setting its end state over the newer run.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                // Keeps the final progress but moves the state from the moving value to the
                // resting one.
                setProgress(progress, endState);
                if (listener != null) {
                    listener.onExpansionEnd(endState);
                }
            }
        });
        animator.start();
    }

    private void setProgress(float progress, int state) {
        this.progress = progress;
        this.state = state;
        if (listener != null) {
            listener.onExpansionUpdate(progress, state);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height lets the children take all the height they want, so the measured
        // height is the full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int fullHeight = getMeasuredHeight();
        if (fullHeight <= collapsedHeight) {
            return;
        }
        if (listener != null) {
            // Called on each measure pass where the content overflows, not just once.
            listener.onShowExpandOperateLay();
        }
        // Example: at density 3 the collapsed height is 900 px; with 1500 px of content and
        // progress 0.5 the height is 900 + 600 * 0.5 = 1200.
        int height = Math.round(collapsedHeight + (fullHeight - collapsedHeight) * progress);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
