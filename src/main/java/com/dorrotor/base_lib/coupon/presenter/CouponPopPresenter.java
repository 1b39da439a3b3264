/*
 * Drives the coupon pop-up: it owns the list adapter, tracks which coupon is selected, and asks
 * CouponPopModel for that coupon's discounted price, pushing results to CouponPopWindow.
 * initPopRecycler must run before init or chooseCoupon, since both use the adapter it creates. A
 * selection change only updates the view's coupon. The price is refreshed through
 * initDiscountPrice, which for coupon types 1 and 2 also posts a YearCardCouponEvent on the
 * default EventBus.
 */
package com.dorrotor.base_lib.coupon.presenter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.coupon.CouponPopWindow;
import com.dorrotor.base_lib.coupon.adapter.CouponRecyclerAdapter;
import com.dorrotor.base_lib.coupon.contract.CouponPopContract;
import com.dorrotor.base_lib.coupon.listener.CouponClickListener;
import com.dorrotor.base_lib.coupon.model.CouponPopModel;
import com.dorrotor.base_lib.event.notify.YearCardCouponEvent;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;
import com.dorrotor.base_lib.utils.LoginUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CouponPopPresenter extends CouponPopContract.Presenter {

    private CouponPopModel couponPopModel;
    private Activity mContext;
    private CouponPopWindow mView;
    /**
     * Coupon whose id is sent when a discount is requested; null means no coupon is selected.
     */
    private KnowledgeCouponsBean mKnowledgeCoupon;
    private CouponClickListener couponClickListener;
    private CouponRecyclerAdapter recyclerAdapter;
    /**
     * Last coupon picked through chooseCoupon, used to detect a second tap on the same coupon.
     */
    private KnowledgeCouponsBean choosedBean;
    /**
     * Selects the discount source in the model, and decides whether YearCardCouponEvent is posted
     * (types 1 and 2).
     */
    private int couponType;

    public CouponPopPresenter(CouponPopWindow context, CouponPopModel couponPopModel, Activity mContext, CouponClickListener couponClickListener, int couponType) {
        this.couponPopModel = couponPopModel;
        this.mContext = mContext;
        this.mView = context;
        this.couponClickListener = couponClickListener;
        this.couponType = couponType;
    }

    @Override
    public void init(ArrayList<KnowledgeCouponsBean> list, long price) {
        // An empty list throws here. The first coupon becomes the default selection, but
        // choosedBean stays null, so tapping that coupon once keeps it selected.
        mKnowledgeCoupon = list.get(0);
        mView.setDiscoupon(mKnowledgeCoupon);
        recyclerAdapter.setChoosed(mKnowledgeCoupon);
        recyclerAdapter.setCoupons(list);
        recyclerAdapter.notifyDataSetChanged();
    }

    public void initDiscountPrice(long price, long priceMarkId) {
        if (mKnowledgeCoupon != null){
            // A logged-out user gets no request and no view update, so the previously shown price
            // stays.
            if(!LoginUtils.isLogin(mContext)) return;
            // Captured before the async call so the posted event names the coupon that was
            // requested, even if mKnowledgeCoupon changes before the reply arrives.
            final KnowledgeCouponsBean requestCoupon = mKnowledgeCoupon;
            couponPopModel.getCouponsDiscount(mKnowledgeCoupon.getCouponId(), price, LoginUtils.getUserId(mContext), couponType,priceMarkId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long discountPrice) {
                            if(discountPrice != null){
                                mView.setDiscountPrice(discountPrice);
                                if(couponType == 1 || couponType == 2){
                                    EventBus.getDefault().post(new YearCardCouponEvent(requestCoupon.getCouponId(),discountPrice));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only printed; the view keeps whatever price it showed
                            // before.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            // -1 tells the view and event subscribers that no coupon applies; the event also uses
            // the string "-1" as its coupon id.
            mView.setDiscountPrice(-1L);
            if(couponType == 1 || couponType == 2){
                EventBus.getDefault().post(new YearCardCouponEvent("-1",-1L));
            }
        }
    }

    /**
     * Same flow as the two-argument version, but the model also forwards newUserActivityPriceId,
     * where -1 means none.
     */
    public void initDiscountPrice(long price, long priceMarkId, long newUserActivityPriceId) {
        if (mKnowledgeCoupon != null){
            if(!LoginUtils.isLogin(mContext)) return;
            final KnowledgeCouponsBean requestCoupon = mKnowledgeCoupon;
            couponPopModel.getCouponsDiscount(mKnowledgeCoupon.getCouponId(), price, LoginUtils.getUserId(mContext), couponType,
                            priceMarkId, newUserActivityPriceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long discountPrice) {
                            if(discountPrice != null){
                                mView.setDiscountPrice(discountPrice);
                                if(couponType == 1 || couponType == 2){
                                    EventBus.getDefault().post(new YearCardCouponEvent(requestCoupon.getCouponId(),discountPrice));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            mView.setDiscountPrice(-1L);
            if(couponType == 1 || couponType == 2){
                EventBus.getDefault().post(new YearCardCouponEvent("-1",-1L));
            }
        }
    }
    
    public void initDiscountPrice(long price) {
        // -1 means no price id, which the model turns into null.
        initDiscountPrice(price, -1L);
    }

    @Override
    public RecyclerView.Adapter initPopRecycler() {
        // The adapter receives this presenter and the outside click listener along with the coupon
        // type.
        recyclerAdapter = new CouponRecyclerAdapter(mContext, couponType, this, couponClickListener);
        return recyclerAdapter;
    }



    /**
     * Toggles the selection, with equals against choosedBean deciding the case. Tapping the
     * selected coupon again clears it and passes null to the view; any other coupon replaces the
     * selection.
     */
    public void chooseCoupon(KnowledgeCouponsBean mCoupon) {
        if (mCoupon.equals(choosedBean)){
            setChoosedBean(null);
            recyclerAdapter.setChoosed(null);
            recyclerAdapter.notifyDataSetChanged();

            mKnowledgeCoupon = null;
            mView.setDiscoupon(null);
        }else {
            setChoosedBean(mCoupon);
            recyclerAdapter.setChoosed(mCoupon);
            recyclerAdapter.notifyDataSetChanged();

            mKnowledgeCoupon = mCoupon;
            mView.setDiscoupon(mCoupon);
        }
    }

    private void setChoosedBean(KnowledgeCouponsBean bean){
        choosedBean = bean;
    }

}
