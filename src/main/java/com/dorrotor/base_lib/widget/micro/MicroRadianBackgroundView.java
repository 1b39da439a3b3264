/*
 * Paints a solid-colour header whose bottom edge curves down as a shallow arc of a circle far
 * wider than the screen. The constructor computes the circle's bounds and the wedge angles once,
 * from the screen width and the layout height. onDraw fills that wedge, then keeps only the part
 * inside the view rectangle. setHeadColor and transparent change the paint colour and redraw.
 */
package com.dorrotor.base_lib.widget.micro;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StatusBarUtil;

public class MicroRadianBackgroundView extends View {
    public MicroRadianBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MicroRadianBackgroundView(Context context) {
        this(context, null);
    }

    private Drawable topRightBgDrawable;
    private boolean hide = true;

    public MicroRadianBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height_size=android.R.attr.layout_height;
        int[] attrArray = new int[]{height_size};
        int defaultHeight = StatusBarUtil.getStatusBarHeight(context) + ScreenUtils.dp2px(218);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrArray);
        // match_parent and wrap_content come back as negative values, which the next check
        // replaces with the status bar height plus 218dp.
        int height=typedArray.getLayoutDimension(0,defaultHeight);
        if (height < 0) {
            height = defaultHeight;
        }
        typedArray.recycle();
        // Uses the full display width, not the measured view width, so the curve spans the screen.
        float width =Resources.getSystem().getDisplayMetrics().widthPixels * 1.0f;
        int rado=1500;
        destRecF = new RectF();
        // The box is a circle of radius 1500 px centred at (width/2, height-1500), so its lowest
        // point touches the view's bottom edge.
        destRecF.left=-(rado-width/2);
        destRecF.top = -((rado-height)+rado);
        destRecF.right=width/2+rado;
        destRecF.bottom=height;
        // This is the angle from straight down to the top corners. For example, width 1080 and
        // height 700 give atan(540/800), about 34 degrees, so the start is 56 and the sweep is 68.
        // Height must stay below 1500, or the divisor is zero or negative.
        double angle = Math.toDegrees(Math.atan((1.0*width/2)/(rado-height)));
        startAngle = (float) (90-angle);
        endAnge = (float) (angle*2);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcRecF = new RectF(0, 0, width, height);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        initBitmap();
    }

    private RectF srcRecF;
    private RectF destRecF;
    private Paint paint;
    private PorterDuffXfermode porterDuffXfermode;
    private float startAngle;
    private float endAnge;

    private void initBitmap() {
        topRightBgDrawable = getResources().getDrawable(R.drawable.parenting_fragment_h5_pareting_home_bg);
        topRightBgDrawable.setBounds(0,0, ScreenUtils.dp2px(147), ScreenUtils.dp2px(152));
    }

    public static final String TAG = "ParentingH5HeadView";

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Drawing into an offscreen layer makes SRC_IN clip against the arc alone rather than
            // against what is already on the canvas.
            int layerId = canvas.saveLayer(destRecF, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawArc(destRecF, startAngle, endAnge, true, paint);
            paint.setXfermode(porterDuffXfermode);
            canvas.drawRect(srcRecF, paint);
            // Cleared so the next onDraw paints the arc normally.
            paint.setXfermode(null);
            canvas.restoreToCount(layerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHeadColor(int color){
        paint.setColor(color);
        hide=false;
        invalidate();
    }

    public void transparent(){
        paint.setColor(Color.parseColor("#00FFFFFF"));
        hide=true;
        invalidate();
    }

    public void hideDrawable(){
        hide=true;
        invalidate();
    }
}
