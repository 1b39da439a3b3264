/*
 * A full-width dialog that offers a fixed account name. Tapping the image copies the name to the
 * clipboard, shows a centered custom toast, logs a click and dismisses. Tapping the outer
 * container only dismisses. Each show logs a view event after the window is shown. The two
 * tracking methods send the same fields and differ only in event type.
 */
package com.ralvavan.niangaomama.micropage.fulishe;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.ralvavan.niangaomama.library.R;

public class FulisheDialog extends Dialog {

    public FulisheDialog(Context context) {
        super(context, R.style.BasicDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_micro_fulishe_dialog);
        // Outside taps and the back key both close the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initWindow();
        initView();
    }

    /**
     * Runs after setContentView, so the window already exists. It widens the window to
     * MATCH_PARENT and hides the status bar with the fullscreen flag.
     */
    private void initWindow() {
        Window window = getWindow();
        if(window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(layoutParams);
        }

    }

    private void initView() {

        ImageView ivCopy = findViewById(R.id.iv);
        // The order is copy, toast, track click, dismiss. The toast uses the application context,
        // so it stays visible after the dialog closes.
        ivCopy.setOnClickListener(v -> {
            ClipboardManager copy = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            copy.setText("demo_account01");
            toastSuccess();
            trackPopupClick();
            dismiss();
        });

        // Tapping anywhere on the container closes the dialog without copying or tracking.
        findViewById(R.id.ll_container).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // The view event is logged only after super.show, so it is tied to an actual display.
        super.show();

        trackPopupView();
    }

    private void trackPopupView(){
        Tracker.App.popupView(new CommonPopupViewBean.Builder()
                .elementName("添加好友/关闭")
                .popupPosition("微页面")
                .microPageId(String.valueOf(9495))
                .popupType("引导关注福利社弹窗"));
    }

    private void trackPopupClick(){
        Tracker.App.popupClick(new CommonPopupClickBean.Builder()
                .elementName("添加好友/关闭")
                .popupPosition("微页面")
                .microPageId(String.valueOf(9495))
                .popupType("引导关注福利社弹窗"));
    }

    private void toastSuccess(){
        // A custom-view toast built on the application context, so it does not depend on the
        // dialog's window.
        Toast toast = new Toast(BaseApplication.appContext);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Inflated with a null root because the toast supplies its own window parent.
        View view = getLayoutInflater().inflate(R.layout.library_micro_fulishe_toast, null);
        toast.setView(view);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
