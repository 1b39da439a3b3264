/*
 * Wraps the analytics SDK in one eagerly created singleton. init stores the context and starts the
 * SDK with the server address and a debug mode chosen by the release flag. It then registers
 * global and user-state super properties and turns on automatic event, fragment and heat-map
 * collection. Last, it either logs the current user in or resets the anonymous ID. The remaining
 * methods forward to the SDK's shared instance, so init must run first. Most public calls catch
 * and print exceptions, while track and trackViewScreen let them reach the caller.
 */
package com.dorrotor.base_lib.tracker.sensordata;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataMgr {
    public final static String LOG_TAG = SensorsDataMgr.class.getSimpleName();

    /**
     * Created when the class loads, so getInstance never returns null, but the instance does
     * nothing useful until init has set the context and started the SDK.
     */
    private static final SensorsDataMgr ourInstance = new SensorsDataMgr();
    /**
     * Stays null until init runs; trackInstallation, registerSuperProperties, enableAutoTrack,
     * login and logout all pass it on to other calls.
     */
    private Context context;

    public static SensorsDataMgr getInstance() {
        return ourInstance;
    }

    private SensorsDataMgr() {

    }

    public void init(Context context, boolean isRelease) {
        this.context = context;

        // One catch covers every step, so a failure part-way, for example while registering
        // properties, also skips auto-tracking, the heat map and the login or anonymous-ID reset
        // that follow.
        try {
            // 初始化 SDK
            SensorsDataAPI.DebugMode sensorDebugMode;
            // Release builds turn SDK debugging off; any other build uses DEBUG_AND_TRACK.
            if(isRelease) {
                sensorDebugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
            } else {
                sensorDebugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;
            }
            // This three-argument call creates the shared instance; every later no-argument
            // sharedInstance() call in this class depends on it having run.
            SensorsDataAPI.sharedInstance(context, AppUrlAddress.getApiSAServer(), sensorDebugMode);

            // 注册公共属性
            registerSuperProperties();

            // 打开自动采集
            enableAutoTrack();

            // 开启点击热力图
            SensorsDataAPI.sharedInstance().enableHeatMap();

            // A logged-in user is bound to their user ID at start-up; otherwise the anonymous ID
            // is reset.
            if (LoginUtils.isLogin()){
                login(LoginUtils.getUserId());
            }else {
                //重置匿名 ID
                SensorsDataAPI.sharedInstance().resetAnonymousId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激活\安装App事件
     */
    public void trackInstallation() {
        try {
            JSONObject properties = new JSONObject();
            // Reads the IMEI through the stored context, so init must have run before this.
            properties.put("android_imei", DeviceUtils.getIMEI(context));

            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自动收集的事件的类型：
     * AutoTrackEventType. APP_START - $AppStart
     * AutoTrackEventType. APP_END - $AppEnd
     * AutoTrackEventType. APP_VIEW_SCREEN - $AppViewScreen
     * AutoTrackEventType. APP_CLICK - $AppClick
     */
    private void enableAutoTrack() {
        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        // Runs inside init's try, so a failure here is caught and printed there.
        SensorsDataAPI.sharedInstance(context).enableAutoTrack(eventTypeList);

        // 设置 Fragment 同样可以被自动采集。
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * 注册全局公共属性。
     */
    private void registerSuperProperties() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("platformType", "Android");
            // The channel comes from AppUtils.getChannel, which tries a channel reader, then a
            // manifest entry, then "default".
            properties.put("Chanel", AppUtils.getChannel(context));
            properties.put("APP_name", "育儿大全APP");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

            // 注册用户状态相关的属性
            registerUserSuperProperties();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent callers build and register the login and baby-state properties
     * one at a time. is_visitor follows the login state. inoculation_state is 未填写 when there is no
     * baby info, 已出生_ or 已怀孕_ plus the age text for status 1 or 2, 备孕中 for status 3, and 未填写 for
     * any other status.
     */
    public synchronized void registerUserSuperProperties() {
        try {
            JSONObject properties = new JSONObject();

            properties.put("is_visitor", LoginUtils.isLogin() ? "已登录用户" : "游客");

            BabyInfo babyInfo = LoginUtils.getBabyInfo(BaseApplication.appContext);
            String inoculationDesc = "";
            if (babyInfo == null) {
                inoculationDesc = "未填写";
            } else {
                int babyState = LoginUtils.Baby.getBabyStatus();
                switch (babyState) {
                    case 1:
                        inoculationDesc = "已出生_" + babyInfo.getAgeDesc();
                        break;
                    case 2:
                        inoculationDesc = "已怀孕_" + babyInfo.getAgeDesc();
                        break;
                    case 3:
                        inoculationDesc = "备孕中";
                        break;
                    default:
                        inoculationDesc = "未填写";
                        break;
                }
            }

            if (!TextUtils.isEmpty(inoculationDesc)) {
                properties.put("inoculation_state", inoculationDesc);
            }

            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加上一级角色名称
     */
    public void registerDistRoleName(String distRoleName) {
        try {
            JSONObject properties = new JSONObject();
            // Stored as a super property, so it is attached to later events; logout passes an
            // empty string here to clear it.
            properties.put("dist_role_name", distRoleName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * SA登录
     */
    public void login(long userid) {
        // Negative IDs are ignored; zero and positive IDs are sent as their decimal string, so 42
        // becomes "42".
        if (userid < 0) {
            return;
        }

        try {
            SensorsDataAPI.sharedInstance(context).login(String.valueOf(userid));
            NLog.log(LOG_TAG, "login:" + userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * SA登出
     */
    public void logout() {
        try {
            //清空用户身份信息
            registerDistRoleName("");
            // The role name is cleared before the SDK logout, so the empty value is already
            // registered when the identity changes.
            SensorsDataAPI.sharedInstance(context).logout();
            NLog.log(LOG_TAG, "logout");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件
     */
    public void track(String eventName, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }

    /**
     * 开启 X5 WebView 的H5数据采集。
     */
    public void showUpWebView(WebView webView, boolean view) {
        try {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackTimerBegin(String eventName) {
        try {
            // Starts the SDK's timer under this event name; trackTimerEnd below reports the event
            // under the same name.
            SensorsDataAPI.sharedInstance().trackTimerBegin(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackTimerEnd(String eventName, JSONObject jsonObject) {
        try {
            // Reports through the same track call as track above, but inside a try, so failures
            // are only printed.
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对于 fragment页面, 采集真实的 fragment 加载的时间
     */
    public void trackViewScreen(Fragment fragment) {
        SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
    }

}
