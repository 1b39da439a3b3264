/*
 * Computes and caches the stock of a property combination, in which each property either has a
 * selected option index or is unselected. A combination with every property selected is looked up
 * directly in skuBeanMap, keyed by its option names joined with commas. A combination with
 * unselected properties gets the sum of its expansions over the first unselected property,
 * computed recursively. Both setters should be called before querying: without property data every
 * combination is invalid and reports 0, and without SKU data every full combination reports 0.
 * Results are memoized in stockMap for the lifetime of the instance.
 */
package com.ralvavan.niangaomama.mall.sku;

import com.dorrotor.base_lib.net.goods.GoodsPropVosBean;
import com.dorrotor.base_lib.net.goods.GoodsSkuBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.mall.sku.bean.PropBean;
import com.ralvavan.niangaomama.mall.sku.bean.PropComboBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品组合，以及组合下的库存。
 *
 * 组合库存要不是单独一个，要不就是 n（全称）选组合所有有效组合
 */
public class PropComboStock {

    /**
     * Memoized stock per combination. Keys rely on PropComboBean equality, which compares each
     * property's selected index and option count.
     */
    private Map<PropComboBean,Integer>  stockMap = new HashMap<>();
    /**
     * SKU records keyed by the selected option names in property order, joined with commas, the
     * same form getComboOptionName builds.
     */
    private Map<String,GoodsSkuBean>    skuBeanMap = new HashMap();
    /**
     * Property definitions. Position i must describe the same property as position i of every
     * combination's prop list.
     */
    List<GoodsPropVosBean> goodsPropVosBeans;

    /**
     * 计算组合库存
     */
    public int getComboStock(PropComboBean propCombo) {

        // A null or invalid combination counts as 0 stock and is not cached.
        if (propCombo == null || !isPropComboValid(propCombo)) {
            return 0;
        }

        int totalStock      = 0;
        try {
            if (stockMap.containsKey(propCombo)) {
                return stockMap.get(propCombo);
            }

            List<PropBean>  props = propCombo.getPropBeans();
            int index  = 0;
            int size  = props.size();

            PropBean    seletedProp = null;
            // Finds the first unselected property, meaning one whose index is out of range such as
            // -1. If all properties are selected, seletedProp stays null and the combination is a
            // full SKU.
            for (int i=0; i<size; i++) {
                PropBean propBean = props.get(i);
                if (!propBean.isHasSelection()) {
                    index = i;
                    seletedProp = propBean;
                    break;
                }
            }

            // 是 meta sku，此时要找出 约束体
            if (seletedProp == null) {

                int stock = getMetaSkuStock(propCombo);
                stockMap.put(propCombo, stock);

                return stock;
            }

            // 一级级向下递归查库存
            int propOptionSize  = seletedProp.getOptionSize();

            // Example with properties Color [Red, Blue] and Package [A, B, C]: f(0,-1) sums
            // f(0,0)+f(0,1)+f(0,2), each read from the SKUs Red,A, Red,B and Red,C. f(-1,-1) first
            // expands Color into f(0,-1)+f(1,-1). Recursion depth is at most the number of
            // properties.
            for (int optionIndex = 0; optionIndex < propOptionSize; optionIndex++) {

                // 属性组合，在 index 属性上应用选项 optionIndex
                PropComboBean   newPropCombo    = propCombo.copyAndModifyCombo(index, optionIndex);
                totalStock  += getComboStock(newPropCombo);
            }

            stockMap.put(propCombo, totalStock);
            return totalStock;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On an exception, the partial sum accumulated so far is returned and nothing is cached.
        return totalStock;
    }

    /**
     * 获取约束体库存
     */
    public int getMetaSkuStock(PropComboBean propCombo) {

        String  comboOptionName = getComboOptionName(propCombo);

        if (skuBeanMap != null) {
            GoodsSkuBean    skuBean = skuBeanMap.get(comboOptionName);
            if (skuBean != null) {
                
                return skuBean.getStock();
            }
        }
        // Returns 0 when no SKU exists under the joined name, for example an option pairing that
        // has no record.
        return 0;
    }

    public void setSkuBeanMap(Map<String, GoodsSkuBean> skuBeanMap) {
        this.skuBeanMap = skuBeanMap;
    }

    public void setGoodsPropVosBeans(List<GoodsPropVosBean> goodsPropVosBeans) {
        this.goodsPropVosBeans = goodsPropVosBeans;
    }

    public boolean isPropComboValid(PropComboBean propCombo) {

        if (propCombo == null) {
            return false;
        }

        try {
            List<PropBean>          props = propCombo.getPropBeans();

            // The combination must have exactly one PropBean per property definition, with
            // matching option counts. A negative selectOptionIndex passes, because that is how an
            // unselected property is represented.
            if (CollectionUtils.isEmpty(goodsPropVosBeans) || CollectionUtils.isEmpty(props)
                    || CollectionUtils.size(props) != CollectionUtils.size(goodsPropVosBeans)) {
                return false;
            }

            int size     = props.size();
            for (int i=0; i<size; i++) {

                PropBean        propBean        = props.get(i);
                GoodsPropVosBean goodsPropVosBean = goodsPropVosBeans.get(i);

                if (propBean.getOptionSize() != goodsPropVosBean.getOptionNames().size()) {
                    return false;
                }

                if (propBean.getSelectOptionIndex() >= propBean.getOptionSize()) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 拼接组合中已选选项的名称，以逗号分隔
     * @param propCombo
     * @return
     */
    public String getComboOptionName(PropComboBean propCombo) {

        if (!isPropComboValid(propCombo)) {
            return "";
        }

        String optionName = "";
        try {
            List<PropBean> props = propCombo.getPropBeans();
            int     size        = props.size();
            String  virgule     = ",";
            List<String>    stringList = new ArrayList<>();
            StringBuilder builder  = new StringBuilder();

            for (int i=0; i<size; i++) {

                PropBean        prop = props.get(i);
                int             nameIndex = prop.getSelectOptionIndex();
                List<String>    optionNames = goodsPropVosBeans.get(i).getOptionNames();

                // Unselected properties contribute no name, so a partial combination yields a
                // shorter key, such as Red rather than Red,A.
                if (nameIndex >= 0 && nameIndex < optionNames.size()) {
                    stringList.add(optionNames.get(nameIndex));
                }
            }

            size =  stringList.size();
            for (int i=0; i<size; i++) {
                builder.append(stringList.get(i));
                if (i < size - 1) {
                    builder.append(virgule);
                }
            }
            optionName  = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return optionName;
    }
}
