package com.ralvavan.fushi.tag.list

/**
 * Top-level, so every file in this package shares this log tag.
 */
val TAG = "TagListPresenter"
