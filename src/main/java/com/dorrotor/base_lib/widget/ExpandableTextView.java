package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

/**
 * A text folded to a few lines with a "全文/收起" toggle under it. The folded state of each list row
 * is kept in an {@link ExpandableTextViewData} that the adapter holds per position, so a recycled
 * view shows the row as the user left it. A tap on the text itself goes to the BeforeClickListener.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 5;

    private final EmojiconTextView mContentView;
    private final TextView mToggleView;
    private ExpandableTextViewData mData;
    private BeforeClickListener mBeforeClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new EmojiconTextView(context);
        mContentView.setTextColor(Color.parseColor("#333333"));
        mContentView.setTextSize(15);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggleView = new TextView(context);
        mToggleView.setTextColor(Color.parseColor("#12B4C7"));
        mToggleView.setTextSize(14);
        mToggleView.setGravity(Gravity.START);
        mToggleView.setVisibility(GONE);
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeforeClickListener != null) {
                    mBeforeClickListener.clickExpandText();
                }
            }
        });
        mToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    mData.expanded = !mData.expanded;
                    applyState();
                }
            }
        });
    }

    public void setBeforeClickListener(BeforeClickListener listener) {
        mBeforeClickListener = listener;
    }

    /**
     * Shows text folded or unfolded as data says. The toggle appears once the text needs more
     * lines than the folded height.
     */
    public void setText(CharSequence text, ExpandableTextViewData data) {
        mData = data;
        mContentView.setText(text);
        // Laid out unfolded first, so the line count tells whether folding is needed.
        mContentView.setMaxLines(Integer.MAX_VALUE);
        mToggleView.setVisibility(GONE);
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                if (mData != data) {
                    return;
                }
                data.overflow = mContentView.getLineCount() > MAX_COLLAPSED_LINES;
                applyState();
            }
        });
    }

    private void applyState() {
        boolean expanded = mData != null && mData.expanded;
        mContentView.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
        if (mData != null && mData.overflow) {
            mToggleView.setVisibility(VISIBLE);
            mToggleView.setText(expanded ? "收起" : "全文");
        } else {
            mToggleView.setVisibility(GONE);
        }
    }

    public interface BeforeClickListener {
        void clickExpandText();
    }

    /**
     * Folded state of one row.
     */
    public static class ExpandableTextViewData {
        boolean expanded;
        boolean overflow;
    }
}
