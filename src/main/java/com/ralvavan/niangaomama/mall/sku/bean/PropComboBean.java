/*
 * Represents one candidate selection across all properties as an ordered list of PropBeans, where
 * list position matches property position. The copy methods create new PropBeans, so the source
 * combination, which may be a cache key, is not mutated. Modified copies are used to explore
 * neighbouring selections when computing stock. Equality and hash delegate to the list, so two
 * combos with the same indices and option counts match.
 */
package com.ralvavan.niangaomama.mall.sku.bean;

import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性组合，设定多个属性选择结果的组合。
 * 用于标识是否选择了颜色和套餐等
 */
public class PropComboBean implements Cloneable {
    private List<PropBean> propBeans;

    public List<PropBean> getPropBeans() {
        return propBeans;
    }

    public void setPropBeans(List<PropBean> propBeans) {
        this.propBeans = propBeans;
    }

    public String getDesc() {

        StringBuilder   builder = new StringBuilder();
        String      desc;
        if (!CollectionUtils.isEmpty(propBeans)) {

            // Produces a debug string such as f(0,-1) when Color is selected at 0 and Package is
            // unselected. An empty or null list gives an empty string.
            builder.append("f(");
            int size = propBeans.size();
            for (int i=0; i<size; i++) {
                PropBean    propBean = propBeans.get(i);
                builder.append(propBean.getSelectOptionIndex());

                if (i< size-1) {
                    builder.append(",");
                }
            }
            builder.append(")");
            desc  = builder.toString();
        }  else {
            desc  = "";
        }
        return desc;
    }

    /**
     * 是否为属性全都有选择的约束体组合
     * @return
     */
    public boolean isMetaSku() {

        // An empty or null list is not a full SKU. Otherwise the result is true only if every
        // property has a valid selection.
        boolean isMetaSku = false;

        if (!CollectionUtils.isEmpty(propBeans)) {

            isMetaSku = true;
            for (PropBean propBean : propBeans) {

                if (!propBean.isHasSelection()) {
                    isMetaSku = false;
                    break;
                }
            }
        }
        return isMetaSku;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropComboBean)) {
            return false;
        }

        PropComboBean bean = (PropComboBean) o;

        return propBeans != null ? propBeans.equals(bean.propBeans) : bean.propBeans == null;
    }

    @Override
    public int hashCode() {
        return propBeans != null ? propBeans.hashCode() : 0;
    }

    public PropComboBean copyAndModifyCombo(int modifyIndex, int newOptionIndex) {

        try {
            PropComboBean combo       = new PropComboBean();

            List<PropBean> newPropList = new ArrayList<>();
            // Copies each PropBean; sharing them would let the modification below change the
            // original combination.
            for (PropBean propBean : propBeans) {
                newPropList.add(new PropBean(propBean.getSelectOptionIndex(), propBean.getOptionSize()));
            }

            PropBean propBean = newPropList.get(modifyIndex);
            // An index at or above optionSize is rejected and the method returns null. A negative
            // index is accepted, so passing -1 clears this property's selection. A null list or an
            // out-of-range modifyIndex also yields null.
            if (newOptionIndex >= propBean.getOptionSize()) {
                throw new IllegalArgumentException("参数异常 newOptionIndex 大于 optionSize");
            }
            propBean.setSelectOptionIndex(newOptionIndex);
            combo.setPropBeans(newPropList);

            return combo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public PropComboBean copyCombo() {

        try {
            PropComboBean combo       = new PropComboBean();

            List<PropBean> newPropList = new ArrayList<>();
            for (PropBean propBean : propBeans) {
                newPropList.add(new PropBean(propBean.getSelectOptionIndex(), propBean.getOptionSize()));
            }
            combo.setPropBeans(newPropList);

            return combo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 both for an unselected property and for an out-of-range propIndex or null list.
     */
    public int getSelectOptionIndex(int propIndex) {

        try {
            if (propIndex >= 0 && propIndex < propBeans.size()) {
                return propBeans.get(propIndex).getSelectOptionIndex();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
