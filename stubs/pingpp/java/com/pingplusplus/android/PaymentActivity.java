// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written from the app's calls.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * The SDK's payment screen. It is started by Pingpp.createPayment, and by the app's WeChat pay
 * callback activity, which hands it WeChat's answer. No payment channel exists here, so the screen
 * never pays: it answers at once that the payment was cancelled by the user, and closes.
 */
public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.charge";

    private static final String EXTRA_PAY_RESULT = "pay_result";
    private static final String EXTRA_ERROR_MSG = "error_msg";
    private static final String EXTRA_EXTRA_MSG = "extra_msg";
    private static final String RESULT_CANCEL = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Pingpp.DEBUG) {
            Log.d(Pingpp.TAG, "payment screen opened with charge: "
                    + getIntent().getStringExtra(EXTRA_CHARGE) + "; answering cancel");
        }
        Intent result = new Intent();
        result.putExtra(EXTRA_PAY_RESULT, RESULT_CANCEL);
        result.putExtra(EXTRA_ERROR_MSG, "user_cancelled");
        result.putExtra(EXTRA_EXTRA_MSG, "no payment channel available");
        setResult(RESULT_OK, result);
        finish();
    }
}
