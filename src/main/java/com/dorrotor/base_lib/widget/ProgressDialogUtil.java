package com.dorrotor.base_lib.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog of the app: startLoad shows it with a message, stopLoad closes it.
 * isTouchDismiss and openCancelable set, for the next startLoad, whether a touch outside or the
 * back key closes it.
 */
public class ProgressDialogUtil {

    private static ProgressDialog progressDialog;

    private static boolean touchDismiss = true;

    private static boolean cancelable = true;

    public static void isTouchDismiss(boolean dismiss) {
        touchDismiss = dismiss;
    }

    public static void openCancelable(boolean open) {
        cancelable = open;
    }

    public static void startLoad(Context context, String message) {
        stopLoad();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(touchDismiss);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void stopLoad() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
