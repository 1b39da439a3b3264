/*
 * Feeds a ViewPager banner from a list of cover entries. Subclasses supply two abstract methods
 * that build each page as either an image layout or a video layout. update must be called first:
 * it stores the list and collects the picture URLs of entries without a video, which
 * bannerImageClick later hands to the listener. instantiateItem maps the pager position onto the
 * list and records when any video page has been built, so pauseVideo reaches the video manager
 * only after that.
 */
package com.dorrotor.base_lib.widget.viewpager.coursevp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.bean.FrontCoverListBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.AliOssPhotoUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.glide.GlideHelper;

import dyp.com.library.manager.NicoVideoManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMathBannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<FrontCoverListBean> frontCoverList;
    private List<String> bannerImage;
    private boolean containVideo;
    private MathBannerListener mathBannerListener;

    public BaseMathBannerAdapter(Context context, MathBannerListener mathBannerListener) {
        mContext = context;
        this.mathBannerListener = mathBannerListener;
    }

    public BaseMathBannerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Requires a non-null list, since the list is iterated. An entry lands in bannerImage only
     * when it has a picture and no video, so both video entries and entries without a picture are
     * left out.
     */
    public void update(List<FrontCoverListBean> frontCoverList){
        this.frontCoverList = frontCoverList;
        bannerImage = new ArrayList<>();
        for (FrontCoverListBean boo : frontCoverList) {
            if(boo.getVideoUrl() == null && boo.getPicUrl() != null){
                bannerImage.add(boo.getPicUrl());
            }
        }
    }

    @Override
    public int getCount() {
        if (frontCoverList == null || frontCoverList.size() == 0) {
            return 0;
        } else {
            return  frontCoverList.size();
        }
    }

    public int getRealCount() {
        return frontCoverList == null ? 0 : frontCoverList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int postion, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int positions) {
        if (frontCoverList == null) {
            return null;
        }
        // Wraps the pager position into the list; with 3 entries, position 4 maps to entry 1.
        int realPosition = positions % getRealCount();
        FrontCoverListBean frontCoverBean = frontCoverList.get(realPosition);
        if(frontCoverBean.getVideoUrl() == null){
            return setBannerLayout(container,positions,frontCoverBean);
        } else {
            // Stays true once set, even after the video page is destroyed.
            containVideo = true;
            return setBannerVideo(container,frontCoverBean);
        }
    }

    public abstract LinearLayout setBannerLayout(ViewGroup container, int positions,FrontCoverListBean frontCoverBean);

    public abstract RelativeLayout setBannerVideo(ViewGroup container,FrontCoverListBean frontCoverBean);

    public void loadImage(ImageView imageView, int positions,String remark) {
        // Skips loading when the context is already destroyed. String.valueOf turns a null remark
        // into the text null, and the screen width is passed to limitWidthSize along with the URL.
        if (!ActivityUtils.isDestroy(mContext)) {
            Glide.with(mContext)
                    .load(AliOssPhotoUtils.limitWidthSize(String.valueOf(remark), ScreenUtils.getScreenWidth()))
                    .apply(GlideHelper.getNormalOptions(mContext))
                    .into(imageView);
        }
    }

    public void pauseVideo() {
        if(containVideo){
            NicoVideoManager.newInstance().pauseVideo();
        }
    }

    /**
     * banner 图点击
     * @param pos
     */
    public void bannerImageClick(int pos) {
        if(mathBannerListener != null && bannerImage != null && !CollectionUtils.isEmpty(bannerImage)){
            // Shifts pos by the count of entries that are not picture-only: with 3 entries of
            // which 2 are pictures, pos 2 becomes index 1 in bannerImage.
            mathBannerListener.openBannerImagePage(pos-(frontCoverList.size()-bannerImage.size()),bannerImage);
        }
    }
}
