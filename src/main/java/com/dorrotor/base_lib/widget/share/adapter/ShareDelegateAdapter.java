/*
 * Shows share-target keys as a four-column vlayout grid for the share dialog. The caller supplies
 * the keys through setShareList. Each bound cell looks up its key in ShareConstants.shareItems to
 * get an icon and a label. A click on the cell passes the same key to the ShareItemListener given
 * at construction. The Context is used to inflate cells and to convert the row gap from dp to
 * pixels.
 */
package com.dorrotor.base_lib.widget.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.share.ShareConstants;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * function：分享弹窗适配器
 */

public class ShareDelegateAdapter extends DelegateAdapter.Adapter<ShareItemViewHolder> {
    private Context mContext;
    private ShareItemViewHolder.ShareItemListener listener;
    private ArrayList<String> shareList;
    public ShareDelegateAdapter(Context mContext, ShareItemViewHolder.ShareItemListener listener) {
        this.listener = listener;
        this.mContext = mContext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four columns with a 25dp vertical gap between rows. Auto-expand is off, so a last row
        // with fewer than four items keeps normal cell widths instead of stretching to fill the
        // row.
        GridLayoutHelper grid = new GridLayoutHelper(4);
        grid.setVGap(ScreenUtils.dip2px(mContext,25));
        grid.setAutoExpand(false);
        return grid;
    }

    @Override
    public ShareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_share_item, parent, false);
        return new ShareItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ShareItemViewHolder holder, int position) {
        if(CollectionUtils.isEmpty(shareList)) {
            return;
        }
        // The key is captured as final so the click consumer reports the key from this bind. If
        // the lookup returns null, initItem leaves the cell's views unchanged.
        final String shareItem = shareList.get(position);
        holder.initItem(ShareConstants.shareItems.get(shareItem));
        RxHelper.viewClick(holder.itemView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(listener!=null) {
                    listener.share(shareItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(shareList);
    }

    public ArrayList<String> getShareList() {
        return shareList;
    }

    public void setShareList(ArrayList<String> shareList) {
        // Keeps the list reference as given and sends no change notification to the adapter from
        // here.
        this.shareList = shareList;
    }
}
