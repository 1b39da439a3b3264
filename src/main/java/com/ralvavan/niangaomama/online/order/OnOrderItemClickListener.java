/*
 * No-argument callback the order screen registers on its order adapter.
 */
package com.ralvavan.niangaomama.online.order;

public interface OnOrderItemClickListener {
    void onItemClick();
}
