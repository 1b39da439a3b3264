/*
 * Checks that the push provider, once registered, has a device id, and that binding user 1001
 * stores a device record for that user on the test server. Binding completes asynchronously, so
 * the test polls the server store while running the main looper, and then checks the record's
 * terminal field.
 */
package com.ralvavan.niangaomama.push.service;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IPushService;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The push provider binds this device to the logged-in user on the server. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() throws Exception {
        LoginUtils.saveUserId(app, 1001);
        // A saved user id and access token make later server requests run as the logged-in user.
        LoginUtils.saveAccessToken(app, "stub-token-1001");
    }

    @Test
    public void bindingTheUserRecordsThisDeviceOnTheServer() {
        IPushService push = ARouter.getInstance().navigation(IPushService.class);
        assertNotNull("IPushService provider not registered", push);
        // Lets posted registration work finish before the device id is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("registration gives a device id", push.getDeviceId());

        push.bindPushAccount(1001L);

        // Waits at most 10 s of real time. Each pass runs pending main-looper work and then looks
        // in the store for a `devices` entry whose `userId` is 1001.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        JsonObject device = null;
        while (device == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            device = server.store().find("devices", "userId", 1001);
        }
        assertNotNull("no device bound within 10 s", device);
        // The stored terminal must equal what `AppUtils.getTerminal` reports for this app.
        assertEquals(AppUtils.getTerminal(app), device.get("terminal").getAsString());
    }
}
