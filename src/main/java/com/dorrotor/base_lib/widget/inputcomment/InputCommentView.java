/*
 * Shows a comment input bar with an emoji-capable edit field and a send button, inflated from a
 * layout into this RelativeLayout and given a background color. The view is its own click
 * listener: a tap on send goes through GuestEngine, which may run the send step that reads the
 * field text and passes it to the registered OnInputCommentListener. Unlike the audio variant,
 * taps are not throttled and the listener is checked before the guest step.
 */
package com.dorrotor.base_lib.widget.inputcomment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.utils.KeyBordStateUtil;
import com.dorrotor.base_lib.utils.ScrimUtil;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * 评论组件
 */
public class InputCommentView extends RelativeLayout implements View.OnClickListener {
    private EmojiconEditText etInputComment;
    private TextView tvInputSend;
    private View viewInputTopBorder;
    private OnInputCommentListener onInputCommentListener;

    public InputCommentView(Context context) {
        this(context, null);
    }

    public InputCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InputCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //inflate
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_input_area, null);
        addView(inflate);

        //find view
        etInputComment = findViewById(R.id.et_base_input_edit);
        tvInputSend = findViewById(R.id.tv_base_input_send);
        viewInputTopBorder = findViewById(R.id.view_base_input_top_border);

        //set listeners
        tvInputSend.setOnClickListener(this);

        viewInputTopBorder.setBackgroundDrawable(ScrimUtil.makeCubicGradientScrimDrawable(0x11000000, 8, Gravity.BOTTOM));
        // Sets this container's own background, separate from the inflated layout's.
        setBackgroundColor(ContextCompat.getColor(context, R.color.base_00_000000));
    }

    @Override
    public void onClick(View view) {
        // With no listener, the tap does nothing and GuestEngine is never invoked.
        if (onInputCommentListener == null) {
            return;
        }
        // Only the send button is registered with this listener, but the id check keeps other
        // clicks from sending.
        if (view.getId() == R.id.tv_base_input_send) {
            // The value 3 and the flag go to GuestEngine, which decides whether the Runnable runs.
            GuestEngine.INSTANCE.pretreatmentMethod(3, new Runnable() {
                @Override
                public void run() {
                    sendComment();
                }
            }, true, null);
        }
    }

    private void sendComment() {
        // The text is read when the send step runs, untrimmed, so an empty field yields an empty
        // string.
        String comment = etInputComment.getText().toString();
        onInputCommentListener.sendComment(comment);
    }

    /**
     * 判断是否显示软键盘
     */
    public boolean isShowSoft() {
        // Reports this view's visibility, not the keyboard's real state.
        return getVisibility() == View.VISIBLE;
    }

    /**
     * 展示软键盘和键盘与输入框的切换
     *
     * @param show 是否需要显示软键盘
     */
    public void showSoftKeyboard(Context context, boolean show) {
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
