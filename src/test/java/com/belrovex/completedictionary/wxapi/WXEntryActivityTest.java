/*
 * Builds the intents WeChat would send back, holding the answer's fields plus the envelope extras,
 * and starts the app's entry screens with them under Robolectric. Before an answer arrives, a test
 * registers a listener through the IWXService obtained from ARouter; the listener writes what it
 * hears into told, which is then compared with the expected list. The pay test also flips the
 * static usePingPP switch, which chooses between forwarding the answer to PaymentActivity and
 * handing it to the app's own pay listener.
 */
package com.belrovex.completedictionary.wxapi;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.service.wx.pay.WXPayChargeVO;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.google.gson.Gson;
import com.pingplusplus.android.PaymentActivity;
import com.ralvavan.niangaomama.wxapi.activity.BaseWXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answers, sent to the app's entry screens as WeChat sends them, reach the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Listener messages in arrival order; comparing the whole list checks both order and
     * duplicates.
     */
    private final List<String> told = new ArrayList<>();
    private IWXService wx;

    @Before
    public void setUp() {
        // Looked up through ARouter before each test; tearDown destroys ARouter, so every test
        // does this lookup on a fresh router.
        wx = ARouter.getInstance().navigation(IWXService.class);
    }

    @After
    public void tearDown() {
        // usePingPP is static and one test sets it to false; setting it back to true keeps that
        // change out of later tests.
        BaseWXPayEntryActivity.usePingPP = true;
        ARouter.getInstance().destroy();
    }

    @Test
    public void loginAnswerGivesTheCodeToTheLoginListener() {
        // The listener has to be registered before the answer arrives, because the entry screen
        // hands the answer on while it is being created.
        wx.login(new IWXService.LoginListener() {
            @Override public void doInSuccess(String code) { told.add("code " + code); }
            @Override public void doInFail(String msg) { told.add(msg); }
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-1";

        // create alone is enough: by the time it returns, the code has reached the listener and
        // the screen is finishing.
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp)).create().get();

        assertEquals(List.of("code auth-1"), told);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledShareIsAFailureAndTheListenerServesOneRoundTrip() {
        wx.shareLink(SendMessageToWX.Req.WXSceneSession, new ShareLinkParams("t", "d", "http://127.0.0.1/",
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), new IWXService.ShareListener() {
            @Override public void shareSuccess() { told.add("shared"); }
            @Override public void shareFail(String msg) { told.add(msg); }
        });
        told.clear(); // "no WeChat" from the send itself
        SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        // The first screen is destroyed after the cancel; a later successful answer must add
        // nothing, since the listener has already served its single round trip.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, cancel)).create().destroy();
        SendMessageToWX.Resp late = new SendMessageToWX.Resp();
        late.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, late)).create();

        assertEquals(List.of("取消分享"), told);
    }

    @Test
    public void payAnswerGoesToPingppOrToThePayListener() {
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancel.prepayId = "p1";

        // With usePingPP at true, the pay answer is forwarded: PaymentActivity is started with the
        // prepay id as an extra, and the entry screen finishes.
        WXPayEntryActivity forwarded = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, cancel)).create().get();
        Intent started = shadowOf(forwarded).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("p1", started.getStringExtra("_wxapi_payresp_prepayid"));
        assertTrue(forwarded.isFinishing());

        // With usePingPP off, the same cancel answer goes to the listener registered through
        // wx.pay, which records the cancel message.
        BaseWXPayEntryActivity.usePingPP = false;
        wx.pay(new IWXService.PayListener() {
            @Override public void paySuccess() { told.add("paid"); }
            @Override public void payFail(String msg) { told.add(msg); }
        }, new Gson().fromJson("{\"appId\":\"wx-pay-app\",\"prePayId\":\"p1\"}", WXPayChargeVO.class));
        WXPayEntryActivity own = Robolectric.buildActivity(WXPayEntryActivity.class,
                fromWeChat(WXPayEntryActivity.class, cancel)).create().get();
        assertEquals(List.of("取消支付"), told);
        assertTrue(own.isFinishing());
    }

    /** The intent WeChat sends back to an app's entry screen: the answer plus WeChat's signed envelope. */
    private Intent fromWeChat(Class<?> screen, BaseResp resp) {
        // The content URI carries the app's own package name as the appid.
        String content = "weixin://sendresp?appid=" + app.getPackageName();
        int sdkVersion = 0x27000D00;
        Bundle answer = new Bundle();
        // toBundle writes the answer's fields, such as the error code, auth code or prepay id,
        // into the extras the entry screens read.
        resp.toBundle(answer);
        // The checksum call takes the same content, version and package values as the extras
        // beside it, so any change to one of them must be made in both places.
        return new Intent(app, screen).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
