/*
 * A DialogFragment that shows a title, a body text, a confirm button and a left-side text action,
 * configured through its Builder. The Builder collects optional values, and build hands it to
 * newInstance, which copies them into fields of a new instance. onCreateDialog inflates the
 * layout, fills the views from those fields and sends both clicks to the OnClickListener. Neither
 * click dismisses the dialog, and a touch outside does not cancel it, so closing it is up to the
 * listener.
 */
package com.dorrotor.base_lib.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.StringUtils;

/**
 * 纯文本描述 点击确认学习弹窗
 */
public class NicoDialogStyle extends DialogFragment {

    private CharSequence contentTxt;
    private String titleTxt;
    private String confirmTxt;
    private String leftTxt;

    private OnClickListener clickListener;
    private Button btnConfirm;
    private TextView tvLeftTxt;
    private View dialogView;

    /**
     * Copies references only. Any value left unset on the Builder stays null here and is handled
     * when the views are filled.
     */
    public static NicoDialogStyle newInstance(Builder builder) {
        NicoDialogStyle dialog = new NicoDialogStyle();
        dialog.contentTxt = builder.contentTxt;
        dialog.clickListener = builder.clickListener;
        dialog.titleTxt = builder.titleTxt;
        dialog.confirmTxt = builder.confirmTxt;
        dialog.leftTxt = builder.leftTxt;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Inflated with no parent because the view becomes the dialog's whole content below.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.base_widget_plaintxt_dialog, null);

        tvIntro = (TextView) dialogView.findViewById(R.id.tv_intro);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        btnConfirm = (Button) dialogView.findViewById(R.id.btn_confirm_learn_widget_plaintxt_dialog);
        tvLeftTxt = (TextView) dialogView.findViewById(R.id.tv_left_desc);

        // A null title or confirm text goes through StringUtils.notNullToString. A null body
        // becomes an empty string, while a non-null CharSequence keeps any spans it carries.
        tvTitle.setText(StringUtils.notNullToString(titleTxt));
        tvIntro.setText(contentTxt == null ? "" : contentTxt);
        btnConfirm.setText(StringUtils.notNullToString(confirmTxt));

        // The click only reports to the listener and leaves the dialog showing.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPositive();
                }
            }
        });

        // leftTxt is set as given, and a null value shows as empty text.
        tvLeftTxt.setText(leftTxt);
        tvLeftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onNegative();
                }
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        // Removing the window's default background lets the inflated layout's own background and
        // shape show.
        dialog.getWindow().setBackgroundDrawable(null);
        return dialog;
    }

    private TextView tvTitle;
    private TextView tvIntro;


    public interface OnClickListener {
        /**
         * 点击确认按钮
         */
        void onPositive();

        /**
         * 点击左侧按钮
         */
        void onNegative();
    }

    /**
     * Each setter returns the Builder for chaining, and all of them are optional. An unset text
     * renders as empty, and with no listener both clicks do nothing.
     */
    public static final class Builder {
        private CharSequence contentTxt;
        private String titleTxt;
        private String confirmTxt;
        private String leftTxt;
        private OnClickListener clickListener;

        public Builder contentTxt(CharSequence val) {
            contentTxt = val;
            return this;
        }

        public Builder titleTxt(String val) {
            titleTxt = val;
            return this;
        }

        public Builder confirmTxt(String val) {
            confirmTxt = val;
            return this;
        }

        public Builder leftTxt(String val) {
            leftTxt = val;
            return this;
        }

        public Builder clickListener(OnClickListener val) {
            clickListener = val;
            return this;
        }

        public NicoDialogStyle build() {
            return NicoDialogStyle.newInstance(this);
        }

    }
}
