/*
 * Callback for a property's option selection change; selectedIndex is -1 when the selection was
 * cleared.
 */
package com.ralvavan.niangaomama.mall.sku.widget;

public interface OnPropOptionListener {
    void onPropOptionSelectionChange(int propIndex, int selectedIndex);
}
