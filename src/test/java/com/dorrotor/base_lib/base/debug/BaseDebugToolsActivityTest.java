package com.dorrotor.base_lib.base.debug;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The debug tools screen switches the server environment after logging out. */
@RunWith(RobolectricTestRunner.class)
public class BaseDebugToolsActivityTest {

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void choosingAnotherEnvironmentLogsOutAndStoresIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001L);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        LoginUtils.setEnv(2);
        BaseDebugToolsActivity activity = Robolectric.setupActivity(BaseDebugToolsActivity.class);

        activity.findViewById(R.id.rl_env).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        for (int i = 0; i < 100 && LoginUtils.getEnv(-1) != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, LoginUtils.getEnv(-1));
        assertEquals(1, AppUrlAddress.getEnv());
        assertFalse(LoginUtils.isLogin(app));
    }
}
