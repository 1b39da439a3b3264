package com.dorrotor.base_lib.model;

import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.cart.AddCartReq;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.base.VoidReq;

import io.reactivex.Observable;

/**
 * Static wrappers over the cart service. Both calls unwrap the envelope and deliver the number on
 * the main thread.
 */
public class ShopcartModel {

    public static Observable<Integer> addCart(AddCartReq addCartReq) {
        return ServiceFactory.getServiceFactory().getShopcartService().addCart(addCartReq)
                .compose(RxHelper.handleResult());
    }

    /**
     * The number of goods in the user's cart.
     */
    public static Observable<Integer> queryShopcartNum() {
        return ServiceFactory.getServiceFactory().getShopcartService().queryShopcartNum_ob(new VoidReq())
                .compose(RxHelper.handleResult());
    }
}
