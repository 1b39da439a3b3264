package com.ralvavan.niangaomama.micropage.component.weekbook.style_b.pile_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvavan.niangaomama.micropage.component.weekbook.style_b.widget.PileItemView;

/**
 * A pile of up to six book covers, the top one on the left and each further one shifted right,
 * smaller and fainter. A sideways fling moves the pile on or back by one; positions run on without
 * end, so the adapter maps them onto its items. Each card is a PileItemView tagged with its
 * position; tapping the top card calls onItemClick, tapping another brings it to the top.
 */
public class PileLayout6 extends FrameLayout {

    private static final int VISIBLE_COUNT = 6;
    private static final float SCALE_STEP = 0.08f;
    private static final float ALPHA_STEP = 0.15f;

    private Adapter adapter;
    private int topPosition;
    private final int cardWidth;
    private final int cardHeight;
    private final int offsetStep;
    private final GestureDetector gestureDetector;

    public PileLayout6(Context context) {
        this(context, null);
    }

    public PileLayout6(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardWidth = dp(88);
        cardHeight = dp(120);
        offsetStep = dp(44);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                moveTo(velocityX < 0 ? topPosition + 1 : topPosition - 1);
                return true;
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        topPosition = 0;
        layoutCards();
    }

    private void moveTo(int position) {
        if (adapter == null || adapter.getRealItemCount() <= 0 || position == topPosition) {
            return;
        }
        topPosition = position;
        layoutCards();
    }

    private void layoutCards() {
        removeAllViews();
        if (adapter == null || adapter.getRealItemCount() <= 0) {
            return;
        }
        int count = Math.min(VISIBLE_COUNT, adapter.getRealItemCount());
        PileItemView top = null;
        // The farthest card is added first so that the top card is drawn last, above the others.
        for (int i = count - 1; i >= 0; i--) {
            final int position = topPosition + i;
            final PileItemView card = new PileItemView(getContext());
            card.initMeasure(cardWidth, cardHeight);
            card.setTag(position);
            card.offsetX = i * offsetStep;
            LayoutParams params = new LayoutParams(cardWidth, cardHeight);
            params.leftMargin = card.offsetX;
            card.setPivotX(0);
            card.setPivotY(cardHeight / 2f);
            card.setScaleX(1f - SCALE_STEP * i);
            card.setScaleY(1f - SCALE_STEP * i);
            card.setAlpha(1f - ALPHA_STEP * i);
            addView(card, params);
            adapter.bindView(card, position);
            if (i == 0) {
                card.showPlay();
                top = card;
            } else {
                card.hidePlayButton();
            }
            card.setOnClickListener(v -> {
                if (position == topPosition) {
                    adapter.onItemClick(card, position);
                } else {
                    moveTo(position);
                }
            });
        }
        adapter.onDisplaying(topPosition, top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Supplies the pile: how many books there are and how a card shows the book at a position.
     * Positions may lie outside 0..getRealItemCount()-1.
     */
    public abstract static class Adapter {

        /** The layout of one card; PileItemView inflates it into itself. */
        public abstract int getLayoutId();

        public abstract int getRealItemCount();

        /** Called each time the card at position becomes the top of the pile. */
        public void onDisplaying(int position, PileItemView itemView) {
        }

        public void bindView(View view, int position) {
        }

        public void onItemClick(View view, int position) {
        }
    }
}
