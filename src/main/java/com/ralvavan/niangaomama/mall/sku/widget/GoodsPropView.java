/*
 * Renders one property as a name plus a wrapping row of selectable option chips, and tracks which
 * option, if any, is selected. Clicking a chip toggles it, deselects the previous chip and reports
 * the new index, or -1 when cleared, to OnPropOptionListener together with propIndex.
 * updateAllOptionStatus asks PropComboStock, which must be set first, for the stock of the current
 * combination with this property switched to each option. It disables chips that have no stock and
 * records the stock that the click handler checks. getSelectedPropBean and getSelectedOption
 * expose the selection for building combinations and for display.
 */
package com.ralvavan.niangaomama.mall.sku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrotor.base_lib.net.goods.GoodsPropVosBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.mall.sku.PropComboStock;
import com.ralvavan.niangaomama.mall.sku.bean.PropBean;
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsPropView extends LinearLayout {

    private TextView            tvName;
    private FlexboxLayout flexOptions;
    LayoutInflater              inflater;

    /**
     * Property definition whose option names fill the chips and resolve getSelectedOption.
     */
    GoodsPropVosBean     prop;
    /**
     * -1 means no selection; otherwise this is an index into optionViews.
     */
    int                         selectOptionIndex = -1;
    /**
     * Position of this property in every PropComboBean, used when building stock queries.
     */
    int                         propIndex;
    PropComboStock              propComboStock;
    OnPropOptionListener        onPropOptionListener;
    private List<GoodsPropOptionView>    optionViews      = new ArrayList<>();
    int                         optionSize;

    public GoodsPropView(Context context) {
        this(context, null);
    }

    public GoodsPropView(Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GoodsPropView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflater    = LayoutInflater.from(context);
        inflater.inflate(R.layout.library_layout_goods_prop, this,true);

        tvName          = findViewById(R.id.tv_prop_name);
        flexOptions     = findViewById(R.id.flex_options);
    }

    public void initGoodPro(GoodsPropVosBean prop, int propIndex, int selectOptionIndex) {

        this.prop   = prop;
        tvName.setText(StringUtils.notNullToString(prop.getPropName()));
        // A new list replaces the old one, so chips from a previous call are not toggled by index.
        optionViews = new ArrayList<>();

        flexOptions.removeAllViews();
        List<String>    options     = prop.getOptionNames();
        int             size        = options.size();
        for (int i=0; i<size; i++) {

            String      optionName  = options.get(i);
            GoodsPropOptionView      vgItem      = (GoodsPropOptionView) inflater.inflate(R.layout.library_layout_goods_prop_option_item, flexOptions, false);
            TextView    tvOption    = vgItem.findViewById(R.id.tv_option);

            tvOption.setText(StringUtils.notNullToString(optionName));
            vgItem.setOnClickListener(onOptionClickListener);

            // 属性选项当前选中状态
            boolean     hasSelected = i == selectOptionIndex;
            // Each chip's index equals its position in optionViews, which the click handler relies
            // on to deselect the previous chip.
            vgItem.setOptionIndex(i);
            vgItem.setSelected(hasSelected);

            // 缓存，方便选择状态切换
            optionViews.add(vgItem);
            flexOptions.addView(vgItem);
        }

        this.propIndex              = propIndex;
        this.selectOptionIndex      = selectOptionIndex;
        optionSize                  = size;
    }

    /**
     * 选项点击
     */
    private OnClickListener onOptionClickListener   = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view instanceof GoodsPropOptionView) {

                GoodsPropOptionView vgItem      = (GoodsPropOptionView) view;
                // Stock is whatever updateAllOptionStatus last stored, so a chip that was never
                // evaluated is treated as out of stock.
                if (vgItem.getStock() <= 0) {
                    ToastUtils.toast("库存不足");
                    return;
                }

                int optionIndex                 = vgItem.getOptionIndex();
                if (optionIndex >= 0) {

                    // Clicking the selected chip clears the selection. Clicking another chip
                    // selects it and unselects the old one, so at most one chip is selected.
                    if (optionIndex == selectOptionIndex) {
                        view.setSelected(false);
                        selectOptionIndex = -1;
                    } else {
                        view.setSelected(true);
                        if (selectOptionIndex >= 0) {
                            optionViews.get(selectOptionIndex).setSelected(false);
                        }
                        selectOptionIndex   = optionIndex;
                    }

                    // The listener receives -1 when the selection was cleared.
                    if (onPropOptionListener != null) {
                        onPropOptionListener.onPropOptionSelectionChange(propIndex, selectOptionIndex);
                    }
                }
            }
        }
    };

    public PropBean getSelectedPropBean() {

        // An unselected property yields index -1, which PropBean.isHasSelection treats as no
        // selection.
        return new PropBean(selectOptionIndex, optionSize);
    }

    public void setPropComboStock(PropComboStock propComboStock) {
        this.propComboStock = propComboStock;
    }

    public void setOnPropOptionListener(OnPropOptionListener onPropOptionListener) {
        this.onPropOptionListener = onPropOptionListener;
    }

    /**
     * 根据 propCombo 来更新选项的 可选状态
     */
    public void updateAllOptionStatus(PropComboBean propCombo) {

        try {
            if (CollectionUtils.isEmpty(optionViews)) {
                return;
            }

            // Example: for property 0 with combination f(-1,1), option 0 queries f(0,1) and option
            // 1 queries f(1,1), so the stock reflects the other properties' current choices.
            for (GoodsPropOptionView optionView : optionViews) {

                // 设置选中状态
                optionView.setSelected(optionView.getOptionIndex() == selectOptionIndex);

                // 计算该组合的库存
                PropComboBean   copiedCombo = propCombo.copyAndModifyCombo(propIndex, optionView.getOptionIndex());

                // copyAndModifyCombo returns null when the combo cannot be copied or the index is
                // out of range. That chip keeps its previous stock and enabled state.
                if (copiedCombo == null) {
                    continue;
                }

                int             stock       = propComboStock.getComboStock(copiedCombo);
                TextView        tvOption    = optionView.findViewById(R.id.tv_option);
                tvOption.setEnabled(stock > 0);
                optionView.setStock(stock);
            }
        } catch (Exception e) {
            // A null propCombo or an unset propComboStock throws inside the loop and stops it,
            // leaving the later chips unchanged.
            e.printStackTrace();
        }
    }

    public String getSelectedOption() {

        String  optionName = "";
        try {
            // Returns an empty string when nothing is selected.
            if (selectOptionIndex >= 0 && selectOptionIndex < optionSize) {
                List<String>    options     = prop.getOptionNames();
                optionName  = options.get(selectOptionIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return optionName;
    }
}
