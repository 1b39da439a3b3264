/*
 * Draws a full-screen translucent mask with a rounded-rectangle hole at the top, used as a guide
 * background. On each draw it creates two screen-sized bitmaps: a rounded rectangle and a full
 * rectangle, both painted with the same colour. It then draws the full rectangle over the rounded
 * one with SRC_OUT inside an offscreen layer, so the mask remains only outside the rounded shape.
 * The screen size is read once when the view is built, and setMarginHight sets the hole's side
 * margin and height.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

public class MaskGuideBgView extends View {
    private RectF fectF;
    private RectF roundRectF;
    private int mScreenWidth;
    private int mScreenHeight;
    private Paint mPaint;
    private Path mPath;

    private Bitmap mDstCircle;    //圆角矩形Bitmap
    private Bitmap mSrcRect;    //全屏矩形Bitmap

    /**
     * These defaults are raw pixels; setMarginHight replaces them with dp values converted to
     * pixels.
     */
    private int margLeft = 24;
    private int viewHight = 99;

    public MaskGuideBgView(Context context) {
        this(context, null);
    }

    public MaskGuideBgView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    private void initView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        if (mScreenWidth == 0) {
            // The display size is read once here and not refreshed later, so every bitmap and
            // layer uses this size.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mScreenWidth = dm.widthPixels;
            mScreenHeight = dm.heightPixels;
        }
        mPath = new Path();
        mPaint = new Paint();
    }

    /**
     * Converts dp to px for the hole's side inset and height; the new values apply at the next
     * onDraw.
     */
    public void setMarginHight(int left,int hight){
        margLeft = ScreenUtils.dp2px(left);
        viewHight = ScreenUtils.dp2px(hight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mSrcRect = makeSrcRect();
        mDstCircle = makeDstCircle();
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        // The offscreen layer lets SRC_OUT combine with only the rounded-rect bitmap, not with
        // whatever lies beneath this view.
        canvas.saveLayer(0, 0, mScreenWidth, mScreenHeight, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(mDstCircle, 0, 0, paint);
        // SRC_OUT keeps the source only where the destination is transparent. With margLeft 24 px
        // on a 1080 px screen, the mask is cleared over x from 24 to 1056 and y from 0 to
        // viewHight.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(mSrcRect, 0, 0, paint);
    }

    private Bitmap makeDstCircle() {
        // 创建圆角矩形图片
        Bitmap bm = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // In SRC_OUT only this shape's alpha matters; its colour never appears in the result.
        paint.setColor(getResources().getColor(R.color.base_transparent_90));
         roundRectF = new RectF(margLeft, 0, mScreenWidth - margLeft, viewHight);
        // The corner radius is 69 px on both axes, whatever the margins are.
        canvas.drawRoundRect(roundRectF, 69, 69, paint);
        return bm;
    }

    private Bitmap makeSrcRect() {
        Bitmap bm = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.base_transparent_90));
        // Covers the whole screen, so the mask fills every pixel outside the hole.
        RectF rectF = new RectF(0, 0, mScreenWidth, mScreenHeight);
        canvas.drawRect(rectF,paint);
        return bm;
    }
}
