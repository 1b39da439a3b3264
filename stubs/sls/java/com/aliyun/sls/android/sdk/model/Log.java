// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** One log entry: key/value contents plus the time it was made (seconds). */
public class Log {

    private final long time = System.currentTimeMillis() / 1000;
    private final Map<String, String> contents = new LinkedHashMap<>();

    /** A later value for the same key replaces the earlier one. */
    public void PutContent(String key, String value) {
        contents.put(key, value);
    }

    public long getTime() {
        return time;
    }

    public Map<String, String> getContents() {
        return contents;
    }
}
