package com.dorrotor.base_lib.tracker.sensordata;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.tracker.bean.fission.ShareSpreadDetail;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tracked event reaches the Sensors SDK that the Application set up, with the properties of its
 * event bean (as Tracker.Fission.shareSpreadDetail sends it).
 */
@RunWith(RobolectricTestRunner.class)
public class SensorsDataMgrTest {

    @After
    public void reset() {
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(null);
        ARouter.getInstance().destroy();
    }

    @Test
    public void trackedEventReachesTheSdkWithItsProperties() throws Exception {
        final CountDownLatch tracked = new CountDownLatch(1);
        final AtomicReference<JSONObject> properties = new AtomicReference<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                if ("shareSpreadDetail".equals(eventName)) {
                    properties.set(eventProperties);
                    tracked.countDown();
                }
                // not kept for upload: nothing leaves the machine
                return false;
            }
        });

        ShareSpreadDetail detail = new ShareSpreadDetail.Builder()
                .item_id("88")
                .item_title("summer course")
                .share_method("wx_session")
                .build();
        SensorsDataMgr.getInstance().track("shareSpreadDetail", JSONUtils.toJSONObject(detail));

        assertTrue(tracked.await(10, TimeUnit.SECONDS));
        JSONObject sent = properties.get();
        assertEquals("88", sent.getString("item_id"));
        assertEquals("summer course", sent.getString("item_title"));
        assertEquals("wx_session", sent.getString("share_method"));
    }
}
