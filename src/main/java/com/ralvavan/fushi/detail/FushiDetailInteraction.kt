/*
 * Lets callers switch the host between content, empty and error pages.
 */
package com.ralvavan.fushi.detail

interface FushiDetailInteraction {
    fun showContent()

    fun showEmpty()

    fun showError()
}
