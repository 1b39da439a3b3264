// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/** Settings given to Unicorn.init. */
public class YSFOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;

    public QuickEntryListener quickEntryListener;

    public OnBotEventListener onBotEventListener;
}
