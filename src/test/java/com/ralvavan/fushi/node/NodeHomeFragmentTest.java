/*
 * Tests ChildrenKnowActivity in Robolectric, opened through its route. The first test turns the
 * wiki setting on, waits, checks the page title, then walks the DelegateAdapter's positions. It
 * scrolls each wiki feed position into view so the RecyclerView binds it, then collects its texts
 * and checks them for four expected nodes. The second test swaps RxJava's io scheduler for a
 * TestScheduler so no request runs until the activity has been created and destroyed. It then
 * releases the requests and expects nothing to reach RxJava's global error handler.
 */
package com.ralvavan.fushi.node;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.activity.ChildrenKnowActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baike index with the wiki setting on: the wiki micro page (app type 4) and its wiki feed of nodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NodeHomeFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theWikiPageShowsItsTitleAndTheWikiNodes() throws Exception {
        // Saved before navigation so the page reads the setting when it is built.
        SharePreferenceUtils.WIKI.saveWikiConfig(true);
        Application app = RuntimeEnvironment.getApplication();
        ARouterEx.FuShi.skipToChildrenKnowActivity().navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ChildrenKnowActivity.class, intent).setup().get();
        // A 2.5 s settle gives the micro page and its feed time to load and lay out.
        settle(2500);
        assertEquals("育儿百科首页", ((TextView) activity.findViewById(R.id.tv_node_page_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The cast fails if the list's adapter is not a DelegateAdapter.
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // findAdapterByPosition pairs a position with the sub-adapter serving it; only
            // positions served by the feed adapter, matched by simple class name, are read.
            if (!"MicroWikiFeedStreamAdapter".equals(adapter.findAdapterByPosition(i).second.getClass().getSimpleName())) continue;
            // Scrolled first because findViewByPosition gives null for a position with no laid-out
            // view, and texts(null) would add nothing.
            list.scrollToPosition(i);
            settle(200);
            shown.append(texts(list.getLayoutManager().findViewByPosition(i)));
        }
        for (String node : new String[]{"母乳喂养的正确姿势", "如何判断宝宝吃饱了", "宝宝夜醒频繁怎么办", "宝宝说话晚怎么办"}) {
            assertTrue(shown.toString(), shown.toString().contains(node));
        }
    }

    @Test
    public void leavingBeforeTheBannerArrivesClosesCleanly() throws Exception {
        // Copies the host's wall clock into Robolectric's SystemClock.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // inside the banner's dates
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add); // where a throwing observer's error ends up
        TestScheduler network = new TestScheduler();
        // Every io scheduler lookup now returns the test scheduler, whose tasks wait until
        // triggerActions runs them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        try {
            Application app = RuntimeEnvironment.getApplication();
            ARouterEx.FuShi.skipToChildrenKnowActivity().navigation(app);
            // The whole lifecycle, through destroy, runs while the io work is still held.
            Robolectric.buildActivity(ChildrenKnowActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause().stop().destroy();
            network.triggerActions(); // the requests go out after the page has closed
            settle(2500);
            // Compared with an empty list so a failure message lists every collected error.
            assertEquals(new ArrayList<>(), errors);
        } finally {
            // In finally, so the error handler and scheduler hook never carry into later tests.
            RxJavaPlugins.reset();
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each text is followed by '|', so adjacent texts stay apart in the joined string.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
