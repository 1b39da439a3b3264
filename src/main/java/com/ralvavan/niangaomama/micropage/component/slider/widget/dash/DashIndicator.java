/*
 * Draws one rounded bar per slider page in a horizontal LinearLayout added at the bottom-right of
 * the slider's FrameLayout, and shows the current page as a longer, opaque bar. updateCount
 * creates and attaches the bar view once, rebuilds its bars for the new count and selects page 0.
 * updatePosition starts an AutoTransition on newer platforms before resizing, so the width change
 * animates. Both methods act only through the single DashIndicatorView field.
 */
package com.ralvavan.niangaomama.micropage.component.slider.widget.dash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.micropage.component.slider.widget.SliderViewPager;

/**
 * 地板样式横线
 */
public class DashIndicator implements SliderViewPager.Indicator {
    public static final String TAG = "DashIndicator";
    private FrameLayout mSliderLayout;
    private DashIndicatorView dashIndicatorView;

    private Context mContext;

    public DashIndicator(Context context, FrameLayout sliderLayout){
        this.mContext = context;
        this.mSliderLayout = sliderLayout;
    }
    @Override
    public void updateCount(int count) {
        NLog.info(TAG, "size = " + count);
        // The bar view is created and attached once; later calls reuse it and only rebuild its
        // children.
        if (dashIndicatorView == null) {
            dashIndicatorView = new DashIndicatorView(mContext);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.RIGHT | Gravity.BOTTOM;
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = ScreenUtils.dp2px(10);
            ((FrameLayout.LayoutParams) layoutParams).rightMargin = ScreenUtils.dp2px(21);
            dashIndicatorView.setLayoutParams(layoutParams);
            mSliderLayout.addView(dashIndicatorView);
        }
        // Rebuilding drops any previous selection, so page 0 is selected again right after; with
        // count 0 the row is emptied and no page is selected.
        dashIndicatorView.initChildView(count);
        if (count > 0) {
            this.updatePosition(0);
        }


    }

    @Override
    public void updatePosition(int position) {
        NLog.info(TAG, "position = " + position);
        if (null != dashIndicatorView) {
            // The transition framework is only used from KitKat on; on older platforms the widths
            // change without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionSet transition = new AutoTransition();
                // Must run before setCurrentItem so the transition records the old widths and
                // animates to the new ones.
                TransitionManager.beginDelayedTransition(dashIndicatorView, transition);
            }

            dashIndicatorView.setCurrentItem(position);
        }
    }

    class DashIndicatorView extends LinearLayout {

        /**
         * The selected bar is 18dp wide and the others 6dp; every bar is 4dp tall with a 5dp gap
         * on its right.
         */
        final int selectWidth = ScreenUtils.dp2px(18);
        final int unselectWidth = ScreenUtils.dp2px(6);

        /**
         * Opaque white is used for newly built bars and for the selected one; setCurrentItem gives
         * unselected bars a semi-transparent white.
         */
        private final String mSelectColor = "#FFFFFFFF";

        public DashIndicatorView(Context context) {
            this(context, null);
        }

        public DashIndicatorView(Context context, AttributeSet attrs) {
            this(context, attrs, -1);
        }

        public DashIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setVerticalGravity(Gravity.NO_GRAVITY);
        }

        /**
         * Each bar starts at the unselected width but in the opaque colour, so its final look
         * depends on a later setCurrentItem call.
         */
        public void initChildView(int size) {

            this.removeAllViews();
            for (int i = 0; i < size; i++) {
                RCImageView imageView = new RCImageView(getContext());
                LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(unselectWidth, ScreenUtils.dp2px(4));

                imgLayoutParams.rightMargin = ScreenUtils.dp2px(5);
                imageView.setRadius(ScreenUtils.dp2px(4));
                imageView.setImageDrawable(new ColorDrawable(Color.parseColor(mSelectColor)));
                imageView.setLayoutParams(imgLayoutParams);
                addView(imageView);
            }

        }

        /**
         * Sets width and colour for every child by index; a position outside 0 to childCount-1
         * leaves every bar unselected.
         */
        public void setCurrentItem(int position) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                // The cast holds because initChildView adds only RCImageView children.
                RCImageView view = (RCImageView) getChildAt(i);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (position == i) {
                    layoutParams.width = selectWidth;
                    view.setImageDrawable(new ColorDrawable(Color.parseColor(mSelectColor)));
                    // Reassigning the params makes the layout measure again with the changed
                    // width.
                    view.setLayoutParams(layoutParams);

                } else {
                    layoutParams.width = unselectWidth;
                    view.setImageDrawable(new ColorDrawable(Color.parseColor("#88FFFFFF")));
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
