/*
 * A detail-page header, a RelativeLayout that inflates its own layout, with back, audio and share
 * buttons and a topic title that follow a collapsing scroll. Callers drive it through expand,
 * intermediate and collapse. Expanded shows white icons without padding and the expanded title
 * colour; the middle range fades the title in with scroll and switches to black icons; collapsed
 * keeps the black icons with the collapsed title colour. The state field lets repeated expand or
 * collapse calls skip their work, and button clicks are forwarded to an OnToolBarListener.
 */
package com.dorrotor.base_lib.widget.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.CollapsingToolbarLayoutState;

import org.greenrobot.eventbus.EventBus;

public class BaseToolBar extends RelativeLayout {
    private ImageView ivAnimBought;
    private OnToolBarListener onToolBarListener;
    private ImageView ivBack;

    private RelativeLayout shareContainer;
    private ImageView ivShare;
    private View distTag;

    /**
     * This is null until the first state call, so the first expand or collapse always applies.
     * Intermediate sets it on every call, so the next expand or collapse after it applies as well.
     */
    private CollapsingToolbarLayoutState state;

    private TextView tvTopicTitle;

    /**
     * Controls the distribution tag. initShareView reapplies it whenever the share icon is redrawn
     * or this flag changes.
     */
    private boolean showDistGif = false;

    public BaseToolBar(Context context) {
        this(context, null);
    }

    public BaseToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initListener attaches handlers to the views that
        // initView looks up.
        initView(context);
        initListener();
    }

    private void initListener() {
        ivAnimBought.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolBarListener != null)
                    onToolBarListener.audio();
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolBarListener != null)
                    onToolBarListener.back();
            }
        });
        shareContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolBarListener != null)
                    onToolBarListener.share();
            }
        });
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.content_detail_titlebar, this);
        ivAnimBought = contentView.findViewById(R.id.iv_titleBar_bought);
        ivBack = contentView.findViewById(R.id.iv_titleBar_back);
        shareContainer = contentView.findViewById(R.id.iv_titleBar_share_container);
        ivShare = contentView.findViewById(R.id.iv_titleBar_share);
        distTag = findViewById(R.id.base_distribution_tag_text);

        tvTopicTitle = contentView.findViewById(R.id.tv_topic_title);
        // Applies the starting showDistGif value, false, so the tag starts hidden.
        initShareView();
    }

    public void setOnToolBarListener(OnToolBarListener onToolBarListener) {
        this.onToolBarListener = onToolBarListener;
    }

    public void collapse() {
        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
            expandBack(false);
            expandShare(false);
            expandPlay(false);
            tvTopicTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.base_222222));
            state = CollapsingToolbarLayoutState.COLLAPSED;
        }
    }

    /**
     * At or below half of completeStart the title is hidden; above it, the alpha grows linearly
     * from 0 at the half to 255 at completeStart. For completeStart 400 and scroll 300, the half
     * is 200, delta is (300 - 200) / 200 = 0.5, and the title becomes black with alpha 127.
     */
    public void intermediate(int mListMaxScrollY, int completeStart) {
        //超过一半后标题按比例渐显
        if (mListMaxScrollY > completeStart / 2) {
            //比例 = (当前值 - 一半)/一半
            double deltaValue = (mListMaxScrollY - completeStart /2d) / (completeStart / 2d);
            int argb = Color.argb((int) (255 * deltaValue), 0, 0, 0);

            tvTopicTitle.setVisibility(VISIBLE);
            tvTopicTitle.setTextColor(argb);
            expandBack(false);
            expandShare(false);
            expandPlay(false);
        } else {
            tvTopicTitle.setVisibility(GONE);
        }
        state = CollapsingToolbarLayoutState.INTERNEDIATE;
    }

    public void expand() {
        if (state != CollapsingToolbarLayoutState.EXPANDED) {
            expandBack(true);
            expandShare(true);
            expandPlay(true);
            tvTopicTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.base_00_222222));
            state = CollapsingToolbarLayoutState.EXPANDED;
        }
    }

    /**
     * 1.5 dp converted to pixels through the application context. Instance initialisers run before
     * the constructor body, so this is ready when the icons are first styled.
     */
    private int padding = ScreenUtils.dip2px(BaseApplication.appContext, 1.5);

    /**
     * Expanded uses the white icon with no padding; collapsed uses the black icon inset by this
     * padding on every side. expandShare and expandPlay follow the same pattern.
     */
    public void expandBack(boolean isExpand) {
        if (isExpand) {
            ivBack.setPadding(0, 0, 0, 0);
            ivBack.setImageResource(R.drawable.base_white_back);
        } else {
            ivBack.setImageResource(R.drawable.base_black_back);
            ivBack.setPadding(padding, padding, padding, padding);
        }
    }

    public void expandShare(boolean isExpand) {
        if (isExpand) {
            ivShare.setPadding(0, 0, 0, 0);
            ivShare.setImageResource(R.drawable.base_white_share);
        } else {
            ivShare.setPadding(padding, padding, padding, padding);
            ivShare.setImageResource(R.drawable.base_black_share_small);
        }
        // Re-syncs the distribution tag with showDistGif each time the share icon changes.
        initShareView();
    }

    public void expandPlay(boolean isExpand) {
        if (isExpand) {
            ivAnimBought.setPadding(0, 0, 0, 0);
            ivAnimBought.setImageResource(R.drawable.base_audio_bought_white);
        } else {
            ivAnimBought.setPadding(padding, padding, padding, padding);
            ivAnimBought.setImageResource(R.drawable.base_audio_bought_black);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only when registered, so a bar that never subscribed skips the call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * This only hides the button. Passing false leaves it as it is and never shows it again.
     */
    public void hideAudioButton(boolean hideAudioButton){
        if(hideAudioButton){
            ivAnimBought.setVisibility(GONE);
        }
    }

    public void setTitleName(String name) {
        tvTopicTitle.setText(name);
    }

    public interface OnToolBarListener {
        void audio();

        void back();

        void share();
    }


    public void setShowDistGif(boolean showDistGif) {
        this.showDistGif = showDistGif;
        initShareView();
    }

    private void initShareView() {
        if (showDistGif) {
            distTag.setVisibility(View.VISIBLE);
        } else {
            distTag.setVisibility(View.GONE);
        }
    }
}
