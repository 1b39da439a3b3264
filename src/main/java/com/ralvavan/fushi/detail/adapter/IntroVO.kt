/*
 * Data holder carrying only an id.
 */
package com.ralvavan.fushi.detail.adapter

data class IntroVO(val id: Long)
