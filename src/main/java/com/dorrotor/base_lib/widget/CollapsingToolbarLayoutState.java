package com.dorrotor.base_lib.widget;

/**
 * Where a collapsing toolbar stands: fully expanded, fully collapsed, or in between.
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
