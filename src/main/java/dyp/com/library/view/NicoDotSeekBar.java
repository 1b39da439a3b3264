/*
 * Draws round markers at fractional positions along the seek bar, behind the standard track and
 * thumb. A marker is drawn in progressColor once the current progress has reached its centre, and
 * in bgColor otherwise. Marker rectangles are cached in rectFs and rebuilt lazily inside onDraw
 * from the current size. The cache is cleared whenever the size, the dot list or the radius
 * changes.
 */
package dyp.com.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import dyp.com.library.R;
import dyp.com.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NicoDotSeekBar extends AppCompatSeekBar {
    private Paint mBgPaint;
    /**
     * Defaults are opaque white markers and progressColor 0, which draws passed markers fully
     * transparent until a colour is set. XML attributes or init may override both.
     */
    private int bgColor = 0xffffffff;
    private int progressColor = 0;
    private int dotRadius = 0;

    private List<DotItem> dotItems;
    /**
     * Cache of marker bounds; an empty list means the cache must be rebuilt on the next draw.
     */
    private List<RectF> rectFs;

    /**
     * False by default, so no markers are drawn until init turns them on.
     */
    private boolean showDot;

    public NicoDotSeekBar(Context context) {
        this(context, null);
    }

    public NicoDotSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public NicoDotSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp converted to pixels is the fallback radius when the dotRadius attribute is absent.
        dotRadius = ScreenUtils.dip2px(context, 3);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NicoDotSeekBar);
        if (typedArray != null) {
            bgColor = typedArray.getColor(R.styleable.NicoDotSeekBar_bgColor, bgColor);
            progressColor = typedArray.getColor(R.styleable.NicoDotSeekBar_progressColor, progressColor);
            dotRadius = typedArray.getDimensionPixelOffset(R.styleable.NicoDotSeekBar_dotRadius, dotRadius);
            typedArray.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        dotItems = new ArrayList<>(4);
        rectFs = new ArrayList<>(4);
    }

    /**
     * Zero or unset builder values mean "keep the current value", so colour 0 cannot be applied
     * through this method. The dot list is taken by reference, not copied.
     */
    public void init(Builder builder) {
        if (builder.dotItems != null) {
            dotItems = builder.dotItems;
            // A new dot list invalidates cached bounds so they are rebuilt on the next draw.
            rectFs.clear();
        }
        if (builder.bgColor != 0) {
            bgColor = builder.bgColor;
        }
        if (builder.progressColor != 0) {
            progressColor = builder.progressColor;
        }
        if (builder.dotRadius > 0) {
            dotRadius = builder.dotRadius;
            rectFs.clear();
        }
        if (builder.progressDrawable != null) {
            setProgressDrawable(builder.progressDrawable);
        }
        // showDot is a string so null can mean "leave unchanged"; only "true" enables markers, and
        // any other non-empty text disables them.
        if (!TextUtils.isEmpty(builder.showDot)) {
            showDot = "true".equals(builder.showDot);
        }
        invalidate();
    }

    /**
     * Runs only when markers are on, the cache is empty and there are items. It must run after
     * layout, because it reads getWidth and getHeight, which are 0 before.
     */
    private void initOvalRectFs() {
        if (showDot && rectFs.isEmpty() && !dotItems.isEmpty()) {
            int height = getHeight();
            float half = height * 1f / 2;
            for (DotItem item : dotItems) {
                float progress = item.getProgress();
                // Items past 1 are skipped, but negative values are not, so they land left of the
                // bar.
                if (progress > 1) {
                    continue;
                }
                RectF rectF = new RectF();
                // Example: width 600, height 40, radius 6 and progress 0.5 give centerX 300 and a
                // box of 294,14 to 306,26.
                float centerX = progress * getWidth();
                rectF.left = (centerX - dotRadius);
                rectF.top = (half - dotRadius);
                rectF.right = (centerX + dotRadius);
                rectF.bottom = (half + dotRadius);
                rectFs.add(rectF);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds depend on width and height, so they are dropped and rebuilt on the next draw.
        rectFs.clear();
    }

    @Override
    synchronized protected void onDraw(Canvas canvas) {
        initOvalRectFs();
        if (showDot && !rectFs.isEmpty()) {
            for (RectF rectF : rectFs) {
                // Progress as a fraction of max, e.g. 50 of 100 gives 0.5.
                float percent = getProgress() * 1f / getMax();
                // rectF.right - dotRadius is the marker centre. With width 600, 0.5 * 600 = 300 >=
                // 300, so a marker at 0.5 turns progressColor exactly when progress reaches it.
                boolean overProgress = (percent * getWidth()) >= (rectF.right - dotRadius);
                mBgPaint.setColor(overProgress ? progressColor : bgColor);
                canvas.drawOval(rectF, mBgPaint);
            }
        }
        // Drawn after the markers so the track and thumb paint over them.
        super.onDraw(canvas);
    }

    /**
     * Every field starts at 0 or null, so init leaves any setting the caller skips unchanged.
     */
    public static final class Builder {
        private int bgColor = 0;
        private int progressColor = 0;
        private int dotRadius = 0;
        private List<DotItem> dotItems;
        private Drawable progressDrawable;
        public String showDot;

        public Builder dotNormalColor(int dotNormalColor) {
            this.bgColor = dotNormalColor;
            return this;
        }

        public Builder dotProgressColor(int dotProgressColor) {
            this.progressColor = dotProgressColor;
            return this;
        }

        public Builder dotRadius(int dotRadius) {
            this.dotRadius = dotRadius;
            return this;
        }

        public Builder dotItems(List<DotItem> dotItems) {
            this.dotItems = dotItems;
            return this;
        }

        public Builder progressDrawable(Drawable drawable) {
            this.progressDrawable = drawable;
            return this;
        }

        /**
         * Stored as "true" or "false"; if never called, showDot stays null and init keeps the
         * current flag.
         */
        public Builder isShowDot(boolean isShow) {
            this.showDot = String.valueOf(isShow);
            return this;
        }

    }

    /**
     * Holds a marker position as a fraction of the bar width, 0 at the left and 1 at the right.
     */
    public static class DotItem {
        private float progress;

        public DotItem(float progress) {
            this.progress = progress;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }
}
