// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

/**
 * Base of the activity a phone maker's push channel opens when its notification is tapped. It
 * reads the notification from the intent (extras title, summary, and extraMap as a JSON object
 * string) and hands it to onSysNoticeOpened. An intent without a notification just closes it.
 */
public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || !(intent.hasExtra(PushExtras.TITLE) || intent.hasExtra(PushExtras.SUMMARY))) {
            finish();
            return;
        }
        onSysNoticeOpened(intent.getStringExtra(PushExtras.TITLE), intent.getStringExtra(PushExtras.SUMMARY),
                PushExtras.toMap(intent.getStringExtra(PushExtras.EXTRA_MAP)));
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
