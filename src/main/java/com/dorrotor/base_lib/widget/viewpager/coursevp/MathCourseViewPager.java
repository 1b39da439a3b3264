/*
 * Wraps a ViewPager and a row of indicator dots in one RelativeLayout, with the dots centred 18dp
 * above the bottom edge. setAdapter installs the adapter, rebuilds the dots for the given page
 * count and keeps the other pages alive offscreen. As the pager scrolls onto a new position, the
 * page listener moves the highlighted dot and asks the registered MathBannerListener to pause
 * video.
 */
package com.dorrotor.base_lib.widget.viewpager.coursevp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

public class MathCourseViewPager extends RelativeLayout {

    private Context mContext;
    private ViewPager mViewPager;
    /**
     * Last position reported by the pager, so the dots and the video pause react only when the
     * position changes.
     */
    private int currentPosition;
    /**
     * Only the first initPointView call highlights dot 0 directly. Every rebuild then highlights
     * the dot of the pager's current page.
     */
    private Boolean hasSetFirstPoint = false;
    private MathBannerListener mathBannerListener;
    private LinearLayout pointLayout;

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public MathCourseViewPager(Context context) {
        this(context, null);
    }

    public MathCourseViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MathCourseViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before initListener, which attaches to the ViewPager that init creates.
        init(context);
        initListener();
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a drag, so this guard limits the dot
                // refresh and the pause call to one per position change.
                if(currentPosition != position){
                    currentPosition = position;
                    updatePointView(position);
                    if(mathBannerListener != null){
                        mathBannerListener.pauseVideo();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init(Context context) {
        mContext = context;
        mViewPager = new ViewPager(mContext);
        addView(mViewPager);
    }

    /**
     * The parameter is the number of dots to build, not a position. Old dots are removed first; a
     * count of 0 or 1 then returns with no indicator shown.
     */
    public void initPointView(int currentPosition) {
        if(pointLayout != null){
            pointLayout.removeAllViews();
        }
        if (currentPosition == 0 || currentPosition == 1) {
            return;
        }
        pointLayout = new LinearLayout(mContext);
        for(int i = 0 ; i < currentPosition; i ++){
            ImageView point = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ScreenUtils.dip2px(mContext,7);
            layoutParams.gravity = Gravity.CENTER;
            point.setLayoutParams(layoutParams);
            point.setBackgroundResource(R.drawable.base_math_carousel_point_normal);
            pointLayout.addView(point);
        }
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlLayoutParams.setMargins(0, 0, 0, ScreenUtils.dip2px(mContext,18));
        pointLayout.setLayoutParams(rlLayoutParams);
        addView(pointLayout);
        ImageView point = (ImageView) pointLayout.getChildAt(0);
        if(!hasSetFirstPoint){
            hasSetFirstPoint = true;
            point.setBackgroundResource(R.drawable.base_math_carousel_point_choose);
        }
        // Syncs the stored position with the pager so the next scroll compares against the real
        // page, then highlights that page's dot.
        this.currentPosition = mViewPager.getCurrentItem();
        updatePointView(this.currentPosition);
    }

    /**
     * Highlights only the dot whose index equals position and resets all others. A position at or
     * past the dot count leaves every dot in the normal state, and nothing happens before dots
     * exist.
     */
    public void updatePointView(int position) {
        if (pointLayout == null) {
            return;
        }
        int count = pointLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView point = (ImageView) pointLayout.getChildAt(i);
            if (i == position) {
                point.setBackgroundResource(R.drawable.base_math_carousel_point_choose);
            } else {
                point.setBackgroundResource(R.drawable.base_math_carousel_point_normal);
            }
        }
    }

    public void setAdapter(PagerAdapter mPagerAdapter, int mViewCount) {
        mViewPager.setAdapter(mPagerAdapter);
        initPointView(mViewCount);
        // With 4 pages the limit is 3, so every page stays instantiated; a count of 0 or 1 leaves
        // the pager's default limit.
        if(mViewCount > 1){
            mViewPager.setOffscreenPageLimit(mViewCount-1);
        }
    }

    public void setScrollListener(MathBannerListener mathBannerListener) {
        this.mathBannerListener = mathBannerListener;
    }
}
