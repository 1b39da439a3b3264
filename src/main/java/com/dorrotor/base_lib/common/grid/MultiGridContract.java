/*
 * Defines the contract between a grid screen and its presenter. The View supplies the grid layout
 * helper and context and shows the load states, and the Presenter supplies the RecyclerView
 * adapter bound to that layout.
 */
package com.dorrotor.base_lib.common.grid;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public interface MultiGridContract {

    interface View {
        GridLayoutHelper getGridLayoutHelper();
        Context getViewContext();
        void openGoodDetail(String url);
        void showMsg(String msg);
        void finishLoadMore();
        void showEmpty();
        void showLoading();
        void showContent();
        void showError();
    }

    interface Presenter {
        RecyclerView.Adapter getMultiGridAdapter();
    }
}
