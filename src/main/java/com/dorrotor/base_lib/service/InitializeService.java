/*
 * An IntentService that runs start-up work on its worker thread, chosen by the Intent action.
 * start and startRemote each send an Intent carrying one of two actions. onHandleIntent routes
 * these to performInit or servicePerformInit and ignores any other action. getInstance hands out
 * one shared object, so callers can reach start and startRemote without building the Intent
 * themselves.
 */
package com.dorrotor.base_lib.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorrotor.base_lib.utils.nlog.NLog;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class InitializeService extends IntentService {
    /**
     * Set lazily by getInstance. The service that the system runs after startService is a separate
     * instance that the system creates itself.
     */
    private static InitializeService initializeService;
    private static final String ACTION_INIT_WHEN_APP_CREATE = "app.service.action.INIT";
    private static final String ACTION_INIT_WHEN_SERVICE_CREATE = "remote.service.action.INIT";

    //因为 InitializeService 继承了IntentService，而IntentService 的子类只能通过Intent方式请求服务
    //为了方便其他类的调用，这里统一采用单例对外暴露
    public static InitializeService getInstance() {
        if (initializeService == null) {
            synchronized (InitializeService.class) {
                if (initializeService == null) {
                    initializeService = new InitializeService();
                }
            }
        }
        return initializeService;
    }


    public InitializeService() {
        // The name given to IntentService labels its worker thread.
        super("InitializeService");
    }

    //通过intent方式请求InitializeService 工作
    public void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        // onHandleIntent maps this action to performInit; startRemote's action maps to
        // servicePerformInit.
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    public void startRemote(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_SERVICE_CREATE);
        context.startService(intent);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // The platform parameter is nullable; a null intent, like an unknown action, leads to no
        // work.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            } else if (ACTION_INIT_WHEN_SERVICE_CREATE.equals(action)) {
                servicePerformInit();
            }
        }
    }


    private void performInit() {
    }

    /*
     * 初始化腾讯X5内核
     */
    private void initTencentX5Service() {
        // The settings map goes to QbSdk before initX5Environment, so it is in place when the
        // environment starts. The callback only logs whether the view init used X5.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                NLog.info("QbSdk", " onViewInitFinished is " + isX5);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void servicePerformInit() {
    }
}
