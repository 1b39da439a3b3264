/*
 * Sends single live-stream log entries straight to the SLS live log store, with no batching. The
 * client is built lazily: the first track call creates the singleton with the application context
 * from BaseApplication. The private constructor sets up the SDK database and stores a LOGClient in
 * the static logClient. Live.onNetStatus forwards to LivePusher.onNetStatus, which wraps one log
 * in its own group and request and hands it to track.
 */
package com.dorrotor.base_lib.slsdata;

import android.content.Context;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSDatabaseManager;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;


public class SLSTracks {

    /**
     * volatile, so the double-checked locking in newInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile SLSTracks slsTracks;

    /**
     * Public and static. Within this class it is assigned only by the private constructor, so it
     * stays null until the first send.
     */
    public static LOGClient logClient;
    public static String accessKeyID = "YOUR_ACCESS_KEY_ID";
    public static String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    public static String endpoint = "cn-hangzhou.log.aliyuncs.com";

    /**
     * 单例，私有构造函数
     */
    private SLSTracks(Context context) {
        //数据库管理初始化
        SLSDatabaseManager.getInstance().setupDB(context);
        //1、建立client配置信息
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时，15秒
        conf.setSocketTimeout(15000);  // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        conf.setCachable(true);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WIFI_ONLY);
        SLSLog.enableLog(); // log打印在控制台
        //2、设置鉴权方式
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(accessKeyID, accessKeySecret);
        logClient = new LOGClient(context, endpoint, credentialProvider, conf);
        SLSLog.enableLog(); // log打印在控制台

    }


    /**
     * slsTracks
     *
     * @return slsTracks
     */
    private static SLSTracks newInstance(Context context) {
        // The unsynchronized first check skips the lock once the instance exists. The second check
        // inside the lock stops two racing threads from both building a client. The context passed
        // on later calls is ignored.
        if (slsTracks == null) {
            synchronized (SLSTracks.class) {
                if (slsTracks == null) {
                    slsTracks = new SLSTracks(context);
                }
            }
        }
        return slsTracks;
    }


    private LOGClient getLogClient() {
        return logClient;
    }


    private static void track(PostLogRequest postLogRequest) {
        try {
            // Both outcomes are ignored by this callback, so a failed post is neither retried nor
            // re-queued.
            newInstance(BaseApplication.appContext).getLogClient().asyncPostLog(postLogRequest, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }


    public static class Live {
        public static void onNetStatus(Log logItem) {
            LivePusher.onNetStatus(logItem);
        }
    }


    public static class LivePusher {
        public static void onNetStatus(com.aliyun.sls.android.sdk.model.Log logItem) {
            final String logProject = AppUrlAddress.getSLSProject();
            final String logStore = AppUrlAddress.getLiveLogStore();

            // Empty topic and source. Each call sends exactly one log in its own request to the
            // live log store, which is a different store from the one SLSDataServiceImpl uses.
            LogGroup logGroup = new LogGroup("", "");
            logGroup.PutLog(logItem);
            PostLogRequest request = new PostLogRequest(logProject, logStore, logGroup);
            track(request);
        }
    }

}
