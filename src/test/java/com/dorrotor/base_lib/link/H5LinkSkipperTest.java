/*
 * Checks that app links reach SpecialRouteHandleActivity with the exact link in its url extra,
 * routed through the route tables under Robolectric. The cases are a plain presale link, a link
 * ending in a lone percent sign, and a ralvavan link whose encodeUrl parameter carries an encoded
 * target. Each test runs the main looper once so the routed start is recorded, and the router is
 * destroyed afterwards so its global state does not carry over.
 */
package com.dorrotor.base_lib.link;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.route.SpecialRouteHandleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** An app link is turned into the screen it names, through the route tables. */
@RunWith(RobolectricTestRunner.class)
public class H5LinkSkipperTest {

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void presaleSeriesLinkOpensTheSpecialRouteScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String link = AppUrlAddress.getAppHostUrl() + "seriesCourse/presale?courseId=12";

        H5LinkSkipper.newInstance().skip(link);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SpecialRouteHandleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("url"));
    }

    @Test
    public void aLinkWithALonePercentSignOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The trailing % has no two hex digits after it, so a strict URL decoder would reject it;
        // the link must pass through unchanged.
        String link = AppUrlAddress.getAppHostUrl() + "seriesCourse/presale?courseId=12&from=100%";

        H5LinkSkipper.newInstance().skip(link);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(link, started.getStringExtra("url"));
    }

    @Test
    public void anAppLinkOpensItsTargetWithTheTargetsOwnEscapes() {
        Application app = RuntimeEnvironment.getApplication();
        // The %2B in the target must survive. Uri.encode wraps the whole target once, so the
        // skipper must undo only that outer layer and not decode the target's own %2B into +.
        String target = AppUrlAddress.getAppHostUrl() + "seriesCourse/presale?courseId=12&title=a%2Bb";

        RalvavanLinkSkipper.getInstance().skip("ralvavan://www.main-app.example?encodeUrl=" + android.net.Uri.encode(target));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(target, started.getStringExtra("url"));
    }
}
