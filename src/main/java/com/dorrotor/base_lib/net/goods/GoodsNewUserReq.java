/*
 * Request carrying one uid, set once in the constructor.
 */
package com.dorrotor.base_lib.net.goods;

public class GoodsNewUserReq {
    private long uid;

    public GoodsNewUserReq(long uid) {
        this.uid = uid;
    }
}
