// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk.result;

/** The answer to a kept post: how many logs it held. */
public class PostLogResult {

    private final int logCount;

    public PostLogResult(int logCount) {
        this.logCount = logCount;
    }

    public int getLogCount() {
        return logCount;
    }
}
