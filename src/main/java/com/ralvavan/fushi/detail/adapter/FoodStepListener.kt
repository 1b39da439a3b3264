/*
 * Declares an empty listener interface with no callbacks.
 */
package com.ralvavan.fushi.detail.adapter

interface FoodStepListener {
}
