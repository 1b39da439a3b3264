/*
 * Starts two StubServers, one reached through the default server property and one through the
 * environment 0 property, stores a login under environment 2, then picks the first entry in the
 * debug screen's environment dialog. The test waits for the stored environment to turn 0, then
 * checks that the login is gone and that a config request is answered by the second server, whose
 * distShareText is the only one set to "development".
 */
package com.dorrotor.base_lib.base.debug;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.req.config.AppConfigReq;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debug tools screen switches the server environment after logging out; later requests go
 * to that environment's server (app.server.0 for development).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDebugToolsActivityTest {

    /**
     * Created each time JUnit builds a test instance, so every test gets its own pair of servers,
     * and reset stops both.
     */
    private final StubServer server = StubServer.start(0);
    private final StubServer devServer = StubServer.start(0);

    @After
    public void reset() {
        server.stop();
        devServer.stop();
        // The properties, cached services and router are all cleared so that later tests do not
        // reach these stopped servers.
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY + ".0");
        ServiceFactory.clear();
        ARouter.getInstance().destroy();
    }

    @Test
    public void choosingAnotherEnvironmentLogsOutAndSendsLaterRequestsToItsServer() throws Exception {
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        System.setProperty(AppUrlAddress.SERVER_PROPERTY + ".0", devServer.baseUrl());
        devServer.store().obj("appConfig").addProperty("distShareText", "development");
        // Cleared after the addresses are set, so services created from here on are built with
        // them.
        ServiceFactory.clear();
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001L);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        LoginUtils.setEnv(2);
        BaseDebugToolsActivity activity = Robolectric.setupActivity(BaseDebugToolsActivity.class);

        activity.findViewById(R.id.rl_env).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Position 0 is expected to select environment 0, as the assertions below check.
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));
        // Up to 100 rounds of 50 ms, about 5 seconds, idling the main looper each time until the
        // stored environment becomes 0.
        for (int i = 0; i < 100 && LoginUtils.getEnv(-1) != 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0, LoginUtils.getEnv(-1));
        assertEquals(0, AppUrlAddress.getEnv());
        assertFalse(LoginUtils.isLogin(app));
        // Only devServer's config holds "development", so getting that value back proves the
        // request went to environment 0's server.
        assertEquals("development", ServiceFactory.getServiceFactory().getAccountService()
                .obtainAppConfig(new AppConfigReq()).blockingFirst().getData().getConfigurations().getDistShareText());
    }
}
