/*
 * Robolectric tests of micro page 9892 served by the StandIn rule on a 360×640 dp xhdpi screen:
 * which component kinds show and with what text, refresh, the floor bar, layout sizes and what
 * each tap opens. Most tests first edit the page's JSON through component, or edit the store
 * directly, and only then call open, because the page reads the store while it loads. open routes
 * by id and builds NormalMicroPageActivity from the recorded Intent; row scrolls to the nth item
 * of a component kind, tap clicks the nearest view that has a listener and returns the Intent it
 * started, and walk scrolls the whole list to gather each kind's texts. kindAt names a position by
 * the simple class name of the DelegateAdapter sub-adapter that owns it, and every helper that
 * looks for rows relies on it.
 */
package com.ralvavan.niangaomama.micropage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.jsbridge.NormalWebViewActivity;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.AudioPlayingActivity2;
import com.dorrotor.base_lib.testing.Drawn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.video.expand.NicoVideoBuilder;
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvavan.fushi.detail.FushiDetailActivity;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream_wiki.MicroWikiFeedStreamAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import dyp.com.library.nico.view.NicoVideoView;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Micro page 9892 from the stand-in server, opened by id: every component kind, pull to refresh, the floor bar, taps on components. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MicroPageTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void aPageByIdShowsEveryComponentKindWithItsData() throws Exception {
        // user 1001 is a distributor: the distribution components show the commission
        LoginUtils.saveUserId(RuntimeEnvironment.getApplication(), 1001);
        LoginUtils.saveAccessToken(RuntimeEnvironment.getApplication(), "stub-token-1001");
        LoginUtils.saveBabyInfo(RuntimeEnvironment.getApplication(), new BabyInfo()); // as the login module keeps the baby
        Activity page = open("9892");
        // walk gives one concatenated text for each sub-adapter class name the list ever showed.
        Map<String, String> shown = walk(page.findViewById(R.id.rv_list));
        // Each pair holds a kind and a piece of text it must show; an empty string matches any
        // text, because contains("") is always true, so those pairs check only that the kind
        // appeared.
        String[][] expected = {
                {"MicroSearchBarAdapter", ""}, {"MicroSliderAdapter", ""}, {"MicroImageListAdapter", ""},
                {"MicroImageListAdapterV2", ""}, {"MicroTableAdapter", ""}, {"MicroOneAddThreeAdapter", ""},
                {"MicroScrollBarAdapter", "滚动一"}, {"MicroBannerAdapter", ""}, {"MicroCountDownAdapter", ""},
                {"MicroCouponListAdapter", ""}, {"MicroGoodsAdapter", "婴儿辅食碗"}, {"MicroAlbumAdapter", ""},
                {"MicroActionListAdapterV2", "宝宝米粉"}, {"MicroActionListAdapterV1", "宝宝围兜"},
                {"MicroActionListAdapterAI", "婴儿软勺"}, {"MicroMonthAgeAdapterAI", "婴儿软勺"},
                {"MicroBottomRecommendAdapter", "婴儿软勺"}, {"MicroGoodsCardAdapter", "婴儿辅食机"},
                {"MicroGroupListAdapter", ""}, {"MicroLTBAdapter", "抢购中"}, {"MicroDailyNewAdapter", ""},
                {"MicroGoodsListDistAdapter", "婴儿辅食碗"}, {"MicroKnowledgeListAdapter", "新生儿护理全攻略"},
                {"MicroKnowledgeListDistAdapter", "推广赚"}, {"MicroVideoLinkAdapter", "辅食视频"}, {"MicroVideoAdapter", ""},
                {"MicroBabyGuideListAdapter", "夜醒怎么办"}, {"MicroPostListAdapter", "宝宝第一次吃辅食"},
                {"MicroLiveNoticeAdapter", "辅食直播课"}, {"MicroEarlyLearnAdapter", "认识颜色"}, {"MicroNico60Adapter", ""},
                {"MicroChildCareAdapter", "吐奶怎么办"}, {"MicroNicoRadioAdapter", "月亮船"}, {"MicroWeekBookAdapter", ""},
                {"MicroFuShiAdapter", "西梅泥"}, {"MicroPageColumnAdapter", "辅食"}, {"MicroBookListAdapter", "好饿的毛毛虫"},
                {"MicroAgeAdapter", "孕期"}, {"MicroRecommandAdapter", "推荐"}, {"MicroFeedStreamAdapter", "南瓜小米粥"},
                {"MicroWikiFeedStreamAdapter", ""}};
        for (String[] kind : expected) {
            assertTrue(kind[0] + " not shown: " + shown.keySet(), shown.containsKey(kind[0]));
            assertTrue(kind[0] + ": " + shown.get(kind[0]), shown.get(kind[0]).contains(kind[1]));
        }
        // Row 1 of the feed is taken, the second item that the feed adapter owns.
        View video = row(page.findViewById(R.id.rv_list), "MicroFeedStreamAdapter", 1); // the feed's college video card: its texts below the video
        assertTrue(withText(video, "发烧处理").getTop() >= video.findViewById(R.id.video).getBottom());
    }

    @Test
    public void pullToRefreshLoadsThePageAgain() throws Exception {
        Activity page = open("9892");
        // The loop has no break, so when more than one scrollBar component exists, the last one is
        // the one edited.
        JsonObject scrollBar = null;
        for (com.google.gson.JsonElement c : server.store().find("microPages", "id", 9892L)
                .getAsJsonObject("pageData").getAsJsonArray("list")) {
            if ("scrollBar".equals(c.getAsJsonObject().get("type").getAsString())) scrollBar = c.getAsJsonObject();
        }
        // The title is changed after the page has loaded, so only a fresh request can bring "刷新后"
        // onto the screen.
        scrollBar.getAsJsonArray("list").get(0).getAsJsonObject().addProperty("title", "刷新后");
        // The fragment is found by the tag "normalmicropage"; the cast to FragmentActivity gives
        // access to the support fragment manager.
        MicroPageFragment fragment = (MicroPageFragment) ((androidx.fragment.app.FragmentActivity) page)
                .getSupportFragmentManager().findFragmentByTag("normalmicropage");
        // onRefresh is called directly with the refresh layout, in place of a swipe gesture.
        fragment.onRefresh(page.findViewById(R.id.refresh_layout));
        settle(2000);
        assertTrue(walk(page.findViewById(R.id.rv_list)).get("MicroScrollBarAdapter").contains("刷新后"));
    }

    /**
     * NATIVE graphics draws real pixels, so the two arrow bitmaps compared below hold real
     * drawing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFloorBarJumpsToItsFloorAndItsArrowShowsAllRows() throws Exception {
        // Six more floors, numbered 90 to 95, are added to storeyList so the bar has more entries
        // to show.
        for (int i = 0; i < 6; i++) {
            server.store().find("microPages", "id", 9892L).getAsJsonObject("pageData").getAsJsonArray("storeyList")
                    .add(JsonParser.parseString("{\"floor\":" + (90 + i) + ",\"name\":\"更多楼层" + i + "\"}"));
        }
        Activity page = open("9892");
        RecyclerView list = page.findViewById(R.id.rv_list);
        View floorBar = page.findViewById(R.id.floor_view);
        ((View) withText(floorBar, "辅食").getParent()).performClick();
        settle(500);
        // After the jump, the first visible position must belong to the floor's component.
        assertEquals("MicroFuShiAdapter", kindAt(list, ((com.alibaba.android.vlayout.VirtualLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition()));
        View arrow = floorBar.findViewById(R.id.iv_arrow);
        // The arrow is drawn once before the tap and once after, and the two bitmaps must differ.
        Bitmap down = Drawn.of(arrow);
        arrow.performClick();
        assertFalse(down.sameAs(Drawn.of(arrow)));
    }

    @Test
    public void aGoodsRowHasRoomForItsPrice() throws Exception {
        View goods = row(open("9892").findViewById(R.id.rv_list), "MicroActionListAdapterV2", 0);
        View price = goods.findViewById(R.id.mtv_price);
        // The price must have a height and must end inside the row, so it is not cut off at the
        // bottom.
        assertTrue(price.getHeight() > 0 && price.getBottom() <= goods.getHeight());
    }

    @Test
    public void aColumnTabTapScrollsToItsFloor() throws Exception {
        Activity page = open("9892");
        RecyclerView list = page.findViewById(R.id.rv_list);
        // The tab is looked up by its text in the first column row; the visibility check makes
        // sure the tap lands on a view that is on screen.
        View tab = withText(row(list, "MicroPageColumnAdapter", 0), "百科");
        assertTrue(tab.getGlobalVisibleRect(new android.graphics.Rect()));
        tap(page, tab);
        // floor 24 starts just below where the sticky strip (43 dp) sits
        View below = list.findChildViewUnder(1, com.dorrotor.base_lib.utils.ScreenUtils.dp2px(43) + 1);
        assertEquals("MicroKnowledgeListAdapter", kindAt(list, list.getChildAdapterPosition(below)));
    }

    @Test
    public void tapsOnComponentsOpenTheirTargets() throws Exception {
        Activity page = open("9892");
        RecyclerView list = page.findViewById(R.id.rv_list);
        // a live not yet on air opens its web page
        Intent web = tap(page, withText(row(list, "MicroLiveNoticeAdapter", 0), "辅食直播课"));
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page's url must be the server's base URL with the live detail path and liveId
        // 9101.
        assertEquals(server.baseUrl() + "live/detail?liveId=9101", web.getStringExtra("url"));
        // A tap on the slider must open another micro page, with id 9495 passed as a String extra.
        Intent microPage = tap(page, row(list, "MicroSliderAdapter", 0));
        assertEquals(NormalMicroPageActivity.class.getName(), microPage.getComponent().getClassName());
        assertEquals("9495", microPage.getStringExtra("pageId"));
        Intent recipe = tap(page, row(list, "MicroImageListAdapterV2", 0));
        assertEquals(FushiDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals(3001L, recipe.getLongExtra("recipeId", 0));
        // The tap goes to the radio card's first audio text view, not to the card as a whole.
        Intent audio = tap(page, row(list, "MicroNicoRadioAdapter", 0).findViewById(R.id.view_audiotext_0));
        assertEquals(AudioPlayingActivity2.class.getName(), audio.getComponent().getClassName());
        // the knowledge column screen is not in this app: ARouter reports the path lost
        assertEquals(null, tap(page, row(list, "MicroKnowledgeListAdapter", 0)));
        // No Intent was recorded; the toast text is also the failure message, so a failure shows
        // what was reported.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/content/column"));
        // the radio card's 播放全部 opens the radio list, a screen not in this app either
        assertEquals(null, tap(page, withText(row(list, "MicroNicoRadioAdapter", 0), "播放全部")));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/content/nicoradio"));
    }

    @Test
    public void picturesTakeTheirCellsWidthAndTheSlidersDotsSitOnItsPicture() throws Exception {
        Activity page = open("9892");
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Each pair holds a kind and a view id name, which getIdentifier turns into an id at run
        // time.
        String[][] pictures = {{"MicroImageListAdapter", "iv_cell"}, {"MicroKnowledgeListAdapter", "iv_frontcover"},
                {"MicroBookListAdapter", "book_icon_vertical"}};
        for (String[] p : pictures) {
            View picture = row(list, p[0], 0).findViewById(page.getResources().getIdentifier(p[1], "id", page.getPackageName()));
            // A picture sized to its cell has a height above zero and below half the list's
            // height, and not one stretched to fill the screen.
            assertTrue(p[0] + ": " + picture.getHeight(), picture.getHeight() > 0 && picture.getHeight() < list.getHeight() / 2);
        }
        View slider = row(list, "MicroSliderAdapter", 0);
        // The slider's pager is as tall as the whole card, so the dots can only sit on top of the
        // picture and not below it.
        assertEquals(slider.findViewById(R.id.view_slider_vp).getHeight(), slider.getHeight());
    }

    @Test
    public void anEarlyLearningCellPicksItsCourseAndALockedOneSaysSo() throws Exception {
        // The second course in the store gets isLock 0 before the page loads.
        server.store().obj("earlyLearning").getAsJsonArray("courses").get(1).getAsJsonObject().addProperty("isLock", 0);
        Activity page = open("9892");
        View card = row(page.findViewById(R.id.rv_list), "MicroEarlyLearnAdapter", 0);
        tap(page, withText(card, "黄色的香蕉"));
        // texts puts '|' after each TextView, so the combined label must appear inside one
        // TextView's text.
        assertTrue(texts(card), texts(card).contains("认识颜色 - 黄色的香蕉"));
        tap(page, withText(card, "绿色的树叶"));
        assertEquals("你还没有购买核心课程,先去免费试听~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReadFeedCardKeepsItsTitleReadable() throws Exception {
        Activity page = open("9892");
        RecyclerView list = page.findViewById(R.id.rv_list);
        TextView title = (TextView) withText(row(list, "MicroFeedStreamAdapter", 1), "发烧处理");
        // The colour is read before the tap; row scrolls again and may rebind the card, so the
        // title is looked up anew afterwards.
        int unread = title.getCurrentTextColor();
        tap(page, title);
        title = (TextView) withText(row(list, "MicroFeedStreamAdapter", 1), "发烧处理");
        // The colour must change after the tap and still have a luminance below 0.5, dark enough
        // to read.
        assertTrue(title.getCurrentTextColor() != unread && Color.luminance(title.getCurrentTextColor()) < 0.5f);
    }

    @Test
    public void theWeekBookCardShowsItsBookAndATapOpensIt() throws Exception {
        Activity page = open("9892");
        View pile = row(page.findViewById(R.id.rv_list), "MicroWeekBookAdapter", 0).findViewById(R.id.pileLayout);
        assertEquals(1, ((ViewGroup) pile).getChildCount()); // the stand-in's one week-book
        // The tap must start no screen that Robolectric records, so the toast below is the only
        // outcome left to check.
        assertEquals(null, tap(page, ((ViewGroup) pile).getChildAt(0)));
        // the book screen is not in this app: ARouter reports the path lost
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/content/bookDetail"));
    }

    @Test
    public void anActionListWhoseLastDayWasYesterdayStillShowsToday() throws Exception {
        // Yesterday is found by taking 24 hours off the current time and formatting the date in
        // the default time zone as yyyy-MM-dd.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L));
        // The window runs over all of yesterday, from 00:00:00 to 23:59:59, so it ended before
        // today began.
        component("actionList").addProperty("startDate", yesterday + " 00:00:00");
        component("actionList").addProperty("endDate", yesterday + " 23:59:59");
        View row = row(open("9892").findViewById(R.id.rv_list), "MicroActionListAdapterV1", 0);
        assertTrue(texts(row), texts(row).contains("婴儿软勺"));
    }

    @Test
    public void aTurnedScreenShowsThePageOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouterEx.Base.skipToNormalMicroPage("9892", "", "", "").navigation(app);
        // The controller is kept, and not only the activity, because recreate runs on the
        // controller.
        ActivityController<NormalMicroPageActivity> page = Robolectric.buildActivity(NormalMicroPageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        settle(2000);
        // recreate destroys the activity and builds it again as a configuration change does.
        page.recreate();
        settle(2000);
        // A single child in the frame means the page was not added a second time when the activity
        // was recreated.
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.frame_micro_page)).getChildCount());
    }

    @Test
    public void aPageLinkWithoutAnIdShowsTheErrorState() throws Exception {
        // An empty page id must end in the page's error toast.
        open("");
        assertEquals("网络开小差,请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNullTabInTheNavBarLeavesTheOtherTabsShown() throws Exception {
        // A JSON null is added at the end of the nav bar's list.
        component("homePageNavBar").getAsJsonArray("list").add(com.google.gson.JsonNull.INSTANCE);
        Activity page = open("9892");
        // The text must be exactly "推荐|", one TextView with this text, whatever the null did to
        // the bar.
        assertEquals("推荐|", texts(row(page.findViewById(R.id.rv_list), "MicroRecommandAdapter", 0)));
    }

    @Test
    public void knowledgeCardsUnderATitlePictureShowWithoutATextColor() throws Exception {
        JsonObject component = component("knowledgeRecommend");
        component.addProperty("titleType", 0); // a title picture, and no textColor
        component.remove("textColor");
        com.google.gson.JsonArray list = component.getAsJsonArray("list");
        // Two copies of the first card give the component three cards.
        list.add(list.get(0).deepCopy());
        list.add(list.get(0).deepCopy());
        View cards = row(open("9892").findViewById(R.id.rv_list), "MicroKnowledgeRecommendAdapter", 0);
        assertTrue(texts(cards), texts(cards).contains("宝宝辅食添加指南"));
    }

    @Test
    public void anEmptyTableLeavesTheRestOfThePageShown() throws Exception {
        // list becomes the JSON string "[]" rather than an array, and column is removed.
        component("table").addProperty("list", "[]");
        component("table").remove("column");
        Activity page = open("9892");
        // The scroll bar's text shows that components below the table were still built.
        assertTrue(walk(page.findViewById(R.id.rv_list)).get("MicroScrollBarAdapter").contains("滚动一"));
    }

    @Test
    public void aVideoLinkWhoseRotationStartsInTwoDaysShowsAVideo() throws Exception {
        // Robolectric's SystemClock is set to the wall clock, so times read from it match
        // LocalDate.now() below.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        JsonObject videoLink = component("videoLink");
        // The date is written as ISO yyyy-MM-dd, two days after today.
        videoLink.addProperty("resetPlayDate", java.time.LocalDate.now().plusDays(2).toString());
        // A second video is added by copying the first, so the list holds two.
        videoLink.getAsJsonArray("list").add(videoLink.getAsJsonArray("list").get(0).deepCopy());
        Activity page = open("9892");
        assertTrue(texts(row(page.findViewById(R.id.rv_list), "MicroVideoLinkAdapter", 0)).contains("辅食视频"));
    }

    @Test
    public void aPageWhoseViewATabPagerTearsDownLeavesAnotherPagesVideoPlaying() throws Exception {
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) open("9892");
        NicoVideoView video = new NicoVideoView(page); // the video of a page beside this one
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(video, new FrameLayout.LayoutParams(1000, 562));
        video.setCanPlayOn4G(true);
        new NicoVideoBuilder(page).videoView(video).videoPlayerCreator(new UrlPlayerCreator(server.baseUrl() + "media/feed.mp4?duration=15")).build();
        video.prepare();
        // The wait lasts until the player reports that it is playing, so the check below starts
        // from a playing video.
        await(video::isPlaying);
        androidx.fragment.app.FragmentManager fragments = page.getSupportFragmentManager();
        // commitNow runs the detach at once and tears down the fragment's view before the
        // assertion.
        fragments.beginTransaction().detach(fragments.findFragmentByTag("normalmicropage")).commitNow();
        assertTrue(video.isPlaying());
    }

    /** The first component of that type on page 9892 in the stand-in's store. */
    private JsonObject component(String type) {
        // Returns the JsonObject held in the store, so edits reach the next page load; null when
        // no component has that type.
        for (com.google.gson.JsonElement c : server.store().find("microPages", "id", 9892L)
                .getAsJsonObject("pageData").getAsJsonArray("list")) {
            if (type.equals(c.getAsJsonObject().get("type").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    /** Row n of a component kind, scrolled to the top. */
    private static View row(RecyclerView list, String kind, int n) throws Exception {
        // found counts the matches so far and starts at -1; at the nth match the break comes
        // before position++, so position stays on that row. With n = 1, the first match makes
        // found 0 and the loop goes on, and the second match makes it 1 and stops there.
        int position = 0;
        for (int found = -1; found < n; position++) {
            if (kind.equals(kindAt(list, position)) && ++found == n) break;
        }
        ((com.alibaba.android.vlayout.VirtualLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        settle(400);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the view, or the first one in it or above it that listens for taps; gives the screen that was started. */
    private static Intent tap(Activity page, View view) throws Exception {
        // The search first looks down from the view for the first view with a listener, and only
        // when none is found climbs its parents.
        View target = listening(view);
        while (target == null) target = (view = (View) view.getParent()).hasOnClickListeners() ? view : null;
        target.performClick();
        settle(800);
        // The activity's recorded start is checked first, then the application's, since ARouter
        // navigation may start screens from the application context; null when neither recorded
        // one.
        Intent started = shadowOf(page).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View listening(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = listening(((ViewGroup) view).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Activity open(String pageId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouterEx.Base.skipToNormalMicroPage(pageId, "", "", "").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NormalMicroPageActivity.class, intent).setup().get();
        settle(2000);
        return activity;
    }

    /** Scrolls the page from top to bottom and keeps the texts each component kind showed. */
    private static Map<String, String> walk(RecyclerView list) throws Exception {
        Map<String, String> shown = new TreeMap<>();
        list.scrollToPosition(0);
        settle(300);
        int last = -1;
        for (int step = 0; step < 200; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                // A child with no adapter position, which is -1, such as one being removed, is
                // skipped.
                if (position >= 0) shown.merge(kindAt(list, position), texts(list.getChildAt(i)), String::concat);
                last = Math.max(last, position);
            }
            if (last >= list.getAdapter().getItemCount() - 1) break;
            list.scrollToPosition(last + 1);
            settle(200);
        }
        return shown;
    }

    private static String kindAt(RecyclerView list, int position) {
        // The DelegateAdapter maps a list position to a pair whose second element is the
        // sub-adapter that owns it.
        return ((DelegateAdapter) list.getAdapter()).findAdapterByPosition(position).second.getClass().getSimpleName();
    }

    /**
     * Depth-first, with '|' after each TextView's text: two labels "a" and "b" give "a|b|".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given string, or null
     * when none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
