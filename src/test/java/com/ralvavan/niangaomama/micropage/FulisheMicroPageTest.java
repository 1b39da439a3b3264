/*
 * Tests micro page 9495 in Robolectric. It is opened through the /library/normalmicropage route
 * with the page id as an extra and given two seconds to load from the StandIn server. setUp moves
 * Robolectric's clock to the present so the page's dated content falls in range. Tests that save
 * no user check share, the gift dialog, a goods row and the group-buy barrage. Tests that save
 * user 1001 see the renew banner instead of the barrage and, after the popup delay, a group-buy
 * coupon dialog the server records. View lookups use MallMicroPageTest's withText and all helpers.
 */
package com.ralvavan.niangaomama.micropage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.jsbridge.NormalWebViewActivity;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.google.gson.JsonObject;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.fulishe.FulisheDialog;
import com.ralvavan.niangaomama.micropage.widget.GroupBuyCouponDialog;
import com.ralvavan.niangaomama.wxapi.service.WXServiceImpl;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.ralvavan.niangaomama.micropage.MallMicroPageTest.all;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static com.ralvavan.niangaomama.micropage.MallMicroPageTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Micro page 9495: share, the gift dialog, a goods row, the group-buy barrage, the renew banner and the group-buy coupon. */
@RunWith(RobolectricTestRunner.class)
public class FulisheMicroPageTest {

