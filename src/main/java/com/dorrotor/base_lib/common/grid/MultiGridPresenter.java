/*
 * Presents a list of mall goods as a grid. Each MallItemBean is wrapped in a
 * MultiGridGoodsViewBinder and placed in one BaseAdapter, and a click on a binder comes back
 * through openGoodsDetailPage to the view. getMultiGridAdapter must be called before init or
 * finishLoadMore, because both write into the adapter it creates.
 */
package com.dorrotor.base_lib.common.grid;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorrotor.base_lib.bean.MallItemBean;
import com.dorrotor.base_lib.common.adapter.BaseAdapter;
import com.dorrotor.base_lib.common.adapter.BaseViewBinder;
import com.dorrotor.base_lib.common.grid.goods.IGridGoodsListener;
import com.dorrotor.base_lib.common.grid.goods.MultiGridGoodsViewBinder;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiGridPresenter implements MultiGridContract.Presenter, IGridGoodsListener{
    private MultiGridContract.View mView;
    private BaseAdapter multiGridAdapter;
    private int imageHeight;

    public MultiGridPresenter(MultiGridContract.View view){
        this.mView = view;

        // Image height is half of the screen width left after the horizontal gap and the helper's
        // left and right padding. For example, a 1080 px screen with a 20 px gap and 20 px padding
        // on each side gives (1080 - 20 - 40) / 2 = 510.
        GridLayoutHelper gridLayoutHelper = mView.getGridLayoutHelper();
        int horizontalPadding = gridLayoutHelper.getPaddingLeft() + gridLayoutHelper.getPaddingRight();
        int gap = gridLayoutHelper.getHGap();
        imageHeight = (ScreenUtils.getScreenWidth(mView.getViewContext()) - gap - horizontalPadding) / 2;
    }

    public void init(List<MallItemBean> dataList){
        wrapperDataAndNotify(dataList);
    }

    @Override
    public RecyclerView.Adapter getMultiGridAdapter() {
        // Each call builds a new adapter and makes it the one that later data is sent to.
        multiGridAdapter = new BaseAdapter(mView.getViewContext(), mView.getGridLayoutHelper());
        return multiGridAdapter;
    }

    public void finishLoadMore(List<MallItemBean> dataList){
        wrapperDataAndNotify(dataList);
    }

    private void wrapperDataAndNotify(List<MallItemBean> goodsList){
        // A new binder list is built from only the goods given here; a null or empty list gives an
        // empty binder list. Every binder shares this presenter as its click listener and the same
        // image height.
        List<BaseViewBinder> mViewBinderList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(goodsList)){
            for(MallItemBean mallItemBean: goodsList){
                mViewBinderList.add(new MultiGridGoodsViewBinder(mView.getViewContext(), mallItemBean,  this, imageHeight));
            }
        }

        multiGridAdapter.setDataList(mViewBinderList);
        multiGridAdapter.notifyDataSetChanged();
    }
    @Override
    public void openGoodsDetailPage(MallItemBean goods) {
        if(goods == null) {
            return;
        }

        // A null good is ignored; otherwise only its url reaches the view.
        mView.openGoodDetail(goods.url);
    }

}
