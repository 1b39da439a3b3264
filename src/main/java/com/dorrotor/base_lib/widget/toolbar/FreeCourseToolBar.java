/*
 * A header bar, a RelativeLayout that inflates its own layout, with back and share containers, a
 * title, a back image and a distribution tag. Scroll position drives the title through expand,
 * intermediate and collapse, which only recolour or hide it. Back and share clicks go to an
 * OnFreeCourseToolBarListener, and a state field stops repeated expand or collapse calls from
 * redoing their work.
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
import com.dorrotor.base_lib.widget.CollapsingToolbarLayoutState;

public class FreeCourseToolBar extends RelativeLayout {

    private RelativeLayout rlBack;
    private ImageView backImg;
    private RelativeLayout rlShare;
    /**
     * Checked at click time, so clicks made before a listener is set are ignored.
     */
    private OnFreeCourseToolBarListener parentingToolBarListener;
    private TextView tvTitle;

    /**
     * This is null at first, so the first expand or collapse applies. Intermediate sets it on each
     * call.
     */
    private CollapsingToolbarLayoutState state;
    private TextView tvDistTag;

    public FreeCourseToolBar(Context context) {
        this(context, null);
    }

    public FreeCourseToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FreeCourseToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    /**
     * Binds views from the inflated layout. initListener relies on rlBack and rlShare being found
     * here.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.base_content_parenting_toolbar, this);
        rlBack = contentView.findViewById(R.id.back_container);
        backImg = contentView.findViewById(R.id.back_img);
        tvTitle = contentView.findViewById(R.id.tv_titleBar_title);
        rlShare = contentView.findViewById(R.id.share_container);
        tvDistTag = contentView.findViewById(R.id.base_distribution_tag_text);
    }

    private void initListener() {
        rlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentingToolBarListener != null) {
                    parentingToolBarListener.back();
                }
            }
        });
        rlShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentingToolBarListener != null) {
                    parentingToolBarListener.share();
                }
            }
        });
    }

    public void setFreeCourseToolBarListener(OnFreeCourseToolBarListener parentingToolBarListener) {
        this.parentingToolBarListener = parentingToolBarListener;
    }

    public interface OnFreeCourseToolBarListener {
        void back();

        void share();
    }

    public void setTitle(String name) {
        tvTitle.setText(name);
    }

    public void expand() {
        if (state != CollapsingToolbarLayoutState.EXPANDED) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.base_00_222222));
            state = CollapsingToolbarLayoutState.EXPANDED;
        }
    }

    public void collapse() {
        if (state != CollapsingToolbarLayoutState.COLLAPSED) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
            state = CollapsingToolbarLayoutState.COLLAPSED;
        }
    }

    /**
     * The title is hidden up to half of completeStart; past that point it turns black, with alpha
     * rising linearly to 255 at completeStart. The test uses integer division while the ratio uses
     * the exact half. For completeStart 401 and scroll 201, the test 201 > 200 passes and delta is
     * (201 - 200.5) / 200.5, about 0.002, which gives alpha 0.
     */
    public void intermediate(int mListMaxScrollY, int completeStart) {
        //超过一半后标题按比例渐显
        if (mListMaxScrollY > completeStart / 2) {
            //比例 = (当前值 - 一半)/一半
            double deltaValue = (mListMaxScrollY - completeStart / 2d) / (completeStart / 2d);
            int argb = Color.argb((int) (255 * deltaValue), 0, 0, 0);

            tvTitle.setVisibility(VISIBLE);
            tvTitle.setTextColor(argb);
        } else {
            tvTitle.setVisibility(GONE);
        }
        state = CollapsingToolbarLayoutState.INTERNEDIATE;
    }

    /**
     * Each flag hides its container and false shows it again, so one call sets both.
     */
    public void hideStyle(boolean hideBack, boolean hideShare) {
        rlBack.setVisibility(hideBack ? View.GONE : View.VISIBLE);
        rlShare.setVisibility(hideShare ? View.GONE : View.VISIBLE);
    }

    public void showDistTag(boolean isShow) {
        if (isShow) {
            tvDistTag.setVisibility(View.VISIBLE);
        } else {
            tvDistTag.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the back image's background resource, not its image content.
     */
    public void setBackImg(int backImgId) {
        backImg.setBackgroundResource(backImgId);
    }

}
