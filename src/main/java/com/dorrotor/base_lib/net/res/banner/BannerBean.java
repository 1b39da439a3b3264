package com.dorrotor.base_lib.net.res.banner;

/**
 * A banner config from CouponService.getBanner: its id, its status (0 switched off) and its
 * value, a JSON text that the reader parses into its own bean.
 */
public class BannerBean {
    private long id;
    private int status;
    private String value;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
