package com.belrovex.completedictionary;


import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its home page reach the analytics receiver on the server, with their properties. */
@RunWith(RobolectricTestRunner.class)
public class SensorsEventsTest {

    private final StubServer server = StubServer.start(0);

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        ServiceFactory.clear();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theStartAndTheHomePagePostTheirEvents() {
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        ServiceFactory.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // the SDK took its address at boot, before this test's server ran
        SensorsDataAPI.sharedInstance().setServerUrl(server.baseUrl() + "sa");
        Robolectric.buildActivity(BaikeMainActivity.class).setup();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        settle();
        SensorsDataAPI.sharedInstance().flush();
        for (int i = 0; i < 10 && server.store().find("sensorsEvents", "event", "micropage_view") == null; i++) {
            settle();
        }
        assertNotNull(server.store().find("sensorsEvents", "event", "$AppStart"));
        JsonObject view = server.store().find("sensorsEvents", "event", "micropage_view");
        assertEquals("9892", view.getAsJsonObject("properties").get("micro_page_id").getAsString());
    }
}
