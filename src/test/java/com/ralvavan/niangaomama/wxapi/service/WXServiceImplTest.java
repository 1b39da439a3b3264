/*
 * Drives every WeChat entry point of the provider on a device with no WeChat installed: login,
 * link and image sharing, payment and mini-program opening. Failures must come back through the
 * login error, the listeners and a toast, and no activity may be started. One list records every
 * listener callback in order. The test then compares the list against exactly what the user should
 * be told.
 */
package com.ralvavan.niangaomama.wxapi.service;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.service.wx.pay.WXPayChargeVO;
import com.dorrotor.base_lib.widget.share.params.ShareBitmapParams;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat provider on the real OpenSDK, on a phone without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WXServiceImplTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRouter() {
        // Resets the router after each test, so each test resolves the provider from a fresh
        // instance.
        ARouter.getInstance().destroy();
    }

    @Test
    public void withoutWeChatNothingIsSentAndTheUserIsTold() {
        IWXService wx = ARouter.getInstance().navigation(IWXService.class);
        assertNotNull("IWXService provider not registered", wx);
        // Success callbacks add a marker and failures add their message, so the final list shows
        // both what was reported and in what order.
        final List<String> told = new ArrayList<>();
        IWXService.ShareListener share = new IWXService.ShareListener() {
            @Override public void shareSuccess() { told.add("shared"); }
            @Override public void shareFail(String msg) { told.add(msg); }
        };
        IWXService.PayListener pay = new IWXService.PayListener() {
            @Override public void paySuccess() { told.add("paid"); }
            @Override public void payFail(String msg) { told.add(msg); }
        };
        // A 300×300 bitmap, used both as the link's thumbnail and as the shared image.
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);

        // `test()` subscribes immediately, so the login error is recorded whenever it arrives.
        TestObserver<String> login = wx.wxLoginObservable().test();
        wx.shareLink(SendMessageToWX.Req.WXSceneSession,
                new ShareLinkParams("title", "desc", "http://127.0.0.1/page/9892", image), share);
        wx.shareBitmap(SendMessageToWX.Req.WXSceneTimeline, new ShareBitmapParams(image), share);
        WXPayChargeVO charge = new Gson().fromJson("{\"appId\":\"wx-pay-app\",\"prePayId\":\"p1\"}", WXPayChargeVO.class);
        // `pay` returns true even here; any failure is expected through the listener instead.
        assertTrue(wx.pay(pay, charge));
        wx.openMiniProgram("gh_mini", "pages/index");
        // Runs posted callbacks before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        login.assertError(e -> "微信登录失败".equals(e.getMessage()));
        // Exactly two failure messages, both `MESSAGE_NO_WEIXIN`, and no success markers.
        assertEquals(List.of(WXServiceImpl.MESSAGE_NO_WEIXIN, WXServiceImpl.MESSAGE_NO_WEIXIN), told);
        assertEquals("还未安装微信，无法打开小程序，请先安装微信", ShadowToast.getTextOfLatestToast());
        // An empty result means no intent was handed off to WeChat.
        assertNull("nothing may be handed to WeChat", shadowOf(app).getNextStartedActivity());
    }
}
