/*
 * Collects app monitoring records as SLS logs and posts them in batches to the project and log
 * store named by AppUrlAddress. init() must run first: it keeps the application context and starts
 * a dedicated HandlerThread. setupSLSClient() then builds the LOGClient and starts an asynchronous
 * public-IP lookup. asyncUploadLog and sendSLSLog post their work to the worker thread, where
 * buildSLSLog converts each record, the result is queued in logs, and uploadSLSLogInner flushes
 * the queue once it reaches the minimum count. Uploads are skipped while the SLS preference switch
 * is off or before the client exists.
 */
package com.dorrotor.base_lib.slsdata;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.aliyun.sls.android.sdk.utils.IPService;
import com.dorrotor.base_lib.bean.SLSDataBean;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.service.ISLSDataService;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered under this ARouter path, so other modules obtain the service by path rather than by
 * class.
 */
@Route(path = "/base/slsdataservice")
public class SLSDataServiceImpl implements ISLSDataService {

    /**
     * Holds the application context and is set by init. setupSLSClient reads it, so init must be
     * called before setupSLSClient.
     */
    private Context mContext;
    private HandlerThread mLogThread;
    /**
     * Created by initWorkerThread. sendSLSLog posts to it with no null check, so calling
     * sendSLSLog before init throws NullPointerException.
     */
    private Handler mLogHandler;
    private LOGClient logClient;

