/*
 * Robolectric tests that open micro page 9601 through ARouter against the StandIn server rule, tap
 * the goods cart icon, the SKU dialog and the coupon cells, then check both the store the server
 * kept and the views the page shows. setUp saves user 1001's id and token before each test so the
 * page's requests carry them; a test that switches user overwrites them in the same way. open
 * turns the route into an Intent that Robolectric records and builds the activity from it, while
 * all and withText search the view tree depth-first for the views a test taps or reads.
 */
package com.ralvavan.niangaomama.micropage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.google.gson.JsonObject;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.mall.sku.GoodsSelectionDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Micro page 9601 (goods list with cart, coupon list): add to cart through the SKU dialog, the toolbar's badge beside share, fetch coupons. */
@RunWith(RobolectricTestRunner.class)
public class MallMicroPageTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test, so store edits such as
     * the goods restriction stay inside one test.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() throws Exception {
        // the client's header interceptor keeps the context of the app it was built in
        LoginUtils.saveUserId(RuntimeEnvironment.getApplication(), 1001);
        LoginUtils.saveAccessToken(RuntimeEnvironment.getApplication(), "stub-token-1001");
    }

    @Test
    public void goodsChosenInTheSkuDialogGoToTheCartAndTheBadgeShowsTheServerCount() throws Exception {
        Activity page = open("9601");
        // The first cart icon in tree order; a height above zero shows that its row was really
        // laid out and not only inflated.
        View cartIcon = all(page.getWindow().getDecorView(), R.id.rl_goods_cart).get(0);
        assertTrue(cartIcon.getHeight() > 0);
        // The click makes a network round trip before the dialog exists, so the 1500 ms settle has
        // to come before the latest dialog is read.
        cartIcon.performClick();
        settle(1500);
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku instanceof GoodsSelectionDialog);

        // The click goes to the parent of the label's TextView, the cell that holds the option.
        View blue = withText(sku.getWindow().getDecorView(), "蓝色");
        ((View) blue.getParent()).performClick();
        sku.findViewById(R.id.tv_ok).performClick();
        settle(1500);

        // The cart is read back from the server's store and filtered to user 1001, so the test
        // checks what the app sent and not only what it drew.
        List<JsonObject> cart = server.store().where("carts", c -> c.get("userId").getAsLong() == 1001);
        assertEquals(1, cart.size());
        assertEquals(10012, cart.get(0).get("skuId").getAsLong());
        TextView badge = page.findViewById(R.id.btn_shopcar_number);
        // The badge must show the server's itemNum as plain text; an itemNum of 1 must read "1".
        assertEquals(String.valueOf(cart.get(0).get("itemNum").getAsLong()), badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // getGlobalVisibleRect returns true only when some part of the view is on screen, so the
        // share button must still show beside the badge.
        assertTrue(page.findViewById(R.id.iv_share_container).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theSkuCountGoesUpAndDownAndStopsAtTheGoodsLimit() throws Exception {
        // The limit is written into the store before the page opens, so the goods the page loads
        // already carry it.
        server.store().find("goods", "id", 1001L).addProperty("restriction", 2);
        Activity page = open("9601");
        all(page.getWindow().getDecorView(), R.id.rl_goods_cart).get(0).performClick();
        settle(1500);
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) withText(sku, "蓝色").getParent()).performClick();
        TextView count = sku.findViewById(R.id.tv_count);
        for (int i = 0; i < 3; i++) {
            withText(sku, "+").performClick();
            settle(100); // each button lets one tap through per 100 µs
        }
        // Without the limit the three taps would pass 2; with restriction 2 the count stays at 2,
        // and one tap on minus then gives 1.
        assertEquals("2", count.getText().toString());
        withText(sku, "-").performClick();
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aCouponAndACouponPackAreFetchedFromTheCouponList() throws Exception {
        Activity page = open("9601");
        // Each cell's height must be below the window's, so no cell is stretched to the full
        // screen; each tap gets 1000 ms so its request finishes before the next tap.
        for (View cell : all(page.getWindow().getDecorView(), R.id.iv_cell)) {
            assertTrue(cell.getHeight() < page.getWindow().getDecorView().getHeight());
            cell.performClick();
            settle(1000);
        }
        List<Long> mine = new ArrayList<>();
        // Coupon ids are collected in the store's order, so the assertion checks both which
        // coupons were taken and in what order they were added.
        for (JsonObject c : server.store().where("userCoupons", c -> c.get("userId").getAsLong() == 1001)) {
            mine.add(c.get("couponId").getAsLong());
        }
        // the pack holds 7001 and 7003; 7001 is taken once only
        assertEquals(List.of(7001L, 7003L), mine);
    }

    @Test
    public void aNewUserWhoLogsInAfterAnOldOneGetsTheNewUserGoodsSkuDialog() throws Exception {
        // The goods are marked with activityJoinUser 1 before opening, and user 1001 from setUp
        // must then be refused with a toast.
        server.store().find("goods", "id", 1001L).addProperty("activityJoinUser", 1);
        Activity page = open("9601");
        View cartIcon = all(page.getWindow().getDecorView(), R.id.rl_goods_cart).get(0);
        cartIcon.performClick();
        settle(1500);
        assertEquals("仅限新用户购买", ShadowToast.getTextOfLatestToast());

        // user 1002 has no orders: a new user
        LoginUtils.saveUserId(RuntimeEnvironment.getApplication(), 1002);
        LoginUtils.saveAccessToken(RuntimeEnvironment.getApplication(), "stub-token-1002");
        // The same icon is tapped again without reopening the page, so the new-user check must
        // read the login state at the moment of the tap.
        cartIcon.performClick();
        settle(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodsSelectionDialog);
    }

    /**
     * navigation on the application context starts no real screen under Robolectric; the recorded
     * Intent is then built through create, start and resume, and 2000 ms lets the page's requests
     * come back.
     */
    private static Activity open(String pageId) throws Exception {
        ARouter.getInstance().build("/library/normalmicropage").withString("pageId", pageId)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NormalMicroPageActivity.class, intent).setup().get();
        settle(2000);
        return activity;
    }

    /**
     * Pre-order and depth-first: the root itself is checked first, then each child in order, and
     * every match is kept, one for each goods row that has a cart icon.
     */
    static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given string, or null;
     * contentEquals compares the CharSequence, so styled text also matches.
     */
    static View withText(View root, String text) {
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
