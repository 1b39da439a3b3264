/*
 * Cover tile for one 60-second video. It inflates its own layout into this FrameLayout and shows a
 * cover image loaded with Glide, a tag label and a praise count. Its height is forced from its
 * measured width by a fixed ratio.
 */
package com.ralvavan.niangaomama.micropage.component.nico60;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;
import com.ralvavan.niangaomama.library.R;

/**
 * 首页糕妈60视频封面View封装
 **/
public class Nico60CoverView extends FrameLayout {
    /**
     * Width-to-height ratio; 0 would turn off the forced sizing in onMeasure.
     */
    private float ratio = 0.75f;
    private boolean baseOnWidth = true;
    private ImageView ivCover;
    //视频tag
    private TextView tvTag;
    private TextView tvPraiseNum;

    public Nico60CoverView(Context context) {
        this(context,null);
    }

    public Nico60CoverView(Context context, AttributeSet attrs) {
        this(context,attrs,-1);
    }

    public Nico60CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout is attached to this view, so the child lookups below find views
        // inside it.
        inflate(context, R.layout.library_micro_60_cover_view,this);
        ivCover=findViewById(R.id.iv_cover);
        tvTag=findViewById(R.id.tv_tag);
        tvPraiseNum=findViewById(R.id.tv_praise_num);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0) {
            if (baseOnWidth) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: a width of 300 px gives an exact height of (int)(300 / 0.75) = 400 px,
                // so the cover is always 3:4 whatever height the parent offers.
                heightMeasureSpec = MeasureSpec
                        .makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
            } else {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                widthMeasureSpec = MeasureSpec
                        .makeMeasureSpec((int) (height * ratio), MeasureSpec.EXACTLY);
            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPraiseNum(String praiseNum){
        if(TextUtils.isEmpty(praiseNum)){
            // INVISIBLE keeps the label's space, so covers with and without a count line up.
            tvPraiseNum.setVisibility(INVISIBLE);
        }else{
            tvPraiseNum.setVisibility(VISIBLE);
            tvPraiseNum.setText(praiseNum);
        }
    }

    public void setVideoTag(String videoTag){
        // The text is set even when the label is hidden, so an earlier tag never lingers.
        tvTag.setVisibility(TextUtils.isEmpty(videoTag)?INVISIBLE:VISIBLE);
        tvTag.setText(StringUtils.notNullToString(videoTag));
    }

    public void setCoverUrl(String url){
        // Loads asynchronously into the cover image with shared options from GlideHelper.
        Glide.with(getContext())
                .load(url)
                .apply(GlideHelper.getNormalOptions(getContext()))
                .into(ivCover);
    }

    public void setPraiseState(Boolean praised){
    }
}
