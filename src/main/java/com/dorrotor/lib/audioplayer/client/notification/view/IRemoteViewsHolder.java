/*
 * Contract for a holder that turns a bean of type T into notification views and ticker text.
 */
package com.dorrotor.lib.audioplayer.client.notification.view;

import android.widget.RemoteViews;

public interface IRemoteViewsHolder<T> {
    void updateRemoteViews(T bean);

    CharSequence getTickerText();

    RemoteViews getContentView();

    RemoteViews getBigContentView();
}
