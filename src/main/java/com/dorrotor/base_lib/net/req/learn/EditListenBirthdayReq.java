/*
 * Immutable after construction: the constructor sets the user id and birthday, and with no setters
 * the boxed values, null included, stay as passed.
 */
package com.dorrotor.base_lib.net.req.learn;

public class EditListenBirthdayReq {
    private Long userId;
    private Long birthday;

    public EditListenBirthdayReq(Long userId, Long birthday) {
        this.userId = userId;
        this.birthday = birthday;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getBirthday() {
        return birthday;
    }
}
