/*
 * Shows a short-lived coupon result dialog over an Activity, either success or failure, through
 * one shared instance and its Handler. startLoad and startLoadFailView record the request in
 * fields, then queue a START message. The handler builds the dialog if none is showing; if one is
 * showing, it queues STOP first and re-queues START, so the old dialog closes before the new one
 * opens. Each dialog queues its own STOP 1000 ms after showing. A successful, non-toast STOP with
 * a URL opens that URL through H5LinkSkipper. Every call overwrites the shared fields, so the
 * newest request decides what the queued messages show.
 */
package com.dorrotor.base_lib.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.utils.ActivityUtils;

import java.util.List;

public class GainCouponDialogHelper {
    private Dialog dialog;
    private Activity mActivity;
    /**
     * mUrl is only used on a successful STOP. mFailDesc replaces the failure dialog's text when it
     * is non-empty.
     */
    private String mUrl, mFailDesc;
    // true，已经领取过；false，领取成功；
    private boolean mIsFetchedAgain;
    // true，领取成功；false，领取失败；
    private boolean mIsSuccessFetch;
    // true，提示去使用；false，前往使用；
    private boolean mIsToastType;

    /**
     * Message codes handled by the handler below; every send uses an empty message with one of
     * these codes.
     */
    private final int START_DIALOG = 1;
    private final int STOP_DIALOG = 2;
    private final int START_FAIL_DIALOG = 3;
    /**
     * Lazily created shared instance returned by newInstance.
     */
    private static GainCouponDialogHelper gainCouponDialogHelper;

    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * helper, which is the thread that first calls newInstance.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_DIALOG:
                    // STOP is queued ahead of the re-queued START, so the existing dialog is
                    // dismissed and nulled before the next START builds a fresh one.
                    if (dialog != null) {
                        handler.sendEmptyMessage(STOP_DIALOG);
                        startLoadDialog();
                    } else {
                        initGainCouponView();
                    }
                    break;
                case STOP_DIALOG:
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                            dialog.cancel();
                            // Navigation happens only after a success dialog, in non-toast mode,
                            // with a non-empty URL and an activity that is still alive.
                            if (!ActivityUtils.isDestroy(mActivity) && !TextUtils.isEmpty(mUrl) && mIsSuccessFetch && !mIsToastType) {
                                H5LinkSkipper.newInstance().skip(mUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Clearing the dialog here lets the next START build a new dialog
                            // instead of looping back through STOP.
                            dialog = null;
                            // The activity is kept while a START is still queued, because that
                            // message reads mActivity to build its dialog.
                            if (!handler.hasMessages(START_DIALOG) && !handler.hasMessages(START_FAIL_DIALOG)) {
                                mActivity = null;
                            }
                        }
                    }
                    break;
                case START_FAIL_DIALOG:
                    if (dialog != null) {
                        handler.sendEmptyMessage(STOP_DIALOG);
                        startLoadFailDialog();
                    } else {
                        initGainCouponFailView();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Double-checked creation that locks on the H5LinkSkipper class object.
     */
    public static GainCouponDialogHelper newInstance() {
        if (gainCouponDialogHelper == null) {
            synchronized (H5LinkSkipper.class) {
                if (gainCouponDialogHelper == null) {
                    gainCouponDialogHelper = new GainCouponDialogHelper();
                }
            }
        }
        return gainCouponDialogHelper;
    }


    /**
     * Fields are written before the checks, so they change even when no dialog is shown.
     */
    public void startLoad(Activity activity, String url, boolean isFetchedAgain, boolean isToastType) {
        this.mActivity = activity;
        this.mUrl = url;
        this.mIsFetchedAgain = isFetchedAgain;
        this.mIsToastType = isToastType;
        this.mIsSuccessFetch = true;

        // No dialog is queued when the activity is null, destroyed, or the app process is in the
        // background.
        if (mActivity == null || isBackground(mActivity) || ActivityUtils.isDestroy(mActivity)) {
            return;
        }
        startLoadDialog();
    }

    public void startLoadFailView(Activity activity, String failDesc) {
        this.mActivity = activity;
        this.mFailDesc = failDesc;
        // Marking the request as failed stops the later STOP from navigating to mUrl.
        this.mIsSuccessFetch = false;

        if (mActivity == null || isBackground(mActivity) || ActivityUtils.isDestroy(mActivity)) {
            return;
        }
        startLoadFailDialog();
    }

    private void startLoadDialog() {
        handler.sendEmptyMessage(START_DIALOG);
    }

    private void startLoadFailDialog() {
        handler.sendEmptyMessage(START_FAIL_DIALOG);
    }

    /**
     * A single runnable shared by both dialog kinds; each show posts it again.
     */
    private Runnable stopDialogRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(STOP_DIALOG);
        }
    };

    private void initGainCouponView() {
        // The activity is checked again at handling time, because its state can change between
        // queuing and handling.
        if (mActivity == null || isBackground(mActivity) || ActivityUtils.isDestroy(mActivity)) {
            return;
        }

        View view = LayoutInflater.from(mActivity).inflate(R.layout.base_widget_dialog_gain_coupon, null);
        TextView tvDialogDesc = view.findViewById(R.id.tv_dialog_desc);
        TextView tvDialogUse = view.findViewById(R.id.tv_dialog_use);

        tvDialogDesc.setText(mIsFetchedAgain ? "您已经领过了" : "领取成功");
        tvDialogUse.setText(mIsToastType ? "快去使用吧～" : "正在前往使用～");

        dialog = new AlertDialog.Builder(mActivity, R.style.Login_LoadingDialog).create();

        // Back press can close the dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setContentView(view);

        // The dialog closes itself through STOP after 1000 ms.
        handler.postDelayed(stopDialogRunnable, 1000);
    }

    private void initGainCouponFailView() {
        if (mActivity == null || isBackground(mActivity) || ActivityUtils.isDestroy(mActivity)) {
            return;
        }

        View view = LayoutInflater.from(mActivity).inflate(R.layout.base_widget_dialog_gain_coupon_fail, null);
        TextView tvDialogFailDesc = view.findViewById(R.id.tv_dialog_fail_desc);
        // An empty failure description leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mFailDesc)) {
            tvDialogFailDesc.setText(mFailDesc);
        }

        dialog = new AlertDialog.Builder(mActivity, R.style.Login_LoadingDialog).create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setContentView(view);

        handler.postDelayed(stopDialogRunnable, 1000);
    }

    /**
     * Finds this app's entry among the running processes by package name. It returns true only
     * when that entry's importance is IMPORTANCE_BACKGROUND; any other importance, or no matching
     * entry, returns false.
     */
    private boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
