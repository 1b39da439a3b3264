// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk.core.callback;

import com.aliyun.sls.android.sdk.LogException;

/** The outcome of an asynchronous request. */
public interface CompletedCallback<Request, Result> {

    void onSuccess(Request request, Result result);

    void onFailure(Request request, LogException exception);
}
