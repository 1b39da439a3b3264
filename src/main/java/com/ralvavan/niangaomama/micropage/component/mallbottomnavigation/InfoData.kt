/*
 * Carries the inputs for each goods, table and bottom adapter; each caller sets only the fields it
 * needs and relies on the defaults, such as noRecommand being true, for the rest.
 */
package com.ralvavan.niangaomama.micropage.component.mallbottomnavigation

import androidx.recyclerview.widget.RecyclerView

import com.dorrotor.base_lib.net.goods.AllTypeGoodsBean

class InfoData(var dataList: MutableList<AllTypeGoodsBean>? = null,
               var tableBean: AllTypeGoodsBean? = null,
               var needListen: Boolean = false,
               var bottomType: Int = 0,
               var rv: RecyclerView? = null,
               var noRecommand: Boolean = true,
               var lastCount: Int = 0,
               var firstAdapter: Boolean = false)
