/*
 * Produces the discounted price for a coupon as an Observable of Long, choosing the source by
 * coupon type: a learn service card-discount call, a local MathModel calculation, or a knowledge
 * service discount call. Both overloads turn -1 ids into null before building the request. The
 * second overload also attaches a new-user activity price id, but only on the knowledge service
 * path.
 */
package com.dorrotor.base_lib.coupon.model;

import com.dorrotor.base_lib.model.MathModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.GetDiscountReq;

import io.reactivex.Observable;

public class CouponPopModel {

    /**
     * couponType 1 or 2: discount from the learn service card discount;
     * 5: computed locally; any other: discount from the knowledge service.
     * A priceMarkId of -1 means no price id.
     */
    public Observable<Long> getCouponsDiscount(String couponId, long price, long userId, int couponType, long priceMarkId){
        // Stays null when priceMarkId is -1, so the request carries no price id; any other value,
        // such as 0, is sent as is.
        Long priceId = null;

        if (priceMarkId != -1){
            priceId = priceMarkId;
        }

        if(couponType == 1 || couponType == 2){
            return ServiceFactory.getServiceFactory().getLearnService().getCardDiscount(new GetDiscountReq(couponId,price,userId, priceId))
                    .compose(RxHelper.handleResult());
        }
        // Type 5 makes no request, so userId and priceMarkId go unused on this path.
        if(couponType == 5){
            return MathModel.countCouponPrice(couponId,price);
        }
        return ServiceFactory.getServiceFactory().getKnowledgeService().getDiscount(new GetDiscountReq(couponId,price,userId, priceId))
                .compose(RxHelper.handleResult());
    }

    public Observable<Long> getCouponsDiscount(String couponId, long price, long userId, int couponType, long priceMarkId, long newUserActivityPriceId){
        Long priceId = null;
        Long activityPriceId = null;

        if (priceMarkId != -1){
            priceId = priceMarkId;
        }

        if (newUserActivityPriceId != -1){
            activityPriceId = newUserActivityPriceId;
        }

        if(couponType == 1 || couponType == 2){
            return ServiceFactory.getServiceFactory().getLearnService().getCardDiscount(new GetDiscountReq(couponId,price,userId, priceId))
                    .compose(RxHelper.handleResult());
        } else if(couponType == 5){
            return MathModel.countCouponPrice(couponId,price);
        } else {
            GetDiscountReq getDiscountReq = new GetDiscountReq(couponId, price, userId, priceId);

            // Set only on this path; the card-discount and local paths ignore
            // newUserActivityPriceId, and a value of -1 leaves it null.
            getDiscountReq.setNewUserActivityPriceId(activityPriceId);

            return ServiceFactory.getServiceFactory().getKnowledgeService().getDiscount(getDiscountReq)
                    .compose(RxHelper.handleResult());
        }
    }
}
