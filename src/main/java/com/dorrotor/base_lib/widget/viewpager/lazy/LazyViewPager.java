package com.dorrotor.base_lib.widget.viewpager.lazy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for {@link LazyPagerAdapter}s; its tag names the lazy pager in the logs.
 */
public class LazyViewPager extends ViewPager {

    public static final String tag = "LazyViewPager";

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
