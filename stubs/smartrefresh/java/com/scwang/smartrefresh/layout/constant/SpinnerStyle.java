// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves with the pull. The layout moves its header with the content (Translate).
 * The ordinal is the value of the srlClassicsSpinnerStyle attribute.
 */
public enum SpinnerStyle {
    Translate
}
