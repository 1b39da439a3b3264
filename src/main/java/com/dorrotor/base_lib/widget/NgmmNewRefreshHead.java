/*
 * A SmartRefresh header that stacks two overlapping 120x40 dp image views, one for a pull
 * animation and one for a loading animation, and switches between them in onStateChanged. Each
 * animation loops through a Runnable kept in a field. The runnable plays one pass of a frame
 * animation through MyAnimationDrawable, and its end callback reposts the same runnable 50 ms
 * later for as long as the field is still non-null. releseImgRes nulls both fields, which stops
 * the loops; it runs when the state returns to None. onFinish returns 1000, the delay in
 * milliseconds the layout waits before it retracts the header.
 */
package com.dorrotor.base_lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.anim.MyAnimationDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class NgmmNewRefreshHead extends FrameLayout implements RefreshHeader {

    private ImageView pullImageView;
    private ImageView loadingImageView;

    public NgmmNewRefreshHead(Context context) {
        this(context, null);
    }

    public NgmmNewRefreshHead(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NgmmNewRefreshHead(Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both views get the same size and centre gravity, so they overlap exactly, and their
        // visibility decides which one shows. The cast works because addView(view, width, height)
        // gives the child FrameLayout params.
        pullImageView = new ImageView(getContext());
        addView(pullImageView, ScreenUtils.dip2px(getContext(), 120), ScreenUtils.dip2px(getContext(), 40));
        LayoutParams layoutParams = (LayoutParams) pullImageView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;

        loadingImageView = new ImageView(getContext());
        addView(loadingImageView, ScreenUtils.dip2px(getContext(), 120), ScreenUtils.dip2px(getContext(), 40));
        LayoutParams layoutParams2 = (LayoutParams) loadingImageView.getLayoutParams();
        layoutParams2.gravity = Gravity.CENTER;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 1000;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout,
            RefreshState oldState, RefreshState newState) {
        // Pull start shows the pull loop and Refreshing switches to the loading loop. The return
        // to None tears both down. Every other state leaves the views as they are.
        switch (newState) {
            case PullDownToRefresh:
                startShowPullImg();
                break;
            case Refreshing:
                startShowLoadingImg();
                break;
            case None:
                releseImgRes();
                break;
            default:
                break;
        }
    }

    /**
     * Hides and clears the loading view before showing the pull view. The early return stops
     * repeated PullDownToRefresh events from posting a second copy of a loop that is already
     * running.
     */
    private void startShowPullImg() {
        loadingImageView.setImageDrawable(null);
        loadingImageView.setVisibility(GONE);
        pullImageView.setVisibility(VISIBLE);
        if (pullRunnable != null) {
            return;
        }
        pullRunnable = new Runnable() {
            @Override
            public void run() {
                MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.base_anim_refresh_header,
                        pullImageView, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // Reads the field, not the captured runnable, so once releseImgRes
                                // nulls it the pass in progress finishes and nothing is reposted.
                                if (pullRunnable != null) {
                                    NgmmNewRefreshHead.this.postDelayed(pullRunnable, 50);
                                }
                            }
                        });
            }
        };
        NgmmNewRefreshHead.this.postDelayed(pullRunnable, 50);
    }

    /**
     * This mirrors startShowPullImg for the loading animation, with loadingRunnable as the loop's
     * stop signal.
     */
    private void startShowLoadingImg() {
        pullImageView.setImageDrawable(null);
        pullImageView.setVisibility(GONE);
        loadingImageView.setVisibility(VISIBLE);

        // No non-null check comes before this, so each call creates a new runnable, stores it and
        // posts it.
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.base_anim_loading,
                        loadingImageView, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                // Repeats only while loadingRunnable is non-null, which is the
                                // same rule the pull loop follows.
                                if (loadingRunnable != null) {
                                    NgmmNewRefreshHead.this.postDelayed(loadingRunnable, 50);
                                }
                            }
                        });
            }
        };
        NgmmNewRefreshHead.this.postDelayed(loadingRunnable, 50);
    }

    /**
     * A non-null value marks that loop as active. Both the starter methods and releseImgRes read
     * and write these fields, and all of them run on the view's own thread through post.
     */
    private Runnable pullRunnable;
    private Runnable loadingRunnable;

    /**
     * After this both guards see null, so the next PullDownToRefresh can start a new pull loop.
     * Clearing the drawables and hiding both views leaves nothing on screen until the next state
     * change.
     */
    public void releseImgRes() {
        if (pullRunnable != null) {
            pullRunnable = null;
        }
        if (loadingRunnable != null) {
            loadingRunnable = null;
        }
        pullImageView.setImageDrawable(null);
        pullImageView.setVisibility(GONE);
        loadingImageView.setImageDrawable(null);
        loadingImageView.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }
}
