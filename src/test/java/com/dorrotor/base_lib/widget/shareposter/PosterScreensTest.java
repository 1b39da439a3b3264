package com.dorrotor.base_lib.widget.shareposter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.bean.ShareDistTaskParams;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.poster.ShareDistTaskPosterActivity;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.niangaomama.wxapi.service.WXServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share poster and the dist-task poster open from their routes and hand the poster on to WeChat (no WeChat app here). */
@RunWith(RobolectricTestRunner.class)
public class PosterScreensTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        ARouter.getInstance().destroy();
    }

    @Test
    public void postersShareToWeChat() {
        SharePosterParams poster = new SharePosterParams();
        poster.setShareType(1);
        poster.setTitle("Poster");
        poster.setDesc("Desc");
        poster.setLink(server.baseUrl() + "page/9892");
        poster.setImgUrl(server.baseUrl() + "img/placeholder.png");
        poster.setGoodsTagList(Collections.singletonList("tag"));
        poster.setGoodsSellPrice(59);
        poster.setGoodsOriginPrice(99);
        ARouterEx.Base.skipToSharePosterActivity(poster).navigation();
        shareFrom(SharePosterActivity.class, R.id.ll_post_share_session);

        ShareDistTaskParams task = new ShareDistTaskParams();
        task.setTitle("Task");
        task.setDesc("Desc");
        task.setLink(server.baseUrl() + "page/9892");
        task.setDataUrl(server.baseUrl() + "img/placeholder.png");
        task.setCoverList(Collections.singletonList(server.baseUrl() + "img/placeholder.png"));
        ARouterEx.Base.skipToShareDistTaskPoster(task).navigation();
        shareFrom(ShareDistTaskPosterActivity.class, R.id.ll_read_after_share_session);
    }

    private void shareFrom(Class<? extends Activity> screen, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        settle();
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        settle();
        assertEquals(screen.getSimpleName(), WXServiceImpl.MESSAGE_NO_WEIXIN, ShadowToast.getTextOfLatestToast());
    }

    private static void settle() {
        for (int i = 0; i < 40; i++) {
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
