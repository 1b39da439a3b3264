package com.ralvavan.fushi.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.ralvavan.fushi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two-tab parenting home: baike first, the solid-food tab after a FushiAnchor. */
@RunWith(RobolectricTestRunner.class)
public class FuShiAndBaikeHomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        ServiceFactory.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        ServiceFactory.clear();
        ARouter.getInstance().destroy();
    }

    @Test
    public void bothTabsShowAndAnAnchorSwitchesToSolidFood() throws Exception {
        Activity activity = Robolectric.buildActivity(FuShiAndBaikeHomeActivity.class).setup().get();
        settle();
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("百科知识"));
        assertTrue(texts, texts.contains("0-1岁"));

        EventBusX.post(new FushiAnchor());
        settle();
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("第一口辅食吃什么"));
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
