/*
 * Draws four rounded vertical bars that rise and fall while the bound audio item is the one the
 * shared player reports as current and started. A setData overload stores the key to match, and
 * setPlayStyle compares it with the player's current audio, starting or stopping the animation and
 * telling the listeners; EventBus audio-change events, received only while attached, repeat that
 * check. The animation is an InvalidateTask loop on a background executor that advances the bar
 * heights about every 100 ms and posts to a main-thread Handler, which calls invalidate so onDraw
 * paints the rects.
 */
package com.ralvavan.niangaomama.micropage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.dorrotor.base_lib.net.res.ReadcategoryListBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.audioplayer.constants.AudioState;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.ralvavan.niangaomama.library.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放状态的线条
 */

public class AudioStatusLineView extends View {
    /**
     * 默认颜色
     */
    private static final int DEFAULT_COLOR = Color.parseColor("#FFAC2E");
    /**
     * 动画时间间隔
     */
    private static final long DURATION = 100;
    /**
     * 线条数据
     */
    private CopyOnWriteArrayList<RectF> rects;
    /**
     * 线条宽度
     */
    private int lineWidth;
    /**
     * 绘制画笔
     */
    private Paint paint;
    /**
     * 线条颜色
     */
    private int lineColor;
    /**
     * 默认宽度
     */
    private int defaultWidth;
    /**
     * 默认高度
     */
    private int defaultHeight;
    /**
     * view宽度
     */
    private int width;
    /**
     * view的高度
     */
    private int height;
    /**
     * 上边角的弧度
     */
    private float cornerRadius;
    /**
     * 线条图形数据
     */
    private CopyOnWriteArrayList<LineInfo> lineInfoList;


    private static final int DIFF_PIX = 15;
    /**
     * Written by startPlay and stopPlay and read by the worker loop on each pass; the loop keeps
     * running only while it is true.
     */
    private boolean isPlaying = false;

    private OnPlayStatusListener onPlayStatusListener;

    private OnPlayItemListener onPlayItemListener;

    /**
     * 线条的数量
     */
    private static final int LINE_COUNT = 4;
    /**
     * 异步的消息处理
     */
    private Handler myHandler;


    public void setOnPlayStatusListener(OnPlayStatusListener onPlayStatusListener) {
        this.onPlayStatusListener = onPlayStatusListener;
    }

    public void setOnPlayItemListener(OnPlayItemListener onPlayItemListener) {
        this.onPlayItemListener = onPlayItemListener;
    }

    public AudioStatusLineView(Context context) {
        this(context, null);
    }

