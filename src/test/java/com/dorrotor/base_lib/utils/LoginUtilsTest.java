package com.dorrotor.base_lib.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login state and token are kept across reads and cleared by a logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void loginIsKeptAndClearedOnLogout() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(LoginUtils.isLogin(context));

        LoginUtils.saveUserId(context, 1001L);
        assertFalse(LoginUtils.isLogin(context));
        LoginUtils.saveAccessToken(context, "stub-token-1001");
        assertTrue(LoginUtils.isLogin(context));
        assertEquals(1001L, LoginUtils.getUserId(context));
        assertEquals("stub-token-1001", LoginUtils.getAccessToken(context, ""));

        LoginUtils.logoutClear(context);
        assertFalse(LoginUtils.isLogin(context));
        assertEquals(-1L, LoginUtils.getUserId(context));
        assertEquals("", LoginUtils.getAccessToken(context, ""));
    }
}
