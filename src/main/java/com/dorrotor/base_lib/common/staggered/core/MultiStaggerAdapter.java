package com.dorrotor.base_lib.common.staggered.core;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrotor.base_lib.common.adapter.BaseAdapter;

/**
 * The staggered list of posts and topic cards: a BaseAdapter laid out by the page's staggered
 * layout helper.
 */
public class MultiStaggerAdapter extends BaseAdapter {

    public MultiStaggerAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }
}
