/*
 * Notification id, service actions and the extra key shared by the notification builder, its
 * button views and AudioNotificationService.
 */
package com.dorrotor.lib.audioplayer.client.notification;

public class NotificationConstants {
    /**
     * Used both as the notification id and as the EXTRA_NOTIFICATION_ID value in button intents.
     */
    public static final int NOTIFY_ID_AUDIO = 1111111;
    public static final int NOTIFY_ID_TEMP_AUDIO = 2;


    /** audio **/
    public static final String ACTION_CLICK_OPEN_AUDIO = "android.txfy.action.notificationapp";
    /**
     * Each action string tells AudioNotificationService which button or gesture started it.
     */
    public static final String ACTION_CANCEL = "com.dorrotor.lib.audioplayer.notification.canceled";
    public static final String ACTION_AUDIO_START = "com.dorrotor.lib.audioplayer.notification.audio.start";
    public static final String ACTION_AUDIO_PAUSE = "com.dorrotor.lib.audioplayer.notification.audio.pause";
    public static final String ACTION_AUDIO_NEXT = "com.dorrotor.lib.audioplayer.notification.audio.next";
    public static final String ACTION_AUDIO_PREV = "com.dorrotor.lib.audioplayer.notification.audio.prev";


    public static final String EXTRA_NOTIFICATION_ID="notification_id";

}
