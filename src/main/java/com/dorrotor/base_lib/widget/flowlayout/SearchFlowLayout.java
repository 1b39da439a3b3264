/*
 * Wraps visible children left to right into rows that are as wide as the space inside the padding.
 * onMeasure groups the children into Line objects and sizes the view to the stacked row heights.
 * onLayout then places each stored row, so it depends on the rows built by the latest onMeasure.
 * While placing a row, each Line widens its children to share the row's leftover width.
 */
package com.dorrotor.base_lib.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SearchFlowLayout extends ViewGroup {

    /**
     * Row being filled during onMeasure; it is reset to null so that the first visible child opens
     * a new row.
     */
    private Line mCurrrenLine;
    private List<Line> mLines = new ArrayList<>();
    /**
     * Pixel gaps within and between rows; setSpace changes them only from the next measure pass.
     */
    private int mHorizontalSpace = 10;
    private int mVerticalSpace = 6;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpace(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on every pass because measure can run more than once. Example with 300
        // available and gap 10: widths 100, 120 and 90 give a first row of 100+10+120=230, then
        // 230+10+90=330 exceeds 300, so the third child starts a second row.
        mLines.clear();
        mCurrrenLine = null;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int usedMaxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (mCurrrenLine == null) {
                mCurrrenLine = new Line(usedMaxWidth, mHorizontalSpace);
                mLines.add(mCurrrenLine);
                mCurrrenLine.addView(child);
            } else {
                if (mCurrrenLine.canAdd(child)) {
                    mCurrrenLine.addView(child);
                } else {
                    //换行
                    mCurrrenLine = new Line(usedMaxWidth, mHorizontalSpace);
                    mLines.add(mCurrrenLine);
                    mCurrrenLine.addView(child);
                }
            }
        }

        // The height is the sum of the row heights, one vertical gap between each pair of rows,
        // and the padding, rounded. With no visible children it is just the padding.
        float heightTotal = 0;
        for (int i = 0; i < mLines.size(); ++i) {
            Line line = mLines.get(i);
            heightTotal += line.mHeigth;
            if (i != 0) {
                heightTotal += mVerticalSpace;
            }
        }

        setMeasuredDimension(widthSize, (int) (heightTotal + getPaddingTop() + getPaddingBottom() + 0.5f));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size(); ++i) {
            Line line = mLines.get(i);
            line.layout(left, top);
            // Each row is stacked using the height fixed in onMeasure, followed by the vertical
            // gap.
            top += line.mHeigth + mVerticalSpace;
        }
    }

    /**
     * One row: mUsedWidth is its content width including the inner gaps, and mHeigth is its
     * tallest child.
     */
    class Line {
        private List<View> mViews = new ArrayList<View>();
        private float mUsedWidth;
        private float mHorizontalSpace;
        private float mHeigth;

        private float mMaxWidth;
        private float mMarginLeft, mMarginRight, mMarginTop, mMarginBottom;

        public Line(int maxWidth, int horizontalSpace) {
            this.mMaxWidth = maxWidth;
            this.mHorizontalSpace = horizontalSpace;
        }

        public void addView(View view) {
            int childCount = mViews.size();
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // A first child wider than the row is still added, with the used width capped at the
            // row width, so the row counts as full.
            if (childCount == 0) {
                if (childWidth > mMaxWidth) {
                    mUsedWidth = mMaxWidth;
                } else {
                    mUsedWidth = childWidth;
                }
                mHeigth = childHeight;
            } else {
                mUsedWidth += childWidth + mHorizontalSpace;
                mHeigth = mHeigth < childHeight ? childHeight : mHeigth;
            }

            mViews.add(view);
        }

        public boolean canAdd(View view) {
            // An empty row accepts any child, so a child that is too wide gets a row of its own.
            if (mViews.size() == 0) {
                return true;
            }

            int childWidth = view.getMeasuredWidth();
            if (mUsedWidth + mHorizontalSpace + childWidth > mMaxWidth) {
                return false;
            } else {
                return true;
            }
        }

        public void layout(int x, int y) {
            int childCount = mViews.size();

            float average = 0f;
            // The leftover width, less 3, is split per child. For example, width 300, used 230 and
            // two children give (300-3-230)/2=33.5. A full row keeps the share at 0.
            if (mMaxWidth > mUsedWidth) {
                average = (mMaxWidth - 3 - mUsedWidth) / childCount;
            }

            for (int i = 0; i < childCount; i++) {
                View child = mViews.get(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                if (average == 0) {

                } else {
                    // Each child is remeasured AT_MOST its width plus the share when the share is
                    // 60 or less, and otherwise its width plus 20.
                    if (average <=60) {
                        float newAverage = childWidth + average;
                        child.measure(MeasureSpec.makeMeasureSpec((int) (newAverage+0.5f), MeasureSpec.AT_MOST),MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST));
                        childWidth = child.getMeasuredWidth();
                        childHeight = child.getMeasuredHeight();
                    }else if (average > 60){
                        int tempWidth = childWidth + 20;
                        child.measure(MeasureSpec.makeMeasureSpec((int) (tempWidth+0.5f), MeasureSpec.AT_MOST),MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST));
                        childWidth = child.getMeasuredWidth();
                        childHeight = child.getMeasuredHeight();
                    }
                }
                // The child is centred vertically in the row, and x then moves past it plus the
                // gap.
                int top = (int) (y + (mHeigth - childHeight) / 2.0f + 0.5f);
                child.layout(x, top, x + childWidth, top + childHeight);
                x += childWidth + mHorizontalSpace;
            }
        }
    }
}
