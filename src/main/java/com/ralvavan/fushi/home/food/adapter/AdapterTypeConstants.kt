/*
 * Holds six distinct integer item-type codes, 0x03 through 0x08, one for each kind of list row.
 */
package com.ralvavan.fushi.home.food.adapter

object AdapterTypeConstants {
    //宝宝信息
    val BABY_INFO_ITEM_TYPE = 0x03
    //食物库列表
    val FOOD_MENU_ITEM_TYPE = 0x04
    //标题
    val TITLE_ITEM_TYPE = 0x05
    //导购
    val FOOD_KNOW_ITEM_TYPE = 0x06
    //菜谱
    val COOK_BOOK_ITEM_TYPE = 0x07
    //加载更多
    val LOAD_MORE_ITEM_TYPE = 0x08
}
