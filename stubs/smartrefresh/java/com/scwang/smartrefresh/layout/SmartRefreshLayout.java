// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Hosts one content child and, optionally, a {@link RefreshHeader} child laid out above it.
 * Pulling the content down at its top past the header's height and releasing starts a refresh;
 * pulling it up at its end starts a load-more. The layout moves by scrolling itself (scrollY is
 * minus the pull distance). finishRefresh / finishLoadmore end the running operation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private View contentView;
    private RefreshHeader refreshHeader;
    private boolean headerInitialized;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean enableOverScrollBounce;
    private boolean disableContentWhenLoading;

    private RefreshState state = RefreshState.None;
    /** Pull distance in pixels: above 0 pulled down, below 0 pulled up. */
    private int spinner;

    private final int touchSlop;
    private final int defaultHeaderHeight;
    private final int loadmoreThreshold;

    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    /**
     * The kernel handed to the header has no methods in this stub. The library's kernel lets a
     * header act on the layout, for example by moving the spinner or setting the layout's state.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };

    /** Auto load-more: starts a load-more once the content has scrolled to its end. */
    private final ViewTreeObserver.OnScrollChangedListener autoLoadmoreWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (enableAutoLoadmore && enableLoadmore && loadmoreListener != null
                            && state == RefreshState.None && contentView != null
                            && contentView.canScrollVertically(-1)
                            && !contentView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeaderHeight = DensityUtil.dp2px(60);
        loadmoreThreshold = DensityUtil.dp2px(30);
    }

    // ---- children ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && refreshHeader == null) {
            refreshHeader = (RefreshHeader) child;
            headerInitialized = false;
        } else if (contentView == null) {
            contentView = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (refreshHeader != null && refreshHeader.getView() == child) {
            refreshHeader = null;
        } else if (child == contentView) {
            contentView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (refreshHeader != null) {
            // The header sits just above the layout's top edge and shows as the layout scrolls up.
            View header = refreshHeader.getView();
            int height = header.getMeasuredHeight();
            int l = getPaddingLeft();
            header.layout(l, -height, l + header.getMeasuredWidth(), 0);
            if (!headerInitialized && height > 0) {
                headerInitialized = true;
                // This stub passes the header's height as both height and extendHeight. The
                // library passes as extendHeight the extra distance it allows the pull to go
                // beyond the header's height.
                refreshHeader.onInitialized(kernel, height, height);
            }
        }
    }

    private int headerHeight() {
        if (refreshHeader != null && refreshHeader.getView().getMeasuredHeight() > 0) {
            return refreshHeader.getView().getMeasuredHeight();
        }
        return defaultHeaderHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(autoLoadmoreWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadmoreWatcher);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    // ---- settings ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /** When on, a load-more starts by itself once the content is scrolled to its end. */
    public void setEnableAutoLoadmore(boolean enable) {
        this.enableAutoLoadmore = enable;
    }

    /** When on, the content can be pulled past its ends even with refresh/load-more off, and springs back. */
    public void setEnableOverScrollBounce(boolean enable) {
        this.enableOverScrollBounce = enable;
    }

    /** When on, touches do not reach the content while a load-more runs. */
    public void setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
    }

    // ---- operations ----

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                setState(RefreshState.RefreshFinish);
                int wait = refreshHeader != null ? refreshHeader.onFinish(SmartRefreshLayout.this, true) : 0;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateSpinner(0, new Runnable() {
                            @Override
                            public void run() {
                                setState(RefreshState.None);
                            }
                        });
                    }
                }, Math.max(0, wait));
            }
        }, Math.max(0, delayed));
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) {
                    return;
                }
                setState(RefreshState.None);
                if (spinner != 0) {
                    animateSpinner(0, null);
                }
            }
        }, Math.max(0, delayed));
    }

    /** Starts a load-more after {@code delayed} milliseconds, when load-more is on and nothing runs. */
    public void autoLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None && enableLoadmore) {
                    // This stub starts the load-more without moving the content. The library first
                    // animates its footer into view.
                    startLoadmore();
                }
            }
        }, Math.max(0, delayed));
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    private void startRefresh() {
        int height = headerHeight();
        setState(RefreshState.Refreshing);
        animateSpinner(height, null);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, height, height);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
    }

    // ---- movement ----

    private void moveSpinner(int offset) {
        spinner = offset;
        scrollTo(0, -offset);
    }

    private void animateSpinner(int to, final Runnable onEnd) {
        if (animator != null) {
            animator.cancel();
        }
        final int height = headerHeight();
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
                if (refreshHeader != null && spinner >= 0) {
                    refreshHeader.onReleasing(spinner / (float) height, spinner, height, height);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    // ---- touch ----

    private boolean canPullDown() {
        return (enableRefresh || enableOverScrollBounce) && state == RefreshState.None
                && (contentView == null || !contentView.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return ((enableLoadmore && loadmoreListener != null) || enableOverScrollBounce)
                && state == RefreshState.None
                && (contentView == null || !contentView.canScrollVertically(1));
    }

    /** Decides from the move since the down event whether this layout takes over the gesture. */
    private void checkStartDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            pullingDown = true;
            downY += touchSlop;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            pullingDown = false;
            downY -= touchSlop;
        }
        if (dragging && animator != null) {
            animator.cancel();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableContentWhenLoading && state == RefreshState.Loading) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev.getY());
                }
                if (dragging) {
                    onDrag(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onDrag(float dy) {
        if (pullingDown) {
            // The pull is a plain half of the finger's travel, with no upper limit. The library
            // damps the pull beyond the header's height and stops it at a maximum drag distance.
            int offset = (int) Math.max(0, dy * DRAG_RATE);
            moveSpinner(offset);
            if (enableRefresh) {
                int height = headerHeight();
                setState(offset >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                if (refreshHeader != null) {
                    refreshHeader.onPullingDown(offset / (float) height, offset, height, height);
                }
            }
        } else {
            int offset = (int) Math.min(0, dy * DRAG_RATE);
            moveSpinner(offset);
            if (enableLoadmore && loadmoreListener != null) {
                setState(RefreshState.PullUpToLoad);
            }
        }
    }

    private void onRelease() {
        switch (state) {
            case ReleaseToRefresh:
                startRefresh();
                break;
            case PullDownToRefresh:
                setState(RefreshState.PullDownCanceled);
                animateSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        setState(RefreshState.None);
                    }
                });
                break;
            case PullUpToLoad:
                // There is no footer in this stub. Release counts once the content is pulled up 30
                // dp. The content then springs back to 0, and the load-more runs with nothing
                // shown. The library keeps its footer in view while loading and uses the footer's
                // height as the release point.
                boolean farEnough = -spinner >= loadmoreThreshold;
                animateSpinner(0, null);
                if (farEnough) {
                    startLoadmore();
                } else {
                    setState(RefreshState.None);
                }
                break;
            default:
                animateSpinner(0, null);
                break;
        }
    }
}
