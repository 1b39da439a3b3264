/*
 * Defines the two sides of the category index page. The presenter's init starts loading. The view
 * then receives the category data, a signal to stop the refresh, and an optional banner resource
 * pair.
 */
package com.ralvavan.fushi.home.baike;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.net.res.ad.AdPopupDetailHo;
import com.dorrotor.base_lib.net.res.ad.AdPopupHo;
import com.dorrotor.base_lib.net.res.parent_channel.CategoryIndexRes;

public interface BaikeIndexContract {
    interface View{
        /**初始化页面数据*/
        void initPageData(CategoryIndexRes categoryIndexRes);
        /**结束刷新*/
        void finishRefresh();
        /**展示资源位*/
        void showResourcePlaceholder(Pair<AdPopupHo, AdPopupDetailHo> popupHoPair);
    }

    /**
     * A concrete presenter attaches its view through BasePresenter, and the view's callbacks are
     * then driven from init.
     */
    abstract class Presenter extends BasePresenter<View>{

        /**
         * 初始化数据
         * */
        public abstract void init(@Nullable Long lastCategoryId);
    }
}
