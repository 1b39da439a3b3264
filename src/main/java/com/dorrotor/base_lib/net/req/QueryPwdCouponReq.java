/*
 * Carries a single string, set either through the constructor or the setter; the empty constructor
 * leaves it null.
 */
package com.dorrotor.base_lib.net.req;

public class QueryPwdCouponReq {
    private String pwdName;//口令

    public QueryPwdCouponReq() {
    }

    public QueryPwdCouponReq(String pwdName) {
        this.pwdName = pwdName;
    }

    public String getPwdName() {
        return pwdName;
    }

    public void setPwdName(String pwdName) {
        this.pwdName = pwdName;
    }
}
