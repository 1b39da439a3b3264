/*
 * A FrameLayout that holds up to four child views (loading, retry, empty and content) and shows
 * one of them at a time. The set methods inflate or accept a view, replace any earlier one of the
 * same kind, and add it as a child. The show methods can be called from any thread: off the main
 * thread they post themselves to run there. All of them then go through showView, which sets each
 * view's visibility and starts or stops the loading animation. While loading is shown, an Rx
 * interval replays an XML frame animation on the loading view's iv_loading image until another
 * state, detaching from the window or release() disposes it.
 */
package com.dorrotor.base_lib.utils.status;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.anim.MyAnimationDrawable;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class PageLayout extends FrameLayout {

    public static String tag = "PageLayout";

    private static final String TAG = PageLayout.class.getSimpleName();
    /**
     * Set by showRetry and written into tv_msg. When it is null or empty, the base_net_error_tip
     * string is shown instead.
     */
    private String errorMsg;
    /**
     * The iv_loading image looked up again each time loading is shown. It is the target of every
     * animation replay and stays null if the loading view has no such id.
     */
    private ImageView ivLoading;
    private LayoutInflater mInflater;
    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;
    /**
     * Content is reached through this reference. showContent and getContentView read it without a
     * null check, so setContentView has to run first.
     */
    private WeakReference<View> mContentViewRef;
    /**
     * Holds the running interval's subscription, or null when no animation runs. stopLoadingAnim
     * disposes it and resets it to null.
     */
    private Disposable loadingDisposable;

    /**
     * The interval has zero initial delay, so the first replay starts at once and then repeats
     * every 1104 ms. onSubscribe stores the Disposable so stopLoadingAnim can end the ticking.
     */
    private void startLoading() {
        if(ivLoading == null) {
            return;
        }
        Observable observer = Observable.interval(0, 1104, TimeUnit.MILLISECONDS);
        observer.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                loadingDisposable = d;
            }

            @Override
            public void onNext(Long i) {
                MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.base_anim_loading, ivLoading,
                        new Runnable() {
                            @Override
                            public void run() {
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                            }
                        }
                );
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public PageLayout(Context context) {
        this(context, null);
    }

    public PageLayout(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public PageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * When true, hidden content becomes INVISIBLE and keeps its layout space. When false it
     * becomes GONE.
     */
    public boolean isContentAlwaysHolder = false;

    public boolean isContentAlwaysHolder() {
        return isContentAlwaysHolder;
    }

    public void setContentAlwaysHolder(boolean isContentAlwaysHolder) {
        this.isContentAlwaysHolder = isContentAlwaysHolder;
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * post() queues the call on the view's UI-thread queue, so visibility changes always happen on
     * the main thread.
     */
    public void showLoading() {
        if (isMainThread())
            showView(mLoadingView);
        else
            post(new Runnable() {
                @Override
                public void run() {
                    showView(mLoadingView);
                }
            });
    }

    public void showRetry(String error) {
        // Stored before any posting, so the posted runnable reads this message when it runs.
        errorMsg = error;
        if (isMainThread())
            showView(mRetryView);
        else
            post(new Runnable() {
                @Override
                public void run() {
                    showView(mRetryView);
                }
            });
    }

    public void showContent() {
        if (isMainThread())
            showView(mContentViewRef.get());
        else
            post(new Runnable() {
                @Override
                public void run() {
                    // The weak reference is dereferenced when the runnable runs, not when
                    // showContent is called.
                    showView(mContentViewRef.get());
                }
            });
    }

    public void showEmpty() {
        if (isMainThread()) {
            showView(mEmptyView);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showView(mEmptyView);
                }
            });
        }
    }

    private void showView(View view) {
        // A state whose view was never set is ignored. For example, showEmpty() before
        // setEmptyView() does nothing.
        if (view == null) return;

        // Resolved once here. If the content has been collected, it is null, the content branch
        // cannot match, and no content view is hidden.
        View mContentView = mContentViewRef != null ? mContentViewRef.get() : null;
        // States are chosen by identity in the order loading, retry, content, empty. If one view
        // were set for two states, the first matching branch would win.
        if (view == mLoadingView) {
            // view 是否为正在处加载页面
            showLoadingView();

            //加载动画
            startLoadingAnim(mLoadingView);
        } else if (view == mRetryView) {
            // view 是否为加载失败页面：

            //显示可点击的报错图
            mRetryView.setVisibility(View.VISIBLE);

            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }

            if (mContentView != null) {
                mContentView.setVisibility(isContentAlwaysHolder ? View.INVISIBLE : View.GONE);
            }

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }

            //设置报错信息
            try {
                // If the retry view has no tv_msg, this is null and setText throws. The catch
                // below absorbs that, and the retry view stays visible without a message.
                TextView tvMsg = getErrorMsgTextView();
                tvMsg.setText(TextUtils.isEmpty(errorMsg)
                        ? getContext().getString(R.string.base_net_error_tip) : errorMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //停止loading动画：
            stopLoadingAnim();

        } else if (view == mContentView) {
            // view 是否为正常加载数据源显示页面 - 有数据列表之多项内容页：
            mContentView.setVisibility(View.VISIBLE);

            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
            if (mRetryView != null) {
                mRetryView.setVisibility(View.GONE);
            }

            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }

            stopLoadingAnim();

        } else if (view == mEmptyView) {
            // view 是否为正常加载数据源显示页面 - 无有效数据填充占位页：

            mEmptyView.setVisibility(View.VISIBLE);

            if (mLoadingView != null) {
                mLoadingView.setVisibility(View.GONE);
            }
            if (mRetryView != null) {
                mRetryView.setVisibility(View.GONE);
            }

            if (mContentView != null)
            mContentView.setVisibility(isContentAlwaysHolder ? View.INVISIBLE : View.GONE);

            stopLoadingAnim();
        }
    }

    /**
     * 正在加载状态
     */
    private void showLoadingView() {
        // Never null here, because showView only calls this after matching a non-null view against
        // mLoadingView.
        mLoadingView.setVisibility(View.VISIBLE);
        if (mRetryView != null) {
            mRetryView.setVisibility(View.GONE);
        }
        View view = mContentViewRef != null ? mContentViewRef.get() : null;
        if (view != null) {
            view.setVisibility(isContentAlwaysHolder ? View.INVISIBLE : View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }


    private void startLoadingAnim(View view) {
        // Stopping first keeps repeated showLoading calls from stacking intervals. Looking up the
        // image again means a replaced loading view gets its own iv_loading.
        stopLoadingAnim();
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        startLoading();
    }

    private void stopLoadingAnim() {
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
        loadingDisposable = null;
    }

    public View setContentView(int layoutResId) {
        // Inflating with this as parent but attach false gives the view FrameLayout layout params.
        // The View overload then adds it as a child.
        View view = mInflater.inflate(layoutResId, this, false);
        return setContentView(view);
    }

    public View setLoadingView(int layoutResId) {
        View view = mInflater.inflate(layoutResId, this, false);
        return setLoadingView(view);
    }

    public View setEmptyView(int layoutResId) {
        View view = mInflater.inflate(layoutResId, this, false);
        return setEmptyView(view);
    }

    public View setRetryView(int layoutResId) {
        View view = mInflater.inflate(layoutResId, this, false);
        return setRetryView(view);
    }

    public View setLoadingView(View view) {
        if (mLoadingView != null)
            NLog.log(TAG, "you have already set a loading view and would be instead of this new one.");
        // The earlier view is removed before the new one is added, so at most one loading view
        // stays among the children. FrameLayout draws the most recently added child on top.
        removeView(mLoadingView);
        addView(view);
        mLoadingView = view;
        return mLoadingView;
    }

    public View setEmptyView(View view) {
        if (mEmptyView != null)
            NLog.log(TAG, "you have already set a empty view and would be instead of this new one.");
        removeView(mEmptyView);
        addView(view);
        mEmptyView = view;
        return mEmptyView;
    }

    public View setRetryView(View view) {
        if (mRetryView != null) {
            NLog.log(TAG, "you have already set a retry view and would be instead of this new one.");
        }
        removeView(mRetryView);
        addView(view);
        mRetryView = view;
        return mRetryView;
    }

    public View setContentView(View view) {
        View original = mContentViewRef != null ? mContentViewRef.get() : null;
        if (original != null) {
            NLog.log(TAG, "you have already set a retry view and would be instead of this new one.");
            removeView(original);
        }
        addView(view);
        // Only a weak reference is kept, but the view stays strongly reachable as a child of this
        // layout until it is removed.
        mContentViewRef = new WeakReference<>(view);
        return view;
    }

    public View getRetryView() {
        // Returns the retry view's tv_reload child, not the retry view itself, and needs
        // setRetryView to have been called first.
        return (TextView) mRetryView.findViewById(R.id.tv_reload);
    }

    public TextView getErrorMsgTextView() {
        try {
            // If no retry view is set, the resulting NullPointerException is caught and the method
            // returns null.
            return mRetryView.findViewById(R.id.tv_msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public View getLoadingView() {
        if (mLoadingView == null) {
            return null;
        }
        return mLoadingView;
    }

    public View getContentView() {
        return mContentViewRef.get();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops the interval once the view leaves the window. Showing loading again
        // starts a new one.
        stopLoadingAnim();
    }

    /**
     * Disposes the animation and drops references, but the views stay attached as children. After
     * this the int-based setters can no longer inflate, because mInflater is null.
     */
    public void release() {
        stopLoadingAnim();
        ivLoading = null;
        mLoadingView = null;
        mRetryView = null;
        if (mContentViewRef != null) {
            mContentViewRef.clear();
            mContentViewRef = null;
        }
        mRetryView = null;
        mInflater = null;
    }
}
