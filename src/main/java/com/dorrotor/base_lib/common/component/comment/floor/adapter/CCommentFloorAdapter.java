/*
 * Lists comment floors as a vlayout section in which each bean names its own view type. Real
 * comments bind through CCommentFloorViewHolder with the listener. An empty list is replaced by
 * one placeholder bean that inflates an empty-state layout. setData inserts that placeholder into
 * the list it is given and getData removes it again, so callers see only real comments. Each row's
 * ExpandableTextView expand state is kept by position and survives rebinding.
 */
package com.dorrotor.base_lib.common.component.comment.floor.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseDelegateAdapter;
import com.dorrotor.base_lib.common.component.comment.floor.bean.CCommentFloorBean;
import com.dorrotor.base_lib.common.component.comment.floor.listener.CCommentFloorListener;
import com.dorrotor.base_lib.common.component.comment.floor.view.CCommentFloorViewHolder;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.widget.ExpandableTextView;

import java.util.ArrayList;

public class CCommentFloorAdapter extends BaseDelegateAdapter<CCommentFloorViewHolder> {

    public static String tag = "CCommentFloorAdapter";
    /**
     * Expand state per adapter position, created on first bind; it is keyed by position, not by
     * bean, so inserting or removing items changes which state a row gets.
     */
    private SparseArray<ExpandableTextView.ExpandableTextViewData> viewDataArray;

    public static final int ITEM_COMMENT = 102;

    public static final int ITEM_COMMENT_EMPTY  = 101;

    private ArrayList<CCommentFloorBean> data;

    private Context mContext;
    private CCommentFloorListener listener;

    public CCommentFloorAdapter(Context context, CCommentFloorListener listener) {
        this.mContext = context;
        viewDataArray = new SparseArray<>(4);
        this.listener =listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CCommentFloorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder layout gets a holder without the listener; every other type, including
        // 102, gets the comment layout.
        if (viewType == ITEM_COMMENT_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.base_component_comment_floor_empty, parent, false);
            return new CCommentFloorViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_component_comment_floor, parent, false);
        return new CCommentFloorViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(CCommentFloorViewHolder holder, int position) {
        // Only ITEM_COMMENT rows are bound; the placeholder row needs no data.
        int itemType = getItemViewType(position);

        switch(itemType) {
            case ITEM_COMMENT:
                ExpandableTextView.ExpandableTextViewData viedData = getExpandableTextViewData(position);
                holder.init(data.get(position), viedData);
                break;
            default:
                break;
        }
    }

    private ExpandableTextView.ExpandableTextViewData getExpandableTextViewData(int position) {
        ExpandableTextView.ExpandableTextViewData data = viewDataArray.get(position);
        if(data == null) {
            data = new ExpandableTextView.ExpandableTextViewData();
            viewDataArray.put(position, data);
        }

        return data;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Types come from the beans themselves; a bean whose type is neither 101 nor 102 gets the
        // comment layout but is never bound.
        return this.data.get(position).getViewType();
    }

    public void setData(ArrayList<CCommentFloorBean> val) {
        // A new list drops the expand states kept by position; the same list, updated in place, keeps them.
        if (val != data) {
            viewDataArray.clear();
        }
        this.data = val;

        // A null or empty list gets one placeholder bean so the empty layout shows; for a non-null
        // list this adds to the caller's own list.
        if(CollectionUtils.isEmpty(data)) {
            CCommentFloorBean bean = new CCommentFloorBean();
            bean.setViewType(ITEM_COMMENT_EMPTY);
            if(data == null) {
                data = new ArrayList<>();
            }

            data.add(bean);
        }
    }

    public ArrayList<CCommentFloorBean> getData() {
        if(!CollectionUtils.isEmpty(data)) {
            for (CCommentFloorBean bean : data) {
                // Only the first placeholder is removed, and breaking right after the remove stops
                // the loop from going on over the changed list.
                if (bean != null && bean.getViewType() == ITEM_COMMENT_EMPTY) {
                    data.remove(bean);
                    break;
                }
            }
        }

        return data;
    }
}
