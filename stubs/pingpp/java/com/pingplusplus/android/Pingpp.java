// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written from the app's calls.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Entry point of the payment SDK. No payment channel can be reached here, so every payment this
 * starts ends unpaid: PaymentActivity answers that the user cancelled.
 */
public class Pingpp {

    /** When true, payment steps are logged. */
    public static boolean DEBUG = false;

    /** Request code the payment screen is started with; its answer comes to the caller's onActivityResult. */
    static final int REQUEST_CODE_PAYMENT = 0x2F11;

    static final String TAG = "Pingpp";

    /**
     * Opens the payment screen for the charge (a JSON string from the app's server). The answer
     * reaches act.onActivityResult: result RESULT_OK with the extra "pay_result" = "cancel".
     */
    public static void createPayment(Activity act, String data) {
        if (DEBUG) {
            Log.d(TAG, "createPayment: " + data);
        }
        Intent intent = new Intent(act, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        act.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
