/*
 * Carries three user ids, userId, srcUserId and destUserId, all fixed at construction because no
 * setter exists to change them.
 */
package com.dorrotor.base_lib.net.req;

public class DeleteBindRelateReq {
    private long userId;
    private long srcUserId;
    private long destUserId;

    public DeleteBindRelateReq(long userId, long srcUserId, long destUserId) {
        this.userId = userId;
        this.srcUserId = srcUserId;
        this.destUserId = destUserId;
    }
}
