/*
 * Checks the two ways an opened push reaches the app: the vendor popup activity and the
 * `NOTIFICATION_OPENED` broadcast. Each must start `BaikeMainActivity`, carrying the page URL and
 * title from the push's `extraMap` JSON and title extras. The first test then builds the home from
 * that intent to confirm it opens the pushed page. The second test checks that a mini-program link
 * is built from `liteUrl` and `wxAppId`.
 */
package com.ralvavan.niangaomama.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrovex.completedictionary.BaikeMainActivity;
import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notification sends the user to the home screen, which opens the page its extras name. */
@RunWith(RobolectricTestRunner.class)
public class NgmmAndroidPopupActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRouter() {
        // Resets the router after each test, so routes resolved in one test do not carry into the
        // next.
        ARouter.getInstance().destroy();
    }

    @Test
    public void vendorPopupOpensHomeWithThePage() {
        // The push payload travels as extras: `title`, `summary`, and `extraMap` as a JSON string
        // naming the page and a push id.
        Intent notice = new Intent(app, NgmmAndroidPopupActivity.class)
                .putExtra("title", "New course")
                .putExtra("summary", "Tap to read")
                .putExtra("extraMap", "{\"page\":\"http://127.0.0.1/page/9892\",\"push_id\":\"7\"}");

        // Only `create()` is driven; by then the popup must already have started the home and
        // begun finishing.
        NgmmAndroidPopupActivity popup = Robolectric.buildActivity(NgmmAndroidPopupActivity.class, notice).create().get();
        // Runs anything posted during creation before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(BaikeMainActivity.class.getName(), home.getComponent().getClassName());
        // The page URL is passed through unchanged, for the home to act on.
        assertEquals("http://127.0.0.1/page/9892", home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_PAGE));
        assertEquals("New course", home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_Title));
        assertTrue(popup.isFinishing());

        // the home opens the pushed page
        Robolectric.buildActivity(BaikeMainActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9892", shadowOf(app).getNextStartedActivity().getStringExtra("pageId"));
    }

    @Test
    public void openedBroadcastOpensHomeWithThePageAndTheMiniProgramLink() {
        // The package is set so that only this app's receivers get the broadcast.
        app.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra("title", "Sale")
                .putExtra("summary", "Half price today")
                .putExtra("extraMap", "{\"page\":\"http://127.0.0.1/page/1\",\"liteUrl\":\"pages/a\",\"wxAppId\":\"gh_1\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/page/1", home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_PAGE));
        // The expected link is built with the same `generateMicroUrl` call, so the test pins its
        // inputs rather than its format.
        assertEquals(MicroProgramUtil.generateMicroUrl("pages/a", "gh_1"),
                home.getStringExtra(NgmmConstant.EXTRA_NOTIFICATION_Mini_url));
    }
}
