/*
 * Callback that receives a single boolean result.
 */
package com.dorrotor.base_lib.service.post;

public interface PostCallback {
    void onResult(boolean result);
}
