/*
 * Builds monitoring records and passes them on for upload. Each of the three static helpers starts
 * from newBean and then adds its own fields. newBean fills the monitor type, the "Android" source,
 * the start, end and total times as decimal strings, and a UserTokenBean. Every helper ends in
 * upload, which looks up the ISLSDataService provider through ARouter on each call and, when one
 * exists, calls asyncUploadLog with the record and 0. All times are held as strings, so each long
 * goes in through String.valueOf.
 */
package com.dorrotor.base_lib.bean;

import android.net.TrafficStats;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.service.ISLSDataService;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One monitoring record for the SLS log (ISLSDataService): timings of a page or an interface
 * call, with the user and device it came from. The static helpers build a record and hand it to
 * the ISLSDataService provider; nothing is sent when none is registered.
 */
public class SLSDataBean {
    /**
     * No setter exists for this field or for scriptVersion, and nothing in the class assigns them,
     * so both stay null on every record built here.
     */
    private String entryName;
    private String scriptVersion;
    /**
     * Page name for records from setPageDataHelper; interface and Flutter records leave it null.
     */
    private String to;
    /**
     * Page that was current during an interface call; the page helpers leave it null.
     */
    private String from;
    /**
     * startTime, endTime and totalTime are set by newBean from the caller's longs, with totalTime
     * as end minus start; for example 1000 and 1250 give "250".
     */
    private String startTime;
    private String endTime;
    private String totalTime;
    private String requestUrl;
    /**
     * Only interface records fill the request fields, and their times repeat the record's own
     * start, end and total.
     */
    private String requestStartTime;
    private String requestEndTime;
    private String requestTotalTime;
    /**
     * Page records only: end minus start, the same value as totalTime.
     */
    private String renderTime;
    /**
     * The caller's totalCode as text, for example "2".
     */
    private String requestStatus;
    /**
     * Either "interface" or "page", depending on which helper called newBean.
     */
    private String monitorType;
    /**
     * Set to "Android" by newBean on every record.
     */
    private String sourceType;
    /**
     * Filled only on Flutter page records.
     */
    private String renderTotalType;
    /**
     * Interface records get a HashMap holding rxBytes and rxTime; page records leave it null.
     */
    private Object performance;
    /**
     * client and metaData likewise have no setter and stay null on records built here.
     */
    private Object client;
    private Object metaData;
    private UserTokenBean userToken;
    private Object requestData;
    private Object responseData;
    /**
     * True only on records from setFlutterPageDataHelper.
     */
    private boolean from_Flutter;

    /**
     * A network call made while the page pageName was current. totalCode: 1 success, 3 answered
     * with another result code, 2 failed.
     */
    public static void setInterfaceDataHelper(long startTime, long endTime, String pageName, String url,
                                              int totalCode, String requestBody, String responseBody,
                                              long startRxBytes, long startRxMillis) {
        // The request times copy the record times, so totalTime and requestTotalTime always hold
        // the same value here.
        SLSDataBean bean = newBean("interface", startTime, endTime);
        bean.setFrom(pageName);
        bean.setRequestUrl(url);
        bean.setRequestStartTime(String.valueOf(startTime));
        bean.setRequestEndTime(String.valueOf(endTime));
        bean.setRequestTotalTime(String.valueOf(endTime - startTime));
        bean.setRequestStatus(String.valueOf(totalCode));
        // The bodies are stored as the given strings, which may be null; the setters take Object,
        // so the strings go in unchanged.
        bean.setRequestData(requestBody);
        bean.setResponseData(responseBody);
        Map<String, Object> performance = new HashMap<>();
        // Bytes received by this app's uid since the caller sampled startRxBytes; for example
        // 5,000 now and 3,800 at the start give 1,200. TrafficStats counts all traffic of the uid,
        // so other transfers during the call are included. On devices without the counter it
        // returns UNSUPPORTED (-1).
        performance.put("rxBytes", TrafficStats.getUidRxBytes(BaseApplication.appContext.getApplicationInfo().uid) - startRxBytes);
        // endTime minus startRxMillis; for example 1,250 and 1,100 give 150. Both values must come
        // from the same clock for the difference to mean anything.
        performance.put("rxTime", endTime - startRxMillis);
        bean.setPerformance(performance);
        // The record is sent only if an ISLSDataService provider is found; otherwise it is
        // dropped.
        upload(bean);
    }

    /**
     * A native page, from its creation to its first resume.
     */
    public static void setPageDataHelper(long startTime, long endTime, String pageName) {
        // Page records fill to, not from.
        SLSDataBean bean = newBean("page", startTime, endTime);
        bean.setTo(pageName);
        // renderTime repeats totalTime; for example a start of 2,000 and an end of 2,340 give
        // "340" in both.
        bean.setRenderTime(String.valueOf(endTime - startTime));
        upload(bean);
    }

    /**
     * A Flutter page, as its Dart side reports it.
     */
    public static void setFlutterPageDataHelper(long startTime, long endTime, String renderTotalType) {
        // No page name is set, so to and from stay null, and from_Flutter is what marks the
        // record.
        SLSDataBean bean = newBean("page", startTime, endTime);
        bean.setFrom_Flutter(true);
        bean.setRenderTotalType(renderTotalType);
        bean.setRenderTime(String.valueOf(endTime - startTime));
        upload(bean);
    }

