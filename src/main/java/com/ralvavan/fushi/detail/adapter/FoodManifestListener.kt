/*
 * Declares an empty listener interface that has no callbacks to implement.
 */
package com.ralvavan.fushi.detail.adapter

interface FoodManifestListener {

}
