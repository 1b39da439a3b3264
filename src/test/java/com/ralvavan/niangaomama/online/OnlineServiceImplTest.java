/*
 * Checks that opening customer service passes the logged-in user to the Unicorn SDK, and that the
 * chat's "send order" quick entry opens OnlineOrderActivity, lists orders and sends the tapped one
 * as a product card. The SDK's static entry points are replaced by the two nested shadow classes,
 * which the config registers. `instrumentedPackages` lets Robolectric shadow those non-Android
 * classes. Each shadow stores the argument it receives in a static field. The test then reads
 * those fields, so the assertions see exactly what the app handed over.
 */
package com.ralvavan.niangaomama.online;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.IOnlineService;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.online.order.OnlineOrderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;


import static com.dorrotor.base_lib.testing.Wait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service opens for the logged-in user, and its "send order" entry lists their orders and sends one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OnlineServiceImplTest.SdkCalls.class, OnlineServiceImplTest.SentMessages.class},
        instrumentedPackages = "com.qiyukf.unicorn")
public class OnlineServiceImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    // A JUnit rule field, so a fresh server is set up for each test; it supplies `baseUrl()` for
    // the expected card picture.
    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Runs before each test so the service sees a logged-in user; the `"1001"` asserted on
        // `SdkCalls.user` comes from this id.
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
    }

    @Test
    public void serviceOpensAndTheOrderPickerSendsAnOrderOfTheUser() throws Exception {
        // ARouter resolves the provider by interface; a null result means no provider is
        // registered, which the next line reports.
        IOnlineService online = ARouter.getInstance().navigation(IOnlineService.class);
        assertNotNull("IOnlineService provider not registered", online);

        online.openOnlineServicePage();
        // These values are captured by the `setUserInfo` and `openServiceActivity` shadows during
        // `openOnlineServicePage`.
        assertEquals("1001", SdkCalls.user.userId);
        assertEquals(0, SdkCalls.source.quickEntryList.get(0).getId());

        // The user taps the "send order" entry of the chat: the SDK calls the app's quick-entry listener.
        SdkCalls.options.quickEntryListener.onClick(app, "客服", SdkCalls.source.quickEntryList.get(0));
        // Runs work the listener posted to the main looper, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineOrderActivity.class.getName(), started.getComponent().getClassName());

        // `setup()` drives the activity through create, start and resume with the intent the
        // listener built, so its order request runs.
        OnlineOrderActivity picker = Robolectric.buildActivity(OnlineOrderActivity.class, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.library_activity_online_order_recycler);
        // Polls until the recycler has bound two rows; a single check would race the asynchronous
        // load.
        await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        // The row icon loads asynchronously too, so its drawable is awaited before the row is
        // inspected.
        await(() -> ((ImageView) row.findViewById(R.id.library_activity_online_order_item_icon)).getDrawable() != null);
        // Checks that the second row is actually on screen, not merely bound.
        assertTrue(list.getChildAt(1).getGlobalVisibleRect(new Rect()));
        assertEquals("婴儿辅食机", ((TextView) row.findViewById(R.id.library_activity_online_order_item_middle_title)).getText().toString());

        // The click goes through the `MessageService` shadow into `SdkCalls.card`. The card is
        // compared by string form, so every builder field must match, including the
        // server-relative picture URL.
        row.performClick();
        assertEquals(new ProductDetail.Builder().setTitle("婴儿辅食机").setDesc("粉色")
                .setPicture(server.baseUrl() + "img/placeholder.png").setNote("9001").setShow(1)
                .build().toString(), String.valueOf(SdkCalls.card));
        // After sending, the picker closes itself.
        assertTrue(picker.isFinishing());
    }

    /** Records what the app hands to the customer-service SDK, as the SDK receives it. */
    @Implements(value = Unicorn.class, isInAndroidSdk = false)
    public static class SdkCalls {
        /**
         * Static so the test can read them through the class; each field holds only the latest
         * argument received.
         */
        static YSFOptions options;
        static YSFUserInfo user;
        static ConsultSource source;
        static ProductDetail card;

        @Implementation
        protected static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader loader) {
            // Keeps the options so the test can invoke their quick-entry listener as the SDK
            // would.
            SdkCalls.options = options;
        }

        @Implementation
        protected static void setUserInfo(YSFUserInfo userInfo) {
            user = userInfo;
        }

        @Implementation
        protected static void openServiceActivity(Context context, String title, ConsultSource consultSource) {
            source = consultSource;
        }
    }

    // Stores the sent product into `SdkCalls.card`, so every captured value is read from one
    // class.
    @Implements(value = MessageService.class, isInAndroidSdk = false)
    public static class SentMessages {
        @Implementation
        protected static void sendProductMessage(ProductDetail productDetail) {
            SdkCalls.card = productDetail;
        }
    }
}
