// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api.msg;

import android.util.Log;

import com.qiyukf.unicorn.api.ProductDetail;

/** Sends messages into the open service session. */
public class MessageService {

    /**
     * Sends a product card to the staff. No chat service can be reached here and no session is
     * open, so the card goes nowhere; it is logged.
     */
    public static void sendProductMessage(ProductDetail productDetail) {
        Log.i("Unicorn", "no service session; product card not sent: " + productDetail);
    }
}
