package com.ralvavan.fushi.home.food.bottom.data

/**
 * 文件描述：年龄
 */
class AgeItemBean(id: Long) : BaseItemBean(id)
