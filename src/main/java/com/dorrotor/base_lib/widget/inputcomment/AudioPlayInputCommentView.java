/*
 * Shows a comment input bar with an emoji-capable edit field and a send button, inflated from a
 * layout into this RelativeLayout. A tap on send is throttled, passed through GuestEngine, and
 * only then reads the field's current text and hands it to the registered OnInputCommentListener.
 * Callers show or hide the soft keyboard, clear the text or read it through the public methods.
 */
package com.dorrotor.base_lib.widget.inputcomment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.utils.KeyBordStateUtil;
import com.dorrotor.base_lib.utils.ScrimUtil;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AudioPlayInputCommentView extends RelativeLayout {
    private EmojiconEditText etInputComment;
    private OnInputCommentListener onInputCommentListener;

    public AudioPlayInputCommentView(Context context) {
        this(context, null);
    }

    public AudioPlayInputCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AudioPlayInputCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //inflate
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_audio_play_input_area, null);
        addView(inflate);

        //find view
        etInputComment = findViewById(R.id.et_base_input_edit);
        TextView tvInputSend = findViewById(R.id.tv_base_input_send);
        View viewInputTopBorder = findViewById(R.id.view_base_input_top_border);

        //set listeners
        RxView.clicks(tvInputSend).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The send runs as a Runnable given to GuestEngine with the value 3, so whether
                // and when it executes is decided there.
                GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                    @Override
                    public void run() {
                        // The listener is checked when the Runnable runs, not when the button was
                        // tapped.
                        if (onInputCommentListener == null) {
                            return;
                        }
                        sendComment();
                    }
                }, true, null);
            }
        });

        // Gives the thin top border a cubic gradient shading toward its bottom edge, over 8 steps.
        viewInputTopBorder.setBackgroundDrawable(ScrimUtil.makeCubicGradientScrimDrawable(0x11000000, 8, Gravity.BOTTOM));
    }

    private void sendComment() {
        // The raw text is passed on untrimmed, so an empty field sends an empty string.
        String comment = etInputComment.getText().toString();
        onInputCommentListener.sendComment(comment);
    }

    /**
     * 判断是否显示软键盘
     */
    public boolean isShowSoft() {
        // Reports this view's visibility, not the actual state of the soft keyboard.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 展示软键盘和键盘与输入框的切换
     *
     * @param show 是否需要显示软键盘
     */
    public void showSoftKeyboard(Context context, boolean show) {
        // Focus is requested before showing the keyboard so input goes to this field; on hide,
        // focus is cleared first.
        if (show) {
            etInputComment.requestFocus();
            KeyBordStateUtil.showSoftInputFormWindow(context, etInputComment);
        } else {
            etInputComment.clearFocus();
            KeyBordStateUtil.hideSoftInputFromWindow(context, etInputComment);
        }

    }

    public void clearComment() {
        etInputComment.setText("");
    }

    public String getComment() {
        return etInputComment.getText().toString();
    }

    public OnInputCommentListener getOnInputCommentListener() {
        return onInputCommentListener;
    }

    public void setOnInputCommentListener(OnInputCommentListener onInputCommentListener) {
        this.onInputCommentListener = onInputCommentListener;
    }

    public interface OnInputCommentListener {
        void sendComment(String comment);
    }
}