    @Rule
    public final StandIn server = new StandIn();
    /**
     * The application context, read once per test instance and used for sign-in and the clipboard.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // the client's header interceptor keeps the context of the app it was built in
        // Robolectric's clock starts at 1970; the page's time windows (popup, banner) need today's date
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
    }

    @Test
    public void sharingThePageHandsTheLinkToWeChat() throws Exception {
        Activity page = open();
        page.findViewById(R.id.iv_share_container).performClick();
        settle(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);

        // withText finds the view labelled with that text; its parent is clicked because that is
        // the tappable entry.
        View session = withText(sheet.getWindow().getDecorView(), "微信");
        ((View) session.getParent()).performClick();
        settle(300);
        // the WeChat provider answered (no WeChat here) and the sheet closed
        assertEquals(WXServiceImpl.MESSAGE_NO_WEIXIN, ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theGiftButtonOpensTheGiftDialogWhichCopiesTheAccount() throws Exception {
        Activity page = open();
        page.findViewById(R.id.tv_fulishi).performClick();
        // Read without settling, so the dialog must be created during the click itself.
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof FulisheDialog);

        gift.findViewById(R.id.iv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_account01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The dialog must close once the account is copied.
        assertFalse(gift.isShowing());
    }

    @Test
    public void aTapOnAGoodsRowOpensTheGoodsPage() throws Exception {
        Activity page = open();
        RecyclerView list = page.findViewById(R.id.rv_list);
        View title = null;
        // Up to 10 half-height scrolls, each settled so new rows bind; the loop stops once
        // withText finds the title.
        for (int i = 0; i < 10 && (title = withText(list, "婴儿辅食机")) == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            settle(300);
        }
        // Scrolling by the row's top brings that row to the top of the list, so the tap point lies
        // on screen.
        list.scrollBy(0, list.findContainingItemView(title).getTop());
        settle(300);
        // a finger on the goods' title
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // The title's centre in window coordinates: at (40, 300) with size 200 by 40 this gives
        // (140, 320).
        float x = at[0] + title.getWidth() / 2f, y = at[1] + title.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Real DOWN and UP events go through the decor view, so the tap takes the same touch
        // dispatch a finger would; 50 ms apart keeps it a short tap.
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(800);
        Intent goods = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), goods.getComponent().getClassName());
        // The expected URL is built from the server's base URL, so it matches wherever the server
        // runs.
        assertEquals(server.baseUrl() + "goods/1001", goods.getStringExtra("url"));
    }

    @Test
    public void aVisitorSeesTheGroupBuyBarrage() throws Exception {
        Activity page = open();
        View barrage = page.findViewById(R.id.library_micro_widget_group_buy_barrage_flipper);
        assertNotNull(barrage);
        assertEquals(View.VISIBLE, ((View) barrage.getParent()).getVisibility());
        Set<String> lines = new HashSet<>();
        for (View line : all(barrage, R.id.library_micro_widget_group_buy_barrage_flipper_item_text)) {
            lines.add(((TextView) line).getText().toString());
        }
        // A set ignores the order and any repeats of the flipper's item views.
        assertEquals(Set.of("豆豆爸爸 刚刚参与了拼团", "小米妈妈 刚刚参与了拼团"), lines);
        // the barrage is one short row: the coupons below it take their own taps
        Rect bar = new Rect(), coupon = new Rect();
        ((View) barrage.getParent()).getGlobalVisibleRect(bar);
        page.findViewById(R.id.iv_cell).getGlobalVisibleRect(coupon);
        // Rect.intersects uses strict comparisons, so rects that only share an edge count as not
        // overlapping.
        assertFalse(Rect.intersects(bar, coupon));
        // all returns an empty list when no view has that id, so a visitor gets no renew tip.
        assertTrue(all(page.getWindow().getDecorView(), R.id.img_renew_tv_tip).isEmpty());
    }

    @Test
    public void theBarrageShowsAgainAfterAPullToRefresh() throws Exception {
        Activity page = open();
        MicroPageFragment fragment = (MicroPageFragment) ((androidx.fragment.app.FragmentActivity) page)
                .getSupportFragmentManager().findFragmentByTag("normalmicropage");
        // Called directly with the refresh layout instead of a drag gesture.
        fragment.onRefresh(page.findViewById(R.id.refresh_layout));
        settle(2000);
        View barrage = page.findViewById(R.id.library_micro_widget_group_buy_barrage_flipper);
        assertEquals(View.VISIBLE, ((View) barrage.getParent()).getVisibility());
    }

    @Test
    public void aMemberSeesTheRenewBannerAndGetsTheGroupBuyCoupon() throws Exception {
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        Activity page = open();
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.img_renew_tv_tip).getParent()).getVisibility());
        // A member gets the renew banner and no barrage at all.
        assertTrue(all(page.getWindow().getDecorView(), R.id.library_micro_widget_group_buy_barrage_flipper).isEmpty());
        // the banner at the bottom leaves the coupons and the gift button free to tap
        Rect banner = new Rect(), coupon = new Rect(), gift = new Rect();
        ((View) page.findViewById(R.id.img_renew_tv_tip).getParent()).getGlobalVisibleRect(banner);
        page.findViewById(R.id.iv_cell).getGlobalVisibleRect(coupon);
        assertFalse(Rect.intersects(banner, coupon));
        page.findViewById(R.id.tv_fulishi).getGlobalVisibleRect(gift);
        assertFalse(Rect.intersects(banner, gift));

        // the popup's delay (1 s) runs out, the coupon is fetched and shown
        settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GroupBuyCouponDialog);
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        // Exactly one coupon record for user 1001 means the coupon was granted once.
        List<JsonObject> held = server.store().where("userGroupBuyCoupons", c -> c.get("userId").getAsLong() == 1001);
        assertEquals(1, held.size());
        TextView bar = page.findViewById(R.id.tv_group_buy_coupon_floorview);
        assertTrue(bar.getText().toString().contains("元拼团红包"));
        // the bar fills the room the page makes above its list
        assertEquals(((android.view.ViewGroup.MarginLayoutParams) page.findViewById(R.id.refresh_layout).getLayoutParams()).topMargin, bar.getBottom());
    }

    @Test
    public void theGroupBuyCouponsUseButtonOpensItsPage() throws Exception {
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        open();
        // 1.5 s runs past the popup's delay so the coupon dialog is up.
        settle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GroupBuyCouponDialog);
        dialog.findViewById(R.id.tv_use).performClick();
        settle(300);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the ending is checked, since the start depends on the server's base URL.
        assertTrue(page.getStringExtra("url").endsWith("page/9495"));
        assertFalse(dialog.isShowing());
    }

    /**
     * The route only records an intent carrying pageId; the activity is built from it and given 2
     * s for its requests and layout.
     */
    private static Activity open() throws Exception {
        ARouter.getInstance().build("/library/normalmicropage").withString("pageId", "9495")
                .navigation(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(NormalMicroPageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(2000);
        return activity;
    }
}
