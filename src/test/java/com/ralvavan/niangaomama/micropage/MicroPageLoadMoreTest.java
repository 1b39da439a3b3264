/*
 * Robolectric tests on a fixed 360×640 dp xhdpi screen that check whether scrolling past the end
 * of a micro page fetches more rows. count walks every position of the list's DelegateAdapter and
 * tallies the positions whose sub-adapter has a given simple class name. Each test takes these
 * tallies, scrolls to the last item, pushes 100 px further, waits, and counts again. The first
 * test fills the store and turns the wiki config on before it opens the children-know screen, and
 * the second opens page 9500 by id.
 */
package com.ralvavan.niangaomama.micropage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.google.gson.JsonObject;
import com.ralvavan.fushi.activity.ChildrenKnowActivity;
import com.ralvavan.niangaomama.library.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Load-more at the end of a micro page: the home feed, the wiki feed and the mall nav bar fetch their next pages (app types 1 and 4 only). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MicroPageLoadMoreTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theWikiHomeFetchesTheNextPagesOfItsFeedsAndNavBarAtTheEnd() throws Exception {
        // more than a page (20) of wiki nodes, and more nav-bar goods (tab 1) than the app's minimum of 10
        for (int i = 0; i < 21; i++) {
            // deepCopy keeps each added node separate from node 4001 in the store; only its nodeId
            // and title change, to 4100 and up.
            JsonObject node = server.store().find("baikeNodes", "nodeId", 4001L).deepCopy();
            node.addProperty("nodeId", 4100 + i);
            node.addProperty("title", "更多节点" + i);
            server.store().add("baikeNodes", node);
        }
        for (int i = 0; i < 11; i++) {
            // The copies of goods 1001 get ids 1100 to 1110, which gives eleven more goods for the
            // nav bar's tab.
            JsonObject goods = server.store().find("goods", "id", 1001L).deepCopy();
            goods.addProperty("id", 1100 + i);
            server.store().add("goods", goods);
        }
        // The wiki flag is saved before the activity is built, so the activity reads it when it is
        // created.
        SharePreferenceUtils.WIKI.saveWikiConfig(true);
        Application app = RuntimeEnvironment.getApplication();
        ARouterEx.FuShi.skipToChildrenKnowActivity().navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ChildrenKnowActivity.class, intent).setup().get();
        // 2500 ms lets every first-page request return before the baselines are counted.
        settle(2500);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Baselines taken before any scrolling; the later checks only ask that these counts grew.
        int feed = count(list, "MicroFeedStreamAdapter");
        int navGoods = count(list, "NormalAndCardGoodsAdapter");
        // The wiki feed's first page stops at 20 nodes even though the store now holds more.
        assertEquals(20, count(list, "MicroWikiFeedStreamAdapter"));

        // scrollToPosition only brings the last item into view; the extra scrollBy of 100 px is a
        // real scroll, which is what the end-of-list check responds to, and the settle between
        // them lets the first scroll lay out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
        list.scrollBy(0, 100);
        settle(2500);

        assertEquals(25, count(list, "MicroWikiFeedStreamAdapter"));
        // The message shows the count before and after, such as "20 -> 40", when the check fails.
        assertTrue(feed + " -> " + count(list, "MicroFeedStreamAdapter"), count(list, "MicroFeedStreamAdapter") > feed);
        assertTrue(navGoods + " -> " + count(list, "NormalAndCardGoodsAdapter"), count(list, "NormalAndCardGoodsAdapter") > navGoods);
    }

    @Test
    public void aPageOpenedByIdLoadsNoMoreAtTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The page id is the only argument filled; the other three are empty strings.
        ARouterEx.Base.skipToNormalMicroPage("9500", "", "", "").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NormalMicroPageActivity.class, intent).setup().get();
        settle(2500);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        int feed = count(list, "MicroFeedStreamAdapter");
        // The feed must have shown rows at all, or the equal counts after scrolling would prove
        // nothing.
        assertTrue(feed > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(300);
        list.scrollBy(0, 100);
        settle(1500);
        // the feed has a second page, but only app-type pages (1, 4) load more
        assertEquals(feed, count(list, "MicroFeedStreamAdapter"));
    }

    /**
     * Counts positions, not adapters: a sub-adapter that holds 20 items adds 20, and every call
     * rescans the whole list.
     */
    private static int count(RecyclerView list, String kind) {
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.findAdapterByPosition(i).second.getClass().getSimpleName().equals(kind)) n++;
        }
        return n;
    }
}
