// Stand-in for the Qiyu (NetEase) customer-service SDK "Unicorn" (com.qiyukf.unicorn), written from the app's calls.
package com.qiyukf.unicorn.api;

import android.content.Context;

public interface QuickEntryListener {

    void onClick(Context context, String shopId, QuickEntry quickEntry);
}
