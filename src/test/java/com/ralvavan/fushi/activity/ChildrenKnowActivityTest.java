package com.ralvavan.fushi.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baike index: without the wiki micro page the age category from the server picks the web page; with it, page 9500, its category cells and its feeds. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenKnowActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void withoutTheWikiTheAgeCategoriesPickTheWebPage() throws Exception {
        // The flag is saved before open because the page reads it when it is created.
        SharePreferenceUtils.WIKI.saveWikiConfig(false);
        Activity activity = open();
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("0-1岁"));
        // Category id 11 from the server ends up in the web page's URL.
        assertEquals(server.baseUrl() + "parentingChannel/baike/index?parentId=11", webView(activity.getWindow().getDecorView()).getUrl());
    }

    @Test
    public void withTheWikiItsPageScrollsThroughThePortalAndWikiFeeds() throws Exception {
        SharePreferenceUtils.WIKI.saveWikiConfig(true);
        RecyclerView list = open().findViewById(com.ralvavan.niangaomama.library.R.id.rv_list);
        StringBuilder seen = new StringBuilder();
        // A RecyclerView keeps only rows near the screen, so text is collected after every
        // half-screen step. The loop ends at the bottom or after 40 steps.
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            settle(300);
            seen.append(texts(list));
        }
        // a portal feed card (a course node) and a wiki feed node, above the nav bar's goods
        assertTrue(seen.toString(), seen.indexOf("夜奶与睡眠") >= 0 && seen.indexOf("看尿量和体重") >= 0);
    }

    @Test
    public void withTheWikiTheFeedingCellOpensItsCategory() throws Exception {
        SharePreferenceUtils.WIKI.saveWikiConfig(true);
        open().findViewById(com.ralvavan.niangaomama.library.R.id.iv_cell).performClick();
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("nico://flutter.page/yuerbaike_category?categoryId=111", started.getStringExtra("initialRoute"));
    }

    private static Activity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Routing only records a started intent on the application. The first settle lets the
        // routing happen, and the second lets the page's loads finish after setup.
        ARouterEx.FuShi.skipToChildrenKnowActivity().navigation(app);
        settle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ChildrenKnowActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A TextView ends the walk for its branch with its own text. Other views add their children's
     * text in index order, and leaves that are not text views add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
