/*
 * Builds tab titles for a MagicIndicator navigator from a list of strings, with no indicator. Each
 * title is a MyTitleView whose width follows its text length, whose colours and sizes come from
 * the adapter's fields, and which turns bold and larger when selected; taps go by position to an
 * optional listener.
 */
package com.dorrotor.base_lib.widget.indicator;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.utils.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FoodMenuIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    /**
     * Colour resource ids, resolved to colours when each title view initialises.
     */
    private int normalTitleColor = R.color.base_999999;
    private int selectTitleColor = R.color.base_222222;
    /**
     * Passed to TextView.setTextSize, so scaled pixels: 12 unselected, 16 selected.
     */
    private float textSize = 12;
    private float textSizeBig = 16;

    private OnItemClickListener itemClickListener;

    public FoodMenuIndicatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        MyTitleView simplePagerTitleView = new MyTitleView(context);
        // Titles longer than two characters get 72dp, others 45dp; a two-character title is 45dp
        // wide, a four-character one 72dp.
        if(titles.get(position).length() > 2){
            simplePagerTitleView.setWidth(ScreenUtils.dp2px(72));
        } else {
            simplePagerTitleView.setWidth(ScreenUtils.dp2px(45));
        }
        simplePagerTitleView.setText(titles.get(position));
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

    /**
     * Non-static inner class, so it reads the enclosing adapter's colour and size fields and needs
     * an adapter instance.
     */
    public class MyTitleView extends SimplePagerTitleView {


        public MyTitleView(Context context) {
            super(context);
            init();
        }

        private void init() {
            // Padding is zeroed so the text sits within the fixed width set by getTitleView.
            setPadding(0, 0, 0, 0);
            setNormalColor(ContextCompat.getColor(getContext(), normalTitleColor));
            setSelectedColor(ContextCompat.getColor(getContext(), selectTitleColor));
            setTextSize(textSize);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            setScale(true);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setScale(false);
        }

        /**
         * Runs after the superclass selection callback; true gives fake-bold 16sp text, false
         * plain 12sp.
         */
        public void setScale(boolean withBig) {
            getPaint().setFakeBoldText(withBig);
            setTextSize(withBig ? textSizeBig : textSize);
        }
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
