// Stand-in for the Aliyun SLS Android log client (com.aliyun.sls.android.sdk), written from the app's calls.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A log client that sends nothing anywhere: each post is kept in the local store
 * ({@link SLSDatabaseManager}) on the client's own thread, and the callback hears success once the
 * logs are written, or failure if they could not be.
 */
public class LOGClient {

    private final String endpoint;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "sls-log-client");
            thread.setDaemon(true);
            return thread;
        }
    });

    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint;
        SLSDatabaseManager.getInstance().setupDB(context);
        SLSLog.d("client for " + endpoint + " (key " + credentialProvider.getAccessKeyId() + "; " + conf
                + ") keeps its logs locally");
    }

    /**
     * @throws LogException at once when the request names no project or log store
     */
    public void asyncPostLog(final PostLogRequest request,
                             final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (request == null || isEmpty(request.getProject()) || isEmpty(request.getLogStoreName())) {
            throw new LogException("a post needs a project and a log store", null);
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int count = SLSDatabaseManager.getInstance().keep(request);
                    SLSLog.d("kept " + count + " log(s) for " + request.getProject() + "/"
                            + request.getLogStoreName() + " (" + endpoint + ")");
                    if (callback != null) {
                        callback.onSuccess(request, new PostLogResult());
                    }
                } catch (IOException e) {
                    SLSLog.d("could not keep logs: " + e);
                    if (callback != null) {
                        callback.onFailure(request, new LogException("could not keep the logs", e));
                    }
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
