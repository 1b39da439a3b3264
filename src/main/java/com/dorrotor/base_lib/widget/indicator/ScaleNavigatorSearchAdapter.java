/*
 * Tab adapter whose titles are ScaleNavigatorTabTitleView instances with 16.5dp horizontal
 * padding, adjustable bottom padding and optional text sizes, paired with a SearchIndicator built
 * with or without an image resource. Configuration setters only store fields that are read when
 * views are built, and taps reach an optional listener by position.
 */
package com.dorrotor.base_lib.widget.indicator;

import android.content.Context;
import android.view.View;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ScaleNavigatorSearchAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private int indicatorColor = R.color.base_3ACDDE;
    /**
     * Drawable resource id for the indicator; 0 means none was set.
     */
    private int indicatorImg;
    private int titleColor = R.color.base_222222;
    private OnItemClickListener itemClickListener;

    private int textSize;
    private int bigTextSize;
    private int titlePaddingBottom;

    public ScaleNavigatorSearchAdapter(Context context, List<String> titles) {
        this.titles = titles;
    }

    public void setIndicatorImg(int indicatorImg) {
        this.indicatorImg = indicatorImg;
    }

    public void setTextSize(int textSize, int bigTextSize) {
        this.textSize = textSize;
        this.bigTextSize = bigTextSize;
    }

    public void setTitlePaddingBottom(int paddingBottom){
        this.titlePaddingBottom = paddingBottom;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        ScaleNavigatorTabTitleView simplePagerTitleView = new ScaleNavigatorTabTitleView(context, titleColor);
        // 16.5dp on each side horizontally.
        int hori = ScreenUtils.dip2px(context, 16.5);
        // Unlike the horizontal padding, this value goes to setPadding as raw pixels:
        // titlePaddingBottom when positive, else 4px.
        int p = titlePaddingBottom > 0 ? titlePaddingBottom : 4;
        simplePagerTitleView.setPadding(hori, 0, hori, p);
        simplePagerTitleView.setText(titles.get(position));
        // Both must be positive to replace the view's defaults of 16 and 18.
        if (textSize > 0 && bigTextSize > 0) {
            simplePagerTitleView.setPageTitleTextSize(textSize, bigTextSize);
        }
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return simplePagerTitleView;
    }



    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The image-based indicator is used only for a positive resource id; otherwise the default
        // SearchIndicator.
        if (indicatorImg > 0) {
            return new SearchIndicator(context, indicatorImg);
        }else {
            return new SearchIndicator(context);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    /**
     * Takes a colour resource id; title views created after this call use it as their selected
     * colour.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

}
