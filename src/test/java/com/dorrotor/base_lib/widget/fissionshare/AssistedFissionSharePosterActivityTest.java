package com.dorrotor.base_lib.widget.fissionshare;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.SharePosterParams;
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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The assisted-fission poster screen open from their routes and hand the poster on to WeChat (no WeChat app here). */
@RunWith(RobolectricTestRunner.class)
public class AssistedFissionSharePosterActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        ARouter.getInstance().destroy();
    }

    @Test
    public void assistedFissionPosterSharesToWeChat() {
        SharePosterParams params = new SharePosterParams();
        params.setTitle("Poster");
        params.setDesc("Desc");
        params.setLink(server.baseUrl() + "page/9892");
        params.setImgUrl(server.baseUrl() + "img/placeholder.png");

        ARouterEx.Base.skipToShareAssistedFissionPoster(params).navigation();
        shareFrom(AssistedFissionSharePosterActivity.class, R.id.ll_post_share_session);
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
