/*
 * A subclass of BaseItemBean that adds no fields or behaviour of its own.
 */
package com.ralvavan.fushi.home.food.bottom.data

class CommonItemBean(id: Long) : BaseItemBean(id)
