package com.dorrotor.base_lib.net.seriescourse.pinda.level1

/**
 * The four codes are distinct, running from 101 to 104.
 */
const val NAVIGATOR_FIRST = 101 //第一个
const val NAVIGATOR_MIDDLE = 102 //有前有后
const val NAVIGATOR_LAST = 103 //最后一个
const val NAVIGATOR_NONE = 104 //无上  下一个
