/*
 * Each constant carries an int code that toValue returns; UPDATE is the only constant, with code
 * 2.
 */
package com.dorrotor.base_lib.event.status;

/**
 * What happened to a post.
 */
public enum PostStatusEnum {
    UPDATE(2);

    private final int value;

    PostStatusEnum(int value) {
        this.value = value;
    }

    public int toValue() {
        return value;
    }
}
