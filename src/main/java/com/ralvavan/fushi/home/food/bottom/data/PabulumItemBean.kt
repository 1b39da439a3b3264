/*
 * Empty item bean type that only passes its id to BaseItemBean.
 */
package com.ralvavan.fushi.home.food.bottom.data

class PabulumItemBean(id:Long): BaseItemBean(id) {
}
