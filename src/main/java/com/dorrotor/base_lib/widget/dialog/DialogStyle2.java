/*
 * A two-button confirmation dialog configured through a Builder: build() hands the Builder to the
 * dialog, and onCreate inflates the layout, makes the window full width with wrapped height, finds
 * the title, description and both buttons, subscribes to their clicks and copies the Builder
 * values into them. A positive tap calls positive(), while a negative tap and a cancel both call
 * negative(), so callers see a back press or an outside touch as a negative answer. The click
 * streams and the cancel callback share the listener field and read it at event time, so replacing
 * it later takes effect on the next event.
 */
package com.dorrotor.base_lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.StringUtils;

import io.reactivex.functions.Consumer;

public class DialogStyle2 extends Dialog{

    private Builder builder;

    private TextView tvTitle;

    private TextView tvIntro;

    private TextView tvNegative;

    private TextView tvPositive;

    /**
     * Set from the Builder in initData or replaced through setListener; whichever assignment runs
     * last wins.
     */
    private OnDialogListener listener;

    public interface OnDialogListener {
        void positive();

        void negative();
    }

    public DialogStyle2(@NonNull Context context, Builder builder) {
        super(context, R.style.NormalDialogStyle);

        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_widget_dialog_style2);

        initWindow();
        initView();
        // The subscriptions are made before initData assigns the listener, which works because
        // each click checks the field when it fires.
        initListener();
        initData(builder);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvIntro = findViewById(R.id.tv_intro);
        tvNegative = findViewById(R.id.tv_negative);
        tvPositive = findViewById(R.id.tv_positive);
    }

    private void initListener() {
        // A null listener turns the tap into a no-op. An exception thrown by the callback reaches
        // the error consumer, which prints it, and that ends this button's subscription.
        RxView.clicks(tvPositive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.positive();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

        RxView.clicks(tvNegative).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.negative();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    private void initData(Builder builder) {
        if (builder == null) {
            return;
        }

        // An empty or null title hides the title view entirely rather than showing a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(builder.getTitle()) ? View.GONE : View.VISIBLE);
        tvTitle.setText(StringUtils.notNullToString(builder.getTitle()));

        String posDesc = builder.getPositiveDesc();
        // With no positive text the positive button is hidden, which gives a single-button dialog.
        // The negative button is always shown, with notNullToString applied to its text.
        if(TextUtils.isEmpty(posDesc)){
            tvPositive.setVisibility(View.GONE);
        }
        else{
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(posDesc);
        }

        tvNegative.setText(StringUtils.notNullToString(builder.getNegativeDesc()));

        // The description view and its optional size and color apply only when desc is non-empty.
        // A size of 0 or less keeps the layout's size, and a positive value goes to
        // setTextSize(float), which reads it as sp.
        if(TextUtils.isEmpty(builder.getDesc())){
            tvIntro.setVisibility(View.GONE);
        }
        else{
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(StringUtils.notNullToString(builder.getDesc()));
            if (builder.getDescTextSize() > 0) {
                tvIntro.setTextSize(builder.getDescTextSize());
            }
            // opaque ARGB colors are negative ints, so only 0 means "not set"
            if (builder.getDescTextColor() != 0) {
                tvIntro.setTextColor(builder.getDescTextColor());
            }
        }


        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        // Cancel reports negative(), the same callback as the negative button, so a listener
        // cannot tell the two apart.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.negative();
                }
            }
        });

        // This overwrites any listener given to setListener before the dialog was first created,
        // because onCreate runs this method at that point. Call setListener afterwards to replace
        // it.
        listener = builder.getOnDialogListener();


        // A custom negative background is applied only when one was given; otherwise the layout's
        // background stays.
        if(builder.getGativeDrawable() != null){
            tvNegative.setBackground(builder.getGativeDrawable());
        }
    }

    public OnDialogListener getListener() {
        return listener;
    }

    /**
     * Calls made after creation replace the Builder listener for later taps and cancels. Calls
     * made before creation are lost when initData runs.
     */
    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Holds settings with chained setters. cancelable and canceledOnTouchOutside start true, and
     * descTextSize and descTextColor start at 0, which initData treats as keeping the layout
     * value. The other fields start null or 0.
     */
    public static final class Builder {
        private Context context;
        private String desc;
        private int windowHeight;
        private String positiveDesc;
        private String negativeDesc;
        private String title;
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private OnDialogListener onDialogListener;
        private Drawable gativeDrawable;
        private int descTextSize;
        private int descTextColor;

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

        public int getDescTextSize() {
            return descTextSize;
        }

        public int getDescTextColor() {
            return descTextColor;
        }

        public Builder setDescTextSize(int descTextSize) {
            this.descTextSize = descTextSize;
            return this;
        }

        public Builder setDescTextColor(int descTextColor) {
            this.descTextColor = descTextColor;
            return this;
        }

        public int getWindowHeight() {
            return windowHeight;
        }

        public Builder setWindowHeight(int windowHeight) {
            this.windowHeight = windowHeight;
            return this;
        }

        public String getPositiveDesc() {
            return positiveDesc;
        }

        public Builder setPositiveDesc(String positiveDesc) {
            this.positiveDesc = positiveDesc;
            return this;
        }

        public String getNegativeDesc() {
            return negativeDesc;
        }

        public Builder setNegativeDesc(String negativeDesc) {
            this.negativeDesc = negativeDesc;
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

        public Drawable getGativeDrawable() {
            return gativeDrawable;
        }

        public Builder setGativeDrawable(Drawable gativeDrawable) {
            this.gativeDrawable = gativeDrawable;
            return this;
        }

        /**
         * Returns a dialog that is not yet shown. The Builder is read in onCreate, so Builder
         * changes made before the first show still apply.
         */
        public DialogStyle2 build() {
            return new DialogStyle2(context, this);
        }
    }

}