    public AudioStatusLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioStatusLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs must run before the paint takes lineColor; when attrs is null, lineColor,
        // defaultWidth and defaultHeight all stay 0.
        initAttrs(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioStatusLineView);
            // The fallback 21 is a raw pixel count, not dp, because getDimensionPixelOffset
            // returns its default value unchanged.
            defaultWidth = typedArray.getDimensionPixelOffset(R.styleable.AudioStatusLineView_view_width, 21);
            defaultHeight = typedArray.getDimensionPixelOffset(R.styleable.AudioStatusLineView_view_height, 21);
            lineColor = typedArray.getColor(R.styleable.AudioStatusLineView_view_color, DEFAULT_COLOR);
            typedArray.recycle();
        }
    }

    /**
     * 初始化View的宽度以及高度构造参数
     */
    private void initSizeParams() {
        // The first call fixes the size: before layout getWidth() and getHeight() return 0, so the
        // attribute defaults are used, and because the fields are only set while they are 0, later
        // layout sizes are ignored.
        if (width == 0) {
            width = getWidth() == 0 ? defaultWidth : getWidth();
        }
        if (height == 0) {
            height = getHeight() == 0 ? defaultHeight : getHeight();
        }
        // E.g. width 70 gives unitWidth 10, lineWidth 10 and cornerRadius 5; a width below 7
        // truncates lineWidth to 0, so this branch runs again on every call.
        if (lineWidth == 0 || cornerRadius == 0) {
            // 四根线条与三个间隔等宽，共占7份
            float unitWidth = 1.0f * width / 7;
            lineWidth = (int) unitWidth;
            cornerRadius = unitWidth / 2f;
        }
    }

    /**
     * 信息参数的初始化
     */
    private void initLineInfoList() {
        initSizeParams();
        // The list is built once and kept; release nulls it, so the next call rebuilds it from the
        // cached height.
        if (CollectionUtils.isEmpty(lineInfoList)) {
            lineInfoList = new CopyOnWriteArrayList<>();
            // E.g. height 100 gives minY 30 for every bar, starting heights 30, 90, 84 and 69,
            // directions up, down, up and down, and steps of 11, 15, 20 and 15 pixels.
            int minY = (int) (0.3 * height);
            LineInfo info1 = new LineInfo(minY, minY, true, 11);
            lineInfoList.add(info1);
            LineInfo info2 = new LineInfo(minY, minY * 3, false, 15);
            lineInfoList.add(info2);
            LineInfo info3 = new LineInfo(minY, (int) (minY * 2.8f), true, 20);
            lineInfoList.add(info3);
            LineInfo info4 = new LineInfo(minY, (int) (minY * 2.3f), false, 15);
            lineInfoList.add(info4);
        }
    }

    /**
     * 初始化绘制线条的数据
     */
    private void initRects() {
        initLineInfoList();
        if (CollectionUtils.isEmpty(rects)) {
            rects = new CopyOnWriteArrayList<>();
            for (int i = 0; i < LINE_COUNT; i++) {
                RectF rect = new RectF();
                // Bars sit in every other unit slot: with lineWidth 10 the left edges are 0, 20,
                // 40 and 60, leaving one-unit gaps and spanning 70 pixels.
                rect.left = i * 2 * lineWidth;
                // Bars are anchored at the bottom, so maxY acts as the bar's height and top is the
                // view height minus it.
                rect.top = height - lineInfoList.get(i).maxY;
                rect.right = rect.left + lineWidth;
                rect.bottom = height;
                rects.add(rect);
            }
        }
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        try {
            // A call while already playing is ignored.
            if (!isPlaying) {
                isPlaying = true;
                // A new task each time, so a loop left over from an earlier run ends by itself.
                task = new InvalidateTask(this);
                // The loop runs on the executor service of the default OkHttp client's dispatcher,
                // off the main thread.
                OkHttpClientFactory.getDefaultOkClient()
                        .dispatcher().executorService().execute(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放，改变View的状态
     */
    public void stopPlay() {
        isPlaying = false;
        // Pending redraw messages are dropped, but a loop that is mid-sleep still posts one more
        // message before it sees the flag.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 状态改变的动画任务
     */
    private volatile InvalidateTask task;

    /**
     * 判断当前播放音频的匹配方式
     */
    private static final int TYPE_RELA_ID = 101;
    private static final int TYPE_CONTENT_ID = 102;
    private static final int TYPE_READ_AFTER = 103;
    /**
     * Set by the last setData overload and selects which stored key checkPlayStatus compares;
     * while it is still 0, the check returns false.
     */
    private int checkType;

    private long relaId;
    private long goodsId;
    private String contentId;
    private ReadcategoryListBean readcategoryListBean;

    public boolean isRunning() {
        return isPlaying;
    }

    /**
     * 计算下一帧的数据
     */
    private void calculateNextFrame() {
        // Runs on the worker thread; these checks rebuild data that release may have cleared
        // between passes.
        if (CollectionUtils.isEmpty(lineInfoList)) {
            initLineInfoList();
        }
        if (CollectionUtils.isEmpty(rects)) {
            initRects();
        }
        for (int i = 0; i < LINE_COUNT; i++) {
            RectF rect = rects.get(i);
            LineInfo info = lineInfoList.get(i);
            // Each bar bounces between minY and the view height, stepping diffPix per frame; e.g.
            // with height 100 and step 11, a bar at 30 goes 41, 52 … 96, clamps to 100 and turns,
            // then falls 89, 78 … until it clamps at 30 and rises again.
            if (info.isAdd) {
                info.maxY = info.maxY + info.diffPix;
                if (info.maxY >= height) {
                    info.maxY = height;
                    info.isAdd = false;
                }
            } else {
                info.maxY = info.maxY - info.diffPix;
                if (info.maxY <= info.minY) {
                    info.maxY = info.minY;
                    info.isAdd = true;
                }
            }
            rect.top = height - info.maxY;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Builds the geometry on the first draw, and again after release has nulled it.
        initRects();

        for (RectF rect : rects) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    /**
     * Holds the view through a weak reference, but run keeps a strong local for the whole loop, so
     * the view stays reachable until the loop ends.
     */
    private static class InvalidateTask implements Runnable {
        private WeakReference<AudioStatusLineView> reference;

        private InvalidateTask(AudioStatusLineView view) {
            reference = new WeakReference<>(view);
        }

        private AudioStatusLineView getAudioStatusLineView() {
            return reference != null ? reference.get() : null;
        }

        private void clear() {
            if (reference != null) {
                reference.clear();
            }
        }

        @Override
        public void run() {
            try {
                AudioStatusLineView statusLineView = getAudioStatusLineView();
                if (statusLineView != null) {
                    // The loop ends when playback stops or when startPlay or release has replaced
                    // or cleared task, which is volatile so that the change is seen here.
                    while (statusLineView.isPlaying && statusLineView.task == this) {
                        statusLineView.initLineInfoList();
                        statusLineView.initRects();
                        statusLineView.calculateNextFrame();
                        // Sleeping before posting gives about one frame per 100 ms; an interrupt
                        // throws out of the loop into the catch, which ends it.
                        Thread.sleep(DURATION);
                        statusLineView.getMyHandler().sendEmptyMessage(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Handler getMyHandler() {
        if (myHandler == null) {
            // Usually created from the worker thread on its first send, but bound to the main
            // looper so that invalidate runs on the UI thread.
            myHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    invalidate();
                }
            };
        }
        return myHandler;
    }

    /**
     * Each setData overload stores its key, records the match type and applies the current player
     * state at once.
     */
    public void setData(long relaId) {
        this.relaId = relaId;
        checkType = TYPE_RELA_ID;
        setPlayStyle(checkPlayStatus());
    }

    public void setData(ReadcategoryListBean readcategoryListBean) {
        this.readcategoryListBean = readcategoryListBean;
        checkType = TYPE_READ_AFTER;
        setPlayStyle(checkPlayStatus());
    }

    public void setData(long goodsId, String contentId) {
        this.goodsId = goodsId;
        this.contentId = contentId;
        checkType = TYPE_CONTENT_ID;
        setPlayStyle(checkPlayStatus());
    }

    /**
     * While not VISIBLE nothing happens, not even the item listener. When the item is not current,
     * the animation stops, and of the two listeners only the item listener hears of it.
     */
    public void setPlayStyle(boolean isPlayCurrent) {
        //不可见时不处理
        if (getVisibility() != VISIBLE) {
            return;
        }
        // The item listener hears the match result before the animation state changes.
        if (onPlayItemListener != null) {
            onPlayItemListener.onPlayCurrent(isPlayCurrent);
        }

        if (isPlayCurrent) {
            // Only OnStart starts the animation; any other status stops it.
            if (AudioPlayClient.getInstance().getCurrentAudioStatus() == AudioState.OnStart) {
                startPlay();
                if (onPlayStatusListener != null) {
                    onPlayStatusListener.onStartPlay();
                }
            } else {
                stopPlay();
                if (onPlayStatusListener != null) {
                    onPlayStatusListener.onStopPlay();
                }
            }
        } else {
            stopPlay();
        }
    }

    private boolean checkPlayStatus() {
        switch (checkType) {
            case TYPE_RELA_ID:
                return isPlayCurrentAudio(relaId);
            case TYPE_CONTENT_ID:
                return isPlayCurrentAudio(goodsId, contentId);
            case TYPE_READ_AFTER:
                return isPlayCurrentAudio(readcategoryListBean);
            default:
                return false;
        }

    }

    public static boolean isPlayCurrentAudio(long relaId) {
        AudioBean bean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        return bean != null && relaId == bean.getRelationId();
    }

    public static boolean isPlayCurrentAudio(long goodsId, String contentId) {
        AudioBean bean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        // A null or empty content id from the player never matches, even when the contentId
        // argument is also null or empty.
        return bean != null && bean.getCourseId() == goodsId
                && !TextUtils.isEmpty(bean.getContentId())
                && bean.getContentId().equals(contentId);
    }

    public static boolean isPlayCurrentAudio(ReadcategoryListBean bean) {
        AudioBean curBean = AudioPlayClient.getInstance().getCurrentAudioInfo();
        // Matches only when the player's item has biz type 10 and its content, category, source
        // and relation ids all equal the bean's; a null bean never matches.
        return curBean != null && bean != null
                && curBean.getBizType() == 10
                && curBean.getContentId() != null
                && curBean.getContentId().equals(bean.getContentId())
                && curBean.getCategoryId() == bean.getCategoryId()
                && curBean.getSourceId() == bean.getSourceId()
                && curBean.getRelationId() == bean.getRelaId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalAudioChange(AudioChangeEvent event) {
        // EventBus delivers on the main thread, and the view re-checks against the key from its
        // last setData call.
        setPlayStyle(checkPlayStatus());
    }

    public void release() {
        try {
            // Frees the bar data and ends the loop; the cached sizes stay, so a later draw
            // rebuilds the bars at the same size.
            if (rects != null) {
                rects.clear();
                rects = null;
            }

            if (lineInfoList != null) {
                lineInfoList.clear();
                lineInfoList = null;
            }

            stopPlay();
            myHandler = null;
            if (task != null) {
                task.clear();
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only while attached, so audio events arrive only then; detaching unregisters
        // and tells the status listener but does not call stopPlay.
        EventBusX.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != onPlayStatusListener) {
            onPlayStatusListener.onViewDetach();
        }
        EventBusX.unregister(this);
    }

    public interface OnPlayItemListener {
        void onPlayCurrent(boolean isPlayCurrent);
    }

    public interface OnPlayStatusListener {
        void onStartPlay();

        void onStopPlay();

        void onViewDetach();
    }

    /**
     * Per-bar animation state: minY is the lowest height, maxY the current height, isAdd the
     * direction and diffPix the step per frame.
     */
    private static class LineInfo {
        private int minY;
        private int maxY;
        private boolean isAdd;
        private int diffPix;

        public LineInfo(int minY, int maxY, boolean isAdd, int diffPix) {
            this.minY = minY;
            this.maxY = maxY;
            this.isAdd = isAdd;
            this.diffPix = diffPix;
        }

        public int getMinY() {
            return minY;
        }

        public void setMinY(int minY) {
            this.minY = minY;
        }

        public int getMaxY() {
            return maxY;
        }

        public void setMaxY(int maxY) {
            this.maxY = maxY;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public int getDiffPix() {
            return diffPix;
        }

        public void setDiffPix(int diffPix) {
            this.diffPix = diffPix;
        }
    }
}
