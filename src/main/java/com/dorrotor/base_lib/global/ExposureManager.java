/*
 * A singleton that fetches the exposure configuration from the server and passes it to
 * ExposureTracker. The response's value field is a JSON string that is parsed into ExValueData.
 * Only its data.androidTrack section is applied. An empty response, a parse failure or a request
 * error leaves the tracker's current configuration as it was.
 */
package com.dorrotor.base_lib.global;

import android.text.TextUtils;

import com.dorrotor.base_lib.exposure.ExposureTracker;
import com.dorrotor.base_lib.model.CouponModel;
import com.dorrotor.base_lib.net.res.exposure.ExValueData;
import com.dorrotor.base_lib.net.res.exposure.ExposureResponse;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExposureManager {

    private static ExposureManager sInstance;

    public static ExposureManager getInstance() {
        if (sInstance == null) {
            synchronized (ExposureManager.class) {
                if (sInstance == null) {
                    sInstance = new ExposureManager();
                }
            }
        }
        return sInstance;
    }

    public void initData() {
        //从服务器获取曝光配置
        getExposureConfig();
    }

    /**
     * 获取曝光配置文件
     */
    private void getExposureConfig() {
        NLog.info("qcl0510", "请求曝光配置文件");

        // Each initData call sends a new request, and the subscription's Disposable is not kept.
        CouponModel.getExposure("ExpoureTrack_All")
                .subscribe(new Observer<ExposureResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ExposureResponse response) {

                        // A null response or an empty value leaves the configuration unchanged.
                        if (response == null || TextUtils.isEmpty(response.value)) {
                            return;
                        }

                        // Malformed JSON is caught here, so it only prints a stack trace.
                        try {
                            ExValueData valueData = JSONUtils.parseObject(response.value, ExValueData.class);

                            if (null != valueData) {
                                NLog.info("qcl0510", valueData.toString());
                            }

                            // Each level is checked for null, so a partial config is skipped
                            // rather than applied in part.
                            if (null != valueData && null != valueData.data && null != valueData.data.androidTrack) {
                                //设置配置
                                ExposureTracker.newInstance().setExposureConfig(valueData.data.androidTrack);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        NLog.info("qcl0510", "请求失败 " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
