/*
 * Shows one of three overlays on the video: a loading spinner, an error panel with a retry action,
 * or a mobile-data prompt. The name of the visible overlay is recorded in currentState. Instances
 * come from Builder, which supplies the spinner size for portrait and for fullscreen. onCreateView
 * inflates the layout once, looks up the panels and wires the buttons, and it must run before any
 * show method, because those methods use the looked-up views. Each show method makes its own panel
 * visible and hides the other two. Button taps go to the StatusListener given to
 * setStatusListener, and onRelease drops that listener.
 */
package dyp.com.library.nico.view.hierachy.impl.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dyp.com.library.R;
import dyp.com.library.nico.view.hierachy.IVideoStatusHierarchy;
import dyp.com.library.utils.NetworkUtils;

/**
 * @Description 视频的状态 (loading、错误、4G提示）
 */
public class VideoStatusHierarchyImpl implements IVideoStatusHierarchy {
    /**
     * State codes stored in currentState; 0 means no overlay is showing.
     */
    public final static int LOADING_STATE = 1;
    public final static int ERROR_STATE = 2;
    public final static int NET4G_STATE = 3;

    private View viewErrorLayout;
    private View viewUnavailableLayout;
    private ProgressBar viewLoadingLayout;

    private TextView tvErrorDesc;

    private View view;

    private StatusListener statusListener;

    /**
     * Starts at 0. Only showLoading reads it, to skip a repeated request while the spinner is
     * already up.
     */
    private int currentState;

    /**
     * Pixel edge lengths used for both the width and the height of the spinner, picked by the
     * fullscreen flag.
     */
    private int portraitLoadingPx;
    private int landscapeLoadingPx;

    /**
     * Only Builder.build calls this. A size never set on the Builder stays 0 and gives a 0 by 0 px
     * spinner.
     */
    private VideoStatusHierarchyImpl(Builder builder) {
        this.portraitLoadingPx = builder.portraitLoadingPx;
        this.landscapeLoadingPx = builder.landscapeLoadingPx;
    }


    @Override
    public View onCreateView(Context context) {
        // The layout is inflated only on the first call, but initView runs every time, so the
        // views are looked up again, the clicks are rebound and every panel is hidden.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.nico_video_hierarchy_status, null);
        }
        initView();
        return view;
    }

    private void initView() {
        viewErrorLayout = view.findViewById(R.id.layout_error);
        viewUnavailableLayout = view.findViewById(R.id.layout_4g);
        viewLoadingLayout = view.findViewById(R.id.loading);
        tvErrorDesc = view.findViewById(R.id.tv_error_desc);


        // The continue button on the mobile-data prompt calls playByFlow(true); the error panel's
        // retry text calls retryPlay. Both do nothing while no listener is set.
        view.findViewById(R.id.btn_unavailable_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusListener != null) {
                    statusListener.playByFlow(true);
                }
            }
        });
        view.findViewById(R.id.tv_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusListener != null) {
                    statusListener.retryPlay();
                }
            }
        });

        // Every panel starts hidden, and currentState is left as it was.
        reset();
    }

    @Override
    public void onRelease() {
        // After this, both buttons become no-ops, because their handlers check for null.
        statusListener = null;
    }

    @Override
    public void init() {
        viewLoadingLayout.setVisibility(View.GONE);
        viewErrorLayout.setVisibility(View.GONE);
        viewUnavailableLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean isFullscreen, boolean state) {
        if (state) {
            // A repeat request while loading returns early, so the spinner keeps its old size. For
            // example, showLoading(false, true) followed by showLoading(true, true) leaves the
            // portrait size until loading is hidden and shown again.
            if (currentState == LOADING_STATE) return;
            showLoadingView(isFullscreen, true);
        } else {
            currentState = 0;
            showLoadingView(isFullscreen, false);
        }

    }

    @Override
    public void show4GTips() {
        // Marks the mobile-data prompt as current and hides loading and error.
        currentState = NET4G_STATE;
        viewUnavailableLayout.setVisibility(View.VISIBLE);
        viewLoadingLayout.setVisibility(View.GONE);
        viewErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        currentState = ERROR_STATE;
        viewErrorLayout.setVisibility(View.VISIBLE);
        viewLoadingLayout.setVisibility(View.GONE);
        viewUnavailableLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(int netType) {
        currentState = ERROR_STATE;
        // Chooses the message text: the loading-failure text when the network type counts as
        // connected, otherwise the no-network text. The argument-free showError keeps whatever
        // text the view already holds.
        tvErrorDesc.setText(tvErrorDesc.getContext().getText(NetworkUtils.isNetWorkConnected(netType) ? R.string.nico_video_loading_fail_tip : R.string.nico_video_no_network_tip));
        viewErrorLayout.setVisibility(View.VISIBLE);
        viewLoadingLayout.setVisibility(View.GONE);
        viewUnavailableLayout.setVisibility(View.GONE);
    }

    @Override
    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    private void showLoadingView(boolean isFullscreen, boolean isShowLoading) {
        if (isShowLoading) {
            currentState = LOADING_STATE;

        } else {
            currentState = 0;
        }
        // The cast assumes the spinner's parent in the layout is a ConstraintLayout; any other
        // parent would throw ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewLoadingLayout.getLayoutParams();
        if (isFullscreen) {
            // The chained assignment gives width and height the same value, so the spinner is
            // always square.
            layoutParams.height = layoutParams.width = landscapeLoadingPx;
        } else {
            layoutParams.height = layoutParams.width = portraitLoadingPx;
        }
        viewLoadingLayout.setLayoutParams(layoutParams);
        viewLoadingLayout.setVisibility(isShowLoading ? View.VISIBLE : View.GONE);
        viewUnavailableLayout.setVisibility(View.GONE);
        viewErrorLayout.setVisibility(View.GONE);
    }

    /**
     * 刷新UI 状态
     */
    private void reset() {
        viewLoadingLayout.setVisibility(View.GONE);
        viewErrorLayout.setVisibility(View.GONE);
        viewUnavailableLayout.setVisibility(View.GONE);
    }

    private void initLoadingView(boolean isFullscreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewLoadingLayout.getLayoutParams();
        if (isFullscreen) {
            layoutParams.height = layoutParams.width = landscapeLoadingPx;
        } else {
            layoutParams.height = layoutParams.width = portraitLoadingPx;
        }
        viewLoadingLayout.setLayoutParams(layoutParams);
    }

    /**
     * Collects the two spinner sizes; any size left unset is 0 when build is called.
     */
    public static final class Builder {
        private int landscapeLoadingPx;
        private int portraitLoadingPx;


        public Builder landscapeLoadingPx(int landscapeLoadingPx) {
            this.landscapeLoadingPx = landscapeLoadingPx;

            return this;
        }


        public Builder portraitLoadingPx(int portraitLoadingPx) {
            this.portraitLoadingPx = portraitLoadingPx;

            return this;
        }


        public VideoStatusHierarchyImpl build() {
            return new VideoStatusHierarchyImpl(this);
        }
    }


}
