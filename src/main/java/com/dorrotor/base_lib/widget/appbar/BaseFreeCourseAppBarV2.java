/*
 * Provides an abstract app bar whose custom toolbar reports back, share and subscribe taps to
 * abstract subclass hooks, placed above a content container. Construction inflates the layout and
 * wires the toolbar listener. The three collapse-state methods, called as the collapsing layout
 * scrolls, fade the plain Toolbar's background from transparent to white and pass the state on to
 * the custom toolbar.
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
import com.dorrotor.base_lib.widget.toolbar.FreeCourseToolBarV2;
import com.dorrotor.base_lib.widget.toolbar.SimpleToolBarLisstener;

public abstract class BaseFreeCourseAppBarV2 extends AppBarLayout {
    protected FreeCourseToolBarV2 toolBar;
    private Toolbar mToolbar;

    protected Context mContext;
    protected FrameLayout mContentContainer;

    public BaseFreeCourseAppBarV2(Context context) {
        this(context, null);
    }

    public BaseFreeCourseAppBarV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The application context is kept, but inflation uses the passed context so the caller's
        // theme applies.
        this.mContext = context.getApplicationContext();
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this view makes inflate return the app bar itself, so the lookups below
        // search its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_content_base_free_course_appbar_new, this);
        mContentContainer = inflate.findViewById(R.id.content_base_free_course_appbar_content);
        mToolbar = inflate.findViewById(R.id.content_base_free_course_appbar_toolbar);
        toolBar = inflate.findViewById(R.id.content_base_free_course_appbar_parenting_toolbar);
        // Each toolbar tap goes straight to one abstract hook, so every concrete subclass must
        // implement all three.
        toolBar.setToolBarListener(new SimpleToolBarLisstener() {
            @Override
            public void back() {
                toolBackClick();
            }

            @Override
            public void share() {
                toolShareClick();
            }

            @Override
            public void subscribe() {
                toolSubscribeClick();
            }
        });
    }

    public void onCollapsingToolbarLayoutExpanded() {
        // A zero alpha byte makes this transparent white, the look used while fully expanded.
        mToolbar.setBackgroundColor(0xFFFFFF);
        toolBar.expand();
    }

    public void onCollapsingToolbarLayoutCollapsed() {
        mToolbar.setBackgroundColor(Color.WHITE);
        toolBar.collapse();
    }

    public void onCollapsingToolbarLayoutInternediate(int offset, int range) {
        // Half range uses integer division in the test but exact division in the formula. With
        // range 101 and offset 51, 51 > 50 passes and alpha is 255 * 0.5 / 50.5, truncated to 2.
        // Below the threshold the background keeps its previous colour.
        if (offset > range / 2) {
            int alphaValue = (int) (255 * (((double) offset - (double) range / 2) / ((double) range / 2)));
            int alphaColor = Color.argb(alphaValue, 255, 255, 255);
            mToolbar.setBackgroundColor(alphaColor);
        }
        toolBar.intermediate(offset, range);
    }

    public void hideStyle(boolean metaAndForwardHide, boolean backAndShareHide) {
        toolBar.hideStyle(metaAndForwardHide, backAndShareHide);
    }

    protected void showDistTag(boolean isShow) {
        toolBar.showDistTag(isShow);
    }

    protected abstract void toolBackClick();

    protected abstract void toolShareClick();


    /**
     * Called when the custom toolbar reports a subscribe tap.
     */
    protected abstract void toolSubscribeClick();
}
