/*
 * Three read-only int flags for sign, share and completion state; their values are not mapped to
 * meanings here.
 */
package com.dorrotor.base_lib.net.res.learn;

public class LearnShareSuccessResponse {
    private int isSign;
    private int isShare;
    private int isComplete;

    public int getIsSign() {
        return isSign;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getIsComplete() {
        return isComplete;
    }
}
