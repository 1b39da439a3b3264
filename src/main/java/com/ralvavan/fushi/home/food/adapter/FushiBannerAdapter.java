/*
 * Shows one promotional banner image as a single vlayout row, with optional top and bottom
 * dividers fixed at construction. Binding sizes the image view from a precomputed width, loads the
 * image with Glide and registers a click handler through RxHelper on the row. A click opens the
 * banner link with H5LinkSkipper, records a solid-food banner node when a page name is set, and
 * sends a popup-click tracking event. setData replaces the banner and refreshes the row.
 * setPageName only changes what later clicks report.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.res.banner.FushiIndexBannerBean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.freecourse.PopupClickBean;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.yieldtrace.node_build.YNSolidFoodResult;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.viewholder.FushiBannerVH;

import io.reactivex.functions.Consumer;

public class FushiBannerAdapter extends DelegateAdapter.Adapter<FushiBannerVH> {

    private Context mContext;
    private FushiIndexBannerBean.BannerImageBean bannerImageBean;
    private LayoutInflater layoutInflater;
    private boolean showTopDivider;
    private boolean showBottomDivider;
    private String pageName;
    /**
     * Banner width in pixels: the screen width minus 22dp. For example, a 1080px screen at density
     * 3 gives 1080 - 66 = 1014.
     */
    int imageViewWidth;

    public FushiBannerAdapter(Context mContext, boolean showTopDivider, boolean showBottomDivider) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this.showTopDivider = showTopDivider;
        this.showBottomDivider = showBottomDivider;
        // Computed once, so a later change in screen width is not reflected until a new adapter is
        // built.
        imageViewWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(22);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public FushiBannerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = layoutInflater.inflate(R.layout.fushi_adapter_home_banner_item, parent, false);
        return new FushiBannerVH(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull FushiBannerVH vh, int position) {
        // Any exception during binding is printed and swallowed, leaving the row partly bound
        // instead of crashing the list.
        try {
            if (bannerImageBean != null) {
                String image = bannerImageBean.getImage();
                // Sizing has its own catch, so a failure there still lets the image load below.
                try {
                    MicroViewUtil.setViewHeight(vh.getImg(),imageViewWidth,image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Glide.with(mContext).load(image).into(vh.getImg());
                // The handler reads bannerImageBean and pageName when the click happens, so values
                // set after binding are the ones used.
                RxHelper.clickViews(new Consumer<Object>() {
                                        @Override
                                        public void accept(Object o) {
                                            H5LinkSkipper.newInstance().skip(bannerImageBean.getLink());
                                            // The banner node is recorded only for a non-empty
                                            // page name; the tracking event below is sent either
                                            // way, possibly with a null position.
                                            if(!TextUtils.isEmpty(pageName)) {
                                                YNSolidFoodResult.SolidfoodIndex.INSTANCE.recordBannerNode(bannerImageBean.getLocationTag());
                                            }

                                            PopupClickBean.Builder builder = new PopupClickBean.Builder();
                                            // The image address doubles as the element id, and the
                                            // location tag serves as the popup type in the
                                            // tracking event.
                                            builder.element_id(bannerImageBean.getImage());
                                            builder.popup_type(bannerImageBean.getLocationTag());
                                            builder.ad_link(bannerImageBean.getLink());
                                            builder.element_name("跳转链接");
                                            builder.popup_position(pageName);
                                            Tracker.App.popupClick(builder.build());
                                        }
                                    },
                        vh.itemView
                );
                // Divider visibility depends only on the constructor flags, so every banner from
                // one adapter looks the same.
                vh.getTopDivider().setVisibility(showTopDivider ? View.VISIBLE :View.GONE);
                vh.getBottomDivider().setVisibility(showBottomDivider ? View.VISIBLE :View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void  setData(FushiIndexBannerBean.BannerImageBean bannerImageBean){
        this.bannerImageBean = bannerImageBean;
        notifyDataSetChanged();
    }

    public void setPageName(String pageName){
        // Does not refresh the view; the value takes effect on the next click.
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // The row exists only with a non-empty image address, so binding never loads an empty
        // image.
        return  (bannerImageBean != null && !TextUtils.isEmpty(bannerImageBean.getImage())) ? 1 : 0;
    }



}
