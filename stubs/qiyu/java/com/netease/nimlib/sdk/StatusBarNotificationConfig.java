// Stand-in for the NetEase IM SDK type that the Qiyu customer-service SDK brings (com.netease.nimlib.sdk), written from the app's calls.
package com.netease.nimlib.sdk;

/** How chat messages show in the status bar; the app keeps the defaults. */
public class StatusBarNotificationConfig {
}
