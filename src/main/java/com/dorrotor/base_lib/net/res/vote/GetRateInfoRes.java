package com.dorrotor.base_lib.net.res.vote;

public class GetRateInfoRes {

    public static class RateItemListBean {
    }
}
