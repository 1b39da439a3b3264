/*
 * Checks that the Ping++ payment provider from ARouter refuses a charge object with no charge. It
 * also checks that, given a charge JSON, it starts Ping++'s `PaymentActivity` for a result from
 * the paying activity.
 */
package com.ralvavan.niangaomama.ping_pay;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.pingpp.IPingPayService;
import com.dorrotor.base_lib.service.pingpp.charge.PingPayChargeVO;
import com.google.gson.Gson;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A Ping++ payment through the provider: started only with a charge. */
@RunWith(RobolectricTestRunner.class)
public class PingPayServiceTest {

    @After
    public void resetRouter() {
        // Resets the router after each test, so the next test resolves providers from a fresh
        // instance.
        ARouter.getInstance().destroy();
    }

    @Test
    public void paymentStartsOnlyWithACharge() {
        IPingPayService pingpp = ARouter.getInstance().navigation(IPingPayService.class);
        assertNotNull("IPingPayService provider not registered", pingpp);
        Activity paying = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity payingShadow = shadowOf(paying);

        // A `PingPayChargeVO` with nothing set must make `pay` return false, and the next line
        // checks that no activity was started for a result.
        assertFalse("no charge, no payment", pingpp.pay(paying, new PingPayChargeVO()));
        assertNull(payingShadow.getNextStartedActivityForResult());

        // The `charge` field holds a JSON string, hence the double escaping: after parsing, it is
        // the text `{"id":"ch_1","channel":"wx"}`.
        PingPayChargeVO charge = new Gson().fromJson("{\"charge\":\"{\\\"id\\\":\\\"ch_1\\\",\\\"channel\\\":\\\"wx\\\"}\"}",
                PingPayChargeVO.class);
        assertTrue(pingpp.pay(paying, charge));
        ShadowActivity.IntentForResult started = payingShadow.getNextStartedActivityForResult();
        // A true result must come with `PaymentActivity` started for a result, so the payer
        // receives the outcome.
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
