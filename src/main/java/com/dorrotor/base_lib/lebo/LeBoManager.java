/*
 * Wraps the Lelink source SDK in a process-wide singleton. initLeBo picks credentials for the host
 * app, binds the SDK, and turns its browse, connect and player callbacks into LeBoAdapterListener
 * calls, most of them posted to the UI thread. Browse start and stop are posted to a private
 * HandlerThread, while playVideo calls the SDK on the caller's thread. The latest browse result is
 * cached in mLeLinkServiceInfoList, and the URL being cast is kept in leBoVideoUrl, which
 * completion and errors clear. Play starts, connection changes and failures are logged and sent to
 * Tracker as dev events, and the device list is uploaded at most once every 24 hours.
 */
package com.dorrotor.base_lib.lebo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonDevBean;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeBoManager implements IBindSdkListener {

    private static final String LOG_TAG = "LEBO_LeBoManager";

    /**
     * Credential pairs that initLeBo chooses from, depending on which host app is running.
     */
    private static final String AppId_learnApp = "YOUR_LEARN_APP_ID";
    private static final String AppSecret_learnApp = "YOUR_LEARN_APP_SECRET";

    private static final String AppIdMainApp = "YOUR_MAIN_APP_ID";
    private static final String AppSecretMainApp = "YOUR_MAIN_APP_SECRET";

    private static final String AppId_boxApp = "YOUR_BOX_APP_ID";
    private static final String AppSecret_boxApp = "YOUR_BOX_APP_SECRET";

    /**
     * Created lazily by getInstance using double-checked locking.
     */
    private static LeBoManager mInstance;

    private Context mContext;

    /**
     * Bound to mHandlerThread's looper, so SDK browse start and stop calls run off the caller's
     * thread, one after another.
     */
    private Handler mThreadHandler;
    private LeBoAdapterListener mLeBoAdapterListener;
    /**
     * URL of the current cast. playVideo sets it and clearInfo resets it to empty; it is passed to
     * updatePlayCompleted and included in error reports.
     */
    private String leBoVideoUrl = "";

    /**
     * Last successful browse result, replaced wholesale on each successful onBrowse.
     * getLeLinkServiceInfoList returns this same list object, so holders of it see later
     * refreshes.
     */
    private List<LelinkServiceInfo> mLeLinkServiceInfoList = new ArrayList<>();
    private boolean isDebug = false;

    private HandlerThread mHandlerThread = null;

    /**
     * Keeps only the application context, so the singleton never holds an Activity. The browse
     * thread is started once here.
     */
    private LeBoManager(Context context) {
        mContext = context.getApplicationContext();

        mHandlerThread = new HandlerThread("lebo-browser-HandlerThread");
        mHandlerThread.start();
        mThreadHandler = new Handler(mHandlerThread.getLooper());

        initErrorMap();
    }

    /**
     * The context is used only when the first instance is built; later calls ignore it.
     */
    public static LeBoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LeBoManager.class) {
                if (mInstance == null) {
                    mInstance = new LeBoManager(context);
                }
            }
        }
        return mInstance;
    }

    public void initLeBo(boolean isDebug) {
        this.isDebug = isDebug;

        // isRalvavanApp is checked before isNicoboxApp, and any other app falls back to the
        // learn-app pair. For example, if both checks return true, the main-app pair is used.
        boolean isMamaApp = AppUtils.isRalvavanApp(mContext);
        boolean isBoxApp = AppUtils.isNicoboxApp(mContext);

        String appId;
        String appSecret;

        if (isMamaApp) {
            appId = AppIdMainApp;
            appSecret = AppSecretMainApp;
        } else if (isBoxApp) {
            appId = AppId_boxApp;
            appSecret = AppSecret_boxApp;
        } else {
            appId = AppId_learnApp;
            appSecret = AppSecret_learnApp;
        }

        // The option is set before bindSdk, so it is already in place when binding starts.
        LelinkSourceSDK.getInstance().setOption(65541, false);
        LelinkSourceSDK.getInstance().bindSdk(mContext, appId, appSecret, this);

        LelinkSourceSDK.getInstance().setBrowseResultListener(new IBrowseListener() {
            @Override
            public void onBrowse(int state, List<LelinkServiceInfo> lelinkServiceInfos) {
                // Only state 1 counts as success. Any other state is just logged and leaves the
                // cached list as it was.
                if (state == 1) {
                    // The cache is cleared first, so a null or empty result leaves it empty but
                    // still triggers onBrowseDevices.
                    mLeLinkServiceInfoList.clear();
                    if (!CollectionUtils.isEmpty(lelinkServiceInfos)) {
                        mLeLinkServiceInfoList.addAll(lelinkServiceInfos);

                        // 设备列表每天最多上报一次
                        long lastUploadTime = SharePreferenceUtils.getLeboBrowseResultUploadTime();
                        long currentTime = System.currentTimeMillis();
                        if (lastUploadTime == -1
                                || currentTime - lastUploadTime > 86400000L) {
                            SharePreferenceUtils.recordLeboBrowseResultUploadTime(currentTime);
                            // Each device's toString is followed by a semicolon, so two devices A
                            // and B give "A;B;".
                            StringBuffer buffer = new StringBuffer();
                            for (LelinkServiceInfo lelinkServiceInfo : mLeLinkServiceInfoList) {
                                buffer.append(lelinkServiceInfo.toString());
                                buffer.append(";");
                            }
                            trackerDlnaInfo(buffer.toString());
                        }
                    }

                    // The listener is notified on the UI thread after the cache is updated, so it
                    // can read getLeLinkServiceInfoList right away.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(LOG_TAG, "onBrowseDevices()");
                            if (mLeBoAdapterListener != null) {
                                mLeBoAdapterListener.onBrowseDevices();
                            }
                        }
                    });
                } else {
                    Log.d(LOG_TAG, "Browse fail = " + state);
                }

            }
        });

        LelinkSourceSDK.getInstance().setDebugMode(isDebug);//设置sdk的debug模式，日志相关
        // Connect and disconnect events are only tracked; they never reach the adapter listener.
        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
                trackerDlnaInfo("onConnect " + lelinkServiceInfo.getName());
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int errorCode, int extra) {
                trackerDlnaInfo("onDisconnect " + lelinkServiceInfo.getName() + " -> 断开连接 -> " + errorCode + " , " + extra);
            }
        });

        LelinkSourceSDK.getInstance().setPlayListener(new ILelinkPlayerListener() {
            @Override
            public void onCompletion() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener gets leBoVideoUrl before clearInfo empties it. Reversing
                        // the order would pass an empty string.
                        Log.d(LOG_TAG, "onCompletion()");
                        if (mLeBoAdapterListener != null) {
                            mLeBoAdapterListener.updatePlayCompleted(leBoVideoUrl);
                        }

                        clearInfo("onCompletion");
                    }
                });
            }

            @Override
            public void onStop() {
                // Unlike completion and error, stop notifies onExitDLNA but leaves leBoVideoUrl
                // set.
                Log.d(LOG_TAG, "onStop()");

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLeBoAdapterListener != null) {
                            mLeBoAdapterListener.onExitDLNA();
                        }
                    }
                });
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onLoading() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both loading and start map to onLeBoPrepared, and playVideo also calls
                        // it, so one cast can trigger it several times.
                        Log.d(LOG_TAG, "onLoading()");
                        if (mLeBoAdapterListener != null) {
                            mLeBoAdapterListener.onLeBoPrepared();
                        }
                    }
                });
            }

            @Override
            public void onStart() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(LOG_TAG, "onStart()");
                        if (mLeBoAdapterListener != null) {
                            mLeBoAdapterListener.onLeBoPrepared();
                        }
                    }
                });
            }

            @Override
            public void onSeekComplete(int i) {
            }

            @Override
            public void onError(final int what, final int extra) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A known what code adds its label to the tip. For example, what
                            // 210010 gives the prefix followed by that code's text; an unknown
                            // code leaves only the prefix. Any exception in this block is
                            // swallowed, and the steps after it are then skipped, including the
                            // listener call.
                            String tip = "播放失败: ";
                            if (errorWhatMap.containsKey(what)) {
                                tip = tip + StringUtils.notNullToString(errorWhatMap.get(what));
                            }
                            trackerDlnaInfo(tip);
                            // The detailed report holds both codes, their labels (empty when not
                            // in the maps) and the URL, all read before clearInfo wipes the URL.
                            StringBuffer errorResult = new StringBuffer();
                            errorResult.append("播放失败 flag3: ");
                            errorResult.append(",what:" + what + ",");
                            errorResult.append(StringUtils.notNullToString(errorWhatMap.get(what)));
                            errorResult.append(",extra:" + extra + ",");
                            errorResult.append(StringUtils.notNullToString(errorExtraMap.get(extra)));
                            errorResult.append(",播放链接：" + StringUtils.notNullToString(leBoVideoUrl));
                            trackerDlnaInfo(errorResult.toString());


                            // The URL is cleared before onStartDLNAFail, so the listener reads an
                            // empty getLeBoVideoUrl.
                            clearInfo("onError");

                            if (mLeBoAdapterListener != null) {
                                mLeBoAdapterListener.onStartDLNAFail(tip);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

            }

            @Override
            public void onInfo(int type, int extra) {
            }

            @Override
            public void onPositionUpdate(long duration, long position) {
                // Progress is only logged and is not passed to the adapter listener.
                Log.d(LOG_TAG, "onPositionUpdate( " + position + " -> " + duration + " )");
            }

            @Override
            public void onVolumeChanged(float percent) {
            }
        });


    }

    /**
     * Posted to the same handler as stopBrowse, so the two run in the order they are called.
     * Results arrive through the browse listener set in initLeBo.
     */
    public void browse() {
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "browse");
                LelinkSourceSDK.getInstance().startBrowse();
            }
        });
    }

    public void stopBrowse() {
        mThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(LOG_TAG, "stopBrowse");
                LelinkSourceSDK.getInstance().stopBrowse();
            }
        });
    }

    /**
     * Unlike browse, this runs on the caller's thread.
     */
    public void disConnect(LelinkServiceInfo info) {
        LelinkSourceSDK.getInstance().disConnect(info);
    }

    /**
     * For a null or empty URL, the attempt is only tracked: the listener is not told and no
     * playback starts. Otherwise onLeBoPrepared fires on the caller's thread before the URL is
     * stored and the media request, carrying the URL and the target device, is sent.
     */
    public void playVideo(LelinkServiceInfo lelinkServiceInfo, String videoUrl) {

        if (TextUtils.isEmpty(videoUrl)) {
            trackerDlnaInfo("flag3 被投屏的视频链接为空");
        } else {

            if (mLeBoAdapterListener != null) {
                mLeBoAdapterListener.onLeBoPrepared();
            }
            leBoVideoUrl = videoUrl;
            trackerDlnaInfo("playVideo 设备：" + lelinkServiceInfo.getName() + " 开始播放 flag3：" + StringUtils.notNullToString(leBoVideoUrl));

            LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
            lelinkPlayerInfo.setType(102);
            lelinkPlayerInfo.setUrl(leBoVideoUrl);
            lelinkPlayerInfo.setLelinkServiceInfo(lelinkServiceInfo);

            LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);

        }
    }

    /**
     * Does not clear leBoVideoUrl.
     */
    public void stop() {
        LelinkSourceSDK.getInstance().stopPlay();
    }

    /**
     * The bind result is ignored; nothing here waits for it.
     */
    @Override
    public void onBindCallback(boolean b) {
    }

    public List<LelinkServiceInfo> getConnectInfoList() {
        return LelinkSourceSDK.getInstance().getConnectInfos();
    }

    public List<LelinkServiceInfo> getLeLinkServiceInfoList() {
        return mLeLinkServiceInfoList;
    }

    /**
     * Holds a single listener. A new one replaces the old one, and null stops all adapter
     * notifications.
     */
    public void setLeBoAdapterListener(LeBoAdapterListener leBoAdapterListener) {
        this.mLeBoAdapterListener = leBoAdapterListener;
    }

    /**
     * Resets only the URL; the device cache and connections are left unchanged.
     */
    public void clearInfo(String msg) {
        Log.d(LOG_TAG, "clearInfo() -> " + msg);

        leBoVideoUrl = "";
    }

    /**
     * Logs the message, then sends it as a dev event with fixed business and page labels. Any
     * exception while building or sending is swallowed, so tracking never throws into the caller.
     */
    private void trackerDlnaInfo(String msg) {
        try {
            Log.d(LOG_TAG, msg);
            org.json.JSONObject build = new CommonDevBean
                    .Builder()
                    .business("通用")
                    .page("投屏")
                    .extraInfo(msg)
                    .build();
            Tracker.App.devTracker(build);
        } catch (Exception ex) {
        }
    }

    public String getLeBoVideoUrl() {
        return leBoVideoUrl;
    }

    /**
     * Labels for onError codes. Field initializers run before the constructor body, so these maps
     * exist when initErrorMap fills them. A lookup of an unlisted code returns null, which
     * notNullToString handles.
     */
    private Map<Integer, String> errorWhatMap = new HashMap<Integer,String>();
    private Map<Integer, String> errorExtraMap = new HashMap<Integer,String>();

    /**
     * What codes and extra codes are kept in separate maps because onError looks each one up in
     * its own map.
     */
    private void initErrorMap() {
        errorWhatMap.put(210000, "推送初始化错误");
        errorWhatMap.put(210010, "推送播放错误");
        errorWhatMap.put(211000, "镜像初始化错误");
        errorWhatMap.put(211010, "镜像准备错误");
        errorWhatMap.put(211020, "镜像编码错误");

        errorExtraMap.put(211001, "手机不支持镜像");
        errorExtraMap.put(211002, "用户拒绝截屏授权");
        errorExtraMap.put(211004, " 接收端设备不支持镜像");
        errorExtraMap.put(211026, "镜像需要投屏码");
        errorExtraMap.put(211016, "请重试");
        errorExtraMap.put(211022, "协议交互出错");
    }
}
