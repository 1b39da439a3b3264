/*
 * Data class that holds one ingredient name and gets generated equality and copy.
 */
package com.ralvavan.fushi.detail.adapter

data class FoodManifestVO(
    val name : String
) {
}
