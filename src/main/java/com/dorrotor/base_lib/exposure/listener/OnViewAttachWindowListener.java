/*
 * Callbacks that ExRelativeLayout forwards after its own window attach and detach handling.
 */
package com.dorrotor.base_lib.exposure.listener;

public interface OnViewAttachWindowListener {
    void onAttachedToWindow();
    void onDetachedFromWindow();
}
