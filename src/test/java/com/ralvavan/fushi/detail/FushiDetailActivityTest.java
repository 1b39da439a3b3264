/*
 * Tests the recipe detail page in Robolectric for recipe 3001, with user 1001 saved by setUp
 * before each test. open fires the detail route, builds FushiDetailActivity from the intent the
 * shadow application captured, and settles. Later steps click views and settle again so server
 * replies arrive before anything is checked. collects and cart read the StandIn store directly, so
 * collecting and adding to cart are judged by what the server kept, not by the screen.
 * addRiceFlourInGoodsSheet opens the goods sheet and presses add on one row for three of the
 * tests.
 */
package com.ralvavan.fushi.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.widget.VipPriceTag;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A recipe opened by id: its steps and goods, collect kept by the server, share, and the goods sheet's cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FushiDetailActivityTest {

    /**
     * A new rule per test instance; its store holds the marks, carts and goods records the helpers
     * below read and edit.
     */
    @Rule
    public final StandIn server = new StandIn();
    /**
     * Set in setUp; open and the recreate test fire their routes against it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001L);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
    }

    @Test
    public void recipeShowsStepsAndGoodsCollectIsKeptAndShareOpens() throws Exception {
        // The id and name go into the route; the texts checked below must come from that recipe's
        // server data.
        Activity activity = open(3001, "南瓜小米粥");
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("食材洗净切块"));
        assertTrue(texts, texts.contains("宝宝米粉"));

        // the toolbar's collect button stays invisible (FushiToolBar): its listener collects
        activity.findViewById(R.id.iv_collect_widget_detail_toolbar).performClick();
        settle();
        // The first click leaves one collect record in the store and the second removes it, so the
        // counts go 1 then 0 and the same listener toggles.
        assertEquals(1, collects());
        activity.findViewById(R.id.iv_collect_widget_detail_toolbar).performClick();
        settle();
        assertEquals(0, collects());

        activity.findViewById(R.id.iv_share_widget_detail_toolbar).performClick();
        settle();
        // getLatestDialog is the last dialog Robolectric saw created; share counts as opened if
        // that dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goodsSheetAddsTheChosenSkuToTheServerCart() throws Exception {
        // Edited before open so the page receives the changed goods record from its first request.
        server.store().find("goods", "id", 1003L).addProperty("categoryName", "母婴用品-辅食"); // two levels, not three
        FragmentActivity activity = (FragmentActivity) open(3001, "南瓜小米粥");
        // Read before the add, so the check below expects growth of exactly one whatever the store
        // held at the start.
        int before = cart();
        addRiceFlourInGoodsSheet(activity);
        // Moves the main looper's clock forward one second so delayed work posted by the add tap
        // runs; settle then lets the rest finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();

        // The SKU chooser opened by the add tap is the latest dialog, and its option is found by
        // its text.
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // find returns the TextView; the loop below climbs to the first ancestor with a click
        // listener, since the listener may sit on a container.
        View option = find(sku, "原味");
        while (!option.hasOnClickListeners()) option = (View) option.getParent();
        option.performClick();
        // Whichever button the chooser shows is used: tv_ok when it is shown, otherwise
        // tv_addcart.
        View ok = sku.findViewById(com.ralvavan.niangaomama.library.R.id.tv_ok).isShown()
                ? sku.findViewById(com.ralvavan.niangaomama.library.R.id.tv_ok) : sku.findViewById(com.ralvavan.niangaomama.library.R.id.tv_addcart);
        ok.performClick();
        settle();
        // The latest toast is the failure message, so a failed add shows what the app reported;
        // the count must grow by exactly one.
        assertEquals(ShadowToast.getTextOfLatestToast(), before + 1, cart());
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedPageShowsItsRecipeAndClosesTheGoodsSheetItHadOpen() throws Exception {
        ARouterEx.FuShi.skipToDetailPage(3001, "南瓜小米粥").navigation(app);
        settle();
        ActivityController<FushiDetailActivity> page = Robolectric.buildActivity(FushiDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        settle();
        page.get().findViewById(R.id.iv_detail_shopcar).performClick();
        settle();
        // The sheet must exist before recreate, or the null check after it would prove nothing.
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("shopMallDialog"));
        page.recreate();
        settle();
        // After recreate no fragment with that tag may remain, while the recipe text must come
        // back and the sheet must still open and accept an add.
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("shopMallDialog"));
        assertTrue(texts(page.get().getWindow().getDecorView()).contains("食材洗净切块"));
        addRiceFlourInGoodsSheet(page.get());
    }

    @Test
    public void closingTheGoodsSheetWhileTheCartIconFliesKeepsTheRecipeOpen() throws Exception {
        FragmentActivity activity = (FragmentActivity) open(3001, "南瓜小米粥");
        DialogFragment sheet = addRiceFlourInGoodsSheet(activity);
        // Dismissed right after the add tap, before the looper has run the delayed animation.
        sheet.dismiss();
        // the icon's flight (800 ms) and fade end after the sheet has gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passes only if the work run by that animation does not finish the activity once the
        // sheet is gone.
        assertFalse(activity.isFinishing());
    }

    /** Opens the recipe's goods sheet and taps add to cart on its 宝宝米粉 row; returns the sheet. */
    private DialogFragment addRiceFlourInGoodsSheet(FragmentActivity activity) throws Exception {
        activity.findViewById(R.id.iv_detail_shopcar).performClick();
        settle();
        // The cast fails if the fragment tagged shopMallDialog is not a DialogFragment, and
        // requireView throws if it has no view, which is why settle runs first.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shopMallDialog");
        View row = find(sheet.requireView(), "宝宝米粉");
        while (row.findViewById(R.id.touchIvAdd2Car) == null) row = (View) row.getParent();
        // Not settled here; each caller settles or idles the looper as its test needs.
        row.findViewById(R.id.touchIvAdd2Car).performClick();
        return sheet;
    }

    @Test
    public void aMemberPriceIsNotStruckThrough() throws Exception {
        // Set before open so the page renders with member pricing from the start.
        SharePreferenceUtils.setUserMemberConfig(true);
        VipPriceTag vip = open(3001, "南瓜小米粥").findViewById(R.id.tv_recommend_good_vip_price);
        // Read as Spanned so the spans on the price can be inspected; the cast fails if the text
        // has no span support.
        Spanned price = (Spanned) vip.getTvPrice().getText();
        assertTrue(price.toString(), vip.isShown() && price.toString().contains("63"));
        // No StrikethroughSpan anywhere from 0 to the full length means no part of the member
        // price is struck.
        assertEquals(0, price.getSpans(0, price.length(), StrikethroughSpan.class).length);
    }

    private Activity open(long id, String name) throws Exception {
        ARouterEx.FuShi.skipToDetailPage(id, name).navigation(app);
        settle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FushiDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private int collects() {
        // A record counts only if its user, kind collect/101 and target 3001 all match; size
        // counts every match, so a duplicate record counts twice.
        return server.store().where("marks", m -> m.get("userId").getAsLong() == 1001
                && "collect/101".equals(m.get("kind").getAsString()) && m.get("targetId").getAsLong() == 3001).size();
    }

    private int cart() {
        // Sums itemNum over the user's cart rows, so one row of 2 and one of 1 give 3, and an
        // empty cart gives 0.
        int n = 0;
        for (com.google.gson.JsonObject c : server.store().where("carts", c -> c.get("userId").getAsLong() == 1001)) {
            n += c.get("itemNum").getAsInt();
        }
        return n;
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match, so a longer text that contains the target
        // is skipped; the first match in depth-first order wins, and null means none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
