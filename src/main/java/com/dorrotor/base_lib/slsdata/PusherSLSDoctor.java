/*
 * Turns live-stream status Bundles into Aliyun SLS log entries and hands them to
 * SLSTracks.LivePusher for sending. Callers get the shared instance from newInstance() and feed
 * every status callback into uploadLiveLog, which throttles to one upload per 30 calls and then
 * picks the pull or the push builder. Both builders copy the same fixed list of Bundle keys into a
 * JSON string, attach user and device details from currentUserToken, and add a delayTime.
 * uploadPusherEvent sends push events without that throttle. The call counter lives in the
 * instance, so the throttle holds only while callers share the singleton.
 */
package com.dorrotor.base_lib.slsdata;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.SLSDataBean;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.NetworkUtils;
import com.dorrotor.base_lib.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监控拉流，直播时延
 */
public class PusherSLSDoctor {

    /**
     * Created by the first newInstance() call and reused afterwards.
     */
    private static PusherSLSDoctor pusherSLSDoctor;

    /**
     * Bundle keys copied, in this order, into the liveStatus JSON. A key missing from the Bundle
     * is stored as the text "null", because String.valueOf on a null Object returns that string.
     */
    private static String[] keys = {"CPU_USAGE",
            "VIDEO_WIDTH",
            "VIDEO_HEIGHT",
            "VIDEO_FPS",
            "VIDEO_GOP",
            "VIDEO_BITRATE",
            "AUDIO_BITRATE",
            "NET_SPEED",
            "AUDIO_CACHE",
            "VIDEO_CACHE",
            "AUDIO_DROP",
            "VIDEO_DROP",
            "V_SUM_CACHE_SIZE",
            "V_DEC_CACHE_SIZE",
            "AV_PLAY_INTERVAL",
            "AV_RECV_INTERVAL",
            "AUDIO_CACHE_THRESHOLD",
            "AUDIO_PLAY_INFO",
            "NET_JITTER",
            "SERVER_IP",
            "VIDEO_DPS"};

    /**
     * Starts at -1, so the first uploadLiveLog call raises it to 0. That value passes the modulo
     * check, so the first status is uploaded at once.
     */
    private long num = -1;

    /**
     * 单例，私有构造函数
     */
    private PusherSLSDoctor() {
    }

    /**
     * 获取单例
     *
     * @return PusherSLSDoctor
     */
    public static PusherSLSDoctor newInstance() {
        if (pusherSLSDoctor == null) {
            pusherSLSDoctor = new PusherSLSDoctor();
        }

        return pusherSLSDoctor;
    }


    /**
     * 每30次状态回调上报一次直播状态
     */
    public void uploadLiveLog(Bundle status, boolean isPlay, long liveId) {
        num++;
        // Only counts divisible by 30 pass. Calls 1, 31, 61 and so on upload, and the 29 calls
        // between each pair return here.
        if (num % 30 != 0){
            return;
        }

        Log.i("qcl0715","阿里云延时统计上传一次");
        // isPlay selects the player-side log; any other status is reported as pusher-side.
        if (isPlay) {
            uploadPullLog(status, liveId);
        } else {
            uploadPushLog(status, liveId);
        }
    }


    /**
     * 上报推流事件
     */
    public void uploadPusherEvent(String pushEvent, long liveId) {


        // Sent as soon as this method is called, without the 30-call throttle applied to status
        // logs.
        com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();
        log.PutContent("pushEventLog",pushEvent);
        log.PutContent("liveId",  liveId+"");
        log.PutContent("sourceType", "Android");
        log.PutContent("monitorType", "push");

        SLSTracks.LivePusher.onNetStatus(log);
    }



    private void uploadPushLog(Bundle status, long liveId) {
        try {
            JSONObject liveJson = new JSONObject();
            for (String key : keys) {
                Object value = status.get(key);
                try {
                    liveJson.put(key, String.valueOf(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();
            log.PutContent("liveStatus", liveJson.toString());
            log.PutContent("monitorType", "push");
            log.PutContent("sourceType", "Android");
            log.PutContent("userToken", JSONUtils.toJSONString(currentUserToken()));
            log.PutContent("monitorType", "push");
            log.PutContent("liveId",  String.valueOf(liveId));

            Object bitrateObj = liveJson.get("VIDEO_BITRATE");
            // If VIDEO_BITRATE or NET_SPEED was missing or not an integer, the JSON holds text
            // such as "null" and parseInt throws NumberFormatException. The outer catch then
            // swallows it, and no log is sent for that call.
            int bitrate = Integer.parseInt(bitrateObj == null ? "" : bitrateObj.toString());

            Object curbitrateObj = liveJson.get("NET_SPEED");
            int curbitrate = Integer.parseInt(curbitrateObj == null ? "" : curbitrateObj.toString());


            // delayTime in ms = (bitrate - curbitrate) * 1000 / curbitrate, using integer
            // division. Example: bitrate 1200 and NET_SPEED 1000 give 200 * 1000 / 1000 = 200.
            // When NET_SPEED is 0 or at or above the bitrate, "0" is written.
            int deferTime = (bitrate - curbitrate);
            if (deferTime > 0 && curbitrate > 0) {
                log.PutContent("delayTime", String.valueOf(deferTime * 1000 / curbitrate));
            } else {
                log.PutContent("delayTime", "0");
            }

            // Reached only when both bitrate values parsed as integers.
            SLSTracks.LivePusher.onNetStatus(log);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the push path, this method parses nothing. delayTime is the VIDEO_CACHE value copied
     * as text, so a missing key still produces a log, with "null" as its delay.
     */
    private void uploadPullLog(Bundle status, long liveId) {
        try {
            JSONObject liveJson = new JSONObject();
            for (String key : keys) {
                Object value = status.get(key);
                try {
                    liveJson.put(key, String.valueOf(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            com.aliyun.sls.android.sdk.model.Log log = new com.aliyun.sls.android.sdk.model.Log();
            log.PutContent("liveStatus", liveJson.toString());
            log.PutContent("monitorType", "push");
            log.PutContent("sourceType", "Android");
            log.PutContent("userToken",JSONUtils.toJSONString(currentUserToken()));
            log.PutContent("monitorType", "pull");
            Object delayTimeObj = liveJson.get("VIDEO_CACHE");
            log.PutContent("delayTime", String.valueOf(delayTimeObj));
            log.PutContent("liveId", String.valueOf(liveId));

            SLSTracks.LivePusher.onNetStatus(log);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 当前用户及设备信息
     */
    public SLSDataBean.UserTokenBean currentUserToken() {
        // The fields are filled in order inside one try. If a helper throws, the fields set before
        // it keep their values, the rest keep the bean's defaults, and the bean is still returned.
        SLSDataBean.UserTokenBean userToken = new SLSDataBean.UserTokenBean();
        try {
            userToken.setXuserid(String.valueOf(LoginUtils.getUserId(BaseApplication.appContext)));
            userToken.setXplatform("Android");
            userToken.setXsystemversion(String.valueOf(Build.VERSION.SDK_INT));
            userToken.setXclientversion(StringUtils.notNullToString(DeviceUtils.getAppVersionName(BaseApplication.appContext)));
            userToken.setXmethodversion("1.0");
            userToken.setXnetworktype(StringUtils.notNullToString(NetworkUtils.getNetworkType()));
            userToken.setXphoneBrand(DeviceUtils.getPhoneBrand());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userToken;
    }

}
