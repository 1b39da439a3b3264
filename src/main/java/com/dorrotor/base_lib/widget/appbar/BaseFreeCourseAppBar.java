/*
 * Provides an app bar whose pinned toolbar fades from transparent to white as the collapsing
 * layout scrolls, with a header view supplied by the subclass placed in a content container.
 * Construction inflates the shared layout and forwards the custom toolbar's back and share taps to
 * the registered OnTitleClickListener. It then asks the subclass for its header layout and lets it
 * bind that view. The three collapse-state methods keep the plain Toolbar's background and the
 * custom toolbar's state in step.
 */
package com.dorrotor.base_lib.widget.appbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.widget.toolbar.FreeCourseToolBar;

public abstract class BaseFreeCourseAppBar extends AppBarLayout {
    protected FreeCourseToolBar mFreeCourseToolBar;
    private Toolbar mToolbar;
    private OnTitleClickListener mTitleClickListener;

    protected Context mContext;
    protected FrameLayout mContentContainer;

    public BaseFreeCourseAppBar(Context context) {
        this(context, null);
    }

    public BaseFreeCourseAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the application context for later use, while inflation below uses the passed
        // context so the caller's theme applies.
        this.mContext = context.getApplicationContext();
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns this, so the
        // lookups below search the app bar itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_content_base_free_course_appbar, this);
        mContentContainer = inflate.findViewById(R.id.content_base_free_course_appbar_content);
        mToolbar = inflate.findViewById(R.id.content_base_free_course_appbar_toolbar);
        mFreeCourseToolBar = inflate.findViewById(R.id.content_base_free_course_appbar_parenting_toolbar);
        mFreeCourseToolBar.setFreeCourseToolBarListener(new FreeCourseToolBar.OnFreeCourseToolBarListener() {
            @Override
            public void back() {
                // setTitleClickListener must have been called before the user taps back or share,
                // since both callbacks dereference the listener.
                mTitleClickListener.backClick();
            }

            @Override
            public void share() {
                mTitleClickListener.shareClick();
            }
        });

        // Inflating against mContentContainer without attaching gives the header layout params
        // from that container. The view is then added explicitly and handed to initAddedTopView.
        View topView = LayoutInflater.from(context).inflate(createTopView(), mContentContainer, false);
        mContentContainer.addView(topView);
        initAddedTopView(topView);
    }

    /**
     * Runs from the constructor, before subclass field initialisers, so implementations must
     * return a layout id without relying on their own instance fields.
     */
    protected abstract int createTopView();

    protected void initAddedTopView(View topView) {
    }

    public void onCollapsingToolbarLayoutExpanded() {
        // 0xFFFFFF has a zero alpha byte, so the toolbar background becomes fully transparent
        // white.
        mToolbar.setBackgroundColor(0xFFFFFF);
        mFreeCourseToolBar.expand();
    }

    public void onCollapsingToolbarLayoutCollapsed() {
        mToolbar.setBackgroundColor(Color.WHITE);
        mFreeCourseToolBar.collapse();
    }

    public void onCollapsingToolbarLayoutInternediate(int offset, int range) {
        // Below the midpoint the background is left unchanged. Alpha ramps from 0 at half range to
        // 255 at full range: with range 200 and offset 150, (150 - 100) / 100 = 0.5 gives alpha
        // 127.
        if (offset > range / 2) {
            int alphaValue = (int) (255 * (((double) offset - (double) range / 2) / ((double) range / 2)));
            int alphaColor = Color.argb(alphaValue, 255, 255, 255);
            mToolbar.setBackgroundColor(alphaColor);
        }
        mFreeCourseToolBar.intermediate(offset, range);
    }

    protected void setTitleClickListener(OnTitleClickListener l) {
        this.mTitleClickListener = l;
    }

    public void hideStyle(boolean metaAndForwardHide, boolean backAndShareHide) {
        mFreeCourseToolBar.hideStyle(metaAndForwardHide, backAndShareHide);
    }

    protected void showDistTag(boolean isShow) {
        mFreeCourseToolBar.showDistTag(isShow);
    }

    public void setBackImg(int img) {
        mFreeCourseToolBar.setBackImg(img);
    }

    public void setTitle(String title) {
        mFreeCourseToolBar.setTitle(title);
    }

    public interface OnTitleClickListener {

        void backClick();

        void shareClick();
    }

}
