/*
 * Holds the type string of one child entry listed by ExRootViewData.
 */
package com.ralvavan.niangaomama.exposure.trace;

public class ExChildViewData {
    public String childType;

    public ExChildViewData(String childType) {
        this.childType = childType;
    }
}
