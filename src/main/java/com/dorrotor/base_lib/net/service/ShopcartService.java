/*
 * Declares the shopping cart endpoints for reading the cart item count and adding an item, each
 * emitting an Integer in a BaseResponse.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.net.cart.AddCartReq;
import com.dorrotor.base_lib.net.req.base.VoidReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopcartService {
    @POST("cart/query/itemnumber")
    Observable<BaseResponse<Integer>> queryShopcartNum_ob(@Body VoidReq req);

    @POST("cart/add")
    Observable<BaseResponse<Integer>> addCart(@Body AddCartReq addCartReq);
}
