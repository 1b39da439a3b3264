/*
 * Checks what the manifest's Application has set up once Robolectric has created it before the
 * test: the static appContext, ARouter's route tables, server environment 2 and the ngmm.db
 * database.
 */
package com.dorrotor.base_lib.base;

import android.app.Application;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Application boots from the manifest as the start boots it. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @After
    public void resetRouter() {
        // ARouter is destroyed after each test so the router state from this boot does not carry
        // into the next test.
        ARouter.getInstance().destroy();
    }

    @Test
    public void bootInitialisesRouterEnvironmentAndDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertEquals(app, BaseApplication.appContext);
        // init found ARouter's route tables on the class path: its own providers resolve
        assertNotNull(ARouter.getInstance().navigation(AutowiredService.class));
        // Environment 2 is read straight after boot, with no environment chosen by the test.
        assertEquals(2, AppUrlAddress.getEnv());
        assertTrue(Arrays.asList(app.databaseList()).contains("ngmm.db"));
    }
}
