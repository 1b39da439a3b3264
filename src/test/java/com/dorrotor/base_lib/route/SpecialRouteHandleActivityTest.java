/*
 * Opens SpecialRouteHandleActivity with a url extra pointing at StandIn's server and checks where
 * it sends the user. A visitor, or any path that is not a presale course, goes to
 * NormalWebViewActivity. A logged-in user with a matching seriesSubscriptions record is routed to
 * the series course path instead. open builds the activity and then pumps the main looper for
 * about three seconds so the screen's server lookups can answer. started looks for the resulting
 * Intent on the activity first and then on the application.
 */
package com.dorrotor.base_lib.route;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.testing.StandIn;
import com.google.gson.JsonParser;
import com.dorrotor.base_lib.jsbridge.NormalWebViewActivity;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A presale link is sent to the course's main page when a phase is bought, else to its web page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialRouteHandleActivityTest {

    /**
     * The field initialiser runs for each test instance, so each test uses that test's
     * Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn server = new StandIn();
    /**
     * Set to the presale link before each test; a test may replace it before calling open.
     */
    private String url;

    @Before
    public void startServer() {
        // Built after the rule's before has run, so the base URL is known; 7001 and
        // assembling_blocks match the subscription record used in the buyer test.
        url = server.baseUrl() + "seriesCourse/presale/7001?bizSymbol=assembling_blocks";
    }

    @Test
    public void aVisitorGetsTheWebPage() throws Exception {
        SpecialRouteHandleActivity visitor = open();
        assertTrue(visitor.isFinishing());
        Intent web = started(visitor);
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void aBuyerIsSentToTheCourseMainPage() throws Exception {
        LoginUtils.saveUserId(app, 1001L);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        // The record ties user 1001 to course 7001 with the same bizSymbol as the url, which makes
        // this user a buyer of a phase.
        server.store().add("seriesSubscriptions", JsonParser.parseString(
                "{\"userId\":1001,\"courseId\":7001,\"bizSymbol\":\"assembling_blocks\",\"phaseCourseId\":7101}").getAsJsonObject());
        SpecialRouteHandleActivity buyer = open();
        assertTrue(buyer.isFinishing());
        // The series course screens are not in this app, so ARouter reports the path lost.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/seriesCourse/level1"));
    }

    @Test
    public void aLinkThatIsNoPresaleCourseGetsTheWebPage() throws Exception {
        // A path without the seriesCourse/presale shape, so it must fall back to the web page.
        url = server.baseUrl() + "page/9892";
        SpecialRouteHandleActivity other = open();
        assertTrue(other.isFinishing());
        assertEquals(NormalWebViewActivity.class.getName(), started(other).getComponent().getClassName());
    }

    /** Robolectric keeps what was started from the application context with the activity or the application. */
    private Intent started(SpecialRouteHandleActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    private SpecialRouteHandleActivity open() throws Exception {
        Intent intent = new Intent(app, SpecialRouteHandleActivity.class).putExtra("url", url);
        SpecialRouteHandleActivity activity = Robolectric.buildActivity(SpecialRouteHandleActivity.class, intent).setup().get();
        // 60 rounds of a 50 ms sleep and an idle: real time passes for background requests while
        // the looper delivers their results, without moving the looper's clock.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
