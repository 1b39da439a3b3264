/*
 * Static helper that shows a points dialog with a description and a "+N" amount on the current
 * Activity. It also updates a title text and closes the dialog, all through one static Handler.
 * Callers send messages: START_INTEGRAL_DIALOG builds the dialog, or closes the existing one and
 * reopens it. STOP_DIALOG dismisses the dialog and clears all shared static state. UPDATE_DIALOG
 * changes the title text. The cancel listener and the touch-outside flag are stored first and
 * applied each time a dialog is built. showGainIntegralDialog picks the text from a type code and
 * closes the dialog 2000 ms later.
 */
package com.dorrotor.base_lib.widget;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.util.List;

public class GainIntegralDialogUtil {
    /**
     * Shared static state for the one dialog at a time; STOP_DIALOG resets all of it to null.
     */
    private static Activity activity;
    private static Dialog dialog;
    private static TextView title;
    private static final int UPDATE_DIALOG = 1;
    private static final int STOP_DIALOG = 2;
    private static final int START_INTEGRAL_DIALOG = 3;
    private static DialogInterface.OnCancelListener mListener;
    /**
     * Null means the build-time default for touch-outside dismissal is kept.
     */
    private static Boolean mIsdimiss;

    /**
     * Bound to the looper of the thread where this class is first initialised.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // With no title view the update is dropped. A null text hides the title; a
                // non-empty text replaces it.
                case 1:
                    String text = (String) msg.obj;
                    TextView tvMsg = title;
                    if (tvMsg == null) {
                        break;
                    }
                    if (text != "" && text != null) {
                        if (!TextUtils.isEmpty(text)) {
                            tvMsg.setText(text);
                        }
                    } else {
                        tvMsg.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (dialog != null) {
                        try {
                            // Dismissal is skipped for a destroyed activity, but the finally block
                            // still clears the state.
                            if (!ActivityUtils.isDestroy(activity)) {
                                // The cancel listener is detached first, so closing the dialog
                                // from code does not call the caller's listener.
                                dialog.setOnCancelListener(null);
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The listener and the touch flag are cleared too, so they must be set
                            // again before the next dialog.
                            dialog = null;
                            title = null;
                            activity = null;
                            mListener = null;
                            mIsdimiss = null;
                        }
                    }
                    break;
                //积分弹框加载
                case START_INTEGRAL_DIALOG:
                    String desc = (String) msg.obj;
                    int points = msg.arg1;
                    if (dialog != null) {
                        // The activity is captured before stopLoad, because the queued STOP nulls
                        // the static field. The restart is posted after that STOP and reopens with
                        // the same text. A request with zero points only closes the existing
                        // dialog.
                        final Activity current = activity;
                        stopLoad();
                        // 积分处理
                        if (points > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    startLoadIntegralView(current, desc, points);
                                }
                            });
                        }
                    } else {
                        // The cancel settings are applied after the build, because they need the
                        // new dialog.
                        initIntegralView(desc, points);
                        initCancelListener();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Applies only the settings that were given; each does nothing while no dialog exists.
     */
    private static void initCancelListener() {
        if (mIsdimiss != null && dialog != null) {
            dialog.setCanceledOnTouchOutside(mIsdimiss);
        }
        if (mListener != null && dialog != null) {
            dialog.setOnCancelListener(mListener);
        }

    }

    private static void initIntegralView(String desc, int points) {
        if (activity == null) {
            return;
        }
        if (isBackground(activity)) {
            return;
        }
        if (activity == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.base_widget_integral_loading,
                null);

        dialog = new AlertDialog.Builder(activity, R.style.Login_LoadingDialog).create();

        dialog.setCancelable(true);
        // Touching outside closes the dialog by default, unless isTouchDismiss set another value
        // before the build.
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        TextView tvIntegralLoadingDesc = view.findViewById(R.id.tv_integral_loading_desc);
        LinearLayout llIntegralLoadingPoints = view.findViewById(R.id.ll_integral_loading_points);
        TextView tvIntegralLoadingPoints = view.findViewById(R.id.tv_integral_loading_points);
        // 成功描述
        if (TextUtils.isEmpty(desc)) {
            tvIntegralLoadingDesc.setVisibility(View.GONE);
        } else {
            tvIntegralLoadingDesc.setVisibility(View.VISIBLE);
            tvIntegralLoadingDesc.setText(desc);
        }

        // 获得的积分
        if (points <= 0) {
            llIntegralLoadingPoints.setVisibility(View.GONE);
        } else {
            llIntegralLoadingPoints.setVisibility(View.VISIBLE);
            tvIntegralLoadingPoints.setText("+" + points);
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 65% of the screen width, truncated. For example, 1080 px gives 702 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(dialog.getContext()) * 0.65f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.getWindow().setContentView(view);
    }

    /**
     * Types 1, 2 and 3 pick their own text; any other value gets the generic text. The new Handler
     * uses the calling thread's looper. After 2000 ms it closes whatever dialog is current at that
     * moment.
     */
    public static void showGainIntegralDialog(Activity activity, int dialogType, int points) {
        String msg = dialogType == 1 ? "新用户登录成功" : (dialogType == 2 ? "绑定成功获得积分" : (dialogType == 3 ? "恭喜你获得双倍积分" : "已获得积分"));
        startLoadIntegralView(activity, msg, points);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoad();
            }
        }, 2000);
    }

    public static void startLoadIntegralView(Activity activity, String desc, int points) {
        // The activity is stored before the checks, so an early return still leaves it set.
        GainIntegralDialogUtil.activity = activity;
        if (GainIntegralDialogUtil.activity == null) {
            return;
        }
        if (isBackground(GainIntegralDialogUtil.activity)) {
            return;
        }
        Message msg = new Message();
        msg.what = START_INTEGRAL_DIALOG;
        msg.obj = desc;
        msg.arg1 = points;
        handler.sendMessage(msg);
    }

    /**
     * Title text is applied later on the handler's thread; see the UPDATE_DIALOG case.
     */
    public static void UpdateMsg(String message) {
        Message msg = new Message();
        msg.what = UPDATE_DIALOG;
        msg.obj = message;
        handler.sendMessage(msg);
    }


    /**
     * Only affects a dialog that already exists; with none, the call does nothing.
     */
    public static void openCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * Stored only; it is applied at the next dialog build and cleared by STOP.
     */
    public static void isTouchDismiss(boolean isdimiss) {
        mIsdimiss = isdimiss;
    }

    public static void stopLoad() {
        handler.sendEmptyMessage(STOP_DIALOG);
    }

    /**
     * Returns true only when this app's process entry has importance IMPORTANCE_BACKGROUND; a
     * missing entry counts as foreground.
     */
    public static boolean isBackground(Context context) {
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

    /**
     * Attached at the next build, removed before a dismissal from code, and cleared by STOP.
     */
    public static void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mListener = listener;
    }
}
