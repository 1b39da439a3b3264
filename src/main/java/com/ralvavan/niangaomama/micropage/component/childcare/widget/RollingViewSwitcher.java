package com.ralvavan.niangaomama.micropage.component.childcare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * A flipper that rolls its rows upwards, one at a time. The rows come from a RollingViewAdapter;
 * each setAdapter replaces all rows. Flipping is started and stopped by the caller.
 */
public class RollingViewSwitcher extends ViewFlipper {

    private static final int ROLL_DURATION = 500;

    public RollingViewSwitcher(Context context) {
        this(context, null);
    }

    public RollingViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    private static Animation roll(float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ROLL_DURATION);
        return animation;
    }

    public void setAdapter(RollingViewAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(getContext(), null, i);
            if (view != null) {
                addView(view);
            }
        }
    }
}
