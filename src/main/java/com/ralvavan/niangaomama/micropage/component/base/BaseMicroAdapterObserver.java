/*
 * Lets an owner tell a component adapter to free resources or react to scrolling.
 */
package com.ralvavan.niangaomama.micropage.component.base;

public interface BaseMicroAdapterObserver {

    void notifyRelease();

    void notifyRecyclerScrollChange(int scrollX, int scrollY);
}
