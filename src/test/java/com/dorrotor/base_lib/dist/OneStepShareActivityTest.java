package com.dorrotor.base_lib.dist;

import android.app.Application;
import android.content.Intent;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-step share of a goods item: the server's posts give an image tab and a video tab, and the share link is shortened by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OneStepShareActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void opensWithImageAndVideoTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // As the web sharer does: fetch the item's share resource first, then open the page.
        OneStepShareDataManager.getInstance(app).obtainData(1001, 1);
        for (int i = 0; i < 80 && OneStepShareDataManager.getInstance(app).getShareResource(1001) == null; i++) settle(1);
        assertNotNull("no share resource from the server", OneStepShareDataManager.getInstance(app).getShareResource(1001));

        OneStepShareParams params = new OneStepShareParams(1);
        params.setTitle("婴儿辅食机");
        params.setLink(server.baseUrl() + "page/9892");
        params.setImgUrl(server.baseUrl() + "img/placeholder.png");
        params.setGoodsId(1001);
        params.setGoodsName("婴儿辅食机");
        ARouterEx.Base.skipToOneStepShare(1001, params).navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OneStepShareActivity.class.getName(), started.getComponent().getClassName());
        OneStepShareActivity activity = Robolectric.buildActivity(OneStepShareActivity.class, started).setup().get();
        settle(60);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_activity_one_step_share_magic_indicator).getVisibility());
        ViewPager pager = activity.findViewById(R.id.base_activity_one_step_share_content_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        // The image tab's copy: the server's text with the item name and the server's short link.
        String copy = ((TextView) activity.findViewById(R.id.base_fragment_one_step_image_info_text)).getText().toString();
        assertTrue(copy, copy.startsWith("婴儿辅食机 只要"));
        assertTrue(copy, copy.endsWith(server.baseUrl() + "s/1000"));

        // On the start's 720x1280 window the screen scrolls each tab's share row into view, and the tabs show.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue("图片's 微信好友 out of reach", scrollsIntoView(pages.getItem(0).getView().findViewById(R.id.base_one_step_share_items_wx)));
        ArrayList<View> videoTab = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(videoTab, "视频", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the 视频 tab is out of reach", scrollsIntoView(videoTab.get(0)));
        videoTab.get(0).performClick();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) { // the display draws a frame each 50 ms, and the frames move the pager on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(new Picture().beginRecording(screen.getWidth(), screen.getHeight()));
        }
        assertEquals(1, pager.getCurrentItem());
        assertTrue("视频's 微信好友 out of reach", scrollsIntoView(pages.getItem(1).getView().findViewById(R.id.base_one_step_share_items_wx)));
    }

    /** Asks the screen to show the whole view, as focus or a finger would bring it up, and tells whether it then shows whole. */
    private static boolean scrollsIntoView(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    private static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
