package com.dorrotor.base_lib.base.crash;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

/**
 * Bugly's crash handler: keeps the type and message of the crash being reported as the last crash
 * info (LoginUtils), then hands on to Bugly's own handling.
 */
public class BuglyCrashCallback extends CrashReport.CrashHandleCallback {

    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
            String errorMessage, String errorStack) {
        LoginUtils.setLastCrashInfo(BaseApplication.appContext, errorType + ": " + errorMessage);
        return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
    }
}
