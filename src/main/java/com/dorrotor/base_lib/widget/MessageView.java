package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;

public class MessageView extends FrameLayout {

    private TextView tvMessageCount;
    private ImageView ivMessage;
    private TextView tvMessage;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflate must run before init, because init looks up the child views inside the inflated
        // layout and would get null without them.
        inflate(context, R.layout.base_message_layout, this);
        init(context);
    }

    private void init(Context context) {
        ivMessage = findViewById(R.id.iv_message);
        tvMessageCount = findViewById(R.id.msg_num);
        tvMessage = findViewById(R.id.tv_message);
    }

    public void setMessageViewStyle(boolean isBlackStyle) {
        ivMessage.setImageResource(isBlackStyle ? R.drawable.base_home_message_black : R.drawable.base_home_message_white);
        tvMessage.setTextColor(ContextCompat.getColor(getContext(), isBlackStyle ? R.color.base_333333 : R.color.base_whiteFFF));
    }

    public void setMessageCount(int count) {
        // A count of zero or less hides the badge and skips both branches below, so the old text
        // and size stay in place.
        tvMessageCount.setVisibility(count > 0 ? VISIBLE : GONE);
        // Counts above 99 use the big dot and show "99+". For example, 150 shows "99+", while 7
        // shows "7" in the small dot.
        if (count > 99) {
            ViewGroup.LayoutParams layoutParams = tvMessageCount.getLayoutParams();
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.message_dot_big_size);
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.message_dot_big_size);
            tvMessageCount.setText("99+");
        } else if (count > 0) {
            ViewGroup.LayoutParams layoutParams = tvMessageCount.getLayoutParams();
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.message_dot_small_size);
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.message_dot_small_size);
            tvMessageCount.setText(String.valueOf(count));
        }
    }
}
