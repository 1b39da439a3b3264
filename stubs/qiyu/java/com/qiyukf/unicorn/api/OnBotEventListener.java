// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import android.content.Context;

/** Hears taps on links in the service robot's answers. */
public interface OnBotEventListener {

    /** True when the app handled the link itself. */
    boolean onUrlClick(Context context, String url);
}
