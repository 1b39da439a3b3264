/*
 * Declares a top-level log tag constant, which Java code reaches through the class
 * FoodStepAdapterKt.
 */
@file:JvmName("FoodStepAdapterKt")

package com.ralvavan.fushi.detail.adapter

val TAG: String = "FoodStepAdapter"
