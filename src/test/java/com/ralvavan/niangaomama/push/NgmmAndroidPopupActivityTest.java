package com.ralvavan.niangaomama.push;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notification sends the user to the home screen with the page its extras name. */
@RunWith(RobolectricTestRunner.class)
public class NgmmAndroidPopupActivityTest {

    private static final String HOME = "/app/MainHomeActivity";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void homeRoute() {
        // The home screen of "/app/MainHomeActivity" is not part of this program: a plain activity
        // stands in for it, so the intent the push code starts can be read.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(HOME,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, HOME, "app", null, -1, Integer.MIN_VALUE)));
    }

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void vendorPopupOpensHomeWithThePage() {
        Intent notice = new Intent(app, NgmmAndroidPopupActivity.class)
                .putExtra("title", "New course")
                .putExtra("summary", "Tap to read")
                .putExtra("extraMap", "{\"page\":\"http://127.0.0.1/page/9892\",\"push_id\":\"7\"}");

        NgmmAndroidPopupActivity popup = Robolectric.buildActivity(NgmmAndroidPopupActivity.class, notice).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page/9892", home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_PAGE));
        assertEquals("New course", home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_Title));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void openedBroadcastOpensHomeWithThePageAndTheMiniProgramLink() {
        app.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra("title", "Sale")
                .putExtra("summary", "Half price today")
                .putExtra("extraMap", "{\"page\":\"http://127.0.0.1/page/1\",\"liteUrl\":\"pages/a\",\"wxAppId\":\"gh_1\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/page/1", home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_PAGE));
        assertEquals(MicroProgramUtil.generateMicroUrl("pages/a", "gh_1"),
                home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_Mini_url));
    }
}
