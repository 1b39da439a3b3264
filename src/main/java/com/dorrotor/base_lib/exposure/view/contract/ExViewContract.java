/*
 * The contract that exposure-tracked views implement to hold a bean builder, expose their entry
 * time and report exposure.
 */
package com.dorrotor.base_lib.exposure.view.contract;

import com.dorrotor.base_lib.exposure.bean.MicroPageExposureBean;

public interface ExViewContract {

    void collectViewData();

    void setViewData(MicroPageExposureBean.Builder builder);

    MicroPageExposureBean.Builder getViewData();

    /**
     * 获取进入时间
     */
    long getComeInTime();
}
