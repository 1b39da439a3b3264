/*
 * Bridges a video player's casting controls to the LeBo casting service, which is looked up
 * through ARouter. Player views register as IDLNAListener through onDLNAViewInitialized, and the
 * LeBo callbacks set in the constructor fan each event out to all of them. Button clicks from the
 * player either play the stored URL on the connected device or open a device chooser dialog. The
 * current video URL lives here and is handed to the service on each play. The owning activity is
 * held weakly, and onActivityDestroy stops browsing, detaches the LeBo listener and drops the
 * listeners and the dialog.
 */
package com.dorrotor.lib.dlna;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.video.VideoExitDlnaEvent;
import com.dorrotor.base_lib.lebo.LeBoAdapterListener;
import com.dorrotor.base_lib.lebo.SimpleLeBoListener;
import com.dorrotor.base_lib.service.ILeBoService;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.lib.upnp.facade.DLNAContract;
import com.dorrotor.lib.upnp.facade.bean.DeviceDisplay;
import com.dorrotor.lib.upnp.facade.bean.DevicesInfo;
import com.dorrotor.lib.upnp.facade.widget.DeviceSelectDialog;
import com.dorrotor.lib.upnp.facade.widget.DeviceSelectLandscapeDialog;
import com.dorrotor.lib.upnp.facade.widget.DeviceSelectPortraitDialog;
import com.dorrotor.lib.upnp.facade.widget.OnDeviceSelectedListener;
import com.dorrotor.lib.video.hierarchy.NicoDLNAHierarchy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DLNAHelper implements NicoDLNAHierarchy.NicoDLNAListener {

    private static final String LOG_TAG = "LEBO_DLNAHelper";
    private ILeBoService leBoService;
    private LeBoAdapterListener mLeBoAdapterListener;
    /**
     * Held weakly so the helper does not keep its activity in memory; each path that opens UI
     * checks get() for null first.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Copy-on-write, so callbacks iterate a snapshot while views register or the list is cleared.
     */
    private List<DLNAContract.IDLNAListener> dlnaListeners = new CopyOnWriteArrayList<>();

    /**
     * Starts empty and is set by updateVideoPlayUrl; it is the URL sent when a device is picked or
     * startDLNA plays.
     */
    private String videoPlayUrl = "";

    /**
     * Replaced with a new dialog each time the chooser opens; onBrowseDevices refreshes whichever
     * one is current.
     */
    DeviceSelectDialog deviceSelectDialog;

    public OnShowDLNAGuideListener showDLNAGuideListener;

    private String bussinessAttribute;

    public static DLNAHelper create(Activity activity) {
        return new DLNAHelper(activity);
    }

    private DLNAHelper(Activity activity) {
        //添加弱引用，防止内存泄漏
        activityRef = new WeakReference<>(activity);

        // If the lookup yields null, no LeBo listener is set and browsing never starts.
        leBoService = (ILeBoService) ARouter.getInstance().build(
                "/base/leboservice")
                .navigation();

        mLeBoAdapterListener = new SimpleLeBoListener() {
            @Override
            public void onLeBoPrepared() {
                Log.d(LOG_TAG, "onLeBoPrepared");
                // Once casting is ready, each listener is told that casting started and, if the
                // connected device has a non-empty name, what that device is called.
                LelinkServiceInfo info = getConnectServiceInfo();
                String deviceName = "";
                if (info != null) {
                    deviceName = info.getName();
                }
                if (!CollectionUtils.isEmpty(dlnaListeners)) {
                    for (DLNAContract.IDLNAListener listener : dlnaListeners) {
                        listener.onStartDLNA();
                        if (!TextUtils.isEmpty(deviceName)) {
                            listener.onDeviceNameUpdated(deviceName);
                        }
                    }
                }
            }

            @Override
            public void updatePlayCompleted(String videoUrl) {
                Log.d(LOG_TAG, "updatePlayCompleted");

                if (!CollectionUtils.isEmpty(dlnaListeners)) {
                    for (DLNAContract.IDLNAListener listener : dlnaListeners) {
                        listener.onPlayCompleted(videoUrl);
                    }
                }
            }

            @Override
            public void onExitDLNA() {
                // Exit goes out on the event bus rather than to the registered listeners, and the
                // service forgets its URL, so a later updateVideoPlayUrl with the same URL no
                // longer reports casting as started.
                EventBusX.post(new VideoExitDlnaEvent());
                leBoService.clearVideoUrl();
            }

            @Override
            public void onBrowseDevices() {
                // Discovery results are used only while a chooser dialog exists.
                if (deviceSelectDialog != null) {
                    deviceSelectDialog.onDevicesUpdated(buildDeviceSelectionInfo());
                }
            }

            @Override
            public void onStartDLNAFail(String errorMsg) {
                if (!CollectionUtils.isEmpty(dlnaListeners)) {
                    for (DLNAContract.IDLNAListener listener : dlnaListeners) {
                        listener.onStartDLNAFail(errorMsg);
                    }
                }
            }
        };
        // Browsing starts at construction, and its results arrive through onBrowseDevices.
        if (leBoService != null) {
            leBoService.setLeBoAdapterListener(mLeBoAdapterListener);
            leBoService.browse();
        }
    }


    /**
     * Undoes the constructor's listener registration and browsing and drops every held reference;
     * afterwards leBoService is null, so updateVideoPlayUrl returns at once.
     */
    public void onActivityDestroy() {

        if (leBoService != null) {
            leBoService.stopBrowse();
            leBoService.setLeBoAdapterListener(null);
            leBoService = null;
        }
        mLeBoAdapterListener = null;

        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }

        if (dlnaListeners != null) {
            dlnaListeners.clear();
        }
        showDLNAGuideListener = null;

        if (deviceSelectDialog != null) {
            deviceSelectDialog.setOnDeviceSelectedListener(null);
            deviceSelectDialog.dismiss();
            deviceSelectDialog = null;
        }
    }

    /**
     * Stores the URL to cast and, with playNow, sends it straight to the first connected device;
     * with no connected device only a log line is written. videoPlayUrl must be non-null, since
     * equals is called on it. If it equals the URL the service is already casting, listeners get
     * onStartDLNA.
     */
    public void updateVideoPlayUrl(String videoPlayUrl, boolean playNow) {

        if (leBoService == null) {
            return;
        }

        //与当前投屏的视频地址相同时，通知监听者投屏已开始
        if (videoPlayUrl.equals(leBoService.getPlayVideoUrl())) {
            if (!CollectionUtils.isEmpty(dlnaListeners)) {
                for (DLNAContract.IDLNAListener listener : dlnaListeners) {
                    listener.onStartDLNA();
                }
            }
        }

        // Stored even when playNow is false, so a later startDLNA or device pick casts this URL.
        this.videoPlayUrl = videoPlayUrl;

        if (playNow) {//立即投屏到已连接的设备
            LelinkServiceInfo serviceInfo = getConnectServiceInfo();
            if (serviceInfo != null) {
                leBoService.playVideo(serviceInfo, videoPlayUrl);
            } else {
                Log.d(LOG_TAG, "没有选择投屏设备");
            }
        }
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public void setBussinessAttribute(String bussinessAttribute) {
        this.bussinessAttribute = bussinessAttribute;
    }

    /**
     * A listener equal to one already present is ignored, so a view registered twice still gets
     * each event once.
     */
    public void addDLNAListener(DLNAContract.IDLNAListener listener) {
        if (dlnaListeners == null) {
            dlnaListeners = new CopyOnWriteArrayList<>();
        }
        if (!dlnaListeners.contains(listener)) {
            dlnaListeners.add(listener);
        }
    }

    /**
     * Builds a portrait or landscape chooser, fills it with the devices known now and shows it,
     * then browses again so fresh results arrive through onBrowseDevices. Returns without showing
     * anything if the activity is gone or the service is absent.
     */
    public void showDeviceSelectView(boolean isPortrait) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (leBoService == null) {
            return;
        }

        if (isPortrait) {
            deviceSelectDialog = new DeviceSelectPortraitDialog(activity);
        } else {
            deviceSelectDialog = new DeviceSelectLandscapeDialog(activity);
        }

        deviceSelectDialog.setOnDeviceSelectedListener(new OnDeviceSelectedListener() {
            // Picking a device casts the stored URL to it, passes the device's friendly name to
            // the listeners, and dismisses the dialog even when the service is gone.
            @Override
            public void onDeviceSelected(DeviceDisplay display) {
                if (leBoService != null) {
                    leBoService.playVideo(display.getExtraLinkServiceInfo(), videoPlayUrl);

                    if (!CollectionUtils.isEmpty(dlnaListeners)) {
                        for (DLNAContract.IDLNAListener listener : dlnaListeners) {
                            listener.onDeviceNameUpdated(display.getFriendlyName());
                        }
                    }
                }
                deviceSelectDialog.dismiss();
            }

            @Override
            public void onShowGuide() {
                if (showDLNAGuideListener != null) {
                    showDLNAGuideListener.showDLNAGuide();
                }
            }
        });
        deviceSelectDialog.onDevicesUpdated(buildDeviceSelectionInfo());
        deviceSelectDialog.show();
        if (leBoService != null) {
            leBoService.browse();
        }
    }

    /**
     * Returns null when the service is absent. With two discovered devices and one connected, the
     * result lists both and marks the connected one as selected. The selected entry is a new
     * DeviceDisplay with only ip and name, without the link info that list entries carry.
     */
    private DevicesInfo buildDeviceSelectionInfo() {
        if (leBoService == null) return null;
        DevicesInfo devicesInfo = new DevicesInfo();
        List<DeviceDisplay> displays = new ArrayList<DeviceDisplay>();
        List<LelinkServiceInfo> infos = leBoService.getLeLinkServiceInfoList();
        if (infos.size() > 0) {
            for (LelinkServiceInfo info : infos) {
                Log.d(LOG_TAG, info.getIp() + " -> " + info.getName());
                DeviceDisplay display = new DeviceDisplay(info.getIp(), info.getName());
                display.setExtraLinkServiceInfo(info);
                displays.add(display);
            }
        }
        devicesInfo.setDeviceDisplays(displays);
        LelinkServiceInfo selected = getConnectServiceInfo();
        if (selected != null) {
            DeviceDisplay selectedDisplay = new DeviceDisplay(selected.getIp(), selected.getName());
            devicesInfo.setSelectedDeviceDisplay(selectedDisplay);
        }
        return devicesInfo;
    }

    @Override
    public void onDLNAViewInitialized(DLNAContract.IDLNAListener listener) {
        addDLNAListener(listener);
    }

    @Override
    public void onClickDLANPlay() {
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }

        Log.d(LOG_TAG, "onClickDLANPlay()");
        Tracker.DLNA.trackButtonClick(bussinessAttribute, "投屏");

        startDLNA();

    }

    /**
     * With no connected device, opens the chooser in the screen's current orientation; otherwise
     * casts the stored URL straight to the connected device.
     */
    private void startDLNA() {

        Activity activity = activityRef.get();
        if (leBoService == null || activity == null) {
            return;
        }
        LelinkServiceInfo connectServiceInfo = getConnectServiceInfo();
        if (connectServiceInfo == null) {
            //没有已连接的设备
            boolean isPortrait = ScreenUtils.isScreenOriatationPortrait(activity);
            showDeviceSelectView(isPortrait);
        } else {
            leBoService.playVideo(connectServiceInfo, videoPlayUrl);
        }
    }

    /**
     * Only the first connected device is returned, so with several connections the others are
     * never used by this helper.
     */
    private LelinkServiceInfo getConnectServiceInfo() {
        if (leBoService != null) {
            List<LelinkServiceInfo> serviceInfos = leBoService.getConnectLeLinkServiceInfoList();
            if (!CollectionUtils.isEmpty(serviceInfos)) {
                return serviceInfos.get(0);
            }
        }
        return null;
    }

    @Override
    public void onClickSwitchDLNADevice() {
        Activity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        Tracker.DLNA.trackButtonClick(bussinessAttribute, "换设备");

        boolean isPortrait = ScreenUtils.isScreenOriatationPortrait(activity);
        showDeviceSelectView(isPortrait);
    }

    /**
     * Stops playback, disconnects and clears the service's URL, in that order. The helper's own
     * videoPlayUrl is kept, so a later play click casts the same video again.
     */
    @Override
    public void onClickQuitDLNA() {

        Tracker.DLNA.trackButtonClick(bussinessAttribute, "退出");

        Log.d(LOG_TAG, "onClickQuitDLNA()");

        if (leBoService != null) {
            leBoService.stop();
            leBoService.disConnect();
            leBoService.clearVideoUrl();
        }
    }

    /**
     * 设置播放地址并开始投屏
     */
    public void startPlayVideoUrl(String videoUrl) {
        // Stores the URL without playing and lets startDLNA choose between casting to the
        // connected device and opening the chooser, so the URL is sent at most once here.
        updateVideoPlayUrl(videoUrl, false);
        startDLNA();
    }

    /**
     * Implemented by the owner to show casting help when the chooser asks for it; it is optional
     * and is cleared on destroy.
     */
    public interface OnShowDLNAGuideListener {
        void showDLNAGuide();
    }
}
