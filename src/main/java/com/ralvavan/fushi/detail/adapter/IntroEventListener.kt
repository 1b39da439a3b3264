/*
 * Marker interface whose only contract is TagLayout.TagLayoutEventListener.
 */
package com.ralvavan.fushi.detail.adapter

import com.dorrotor.base_lib.common.solidfood.widget.TagLayout

interface IntroEventListener: TagLayout.TagLayoutEventListener {
}
