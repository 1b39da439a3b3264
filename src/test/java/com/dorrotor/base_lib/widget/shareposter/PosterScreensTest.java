/*
 * Covers four poster screens against StandIn's server. The goods and dist-task tests navigate
 * through their ARouterEx routes. open then checks that the started Intent names the expected
 * activity, builds the activity from that Intent and lets it settle before views are read. One
 * test opens SharePosterActivity with no extras and taps share to see it stays open. The last
 * shows a SharePosterDialog as a web page would and checks the message given when no app can be
 * opened.
 */
package com.dorrotor.base_lib.widget.shareposter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.ShareDistTaskParams;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.poster.ShareDistTaskPosterActivity;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.widget.poster.SharePosterDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.dorrotor.base_lib.testing.Wait.idle;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods share poster and the dist-task poster, opened from their routes, show what they were given; the web page's poster dialog shares to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class PosterScreensTest {

    @Rule
    public final StandIn server = new StandIn();
    /**
     * Set in startServer, once Robolectric has created this test's Application.
     */
    private Application app;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void goodsPosterShowsNameTagPricesAndQrCode() {
        SharePosterParams poster = new SharePosterParams();
        // shareType 1 is the type this test expects to show the goods fields read below.
        poster.setShareType(1);
        poster.setTitle("Poster");
        poster.setLink(server.baseUrl() + "page/9892");
        poster.setImgUrl(server.baseUrl() + "img/placeholder.png");
        poster.setGoodsTagList(Collections.singletonList("tag"));
        // Whole numbers; the screen is expected to show them with a ¥ prefix and no decimals, 59
        // becoming ¥59.
        poster.setGoodsSellPrice(59);
        poster.setGoodsOriginPrice(99);
        ARouterEx.Base.skipToSharePosterActivity(poster).navigation();
        Activity activity = open(SharePosterActivity.class);

        assertEquals("Poster", text(activity, R.id.base_layout_share_poster_content_goods_name));
        assertEquals("tag", text(activity, R.id.base_layout_share_poster_content_goods_tag1));
        assertEquals("¥59", text(activity, R.id.base_layout_share_poster_content_goods_sell_price));
        assertEquals("¥99", text(activity, R.id.base_layout_share_poster_content_goods_origin_price));
        // The QR code is expected as the view's background, not as an image drawable.
        assertNotNull(activity.findViewById(R.id.base_layout_share_poster_content_goods_qr).getBackground());
        // getGlobalVisibleRect returns true only if the share button is laid out and visible on
        // screen.
        assertTrue(activity.findViewById(R.id.ll_post_share_session).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void distTaskPosterShowsCoverAndQrCode() {
        ShareDistTaskParams task = new ShareDistTaskParams();
        task.setLink(server.baseUrl() + "page/9892");
        // A single cover URL, expected to fill the background image.
        task.setCoverList(Collections.singletonList(server.baseUrl() + "img/placeholder.png"));
        ARouterEx.Base.skipToShareDistTaskPoster(task).navigation();
        Activity activity = open(ShareDistTaskPosterActivity.class);

        assertNotNull(((ImageView) activity.findViewById(R.id.iv_read_after_share_imagebg)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_read_after_share_qr_code)).getDrawable());
    }

    @Test
    public void posterPageOpenedWithoutParamsTakesAShareTap() {
        // No Intent extras: the screen must still take the share tap without finishing.
        Activity activity = Robolectric.buildActivity(SharePosterActivity.class).setup().get();
        activity.findViewById(R.id.ll_post_share_session).performClick();
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void webPosterDialogSharesToWeChatFriends() {
        // as the web container opens it for a page's fetchEarlySjShare
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Both the code URL and the base image come from StandIn's server.
        new SharePosterDialog.Builder(page).setCodeUrl(server.baseUrl() + "page/9495")
                .setBaseImg(server.baseUrl() + "img/placeholder.png").build().show();
        settle();
        // getLatestDialog finds the dialog just shown, since the built dialog is not kept in a
        // variable.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gam_course_share_session).performClick();
        idle();
        // the WeChat stand-in has no WeChat app to open
        assertEquals("无法唤起微信，请检查后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * getNextStartedActivity consumes the recorded Intent, so each navigation can be opened only
     * once.
     */
    private Activity open(Class<? extends Activity> screen) {
        // Runs ARouter's queued start so the Intent is there to read.
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        // About two seconds of looper work for images and QR codes to load before the caller
        // asserts.
        settle();
        return activity;
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id points at another view type.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
