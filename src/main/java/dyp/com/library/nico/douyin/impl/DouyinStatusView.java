/*
 * Status overlay with three panels, a loading spinner, an error page with a retry button and a
 * flow-rate tips panel with a continue button, of which at most one is visible at a time. The
 * buttons forward to a VideoFunction set by the owner, calling retryPlay or playByFlowRate. reset
 * hides everything, showLoading switches straight to the spinner, and showError and
 * showFlowRateTips go through showStatusView, which clears all panels before showing the chosen
 * one.
 */
package dyp.com.library.nico.douyin.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import dyp.com.library.R;
import dyp.com.library.nico.douyin.IDouyinStatusView;

public class DouyinStatusView extends RelativeLayout implements IDouyinStatusView {

    /**
     * State codes accepted by showStatusView; any other value leaves all three panels hidden.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_FLOW_RATE = 3;
    private ProgressBar ivLoading;
    private LinearLayout llErrorPage;
    private View view4G;

    public DouyinStatusView(Context context) {
        this(context, null);
    }

    public DouyinStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);  //调用当前类的3个参数的构造方法创建布局
    }

    public DouyinStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.nico_video_douyin_status_view, this);
        ivLoading = findViewById(R.id.iv_loading);
        llErrorPage = findViewById(R.id.ll_error_page);

        findViewById(R.id.tv_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoFunction is null until setVideoFunction is called; clicks before that do
                // nothing.
                if (videoFunction != null) {
                    videoFunction.retryPlay();
                }
            }
        });

        view4G = findViewById(R.id.layout_4g);
        findViewById(R.id.btn_unavailable_continue)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoFunction != null) {
                            videoFunction.playByFlowRate();
                        }
                    }
                });


        // Hides all panels whatever the layout's initial visibility; it must run after view4G is
        // looked up above, since reset touches it.
        reset();
    }

    @Override
    public void reset() {
        view4G.setVisibility(GONE);
        ivLoading.setVisibility(GONE);
        llErrorPage.setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        llErrorPage.setVisibility(GONE);
        view4G.setVisibility(GONE);
        ivLoading.setVisibility(VISIBLE);
    }

    @Override
    public void showError() {
        showStatusView(STATUS_ERROR);
    }

    @Override
    public void showFlowRateTips() {
        showStatusView(STATUS_FLOW_RATE);
    }


    private IDouyinStatusView.VideoFunction videoFunction;

    @Override
    public void setVideoFunction(IDouyinStatusView.VideoFunction videoFunction) {
        this.videoFunction = videoFunction;
    }


    /**
     * Hides every panel first so only the requested one shows; for example
     * showStatusView(STATUS_ERROR) while the spinner is visible leaves only the error page
     * visible.
     */
    private void showStatusView(int state) {
        view4G.setVisibility(GONE);
        ivLoading.setVisibility(GONE);
        llErrorPage.setVisibility(GONE);
        if (state == STATUS_LOADING) {
            ivLoading.setVisibility(VISIBLE);
        } else if (state == STATUS_ERROR) {
            llErrorPage.setVisibility(VISIBLE);
        } else if (state == STATUS_FLOW_RATE) {
            view4G.setVisibility(VISIBLE);
        }

    }
}
