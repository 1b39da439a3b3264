/*
 * Binds a page's top banner area as one RecyclerView item made up of an icon row, then either a
 * single big image or a swiping banner slider, and the background behind them. Binding runs icons,
 * slider, big banner, then background. A big banner takes precedence: it hides the slider and
 * makes the icon row and top spacer transparent. With a slider, its page adapter reports a scroll
 * offset and two color strings, and generateColor blends these into one color shared by the icon
 * row, the spacer and the arc background. Exposure and click tracking use fixed position codes:
 * 1003000 for the big banner and 1002000 plus the one-based page number for slides.
 */
package com.ralvavan.niangaomama.micropage.component.topbanner;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.micropage.topbanner.MicroTopBannerBean;
import com.dorrotor.base_lib.micropage.topbanner.MicroTopBannerIconBean;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ColorsUtils;
import com.dorrotor.base_lib.utils.MicroViewUtil;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.StatusBarUtil;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.slider.widget.SliderViewPageAdapter;
import com.ralvavan.niangaomama.micropage.component.slider.widget.dash.DashIndicator;
import com.ralvavan.niangaomama.micropage.listener.MicroSliderColorChangeListener;

import java.util.List;

public class MicroTopBannerAdapter extends BaseMicroAdapter<MicroTopBannerBean, MicroTopBannerVH> {

    // 默认背景色
    private static final int PAGE_INIT_COLOR = -16082005;

    //屏幕宽度
    int screenWidth;
    protected MicroSliderColorChangeListener microSliderColorChangeListener;

