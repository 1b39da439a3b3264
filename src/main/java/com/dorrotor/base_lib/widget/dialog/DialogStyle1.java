/*
 * A Builder collects texts, an optional icon, a window height, cancel flags and a callback, and
 * build() wraps that Builder in a dialog that reads it only when onCreate runs. onCreate inflates
 * the layout, then sizes the window, finds the views, wires the click stream and copies the
 * Builder values into the views, in that order, because the click wiring and the data copy both
 * need the found views. A tap on the lock-course view calls OnDialogListener.click(), and
 * cancelling the dialog calls dismiss(). Both look up the listener field at the moment the event
 * happens.
 */
package com.dorrotor.base_lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StringUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class DialogStyle1 extends Dialog {

    private Builder builder;
    private ImageView ivIcon;
    private TextView tvIntro;
    private TextView tvTitle;
    private TextView tvDesc;
    private View viewLockCourse;
    private OnDialogListener onDialogListener;

    /**
     * Callbacks for a tap on the lock-course view (click) and for the dialog being cancelled
     * (dismiss).
     */
    public interface OnDialogListener {
        void click();
        void dismiss();
    }

    public DialogStyle1(@NonNull Context context, Builder builder) {
        super(context, R.style.NormalDialogStyle);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_widget_dialog_upper_limit_audition);

        initWindow();
        initView();
        initListener();
        initData(builder);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The Builder height is passed through dip2px before it is set, while the width wraps the
        // content.
        params.height = ScreenUtils.dip2px(getContext(), builder.getWindowHeight());
        window.setAttributes(params);
    }

    private void initView() {
        viewLockCourse = findViewById(R.id.view_lock_course);
        tvTitle = findViewById(R.id.tv_title);
        ivIcon = findViewById(R.id.iv_icon);
        tvDesc = findViewById(R.id.tv_desc);
        tvIntro = findViewById(R.id.tv_intro);
    }

    private void initListener() {
        // The filter drops clicks while no listener is set, so taps before initData assigns one do
        // nothing. A listener that throws is caught and logged here, so its exception never
        // reaches the stream and the click subscription stays alive.
        RxView.clicks(viewLockCourse).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object o) throws Exception {
                return onDialogListener != null;
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object clickStartStudy) throws Exception {
                try {
                    onDialogListener.click();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void initData(Builder builder) {
        if (builder == null) {
            return;
        }

        // The icon is hidden unless hasIcon is true, and only then is iconResId loaded, so
        // iconResId can stay unset when there is no icon.
        ivIcon.setVisibility(builder.isHasIcon() ? View.VISIBLE : View.GONE);
        if (builder.isHasIcon()) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), builder.getIconResId()));
        }

        // Each text goes through notNullToString, so a null from the Builder is not passed
        // straight to setText.
        tvTitle.setText(StringUtils.notNullToString(builder.getTitle()));
        tvDesc.setText(StringUtils.notNullToString(builder.getDesc()));
        tvIntro.setText(StringUtils.notNullToString(builder.getConfirmDesc()));

        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        // The cancel callback reads the field when a cancel happens, so assigning the listener
        // after this line still works. A cancel comes from a back press or, when the flag allows
        // it, an outside touch.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != onDialogListener) {
                    onDialogListener.dismiss();
                }
            }
        });

        // Assigned last from the Builder; a null listener leaves both the click filter and the
        // cancel callback doing nothing.
        onDialogListener = builder.getOnDialogListener();
    }

    /**
     * Mutable settings holder with chained setters. cancelable and canceledOnTouchOutside default
     * to true, and the other fields take Java defaults (null, false, 0). The dialog keeps a
     * reference to this Builder, so changes made before onCreate runs still reach the views.
     */
    public static final class Builder {
        private Context context;
        private String desc;
        private boolean hasIcon;
        private int iconResId;
        private int windowHeight;
        private String confirmDesc;
        private String title;
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private OnDialogListener onDialogListener;

        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
            this.canceledOnTouchOutside = true;
        }

        public String getDesc() {
            return desc;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public boolean isHasIcon() {
            return hasIcon;
        }

        public Builder setHasIcon(boolean hasIcon) {
            this.hasIcon = hasIcon;
            return this;
        }

        public int getIconResId() {
            return iconResId;
        }

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public int getWindowHeight() {
            return windowHeight;
        }

        public Builder setWindowHeight(int windowHeight) {
            this.windowHeight = windowHeight;
            return this;
        }

        public String getConfirmDesc() {
            return confirmDesc;
        }

        public Builder setConfirmDesc(String confirmDesc) {
            this.confirmDesc = confirmDesc;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public OnDialogListener getOnDialogListener() {
            return onDialogListener;
        }

        public Builder setOnDialogListener(OnDialogListener onDialogListener) {
            this.onDialogListener = onDialogListener;
            return this;
        }

        /**
         * Creates the dialog without showing it; the Builder is read later in onCreate.
         */
        public DialogStyle1 build() {
            return new DialogStyle1(context, this);
        }
    }

}
