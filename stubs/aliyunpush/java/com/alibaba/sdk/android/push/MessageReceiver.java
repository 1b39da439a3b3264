// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Base of the app's push receiver: turns the push broadcasts into callbacks.
 * <ul>
 * <li>{@value #ACTION_RECEIVE}: extra "type" = "message" gives onMessage (extras messageId, title,
 * summary as content); "notification" gives onNotification (title, summary, extraMap as a JSON
 * object string), or onNotificationReceivedInApp when "inApp" is true (plus openType,
 * openActivity, openUrl).</li>
 * <li>{@value #ACTION_NOTIFICATION_OPENED}: onNotificationOpened (title, summary, extraMap string),
 * or onNotificationClickedWithNoAction when "noAction" is true.</li>
 * <li>{@value #ACTION_NOTIFICATION_REMOVED}: onNotificationRemoved (messageId).</li>
 * </ul>
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    private static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    private static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    private static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(PushExtras.TITLE);
        String summary = intent.getStringExtra(PushExtras.SUMMARY);
        String extraMap = intent.getStringExtra(PushExtras.EXTRA_MAP);
        if (ACTION_RECEIVE.equals(action)) {
            String type = intent.getStringExtra(PushExtras.TYPE);
            if (PushExtras.TYPE_MESSAGE.equals(type)) {
                onMessage(context, new CPushMessage(intent.getStringExtra(PushExtras.MESSAGE_ID), title, summary));
            } else if (PushExtras.TYPE_NOTIFICATION.equals(type)) {
                if (intent.getBooleanExtra(PushExtras.IN_APP, false)) {
                    onNotificationReceivedInApp(context, title, summary, PushExtras.toMap(extraMap),
                            intent.getIntExtra(PushExtras.OPEN_TYPE, 0),
                            intent.getStringExtra(PushExtras.OPEN_ACTIVITY),
                            intent.getStringExtra(PushExtras.OPEN_URL));
                } else {
                    onNotification(context, title, summary, PushExtras.toMap(extraMap));
                }
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if (intent.getBooleanExtra(PushExtras.NO_ACTION, false)) {
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
            } else {
                onNotificationOpened(context, title, summary, extraMap);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(PushExtras.MESSAGE_ID));
        }
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);
}
