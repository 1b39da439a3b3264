/*
 * Declares the presenter and view roles; the view opens a share page and supplies a Context.
 */
package com.dorrotor.base_lib.jsbridge;

import android.content.Context;

public interface BaseWebViewContract {

    interface Presenter {

    }

    interface View {

        void openSharePage();

        Context getViewContext();
    }
}
