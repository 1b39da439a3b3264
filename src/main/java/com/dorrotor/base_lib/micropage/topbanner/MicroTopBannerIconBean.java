/*
 * Top-banner icon: a MicroImageBean with an added display name, set and read through plain
 * accessors.
 */
package com.dorrotor.base_lib.micropage.topbanner;

import com.dorrotor.base_lib.micropage.MicroImageBean;

public class MicroTopBannerIconBean extends MicroImageBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
