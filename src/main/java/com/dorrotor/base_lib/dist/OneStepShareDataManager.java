/*
 * Fetches the share resource for an item through DistributionModel and caches each successful
 * response by item id, so that screens can read it later without waiting. obtainData only starts
 * the request and returns at once. The map is filled only when the success callback runs, so
 * getShareResource returns null until then. The subscriber callbacks and the getters share one map
 * on a single instance. clearData drops an entry when it is no longer needed.
 */
package com.dorrotor.base_lib.dist;

import android.content.Context;
import android.util.LongSparseArray;

import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.model.DistributionModel;
import com.dorrotor.base_lib.net.req.distribution.DistributionShareReq;
import com.dorrotor.base_lib.net.res.distribution.DistributionShareRes;

import io.reactivex.functions.Consumer;

/**
 * 一键转发数据管理
 *
 */
public class OneStepShareDataManager {

    private static OneStepShareDataManager sInstance;
    private Context context;
    private OneStepShareDataManager(Context context) {
        // Storing the application context means the long-lived instance does not keep the caller's
        // Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Keyed by item id and holds the last successful response for each item; it is read by
     * getShareResource.
     */
    private LongSparseArray<DistributionShareRes> shareRecourceMap = new LongSparseArray<>();
    public static OneStepShareDataManager getInstance(Context context) {
        // Once created, the instance is returned as is, so the context passed to later calls is
        // ignored.
        if (sInstance == null) {
            synchronized (OneStepShareDataManager.class) {
                sInstance = new OneStepShareDataManager(context);
            }
        }
        return sInstance;
    }

    public void obtainData(long itemId, int bizType) {
        DistributionShareReq request = new DistributionShareReq();
        request.setItemId(itemId);
        request.setBizType(bizType);
        DistributionModel.getDistShareResource(request)
                .subscribe(new Consumer<DistributionShareRes>() {
                    @Override
                    public void accept(DistributionShareRes distributionShareRes) throws Exception {
                        // A success code stores or overwrites the entry and 40008 removes it. Any
                        // other code leaves an earlier cached response in place.
                        if (distributionShareRes.getCode() == NgmmConstant.NET_SUCCESS_CODE) {
                            shareRecourceMap.put(itemId, distributionShareRes);
                        } else if (distributionShareRes.getCode() == 40008) {
                            shareRecourceMap.remove(itemId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request removes the entry, so an older response is not served
                        // for this item.
                        shareRecourceMap.remove(itemId);
                    }
                });
    }

    /**
     * 一键转发 , 获取分享资源
     */
    public DistributionShareRes getShareResource(long itemId) {
        return shareRecourceMap.get(itemId);
    }

    /**
     * 销毁 shareRecourceMap 中缓存的数据
     */
    public void clearData(long itemId) {
        // Deleting an id that is not cached does nothing.
        shareRecourceMap.delete(itemId);
    }
}
