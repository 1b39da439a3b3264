/*
 * Callbacks from CourseDescFragment: scroll state drives the placeholder animations, scroll deltas
 * are passed on, and web holder pause and custom-view events arrive after the holder's own
 * handling.
 */
package com.dorrotor.lib.base.component.coursedesc;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public interface CourseDescListener {


    void pauseNativePlayer();

    void placeHolderEnterAnim();

    void placeHolderExitAnim();

    void onDescScrolled(int dy);

    void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

}
