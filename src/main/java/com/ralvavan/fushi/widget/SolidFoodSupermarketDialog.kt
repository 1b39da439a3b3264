package com.ralvavan.fushi.widget

/**
 * Public top-level constant, visible to other files in the module.
 */
const val TAG = "SolidFoodSupermarketDialog"
