/*
 * Holds one property's selected option index and its option count; an index outside
 * 0..optionSize-1, typically -1, means no selection. Value equality over both fields lets lists of
 * these serve as HashMap keys in the stock cache.
 */
package com.ralvavan.niangaomama.mall.sku.bean;

public class PropBean implements Cloneable {
    private int selectOptionIndex;
    private int optionSize;

    public PropBean(int selectOptionIndex, int optionSize) {
        this.selectOptionIndex = selectOptionIndex;
        this.optionSize = optionSize;
    }

    public int getSelectOptionIndex() {
        return selectOptionIndex;
    }

    public void setSelectOptionIndex(int selectOptionIndex) {
        this.selectOptionIndex = selectOptionIndex;
    }

    public int getOptionSize() {
        return optionSize;
    }

    public void setOptionSize(int optionSize) {
        this.optionSize = optionSize;
    }

    /**
     * 属性是否有有效选择
     * @return
     */
    public boolean isHasSelection() {
        return selectOptionIndex >= 0 && selectOptionIndex < optionSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PropBean)) {
            return false;
        }

        PropBean bean = (PropBean) o;

        if (selectOptionIndex != bean.selectOptionIndex) {
            return false;
        }
        return optionSize == bean.optionSize;
    }

    @Override
    public int hashCode() {
        // Example: index 1 with 3 options hashes to 31*1+3 = 34.
        int result = selectOptionIndex;
        result = 31 * result + optionSize;
        return result;
    }
}