    /**
     * Every record begins here, so a field added to the common part needs to be set only once. The
     * user id from LoginUtils is stored as text; for example 42 becomes "42".
     */
    private static SLSDataBean newBean(String monitorType, long startTime, long endTime) {
        SLSDataBean bean = new SLSDataBean();
        bean.setMonitorType(monitorType);
        bean.setSourceType("Android");
        bean.setStartTime(String.valueOf(startTime));
        bean.setEndTime(String.valueOf(endTime));
        bean.setTotalTime(String.valueOf(endTime - startTime));
        // A new UserTokenBean for each record. The access token, method version and network type
        // are not set here, so they stay null.
        UserTokenBean userToken = new UserTokenBean();
        userToken.setXuserid(String.valueOf(LoginUtils.getUserId()));
        userToken.setXplatform("Android");
        // SDK_INT is the API level; for example 30 becomes "30".
        userToken.setXsystemversion(String.valueOf(Build.VERSION.SDK_INT));
        // BaseApplication.appContext must be set before any helper runs; the rxBytes lookup uses
        // it too.
        userToken.setXclientversion(DeviceUtils.getAppVersionName(BaseApplication.appContext));
        userToken.setXphoneBrand(DeviceUtils.getPhoneBrand());
        bean.setUserToken(userToken);
        return bean;
    }

    private static void upload(SLSDataBean bean) {
        // Looked up again on every upload; the null check covers the case where ARouter finds no
        // provider.
        ISLSDataService service = ARouter.getInstance().navigation(ISLSDataService.class);
        if (service != null) {
            service.asyncUploadLog(bean, 0);
        }
    }

    public String getEntryName() {
        return entryName;
    }

    public String getScriptVersion() {
        return scriptVersion;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(String requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public String getRequestEndTime() {
        return requestEndTime;
    }

    public void setRequestEndTime(String requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public String getRequestTotalTime() {
        return requestTotalTime;
    }

    public void setRequestTotalTime(String requestTotalTime) {
        this.requestTotalTime = requestTotalTime;
    }

    public String getRenderTime() {
        return renderTime;
    }

    public void setRenderTime(String renderTime) {
        this.renderTime = renderTime;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getRenderTotalType() {
        return renderTotalType;
    }

    public void setRenderTotalType(String renderTotalType) {
        this.renderTotalType = renderTotalType;
    }

    public Object getPerformance() {
        return performance;
    }

    public void setPerformance(Object performance) {
        this.performance = performance;
    }

    public Object getClient() {
        return client;
    }

    public Object getMetaData() {
        return metaData;
    }

    public UserTokenBean getUserToken() {
        return userToken;
    }

    public void setUserToken(UserTokenBean userToken) {
        this.userToken = userToken;
    }

    public Object getRequestData() {
        return requestData;
    }

    public void setRequestData(Object requestData) {
        this.requestData = requestData;
    }

    public Object getResponseData() {
        return responseData;
    }

    public void setResponseData(Object responseData) {
        this.responseData = responseData;
    }

    public boolean isFrom_Flutter() {
        return from_Flutter;
    }

    public void setFrom_Flutter(boolean from_Flutter) {
        this.from_Flutter = from_Flutter;
    }

    /**
     * The user and device a record comes from; the field names follow the request headers
     * (x-user-id, x-access-token, x-platform ...).
     */
    public static class UserTokenBean {
        private String xuserid;
        private String xaccesstoken;
        private String xplatform;
        private String xsystemversion;
        private String xclientversion;
        private String xmethodversion;
        private String xnetworktype;
        private String xphoneBrand;

        public String getXuserid() {
            return xuserid;
        }

        public void setXuserid(String xuserid) {
            this.xuserid = xuserid;
        }

        public String getXaccesstoken() {
            return xaccesstoken;
        }

        public void setXaccesstoken(String xaccesstoken) {
            this.xaccesstoken = xaccesstoken;
        }

        public String getXplatform() {
            return xplatform;
        }

        public void setXplatform(String xplatform) {
            this.xplatform = xplatform;
        }

        public String getXsystemversion() {
            return xsystemversion;
        }

        public void setXsystemversion(String xsystemversion) {
            this.xsystemversion = xsystemversion;
        }

        public String getXclientversion() {
            return xclientversion;
        }

        public void setXclientversion(String xclientversion) {
            this.xclientversion = xclientversion;
        }

        public String getXmethodversion() {
            return xmethodversion;
        }

        public void setXmethodversion(String xmethodversion) {
            this.xmethodversion = xmethodversion;
        }

        public String getXnetworktype() {
            return xnetworktype;
        }

        public void setXnetworktype(String xnetworktype) {
            this.xnetworktype = xnetworktype;
        }

        public String getXphoneBrand() {
            return xphoneBrand;
        }

        public void setXphoneBrand(String xphoneBrand) {
            this.xphoneBrand = xphoneBrand;
        }
    }
}
