package com.dorrotor.base_lib.micropage.topbanner;

public class MicroTopBannerIconBean {
    private String name;

    public String getName() {
        return name;
    }
}
