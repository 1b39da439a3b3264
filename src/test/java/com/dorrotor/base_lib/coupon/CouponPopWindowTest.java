/*
 * Shows the coupon pop-up window with two coupons for a course priced at 990 fen and checks the
 * discounted price, the chosen marker and the pay callback. The window is given the coupon list, a
 * course id, a callback that receives the chosen coupon's id and name, and the price. The test
 * records the callback's arguments in an array so they can be checked after the pay tap.
 */
package com.dorrotor.base_lib.coupon;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.net.bean.KnowledgeCouponsBean;
import com.dorrotor.base_lib.testing.Drawn;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.AmountUtils;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The coupon pop-up window shows the server's price after the first coupon, marked as chosen, and pays with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class CouponPopWindowTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void showsTheDiscountedPriceAndPaysWithTheCoupon() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<KnowledgeCouponsBean> coupons = new ArrayList<>();
        coupons.add(coupon("7003", "辅食专享券", 500));
        coupons.add(coupon("7001", "满99减10", 1000));
        // paid holds the id and name passed to the callback; both stay null if the pay tap never
        // calls it.
        String[] paid = new String[2];

        // Course 5001 sells at 990 fen.
        CouponPopWindow window = new CouponPopWindow(activity, coupons, 5001,
                (couponId, couponName) -> { paid[0] = couponId; paid[1] = couponName; }, 990L, 0);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // settle comes from the shared Wait helper and lets the window's layout and any server
        // reply finish before the price is read.
        settle();
        // The expected 490 fen is the 990 price less the first coupon's value of 500, formatted
        // through AmountUtils.changeF2Y.
        assertEquals(AmountUtils.changeF2Y(490L),
                ((TextView) window.getContentView().findViewById(R.id.tv_discount_price)).getText().toString());
        RecyclerView list = window.getContentView().findViewById(R.id.rv_recyclerview);
        // The first row's choose icon must draw differently from the second row's, which shows
        // that the first coupon starts out chosen.
        assertFalse(Drawn.of(list.getChildAt(0).findViewById(R.id.iv_coupon_choose))
                .sameAs(Drawn.of(list.getChildAt(1).findViewById(R.id.iv_coupon_choose))));

        // Paying must close the window and report coupon 7003, the first in the list.
        window.getContentView().findViewById(R.id.ll_coupon_paid).performClick();
        assertFalse(window.isShowing());
        assertEquals("7003", paid[0]);
        assertEquals("辅食专享券", paid[1]);
    }

    private static KnowledgeCouponsBean coupon(String id, String name, int value) {
        KnowledgeCouponsBean c = new KnowledgeCouponsBean();
        c.setCouponId(id);
        c.setName(name);
        c.setValue(value);
        c.setValueType(1);
        c.setFromTime("1704067200000");
        c.setEndTime("4102415999000");
        return c;
    }
}
