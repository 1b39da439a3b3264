/*
 * Declares the contract between the micro page screen and its presenter. The presenter loads page
 * data, runs the components' async data executors and fetches coupons, then reports back through
 * the View callbacks.
 */
package com.ralvavan.niangaomama.micropage;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.base.BaseView;
import com.dorrotor.base_lib.bean.MicroPageDataVo;
import com.dorrotor.base_lib.micropage.MicroCouponBean;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.res.FetchCouponRes;
import com.dorrotor.base_lib.net.res.FetchGroupBuyPopupCouponRes;
import com.dorrotor.base_lib.net.res.QueryGroupBuyPopupRes;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;

import java.util.List;

public interface MicroPageContract {
    /**
     * The view receives loaded page data, coupon fetch responses paired with the MicroCouponBean
     * that triggered them, and group-buy venue state.
     */
    interface View extends BaseView {

        void showMsg(String msg);

        void finishRefresh();

        void finishLoadMore();

        void loadMoreEnable(boolean enable);

        void showWebView();

        void showMicroPageData(MicroPageDataVo vo);

        void setGroupBuyInfo(QueryGroupBuyPopupRes groupBuyPopupRes);

        void onFetchCoupon(MicroCouponBean bean, BaseResponse<FetchCouponRes> baseResponse);

        void onFetchCouponPacks(MicroCouponBean bean, BaseResponse<List<FetchCouponRes>> baseResponse);

        //新团购会场
        void showGroupBuyV2CouponFloorView(long denomination, long timeLeft, String h5Pageid);

        //新团购会场的领取优惠券的回调
        void fetchGroupBuyCoupon(FetchGroupBuyPopupCouponRes res, long configId);

        //用户获取了新团购会场的优惠券
        void setHasGroupBuyV2Coupon(boolean hasGroupbuyV2Coupon);

        //隐藏新团购会场
        void hideGroupBuyV2CouponFloorView();
    }

    /**
     * The abstract methods are package-private, so only presenters in this package can implement
     * them. setWebUrl and setAppType must be called before loadData, which reads both; an empty
     * web url makes loading do nothing.
     */
    abstract class Presenter extends BasePresenter<View> {

        abstract void setWebUrl(String webUrl);

        abstract void setAppType(int appType);

        abstract void loadData();

        abstract void requestAdaptersAsyncData(List<BaseMicroAdapter> adapterList);

        abstract void realTimeData(List<BaseMicroAdapter> adapterList);

        abstract void fetchCoupon(MicroCouponBean bean);

        abstract boolean isGroupBuyV2Page(String h5Pageid);
    }
}
