/*
 * Scrolls a list of text rows vertically and reports the row that comes to rest in the middle. All
 * position state is the pixel offset mScrollY. onDraw lays out rows from it, and drags change it
 * through scrollByPixels. On release, a Scroller animates it to a whole row, computeScroll
 * advances it each frame, and settle fixes mCurrentItemPosition and calls the listeners. Listeners
 * hear every offset change, each switch between idle, dragging and scrolling, and the final row.
 */
package com.dorrotor.base_lib.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the middle row is the selected one. Dragging or flinging moves
 * the wheel, which settles on a row and then reports it to the listeners.
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mTracker;

    private List<?> mData = new ArrayList<>();
    private String mTextSuffix = "";
    private int mVisibleItemCount = 3;
    private int mItemTextColor = Color.GRAY;
    private int mSelectedItemTextColor = Color.BLACK;
    private int mItemTextSize = 40;
    private int mItemSpace = 40;
    private boolean mCyclic;
    private boolean mCurtain;
    private boolean mIndicator;
    private int mIndicatorColor = Color.LTGRAY;
    private int mIndicatorSize = 2;
    private int mCurtainColor = 0x11000000;

    /**
     * Scroll offset in pixels: row i sits in the middle when mScrollY == i * itemHeight.
     */
    private int mScrollY;
    /**
     * Index into mData of the row last settled or set; it changes only in setData,
     * setSelectedItemPosition and settle, never during a drag.
     */
    private int mCurrentItemPosition;
    private float mLastY;
    private int mState = SCROLL_STATE_IDLE;

    private OnWheelChangeListener mOnWheelChangeListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * null becomes an empty list. The current position is kept if it still fits, or else moved to
     * the last row (0 when empty), for example 7 becomes 4 for five items. A running animation is
     * stopped so it cannot settle on the old data.
     */
    public void setData(List data) {
        mData = data == null ? new ArrayList<>() : data;
        if (mCurrentItemPosition > mData.size() - 1) {
            mCurrentItemPosition = Math.max(0, mData.size() - 1);
        }
        mScroller.forceFinished(true);
        mScrollY = mCurrentItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextSuffix(String suffix) {
        mTextSuffix = suffix == null ? "" : suffix;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        mItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        mItemTextSize = size;
        // The offset is in pixels, so a new row height must rescale it to keep the same row
        // centred; for example, row 3 at 80 px is 240, and with text size 60 it becomes 300.
        mScrollY = mCurrentItemPosition * itemHeight();
        requestLayout();
    }

    public void setItemSpace(int space) {
        mItemSpace = space;
        mScrollY = mCurrentItemPosition * itemHeight();
        requestLayout();
    }

    public void setCurtain(boolean curtain) {
        mCurtain = curtain;
        invalidate();
    }

    /**
     * Flat drawing only; a curved wheel is drawn the same way.
     */
    public void setCurved(boolean curved) {
        invalidate();
    }

    public void setDebug(boolean debug) {
    }

    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        mIndicatorSize = size;
        invalidate();
    }

    /**
     * Moves the wheel to position at once; positions outside the data are clamped to it.
     */
    public void setSelectedItemPosition(int position) {
        position = Math.min(Math.max(position, 0), Math.max(mData.size() - 1, 0));
        mScroller.forceFinished(true);
        mCurrentItemPosition = position;
        mScrollY = position * itemHeight();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        mOnWheelChangeListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * The row pitch is text size plus spacing, which is 80 px with the defaults.
     */
    private int itemHeight() {
        return mItemTextSize + mItemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is the widest item text with its suffix, and the wanted height is
        // mVisibleItemCount rows, for example 3 × 80 = 240 px without padding; resolveSize lets
        // the parent's spec override either.
        mPaint.setTextSize(mItemTextSize);
        int maxWidth = 0;
        for (Object o : mData) {
            maxWidth = Math.max(maxWidth, (int) mPaint.measureText(o + mTextSuffix));
        }
        int width = maxWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        if (mCurtain) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCurtainColor);
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        }
        if (mIndicator) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mIndicatorColor);
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f + mIndicatorSize, mPaint);
            canvas.drawRect(0, centerY + itemHeight / 2f - mIndicatorSize, getWidth(), centerY + itemHeight / 2f, mPaint);
        }
        int size = mData.size();
        if (size == 0 || itemHeight == 0) {
            return;
        }
        mPaint.setTextSize(mItemTextSize);
        // Only rows that can be on screen are drawn: half the visible count on each side of the
        // middle, plus one spare row at each end for partly visible rows; for example, offset 400,
        // height 80 and 3 visible give rows 3 to 7.
        int first = mScrollY / itemHeight - mVisibleItemCount / 2 - 1;
        int last = mScrollY / itemHeight + mVisibleItemCount / 2 + 1;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (mCyclic) {
                // In cyclic mode i can be negative, and the double modulo maps it into 0..size-1;
                // for example, -1 with five items gives 4.
                index = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            // y is the row's centre; for example, with offset 400 and height 80, row 6 lies 80 px
            // below the middle.
            float y = centerY + i * itemHeight - mScrollY;
            // The row nearest the middle takes the selected colour, even while the wheel moves.
            mPaint.setColor(i == Math.round(mScrollY / (float) itemHeight) ? mSelectedItemTextColor : mItemTextColor);
            // Shifting by half of ascent plus descent puts the text's vertical centre on y.
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mData.get(index) + mTextSuffix, centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors such as a scrolling container from taking over the gesture once
                // the wheel is touched.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which raises the offset and brings
                // later rows to the middle; the velocity below is negated for the same reason.
                float dy = mLastY - event.getY();
                mLastY = event.getY();
                scrollByPixels((int) dy);
                changeState(SCROLL_STATE_DRAGGING);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracker.computeCurrentVelocity(1000);
                int velocity = (int) -mTracker.getYVelocity();
                mTracker.recycle();
                mTracker = null;
                int itemHeight = itemHeight();
                // The fling only computes where a throw would stop. That end is rounded to a whole
                // row, the fling is dropped, and a 400 ms startScroll runs to that row instead.
                // For example, a final y of 530 with height 80 gives row 7, so the end is 560.
                // Non-cyclic bounds are the first and last rows.
                mScroller.fling(0, mScrollY, 0, velocity, 0, 0,
                        mCyclic ? Integer.MIN_VALUE / 2 : 0,
                        mCyclic ? Integer.MAX_VALUE / 2 : (mData.size() - 1) * itemHeight);
                int end = Math.round(mScroller.getFinalY() / (float) itemHeight) * itemHeight;
                mScroller.forceFinished(true);
                mScroller.startScroll(0, mScrollY, 0, end - mScrollY, 400);
                changeState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only a non-cyclic wheel is clamped between its first and last rows; a cyclic offset may grow
     * freely or go negative.
     */
    private void scrollByPixels(int dy) {
        mScrollY += dy;
        if (!mCyclic) {
            mScrollY = Math.min(Math.max(mScrollY, 0), (mData.size() - 1) * itemHeight());
        }
        if (mOnWheelChangeListener != null) {
            mOnWheelChangeListener.onWheelScrolled(mScrollY);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            // Moving by the difference from the Scroller's current y applies the same clamping and
            // listener calls as a drag.
            scrollByPixels(mScroller.getCurrY() - mScrollY);
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private void settle() {
        int size = mData.size();
        // Rounds to the nearest row and wraps it into the data; for example, offset -80 with five
        // items gives row -1 and position 4. A cyclic wheel keeps the unwrapped offset so the
        // drawn rows don't jump.
        int row = Math.round(mScrollY / (float) itemHeight());
        int position = ((row % size) + size) % size;
        mScrollY = mCyclic ? row * itemHeight() : position * itemHeight();
        changeState(SCROLL_STATE_IDLE);
        mCurrentItemPosition = position;
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
        }
        if (mOnWheelChangeListener != null) {
            mOnWheelChangeListener.onWheelSelected(position);
        }
        invalidate();
    }

    /**
     * Listeners hear only real changes, so a run of move events reports dragging once.
     */
    private void changeState(int state) {
        if (mState != state) {
            mState = state;
            if (mOnWheelChangeListener != null) {
                mOnWheelChangeListener.onWheelScrollStateChanged(state);
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
