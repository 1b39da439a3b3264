// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk.result;

/** The answer to a kept post. */
public class PostLogResult {
}
