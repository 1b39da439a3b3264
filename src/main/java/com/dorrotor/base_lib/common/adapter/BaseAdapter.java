/*
 * Feeds a vlayout DelegateAdapter section from a list of BaseViewBinder items. Each item supplies
 * a layout id that LayoutTypeFactory maps to a view type. Creation inflates the layout for that
 * type, and binding hands the holder back to the item's own onBindView. The list is never shared
 * with callers: setDataList copies it, setData rebuilds it and getDataList returns a copy. The
 * show flag can hide the whole section by reporting zero items while the data is kept.
 */
package com.dorrotor.base_lib.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter extends DelegateAdapter.Adapter<BaseHolder> {
    boolean show = true;
    protected List<BaseViewBinder> dataList;
    private Context mContext;
    private LayoutHelper mLayoutHelper;

    public BaseAdapter(Context context, LayoutHelper layoutHelper) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
    }


    public void setShow(boolean val) {
        this.show = val;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is turned back into a layout id, so it must have come from getItemViewType
        // through the same factory.
        View view = LayoutInflater.from(mContext).inflate(LayoutTypeFactory.getInstance().getLayoutId(viewType), parent, false);
        return new BaseHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        dataList.get(position).onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return show ? CollectionUtils.size(dataList) : 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (position < dataList.size()) {
            try {
                int layoutId = dataList.get(position).getLayoutId();
                return LayoutTypeFactory.getInstance().getLayoutType(layoutId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Falls back to the base class's type when the position is out of range or the factory
        // call throws.
        return super.getItemViewType(position);
    }

    public void setData(BaseViewBinder data) {
        dataList = new ArrayList<>();
        dataList.add(data);
    }

    public void setDataList(List<BaseViewBinder> dataList) {
        this.dataList = new ArrayList<>(dataList);
    }

    public List<BaseViewBinder> getDataList() {
        if (null == dataList)
            dataList = new ArrayList<>();
        return new ArrayList<>(dataList);
    }
}
