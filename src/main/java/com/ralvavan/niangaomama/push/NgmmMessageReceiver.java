/*
 * Receives push SDK callbacks for messages and notifications and turns each one into tracking
 * events. Only the opened callback also navigates. Each callback reports to
 * Tracker.App.pushTracker with its own name as the action. Arrival, opening and removal also go
 * through appPushTracker with a state label. Opening parses the extras string for a target page
 * and an optional mini-program link and passes both to the home screen. The two static
 * appPushTracker overloads read the same four keys, one from a JSON string and one from a map, and
 * the pop-up activity calls the map form.
 */
package com.ralvavan.niangaomama.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.notify.MessageNotifyEvent;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppPushBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPushBean;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.microprogram.MicroProgramUtil;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NgmmMessageReceiver extends MessageReceiver {
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Tracking failures are printed instead of being thrown out of the callback.
        try {
            Tracker.App.pushTracker(new CommonPushBean.Builder()
                    .action("onMessage")
                    .title(cPushMessage.getTitle())
                    .content(cPushMessage.getContent())
                    .extra(cPushMessage.getMessageId())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotification(Context context, String videoTitle, String summary, Map<String, String> extraMap) {

        try {
            Tracker.App.pushTracker(new CommonPushBean.Builder()
                    .action("onNotification")
                    .title(videoTitle)
                    .content(summary)
                    .build());
            NgmmMessageReceiver.appPushTracker("到达", videoTitle, summary, extraMap);
            // Posts a MessageNotifyEvent with value 2 after the tracking calls. If tracking
            // throws, this post is skipped because it shares the same try.
            EventBusX.post(new MessageNotifyEvent(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationOpened(Context context, String videoTitle, String summary, String extraMap) {

        String link = "";
        String page = "";


        // Kept in its own try so a tracking failure does not stop the parsing and navigation
        // below.
        try {
            Tracker.App.pushTracker(new CommonPushBean.Builder()
                    .action("onNotificationOpened")
                    .title(videoTitle)
                    .content(summary)
                    .extra(extraMap)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A malformed extras string is printed and leaves page and link empty. Navigation
            // still goes ahead.
            JSONObject jsonObject = new JSONObject(extraMap);

            if (jsonObject.has("page")) {
                page = jsonObject.getString("page");
            }

            // A mini-program link is built only when both liteUrl and wxAppId are present.
            // Otherwise link stays empty.
            if (jsonObject.has("liteUrl") && jsonObject.has("wxAppId")) {
                link = MicroProgramUtil.generateMicroUrl(jsonObject.getString("liteUrl"), jsonObject.getString("wxAppId"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the pop-up activity, this always uses the main app home route and also passes the
        // mini-program link extra.
        ARouterEx.App.skipToMainHomeActivity()
                .withString("extra_notification_extra_map", page)
                .withString("extra_notification_extra_mini_url", link)
                .withString("extra_notification_extra_title", StringUtils.notNullToString(videoTitle))
                .navigation();
        // Uses the string overload, which parses extraMap again for the tracking keys.
        NgmmMessageReceiver.appPushTracker("打开", videoTitle, summary, extraMap);
        Tracker.App.pushResume(summary);

        NLog.info("NgmmMessageReceiver", "onNotificationOpened, videoTitle: " + videoTitle + ", "
                + "summary: " + summary + ", " + "extraMap:" + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context pContext, String pTitle, String pSummary, String pExtraMap) {

        try {
            Tracker.App.pushTracker(new CommonPushBean.Builder()
                    .action("onNotificationClickedWithNoAction")
                    .title(pTitle)
                    .content(pSummary)
                    .extra(pExtraMap)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNotificationRemoved(Context pContext, String pMessageId) {
        try {
            Tracker.App.pushTracker(new CommonPushBean.Builder()
                    .action("onNotificationRemoved")
                    .extra(pMessageId)
                    .build());

            // Removal is reported with empty title, content and extras, so no link, id or label is
            // attached.
            NgmmMessageReceiver.appPushTracker("删除", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNotificationReceivedInApp(Context pContext, String pTitle, String pSummary,
                                               Map<String, String> pExtraMap, int pOpenType, String pOpenActivity, String pOpenUrl) {


        try {
            Tracker.App.pushTracker(new CommonPushBean.Builder()
                    .action("onNotificationReceivedInApp")
                    .title(pTitle)
                    .content(pSummary)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extras are parsed as JSON only when non-empty. Malformed JSON is printed and no event is
     * sent at all, because the tracker call sits inside the same try. Each of the four keys is
     * copied only when present.
     */
    public static void appPushTracker(String pushState, String title, String content, String extra) {
        CommonAppPushBean.Builder builder = new CommonAppPushBean.Builder()
                .pushState(pushState)
                .pushTitle(title)
                .pushContent(content);
        try {
            if (!TextUtils.isEmpty(extra)) {
                JSONObject object = new JSONObject(extra);
                if (object.has("page")) {
                    builder.pushLink(object.getString("page"));
                }
                if (object.has("push_id")) {
                    builder.pushId(object.getString("push_id"));
                }
                if (object.has("push_label")) {
                    builder.pushLabel(object.getString("push_label"));
                }
                if (object.has("GroupIds")) {
                    builder.pushLabelId(object.getString("GroupIds"));
                }
            }
            Tracker.App.appPushTracker(builder.build());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void appPushTracker(String pushState, String title, String content, Map<String, String> extra) {
        CommonAppPushBean.Builder builder = new CommonAppPushBean.Builder()
                .pushState(pushState)
                .pushTitle(title)
                .pushContent(content);
        try {
            // A null map still sends the event, carrying only state, title and content.
            if (extra != null) {
                if (extra.containsKey("page")) {
                    builder.pushLink(extra.get("page"));
                }
                if (extra.containsKey("push_id")) {
                    builder.pushId(extra.get("push_id"));
                }
                if (extra.containsKey("push_label")) {
                    builder.pushLabel(extra.get("push_label"));
                }
                if (extra.containsKey("GroupIds")) {
                    builder.pushLabelId(extra.get("GroupIds"));
                }
            }
            Tracker.App.appPushTracker(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
