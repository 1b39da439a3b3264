package com.dorrotor.base_lib.jsbridge.callback;

import com.dorrotor.base_lib.jsbridge.bean.DailySignPlaySuccessBean;
import com.dorrotor.base_lib.jsbridge.bean.DailySignShareSuccessBean;
import com.dorrotor.base_lib.utils.JSONUtils;

/**
 * The scripts the app runs in the page (WebView.loadUrl("javascript:...")): answers to a callback
 * the page registered, and notices to the page's NGJsBridge.
 */
public class JsOrderConfig {

    /**
     * Answers the page's callback (registered by startVueInstanceListener) that a share finished.
     */
    public static String SHARE_SUCCESS(String callback, DailySignShareSuccessBean bean) {
        return "javascript:" + callback + "(" + JSONUtils.toJSONString(bean) + ")";
    }

    /**
     * Answers the page's callback that content was played.
     */
    public static String PLAY_SUCCESS(String callback, DailySignPlaySuccessBean bean) {
        return "javascript:" + callback + "(" + JSONUtils.toJSONString(bean) + ")";
    }

    /**
     * Tells the page that its screen changed state, e.g. "resume".
     */
    public static String getLifeCircleStr(String state) {
        return "javascript:NGJsBridge.NT_lifeCircle('" + state + "')";
    }

    /**
     * Tells the page that a game was operated on (gameId, action).
     */
    public static String getGameUpdateAction(String gameId, String action) {
        return "javascript:NGJsBridge.NT_gameUpdate('" + gameId + "','" + action + "')";
    }

    /**
     * Tells the page how often the pintuan V2 goods was shared.
     */
    public static String sendPintuanV2ShareCount(int count) {
        return "javascript:NGJsBridge.NT_pintuanV2ShareCount(" + count + ")";
    }
}
