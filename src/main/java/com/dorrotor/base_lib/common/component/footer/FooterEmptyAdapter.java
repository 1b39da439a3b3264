package com.dorrotor.base_lib.common.component.footer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.common.component.empty.EmptyViewHolder;
import com.dorrotor.base_lib.utils.ScreenUtils;

/**
 * The blank space at the end of a post list, below its last post. One row, 60dp high, with nothing in it.
 */
public class FooterEmptyAdapter extends BaseDelegateAdapter<EmptyViewHolder> {

    private Context context;

    public FooterEmptyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public EmptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(60)));
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmptyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