    public MicroTopBannerAdapter(Context context, MicroTopBannerBean microTopBannerBean) {
        super(context, microTopBannerBean);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public MicroTopBannerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_top_banner, parent, false);
        return new MicroTopBannerVH(v);
    }

    @Override
    public void onBindViewHolder(MicroTopBannerVH holder, int position) {
        updateIcons(holder);

        updateBanners(holder);

        updateBigBanner(holder);

        updateBg(holder);
    }

    private void updateBg(MicroTopBannerVH holder) {
        // The three cases below match the visibility updateBanners already gave viewArgBg, and the
        // slider case leaves the colors to the slider's change callback.
        boolean hasBanner = !CollectionUtils.isEmpty(data.getBannerList());
        boolean hasBigBanner = data.getBigBanner() != null;

        // 更新背景颜色或可见，初始状态
        if (hasBigBanner) {
            // 有大图时，全透明
            int color = ContextCompat.getColor(BaseApplication.appContext, R.color.base_transparent);
            holder.rvIcons.setBackgroundColor(color);
            holder.vTopEmpty.setBackgroundColor(color);
            holder.viewArgBg.setVisibility(View.GONE);
        } else if (!hasBanner) {
            // 没有Banner和BigBanner，使用默认背景色
            holder.rvIcons.setBackgroundColor(PAGE_INIT_COLOR);
            holder.vTopEmpty.setBackgroundColor(PAGE_INIT_COLOR);
            holder.viewArgBg.setVisibility(View.GONE);
        } else {
            // 有banner，由SliderView的滑动事件来控制背景颜色变化
            holder.viewArgBg.setVisibility(View.VISIBLE);
        }

        // 设置Top的空View的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.vTopEmpty.getLayoutParams();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        int iconListHeight = ScreenUtils.dp2px(57);
        // For example, a 72-pixel status bar plus 57dp at density 3 (171 pixels) gives a 243-pixel
        // spacer.
        params.height = statusBarHeight + iconListHeight;
    }

    private void updateIcons(MicroTopBannerVH holder) {
        try {
            if (data == null || CollectionUtils.isEmpty(data.getIconList())) {
                holder.rvIcons.setVisibility(View.GONE);
                return;
            }
            holder.rvIcons.setVisibility(View.VISIBLE);

            List<MicroTopBannerIconBean> iconList = data.getIconList();
            // The span count equals the number of icons, so all icons share one row at equal
            // width.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, CollectionUtils.size(iconList));
            holder.rvIcons.setLayoutManager(gridLayoutManager);
            // A new icon adapter is created on every bind and is given this adapter along with the
            // icons.
            MicroTopBannerIconAdapter adapter = new MicroTopBannerIconAdapter(context, this, iconList);
            holder.rvIcons.setAdapter(adapter);
        } catch (Exception e) {
            // Failures are only logged, so the icon row keeps whatever state it reached before the
            // exception.
            e.printStackTrace();
        }
    }

    private void updateBigBanner(MicroTopBannerVH holder) {
        try {
            if (data.getBigBanner() == null) {
                holder.ivBigBanner.setVisibility(View.GONE);
                return;
            }
            MicroImageBean bigBanner = data.getBigBanner();
            holder.ivBigBanner.setVisibility(View.VISIBLE);

            String picUrl = bigBanner.getImage();
            // Sized against the full screen width, together with the image URL.
            MicroViewUtil.setViewHeight(holder.ivBigBanner, screenWidth, picUrl);
            Glide.with(BaseApplication.appContext).load(picUrl).into(holder.ivBigBanner);

            // 大图曝光位置固定为1003000
            initExposure(1003000, bigBanner, holder.ivBigBanner);
            // Clicks go to the shared node click handler first, then are recorded under the same
            // fixed code used for exposure.
            RxHelper.viewClick(holder.ivBigBanner, o -> {
                MicroNodeUtil.onMicroImageClick(this, bigBanner);
                recordExViewClick(1003000, holder.ivBigBanner);
            });

            initExposure(1003000, bigBanner, holder.ivBigBanner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBanners(MicroTopBannerVH holder) {
        try {
            // The slider shows only when there is no big banner and at least one banner; otherwise
            // it and the arc background are hidden.
            if (data.getBigBanner() != null || CollectionUtils.isEmpty(data.getBannerList())) {
                holder.sliderView.setVisibility(View.GONE);
                holder.viewArgBg.setVisibility(View.GONE);
                return;
            }
            holder.sliderView.setVisibility(View.VISIBLE);
            holder.viewArgBg.setVisibility(View.VISIBLE);

            // The slider's height comes from the first banner's image only, so all pages share
            // that size.
            MicroViewUtil.setViewHeight(holder.sliderViewPager, ScreenUtils.getScreenWidth(), data.getBannerList().get(0).getImage());

            SliderViewPageAdapter.OnAutoViewPagerItemListener onPagerItemListener = new SliderViewPageAdapter.OnAutoViewPagerItemListener() {
                @Override
                public void onSlideItemClick(int position, MicroImageBean bannerImage, View view) {
                    // Slide positions are zero-based, so the first slide is tracked as 1002001 and
                    // the third as 1002003.
                    recordExViewClick(1002000 + position + 1, view);
                }

                @Override
                public void onSlideItemInstantiate(int position, MicroImageBean bannerImage, View view) {
                    initExposure(1002000 + position + 1, bannerImage, view);
                }
            };

            SliderViewPageAdapter pageAdapter = new SliderViewPageAdapter(this, data.getBannerList(), onPagerItemListener);
            // Called as pages scroll; the blended color goes to the icon row, the top spacer and
            // the head of the arc background so all three change together.
            pageAdapter.setTopBannerChangeListener((offset, colorStart, colorEnd) -> {
                // 更新背景颜色
                int color = generateColor(offset, colorStart, colorEnd);
                holder.rvIcons.setBackgroundColor(color);
                holder.vTopEmpty.setBackgroundColor(color);
                holder.viewArgBg.setHeadColor(color);
            });
            pageAdapter.setImageRounded(false);

            // 设置指示器
            holder.sliderViewPager.setIndicator(new DashIndicator(context, holder.framIndicator));
            // 初始化banner
            pageAdapter.setup(holder.sliderViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int generateColor(float offset, String colorStart, String colorEnd) {
        // The default color is what gets returned if anything below throws.
        int color = PAGE_INIT_COLOR;
        try {
            // PAGE_INIT_COLOR is passed as the fallback for parsing colorStart.
            color = ColorsUtils.parseColor(colorStart, PAGE_INIT_COLOR);
            // offset接近端点时视为到达端点
            if (offset > 0.95) {
                offset = 1;
            }
            // offset > 0.35 时才向终止色渐变
            if (offset > 0.35 && ColorsUtils.checkColorValid(colorEnd)) {
                // Offset 0.2 keeps the start color; 0.5 gives the ArgbEvaluator midpoint between
                // start and end; 0.97 is raised to 1 and yields the end color exactly. The raw
                // offset is the fraction, so just past 0.35 the color is already about a third of
                // the way to the end. An invalid end color keeps the start color.
                color = (Integer) new ArgbEvaluator().evaluate(offset, color, ColorsUtils.parseColor(colorEnd, color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    public MicroSliderColorChangeListener getMicroSliderColorChangeListener() {
        return microSliderColorChangeListener;
    }

    public void setMicroSliderColorChangeListener(MicroSliderColorChangeListener microSliderColorChangeListener) {
        this.microSliderColorChangeListener = microSliderColorChangeListener;
    }

    public MicroTopBannerBean getMicroData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The whole top banner area is a single item, so binding never uses the position.
        return 1;
    }
}
