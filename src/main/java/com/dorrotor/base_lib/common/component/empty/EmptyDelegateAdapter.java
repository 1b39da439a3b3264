/*
 * Supplies one blank View row of fixed height to a vlayout page through BaseDelegateAdapter with a
 * linear layout. The height is kept in dp and turned into pixels when the view is created. Binding
 * does nothing, since the row holds no data.
 */
package com.dorrotor.base_lib.common.component.empty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.utils.ScreenUtils;

/**
 * A blank row that keeps space between the parts of a page. One row, 20dp high, with nothing in it.
 */
public class EmptyDelegateAdapter extends BaseDelegateAdapter<EmptyViewHolder> {

    private Context context;
    private final int heightDp;

    public EmptyDelegateAdapter(Context context) {
        this(context, 20);
    }

    /**
     * Lets a subclass choose another height in dp; ScreenUtils.dp2px converts it only in
     * onCreateViewHolder.
     */
    protected EmptyDelegateAdapter(Context context, int heightDp) {
        this.context = context;
        this.heightDp = heightDp;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        // The row fills the width, and RecyclerView.LayoutParams lets the recycler use these
        // params directly.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(heightDp)));
        return new EmptyViewHolder(view);
    }

    /**
     * Nothing to bind: the view is blank, and its height was fixed when it was created.
     */
    @Override
    public void onBindViewHolder(EmptyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
