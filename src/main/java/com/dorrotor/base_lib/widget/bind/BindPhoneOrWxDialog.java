/*
 * A DialogFragment that builds its view in code: a title, a message and a button that calls the
 * BindClickListener's bindWx. showStyle and setBindListener only store values that onCreateDialog
 * reads, so they must be called before the dialog is shown. Style 0 titles it for WeChat and any
 * other value for a phone number. updataUI later rewrites the message with the bind result.
 */
package com.dorrotor.base_lib.widget.bind;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.net.res.BindResultRes;
import com.dorrotor.base_lib.utils.ScreenUtils;

/**
 * Asks the user to bind WeChat (style 0) and shows the bind result. Its button hands the bind to
 * the BindClickListener.
 */
public class BindPhoneOrWxDialog extends DialogFragment {

    /**
     * Read once in onCreateDialog; changing it afterwards does not retitle a dialog already shown.
     */
    private int mStyle;
    private BindClickListener mBindListener;
    private String mPageName;
    private TextView mMessage;

    public void showStyle(int style) {
        mStyle = style;
    }

    public void setBindListener(BindClickListener listener, String pageName) {
        mBindListener = listener;
        mPageName = pageName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 20 dp around the content; the message uses half of that above and below itself.
        int padding = ScreenUtils.dp2px(20);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getActivity());
        title.setText(mStyle == 0 ? "绑定微信" : "绑定手机号");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        mMessage = new TextView(getActivity());
        mMessage.setText("绑定后可用微信快捷登录，订单与学习记录不会丢失");
        mMessage.setTextSize(14);
        mMessage.setTextColor(Color.parseColor("#666666"));
        mMessage.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mMessage);

        TextView button = new TextView(getActivity());
        button.setText("去绑定");
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#12B4C7"));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            // Without a listener the button does nothing, and the dialog stays open.
            if (mBindListener != null) {
                mBindListener.bindWx();
            }
        });
        root.addView(button);

        dialog.setContentView(root);
        return dialog;
    }

    /**
     * Shows which account the bind ended on.
     */
    public void updataUI(BindResultRes bindRes) {
        // Before onCreateDialog has run there is no message view, so the result is dropped.
        if (mMessage == null || bindRes == null) {
            return;
        }
        String name = bindRes.getMasterUserNickName();
        // An empty or null nickname shows a plain success text; otherwise the account's nickname
        // is shown.
        mMessage.setText(TextUtils.isEmpty(name) ? "绑定成功" : "已绑定到账号：" + name);
    }

    public interface BindClickListener {
        void bindWx();
    }
}
