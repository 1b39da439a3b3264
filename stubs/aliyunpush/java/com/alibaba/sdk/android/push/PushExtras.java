// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Intent extras that carry a push to MessageReceiver and AndroidPopupActivity. The extra map
 * travels as a JSON object string.
 */
final class PushExtras {

    static final String TYPE = "type";
    static final String TYPE_MESSAGE = "message";
    static final String TYPE_NOTIFICATION = "notification";
    static final String MESSAGE_ID = "messageId";
    static final String TITLE = "title";
    static final String SUMMARY = "summary";
    static final String EXTRA_MAP = "extraMap";
    static final String NO_ACTION = "noAction";
    static final String IN_APP = "inApp";
    static final String OPEN_TYPE = "openType";
    static final String OPEN_ACTIVITY = "openActivity";
    static final String OPEN_URL = "openUrl";

    private PushExtras() {
    }

    /** The JSON object's members as strings; an empty map for null or malformed JSON. */
    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
