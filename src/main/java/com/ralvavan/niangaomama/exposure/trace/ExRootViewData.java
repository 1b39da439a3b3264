/*
 * Pairs a root type string with the ExChildViewData entries under it; both fields are public and
 * settable.
 */
package com.ralvavan.niangaomama.exposure.trace;

import java.util.List;

public class ExRootViewData {
    public String type;
    public List<ExChildViewData> itemList;

    public ExRootViewData(String type, List<ExChildViewData> itemList) {
        this.type = type;
        this.itemList = itemList;
    }
}
