/*
 * Ingredient-kind tag item that only passes its id to BaseItemBean.
 */
package com.ralvavan.fushi.home.food.bottom.data

class KindItemBean(id: Long) : BaseItemBean(id) {
}
