/*
 * Dialog that lists castable devices, with a rotating loading icon, a cancel button and a guide
 * link; subclasses supply the dialog and row layouts and the window setup. onCreate inflates the
 * layout, finds the views, wires the listeners, renders the current DevicesInfo and then lets the
 * subclass configure the window. onDevicesUpdated stores a clone of the new info and re-renders
 * while the dialog is showing. Picking a device notifies the outer listener, records the pick in
 * that copy and re-renders so the highlight moves. The navigation keys are hidden on creation, on
 * show and whenever focus returns.
 */
package com.dorrotor.lib.upnp.facade.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import dyp.com.library.utils.NavigatorUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.lib.upnp.facade.bean.DeviceDisplay;
import com.dorrotor.lib.upnp.facade.bean.DevicesInfo;
import com.dorrotor.lib.videoplayer.upnp.R;

public abstract class DeviceSelectDialog extends Dialog {

    OnDeviceSelectedListener onDeviceSelectedListener;

    /**
     * The dialog's own clone of the last DevicesInfo passed to onDevicesUpdated; it is null before
     * the first update or after a null one, and then initData draws nothing.
     */
    DevicesInfo info;

    private TextView tvTitleTip;

    private ImageView ivLoading;

    private TextView tvGuide;

    private RecyclerView recyclerDevice;

    private TextView tvContentTips;

    private DeviceRecylerAdapter adapter;

    private ObjectAnimator loadingAnim;

    private TextView tvCancel;

    /**
     * Null until onCreate runs, hence the null checks where it is used later.
     */
    NavigatorUtils navigatorUtils;

    public DeviceSelectDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    public DeviceSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigatorUtils = new NavigatorUtils();

        navigatorUtils.hideNavKey(getWindow());
        setContentView(getDeviceSelectLayoutId());
        initView();
        initListener();
        // initData needs the views found by initView, and initWindow runs last so the subclass
        // adjusts the window after the content view is set.
        initData();

        initWindow();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (navigatorUtils != null) {
                navigatorUtils.hideNavKey(getWindow());
            }
        }

    }

    @Override
    public void show() {
        // Showing with FLAG_NOT_FOCUSABLE set, then clearing it only after the navigation keys are
        // hidden and the fullscreen flag is applied, keeps the window unfocusable during those
        // steps.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        if (navigatorUtils != null) {
            navigatorUtils.hideNavKey(getWindow());
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Called at the end of onCreate, after the content view and data are in place.
     */
    protected abstract void initWindow();

    public abstract boolean isLandscape();

    private void initView() {
        tvTitleTip = (TextView) findViewById(R.id.tv_title_tip);
        ivLoading = (ImageView) findViewById(R.id.iv_refresh);
        tvGuide = (TextView) findViewById(R.id.tv_guide);
        recyclerDevice = (RecyclerView) findViewById(R.id.recycler_device);
        tvContentTips = (TextView) findViewById(R.id.tv_content_tips);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        // The loading icon starts spinning as soon as the views exist and spins until
        // displayLoadingAnim(false) is called.
        displayLoadingAnim(true);

    }

    private void initListener() {
        // A subclass layout may lack the cancel or guide view, so a listener is set only on a view
        // that was found.
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (tvGuide != null) {
            tvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getDLNAGuideUrl()).navigation();
                    if (onDeviceSelectedListener != null) {
                        onDeviceSelectedListener.onShowGuide();
                    }
                }
            });
        }
    }

    private void initData() {
        if (info == null) {
            return;
        }

        // b is true when the device list has entries; it chooses the title text and whether the
        // list or the no-device tips view is shown.
        boolean b = !CollectionUtils.isEmpty(info.deviceDisplays);
        tvTitleTip.setText(b ? "请选择要投屏的设备" : "未发现可投屏设备");
        recyclerDevice.setVisibility(b ? View.VISIBLE : View.GONE);
        tvContentTips.setVisibility(b ? View.GONE : View.VISIBLE);

        if (b) {
            // The layout manager and adapter are created once, on the first non-empty render;
            // later renders hand the new list and selection to that adapter.
            if (adapter == null) {
                recyclerDevice.setLayoutManager(new LinearLayoutManager(getContext()));

                adapter = new DeviceRecylerAdapter(getDeviceItemLayoutId(),getContext(), info.deviceDisplays, info.selectedDeviceDisplay);
                adapter.setOnDeviceSelectedListener(new OnDeviceSelectedListener() {
                    @Override
                    public void onDeviceSelected(DeviceDisplay deviceDisplay) {
                        if (onDeviceSelectedListener != null) {
                            onDeviceSelectedListener.onDeviceSelected(deviceDisplay);
                        }
                        // The outer listener is told first; storing the pick in info and
                        // re-rendering through initData then moves the highlight to the clicked
                        // row.
                        if (info != null) {
                            info.setSelectedDeviceDisplay(deviceDisplay);
                            initData();
                        }
                    }

                    @Override
                    public void onShowGuide() {
                        if (onDeviceSelectedListener != null) {
                            onDeviceSelectedListener.onShowGuide();
                        }
                    }
                });
                recyclerDevice.setAdapter(adapter);
            } else {
                adapter.updateDevices(info.deviceDisplays, info.selectedDeviceDisplay);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only the empty case sets this text; an adapter created earlier keeps its old data
            // while the list is hidden.
            tvContentTips.setText(StringUtils.notNullToString(info.noDeviceMessage));

        }

    }

    /**
     * false cancels a running animation and keeps the animator for reuse; true builds it once (one
     * full turn every 1000 ms, linear, repeating forever) and starts it.
     */
    public void displayLoadingAnim(boolean display) {
        if (!display) {
            if (loadingAnim != null && loadingAnim.isRunning()) {
                loadingAnim.cancel();
            }
            return;
        }
        if (loadingAnim == null) {
            loadingAnim = ObjectAnimator.ofFloat(ivLoading, "rotation", 0, 360);
            loadingAnim.setRepeatCount(ObjectAnimator.INFINITE);
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingAnim.setDuration(1000);
        }
        loadingAnim.start();
    }


    public void setOnDeviceSelectedListener(OnDeviceSelectedListener onDeviceSelectedListener) {
        this.onDeviceSelectedListener = onDeviceSelectedListener;
    }

    /**
     * Keeps a clone, so later list changes by the caller do not alter what the dialog shows until
     * the next update; while not showing, the data is only stored and onCreate renders it on first
     * show.
     */
    public void onDevicesUpdated(DevicesInfo info) {
        if (info != null) {
            this.info = info.clone();
        } else {
            this.info = null;
        }
        if (isShowing()) {
            initData();
        }
    }

    /**
     * The layout must hold the views with ids tv_title_tip, iv_refresh, tv_guide, recycler_device,
     * tv_content_tips and tv_cancel; initData uses the title, list and tips views without null
     * checks.
     */
    public abstract int getDeviceSelectLayoutId();

    public abstract int getDeviceItemLayoutId();
}