    private String accessKeyID = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private String endpoint = "cn-hangzhou.log.aliyuncs.com";
    /**
     * Empty until the IP lookup started in setupSLSClient reports back, so batches sent before
     * that carry an empty source.
     */
    private String source_ip = "";


    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that constructs
     * this service, and handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 获取公网ip成功
            if (msg.what == 1530101) {
                source_ip = (String) msg.obj;
            }
        }

    };

    /**
     * Pending logs. Within this class every change (the add, the clear, and the re-insert after a
     * failure) runs on the log thread, so a flush's snapshot and clear cannot interleave with an
     * append.
     */
    CopyOnWriteArrayList<Log> logs = new CopyOnWriteArrayList<>();

    @Override
    public void init(Context context) {
        this.mContext = context.getApplicationContext();
        initWorkerThread();

    }

    public void initWorkerThread() {
        // This guard makes repeated init calls reuse the first thread instead of starting another.
        if (mLogThread == null) {
            mLogThread = new HandlerThread("SLSDataServiceImpl_logThread");
            mLogThread.start();

            mLogHandler = new Handler(mLogThread.getLooper());
        }
    }

    @Override
    public void setupSLSClient() {
        SLSDatabaseManager.getInstance().setupDB(mContext);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000);
        conf.setSocketTimeout(15000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setCachable(false);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WIFI_ONLY);
        SLSLog.enableLog(); // log打印在控制台

        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(accessKeyID, accessKeySecret);

        // Setting logClient is what enables uploads: asyncUploadLog and uploadSLSLogInner return
        // early while it is null.
        logClient = new LOGClient(mContext, endpoint, credentialProvider, conf);

        String stsIP = "https://api.ipify.org?format=text";

        // The result arrives later through handler and fills source_ip. Client setup does not wait
        // for it.
        IPService.getInstance().asyncGetIp(stsIP, handler);


        SLSLog.enableLog(); // log打印在控制台


    }



    @Override
    public void asyncUploadLog(final SLSDataBean slsDataBean, int slsWhen) {
        // Both checks run on the caller's thread before anything is posted, so a closed switch
        // drops the record without queueing it. The bean itself is read later on the log thread.
        if (!SharePreferenceUtils.getOpenSLSData() || logClient == null) {
            return;
        }

        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                Log log = buildSLSLog(slsDataBean);
                // A null bean yields no log, so nothing is queued and no flush is attempted.
                if(log!=null){
                    logs.add(log);
                    uploadSLSLogInner();
                }
            }
        });
    }


    @Override
    public void sendSLSLog() {
        // Forces a flush attempt on the log thread, which still respects the minimum count. With
        // collection on, fewer than 30 pending logs stay queued.
        mLogHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadSLSLogInner();
            }
        });
    }


    private void uploadSLSLogInner() {
        if (logClient == null) {
            return;
        }
        //日志数量未达到最小上传条数时不发送，最小条数取决于收集开关
        int minCount = getMinUploadCount();
        if (CollectionUtils.size(logs) < minCount) {
            return;
        }

        try {
            final String logProject = AppUrlAddress.getSLSProject();
            final String logStore = AppUrlAddress.getSLSLogStore();
            // The group and the batch copy below are both built from logs on the log thread, so
            // they hold the same entries.
            LogGroup logGroup = new LogGroup("", source_ip);
            for (Log log : logs) {
                logGroup.PutLog(log);
            }

            // The list is emptied before posting. Logs from a failed post are queued again on the
            // log thread.
            final List<Log> batch = new ArrayList<>(logs);
            logs.clear();
            PostLogRequest postLogRequest = new PostLogRequest(logProject, logStore, logGroup);
            // onSuccess does nothing, because the batch was already removed from logs and a
            // success needs no cleanup.
            logClient.asyncPostLog(postLogRequest, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    mLogHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Inserting at index 0 puts the failed batch ahead of any logs queued
                            // since, keeping the original order. The batch is sent again only when
                            // a later call reaches the minimum count.
                            logs.addAll(0, batch);
                        }
                    });
                }
            });
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

    //收集开关打开时攒够30条再发送，否则每条直接发送
    public int getMinUploadCount() {
        boolean collect = SharePreferenceUtils.getCollectSLSData();
        // Example: with collection on, the 30th queued log triggers a post of all 30. With
        // collection off, each log is posted as soon as it is queued.
        return collect ? 30 : 1;
    }


    /**
     * Copies only non-empty string fields and non-null objects, so an absent value leaves its key
     * out of the log. Object-typed parts are serialized to JSON text by JSONUtils. Returns null
     * only for a null bean.
     */
    private static Log buildSLSLog(SLSDataBean slsDataBean) {
        if (slsDataBean == null) {
            return null;
        }
        Log log = new Log();
        if (!TextUtils.isEmpty(slsDataBean.getEntryName())) {
            log.PutContent("entryName", slsDataBean.getEntryName());
        }
        if (!TextUtils.isEmpty(slsDataBean.getScriptVersion())) {
            log.PutContent("scriptVersion", slsDataBean.getScriptVersion());
        }
        if (slsDataBean.getPerformance() != null) {
            log.PutContent("performance", JSONUtils.toJSONString(slsDataBean.getPerformance()));
        }

        if (slsDataBean.getClient() != null) {
            log.PutContent("client", JSONUtils.toJSONString(slsDataBean.getClient()));
        }
        if (!TextUtils.isEmpty(slsDataBean.getTo())) {
            log.PutContent("to", slsDataBean.getTo());
        }
        if (!TextUtils.isEmpty(slsDataBean.getFrom())) {
            log.PutContent("from", slsDataBean.getFrom());
        }
        if (!TextUtils.isEmpty(slsDataBean.getStartTime())) {
            log.PutContent("startTime", slsDataBean.getStartTime());
        }
        if (!TextUtils.isEmpty(slsDataBean.getEndTime())) {
            log.PutContent("endTime", slsDataBean.getEndTime());
        }
        if (!TextUtils.isEmpty(slsDataBean.getTotalTime())) {
            log.PutContent("totalTime", slsDataBean.getTotalTime());
        }
        if (!TextUtils.isEmpty(slsDataBean.getRequestUrl())) {
            log.PutContent("requestUrl", slsDataBean.getRequestUrl());
        }
        if (!TextUtils.isEmpty(slsDataBean.getRequestStartTime())) {
            log.PutContent("requestStartTime", slsDataBean.getRequestStartTime());
        }
        if (!TextUtils.isEmpty(slsDataBean.getRequestEndTime())) {
            log.PutContent("requestEndTime", slsDataBean.getRequestEndTime());
        }

        if (!TextUtils.isEmpty(slsDataBean.getRequestTotalTime())) {
            log.PutContent("requestTotalTime", slsDataBean.getRequestTotalTime());
        }

        if (!TextUtils.isEmpty(slsDataBean.getRenderTime())) {
            log.PutContent("renderTime", slsDataBean.getRenderTime());
        }
        if (slsDataBean.getMetaData() != null) {
            log.PutContent("metaData", JSONUtils.toJSONString(slsDataBean.getMetaData()));
        }
        if (slsDataBean.getUserToken() != null) {
            log.PutContent("userToken", JSONUtils.toJSONString(slsDataBean.getUserToken()));
        }

        if (!TextUtils.isEmpty(slsDataBean.getRequestStatus())) {
            log.PutContent("requestStatus", slsDataBean.getRequestStatus());

        }

        if (slsDataBean.getRequestData() != null) {
            log.PutContent("requestData", JSONUtils.toJSONString(slsDataBean.getRequestData()));
        }

        if (slsDataBean.getResponseData() != null) {
            log.PutContent("responseData", JSONUtils.toJSONString(slsDataBean.getResponseData()));
        }
        if (slsDataBean.getMonitorType() != null) {
            log.PutContent("monitorType", slsDataBean.getMonitorType());
        }
        if (slsDataBean.getSourceType() != null) {
            log.PutContent("sourceType", slsDataBean.getSourceType());
        }
        if (slsDataBean.getRenderTotalType() != null) {
            log.PutContent("renderTotalType", slsDataBean.getRenderTotalType());
        }

        // The flag is written only when true; a false flag leaves the key out.
        if (slsDataBean.isFrom_Flutter()) {
            log.PutContent("from_Flutter", String.valueOf(true));
        }


        return log;
    }

}
