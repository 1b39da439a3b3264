/*
 * Gives a ViewPager an endless-looking run of banner pages by reporting Integer.MAX_VALUE pages
 * and mapping each page to an image with position % getRealCount(). setup binds it to a
 * SliderViewPager, starts near the middle so swipes work both ways, and sets the indicator count
 * and first background colour. Each page loads its image with Glide and reports to the listener;
 * scroll progress becomes colour callbacks and page selection moves the indicator.
 */
package com.ralvavan.niangaomama.micropage.component.slider.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.widget.corner.RCImageView;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.listener.MicroSliderColorChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SliderViewPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private List<MicroImageBean> data;
    private OnAutoViewPagerItemListener listener;

    private BaseMicroAdapter microAdapter;

    public void setTopBannerChangeListener(MicroSliderColorChangeListener topBannerChangeListener) {
        this.topBannerChangeListener = topBannerChangeListener;
    }

    protected MicroSliderColorChangeListener topBannerChangeListener;


    private Context mContext;

    /**
     * 轮播图是否要添加边距
     */
    boolean isImageRounded = false;

    /**
     * The context comes from the owning BaseMicroAdapter, which is also passed to MicroNodeUtil on
     * each click.
     */
    public SliderViewPageAdapter(BaseMicroAdapter microAdapter, List<MicroImageBean> data, OnAutoViewPagerItemListener listener) {
        this.mContext = microAdapter.getContext();
        this.data = data;
        this.listener = listener;
        this.microAdapter = microAdapter;
    }

    public void setup(SliderViewPager mView){
        this.mView = mView;
        mView.setAdapter(this);
        mView.addOnPageChangeListener(this);
        //默认滑动到int最中间位置
        int currentItem = 1073741823 - (1073741823 % getRealCount());
        mView.setCurrentItem(currentItem);
        if(topBannerChangeListener != null){
            String bgColor = data.get(currentItem % getRealCount()).getBgcolor();
            topBannerChangeListener.topBannerChangeIng(0,bgColor,bgColor);
        }
        mView.initIndicator(getRealCount());

        //设置轮播图轮播的时长
        try {
            // A failure while setting the 1700 scroll duration is only printed, after the
            // indicator and listeners are in place.
            ViewPagerScroller scroller = new ViewPagerScroller(mContext);
            scroller.setScrollDuration(1700);
            scroller.initViewPagerScroll(mView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setImageRounded(boolean imageRounded) {
        isImageRounded = imageRounded;
    }

    public void setListener(OnAutoViewPagerItemListener listener) {
        this.listener = listener;
    }

    /**
     * mView is assigned only in setup, so setup must have run first. The auto-scroll and indicator
     * count are refreshed only when the pager is not already running.
     */
    public void setData(ArrayList<MicroImageBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
        if (!mView.isStart()) {
            mView.start();
            mView.initIndicator(getRealCount());
        }
    }

    @Override
    public int getCount() {
        if (data == null || data.size() == 0) {
            return 0;
        } else {
            // A non-empty list reports Integer.MAX_VALUE pages, so swiping has no practical end;
            // null or empty reports 0.
            return Integer.MAX_VALUE;
        }
    }

    public int getRealCount() {
        // Returns 1 for a null or empty list so every modulo in this class has a non-zero divisor.
        if (CollectionUtils.isEmpty(data)) {
            return 1;
        }
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private SliderViewPager mView;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.library_micro_layout_slider_item_vp, container, false);
        RCImageView imageView = view.findViewById(R.id.imageview);

        // 最外层是RelativeLayout
        RelativeLayout.LayoutParams rvImgLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The cast above needs the image's parent to be a RelativeLayout. Rounded style insets the
        // image 12 dp per side with 5 dp corners; otherwise it fills the width with square
        // corners.
        if (isImageRounded) {
            int padding = ScreenUtils.dp2px(12);
            rvImgLayoutParams.setMargins(padding, 0, padding, 0);
        } else {
            rvImgLayoutParams.setMargins(0, 0, 0, 0);
        }

        imageView.setRadius(isImageRounded ? ScreenUtils.dp2px(5) : 0);
        // With 4 images, page 1073741821 shows image 1.
        loadImage(imageView, position, data.get(position % getRealCount()).getImage());
        container.addView(view);
        //这里用实际的count进行取模操作
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto-scroll stops while the click is reported and restarts after, which resets
                // the timer so the next automatic change is a full interval away.
                mView.onStop();
                MicroImageBean item = data.get(position % getRealCount());
                if (listener != null) {
                    listener.onSlideItemClick(position % getRealCount(), item, v);
                }

                //上报轨迹
                MicroNodeUtil.onMicroImageClick(microAdapter, item);
                mView.onResume();
            }
        });
        //实例化回调
        if (listener != null) {
            listener.onSlideItemInstantiate(position % getRealCount(), data.get(position % getRealCount()), view);
        }
        return view;
    }

    /**
     * 轮播图是直接用Glide加载的，可以重载
     * */
    public void loadImage(ImageView imageView, int position, String imageUrl) {
        // Loading is skipped once ActivityUtils reports the context destroyed; String.valueOf
        // turns a null url into the text "null".
        if (!ActivityUtils.isDestroy(mContext)) {
            Glide.with(mContext).load(String.valueOf(imageUrl)).into(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        /*topBanner色值渐变规则：
        滑动进度大于35%时，在当前页和下一页的颜色之间渐变*/

        try {
            String color = null ,colorEnd = null;
            // Past 35% of the swipe the end colour is the next image's, wrapping from last to
            // first; otherwise it is null. Any exception, such as on an empty list, is printed and
            // no callback is made.
            if(positionOffset > 0.35){
                color = data.get(position % getRealCount()).getBgcolor();
                colorEnd =  data.get((position + 1)% getRealCount()).getBgcolor();
            }else{
                color = data.get(position % getRealCount()).getBgcolor();
            }

            if (topBannerChangeListener != null) {
                topBannerChangeListener.topBannerChangeIng(positionOffset,color,colorEnd);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the large page index back to an image index before moving the indicator.
        mView.updateIndicator(position % getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 轮播滑动
     */
    public interface OnAutoViewPagerItemListener {
        /**
         * 轮播item点击监听
         */
        void onSlideItemClick(int position, MicroImageBean item, View view);
        /**
         * 轮播item初始化调用
         */
        void onSlideItemInstantiate(int position, MicroImageBean item, View view);
    }

}
