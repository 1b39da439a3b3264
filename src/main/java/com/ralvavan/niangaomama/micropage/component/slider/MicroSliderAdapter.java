/*
 * Renders a banner carousel as one list item of a micro page. Binding hides the item when the bean
 * has no images, sizes the pager from the first image, and builds a new SliderViewPageAdapter
 * whose item callbacks feed the base adapter's click and exposure reporting. styleIndex picks a
 * dash indicator with inset, rounded images or a dot indicator with full-width images.
 */
package com.ralvavan.niangaomama.micropage.component.slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.PictureUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.slider.widget.PointIndicator;
import com.ralvavan.niangaomama.micropage.component.slider.widget.SliderViewPageAdapter;
import com.ralvavan.niangaomama.micropage.component.slider.widget.dash.DashIndicator;
import com.ralvavan.niangaomama.micropage.listener.MicroSliderColorChangeListener;

public class MicroSliderAdapter extends BaseMicroAdapter<MicroSliderBean, MicroSliderVH> {


    /**
     * 轮播颜色变化回调
     */

    protected MicroSliderColorChangeListener microSliderColorChangeListener;


    public MicroSliderAdapter(Context context, MicroSliderBean data) {
        super(context, data);
    }

    @Override
    public MicroSliderVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_slider, parent, false);
        return new MicroSliderVH(view);
    }

    @Override
    public void onBindViewHolder(MicroSliderVH holder, final int position) {

        // Any exception while binding is printed and swallowed, leaving the holder as far as the
        // earlier steps got.
        try {

            //轮播图是0个的时候要隐藏
            if (CollectionUtils.isEmpty(data.getList())) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            // Visibility is reset because a holder hidden by an earlier bind with an empty list
            // may be bound again with images.
            holder.itemView.setVisibility(View.VISIBLE);

            // Only the exact string "2" selects the dash style; null or any other value gives
            // dots.
            boolean dash = "2".equals(data.getStyleIndex());
            //设置轮播图的高度

            String url = data.getList().get(0).getImage();
            if (dash) {
                //虚线按照16dp边距计算图片高度
                int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16) * 2;
                int[] widthAndHeight = PictureUtils.handlerImageInfo(url);
                if (widthAndHeight != null && widthAndHeight.length == 2) {
                    int picWidth = widthAndHeight[0];
                    int picHeight = widthAndHeight[1];
                    // Only the first image's size sets the height, so every slide shares it.
                    // Example: a 1080 px screen at 3x density gives width 1080 - 48 * 2 = 984, and
                    // a 750 by 300 image gives 984 * 300 / 750 = 393 after integer division. If
                    // the size array is null or not two long, the height stays as it was.
                    int height = width * picHeight / picWidth;
                    ViewGroup.LayoutParams layoutParams = holder.sliderViewPager.getLayoutParams();
                    layoutParams.height = height;
                    holder.sliderViewPager.setLayoutParams(layoutParams);
                }
            } else {
                //当宽度是屏幕宽度的时候使用
                MicroViewUtil.setViewHeight(holder.sliderViewPager, ScreenUtils.getScreenWidth(), data.getList().get(0).getImage());
            }


            // The pager adapter reduces positions modulo the image count before calling these, so
            // reports use the real image index.
            SliderViewPageAdapter.OnAutoViewPagerItemListener listener = new SliderViewPageAdapter.OnAutoViewPagerItemListener() {
                @Override
                public void onSlideItemClick(int position, MicroImageBean item, View view) {
                    //上报点击
                    recordExViewClick(position, view);
                }

                @Override
                public void onSlideItemInstantiate(int position, MicroImageBean item, View view) {
                    //设置曝光
                    initExposure(position, item, view);
                }
            };
            SliderViewPageAdapter adapter = new SliderViewPageAdapter(this, data.getList(), listener);
            // Only when getAdapterIndex() returns 1 are background colours reported; elsewhere the
            // listener is not passed on.
            if (getAdapterIndex() == 1) {
                adapter.setTopBannerChangeListener(getMicroSliderColorChangeListener());
            }
            adapter.setImageRounded(dash);

            if (dash) {
                holder.sliderViewPager.setIndicator(new DashIndicator(context, holder.framIndicator));
            } else {
                holder.sliderViewPager.setIndicator(new PointIndicator(context, holder.framIndicator));
            }


            // setup must run last: it calls initIndicator, which needs the indicator set just
            // above, and it sends the first colour, which needs the listener set earlier.
            adapter.setup(holder.sliderViewPager);
        } catch (Exception e) {
            e.printStackTrace();

        }



    }

    public MicroSliderColorChangeListener getMicroSliderColorChangeListener() {
        return microSliderColorChangeListener;
    }

    public void setMicroSliderColorChangeListener(MicroSliderColorChangeListener microSliderColorChangeListener) {
        this.microSliderColorChangeListener = microSliderColorChangeListener;
    }

    public MicroSliderBean getMicroData(){
        return data;
    }

    /**
     * item的数量永远是1
     */
    @Override
    public int getItemCount() {
        return 1;
    }

}
