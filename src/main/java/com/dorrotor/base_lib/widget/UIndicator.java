/*
 * Draws a page indicator of itemCount items in one row: the selected item is a rounded rectangle
 * and every other item is a circle. Sizes and colors come from XML attributes with density-based
 * defaults. onMeasure sizes the view to fit the row exactly. setItemCount and setSelection move
 * the selection, and the view hides itself when there are fewer than two items.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotor.base_lib.R;

public class UIndicator extends View {


    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private ColorStateList selectedColor;
    private ColorStateList normalColor;
    private int spacing;
    private Paint normalPaint;
    private Paint selectedPaint;
    private RectF mRectF;

    /** Selected item is drawn as a rounded rect, the others as circles **/
    private int circleRectItemWidth = 0;
    private int circleRectItemHeight = 0;
    private int circleRectCorner = 0;
    private int circleRectRadius = 0;

    private int itemCount = 0;
    private int selection = 0;

    private int width;
    private int height;
    private Context mContext;

    /**
     * Attributes must be read before intPaint, because the paint colors depend on them.
     */
    public UIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
        intPaint();
        checkItemCount();
    }

    public UIndicator(Context context) {
        this(context, null);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Missing attributes fall back to spacing 6dp, circle radius 3dp, rectangle 15dp by 3dp, and
     * corner 0.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.UIndicatorStyle);
        selectedColor = typedArray.getColorStateList(R.styleable.UIndicatorStyle_selected_color);
        normalColor = typedArray.getColorStateList(R.styleable.UIndicatorStyle_normal_color);

        spacing = typedArray.getDimensionPixelSize(R.styleable.UIndicatorStyle_spacing, dip2px(6));

        circleRectCorner = typedArray.getDimensionPixelSize(R.styleable.UIndicatorStyle_circle_rect_corner, 0);
        circleRectRadius = typedArray.getDimensionPixelSize(R.styleable.UIndicatorStyle_circle_rect_radius, dip2px(3));
        circleRectItemHeight = typedArray.getDimensionPixelSize(R.styleable.UIndicatorStyle_circle_rect_itemHeight, dip2px(3));
        circleRectItemWidth = typedArray.getDimensionPixelSize(R.styleable.UIndicatorStyle_circle_rect_itemWidth, dip2px(15));

        typedArray.recycle();
    }

    /**
     * Only each ColorStateList's default color is used; without the attribute, the paints fall
     * back to gray for normal items and red for the selected one.
     */
    private void intPaint() {
        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(normalColor == null ? Color.GRAY : normalColor.getDefaultColor());
        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor == null ? Color.RED : selectedColor.getDefaultColor());
        mRectF = new RectF();
    }

    /**
     * Width fits itemCount-1 circles, one rectangle and the gaps between them. With 4 items,
     * radius 3, rectangle width 15 and spacing 6, that is 18 + 15 + 18 = 51. Height is the largest
     * of the given height size, the rectangle height and the circle diameter.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        /**  Draw the Rect **/
        width = circleRectRadius * 2 * (itemCount-1) + circleRectItemWidth + spacing * (itemCount-1);
        height = Math.max(heightSize, Math.max(circleRectItemHeight, circleRectRadius * 2));

        setMeasuredDimension(width, height);
    }

    /**
     * Items before the selection sit at i*(2r+spacing). Items after it are shifted by the
     * rectangle width instead of one circle. With radius 3, spacing 6, width 15 and selection 1,
     * item 0 is a circle spanning 0 to 6. Item 1 is the rectangle from 12 to 27. Item 2 starts at
     * 6 + 12 + 15 = 33, one gap after the rectangle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < itemCount; i++) {
            int startX = (circleRectRadius * 2 + spacing) * selection;
            if(selection == i){
                int offsetY = (this.height - circleRectItemHeight)/2;
                mRectF.set(startX, offsetY, startX + circleRectItemWidth, offsetY + circleRectItemHeight);
                canvas.drawRoundRect(mRectF, circleRectCorner, circleRectCorner, selectedPaint);
            }else{
                // The top offset plus the radius gives the circle's vertical center, which
                // drawCircle expects.
                int offsetY = (height - circleRectRadius * 2)/2 + circleRectRadius;

                if(selection < i){
                    int j = i - 1;
                    startX = j * circleRectRadius * 2 + i * spacing + (circleRectItemWidth);
                }else{
                    startX = circleRectRadius * 2 * i + spacing *i;
                }

                canvas.drawCircle(startX + circleRectRadius, offsetY,circleRectRadius,normalPaint);
            }
        }
    }

    public void setItemCount(int count) {
        itemCount = count;
        checkItemCount();
    }

    /**
     * Out-of-range indexes are ignored. postInvalidate can be called from any thread to schedule a
     * redraw.
     */
    public void setSelection(int index) {
        try {
            if (index < itemCount && index >= 0) {
                selection = index;
                postInvalidate();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkItemCount() {
        // Keeps selection below itemCount. With itemCount 0 it stays 0, so the first item is
        // selected once items are set.
        if (selection >= itemCount) {
            selection = Math.max(itemCount - 1, 0);
        }
        // With zero or one item there is nothing to indicate, so the view is removed from layout.
        setVisibility(itemCount <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example, 6dp at density 2.75
     * gives 16.5 + 0.5, which becomes 17.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
