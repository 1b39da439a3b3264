package com.ralvavan.niangaomama.online;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.dorrotor.base_lib.service.IOnlineService;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.online.order.OnlineOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service opens for the logged-in user, and its "send order" entry lists their orders and sends one. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServiceImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        Field client = OkHttpClientFactory.class.getDeclaredField("defaultOkClient");
        client.setAccessible(true);
        client.set(null, null);
        ServiceFactory.clear();
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        ServiceFactory.clear();
        ARouter.getInstance().destroy();
    }

    @Test
    public void serviceOpensAndTheOrderPickerSendsAnOrderOfTheUser() throws Exception {
        IOnlineService online = ARouter.getInstance().navigation(IOnlineService.class);
        assertNotNull("IOnlineService provider not registered", online);

        online.openOnlineServicePage();
        assertTrue(lastLog("Unicorn").contains("session \"客服\" not opened (user 1001, initialised true)"));

        // The user taps the "send order" entry of the chat: the SDK calls the app's quick-entry listener.
        Field options = Unicorn.class.getDeclaredField("options");
        options.setAccessible(true);
        ((YSFOptions) options.get(null)).quickEntryListener.onClick(app, "客服", new QuickEntry(0, "发送订单", ""));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineOrderActivity.class.getName(), started.getComponent().getClassName());

        OnlineOrderActivity picker = Robolectric.buildActivity(OnlineOrderActivity.class, started).setup().get();
        RecyclerView list = picker.findViewById(R.id.library_activity_online_order_recycler);
        await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("婴儿辅食机", ((TextView) row.findViewById(R.id.library_activity_online_order_item_middle_title)).getText().toString());

        row.performClick();
        assertTrue(lastLog("Unicorn").contains("ProductDetail{title=婴儿辅食机, desc=粉色, picture=" + server.baseUrl() + "img/placeholder.png, note=9001, show=1}"));
        assertTrue(picker.isFinishing());
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    /** Runs the main looper until done: answers and layout are delivered there. */
    private static void await(BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("not done within 10 s", done.getAsBoolean());
    }
}
