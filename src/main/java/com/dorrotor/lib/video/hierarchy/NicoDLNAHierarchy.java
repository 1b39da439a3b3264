/*
 * Cast-screen layer that links the video view to DLNA results and to a host's NicoDLNAListener. It
 * joins the event bus when its view is created and leaves it on release, so a VideoExitDlnaEvent
 * posted in between ends casting on the main thread. init routes UI clicks to the listener and
 * then hands this layer to it as the IDLNAListener that receives start, failure and device-name
 * results. The isDLNAing flag, set by onStartDLNA and cleared by onExitDLNA, lets videoFunction
 * hear false only when a reported start has not yet been followed by an exit.
 */
package com.dorrotor.lib.video.hierarchy;

import android.content.Context;
import android.view.View;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.video.VideoExitDlnaEvent;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.lib.upnp.facade.DLNAContract;

import dyp.com.library.nico.view.hierachy.impl.dlan.VideoDLNAHierarchy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 这里是视频投屏时的详细显示层： 起播前图标 + 投屏后播放控制和设备信息说明 + 退出投屏
 */
public class NicoDLNAHierarchy extends VideoDLNAHierarchy implements DLNAContract.IDLNAListener {

    /**
     * Guards onExitDLNA, so the quit click, a start failure and the bus event together report
     * false to videoFunction once per start.
     */
    private boolean isDLNAing;
    /**
     * Must be set before init runs, since init only calls onDLNAViewInitialized when this is
     * non-null.
     */
    private NicoDLNAListener dlnaListener;

    @Override
    public View onCreateView(Context context) {
        // Pairs with the unregister in onRelease; events posted outside that window are not
        // received.
        EventBusX.register(this);
        return super.onCreateView(context);
    }

    /**
     * 释放
     */
    @Override
    public void onRelease() {
        super.onRelease();
        EventBusX.unregister(this);
        // With videoFunction cleared, DLNA callbacks that arrive after release no longer reach the
        // player.
        videoFunction = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitDlna(VideoExitDlnaEvent event) {
        // ThreadMode.MAIN means this exit runs on the main thread whatever thread posted the
        // event.
        onExitDLNA();
    }

    @Override
    public void init() {
        super.init();
        setUiListener(new VideoDLNAListener() {

            @Override
            public void clickQuite() {
                // The listener hears the quit first, then the layer exits, and the exit returns at
                // once if no start was reported.
                if (null != dlnaListener) {
                    dlnaListener.onClickQuitDLNA();
                }
                onExitDLNA();
            }

            @Override
            public void clickSwitch() {
                if (null != dlnaListener) {
                    dlnaListener.onClickSwitchDLNADevice();
                }
            }

            @Override
            public void startPlay() {
                if (null != dlnaListener){
                    dlnaListener.onClickDLANPlay();
                }
            }
        });
        // 初始化完成
        if(null != dlnaListener){
            // Passes this layer so the host can feed it DLNA results.
            dlnaListener.onDLNAViewInitialized(this);
        }
    }

    @Override
    public void onStartDLNAFail(String errorMsg) {
        // The error is shown as a toast; if no start had been reported, the following exit call
        // does nothing more.
        ToastUtils.toast(errorMsg);
        onExitDLNA();
    }

    /**
     * 开始播放:更新UI
     */
    @Override
    public void onStartDLNA() {
        isDLNAing = true;
        NLog.info(tag, "onLeBoPrepared");
        if (null != videoFunction) {
            videoFunction.onDLNAPlayStatusChange(true);
        }
        // The status text is set even when videoFunction is null.
        setStatusDesc("投放中…");
    }

    /**
     * 退出播放:更新UI
     */
    public void onExitDLNA() {
        if (!isDLNAing) {
            return;
        }
        isDLNAing = false;
        if (null != videoFunction) {
            videoFunction.onDLNAPlayStatusChange(false);
        }
    }

    /**
     * 设备名称更新
     *
     * @param deviceName 设备名称
     */
    @Override
    public void onDeviceNameUpdated(String deviceName) {
        setDeviceName(deviceName);
    }

    @Override
    public void onPlayCompleted(String deviceName) {
    }

    /**
     * 设置监听
     */
    public void setDLNAHierarchyListener(NicoDLNAListener dlanHierarchyListener) {
        this.dlnaListener = dlanHierarchyListener;
    }

    /**
     * Implemented by the host: init calls onDLNAViewInitialized, and the UI listener it installs
     * calls the three click methods.
     */
    public interface NicoDLNAListener {
        /**
         * 退出投屏
         */
        void onClickQuitDLNA();

        /**
         * 投屏视图已经初始化完成
         *
         * @param dlnaBehavior 投屏监听
         */
        void onDLNAViewInitialized(DLNAContract.IDLNAListener dlnaBehavior);

        /**
         * 切换设备
         */
        void onClickSwitchDLNADevice();

        /**
         * 点击播放
         */
        void onClickDLANPlay();
    }

}
