/*
 * Request of three long user ids and two phone number Strings, all set in the one constructor.
 */
package com.dorrotor.base_lib.net.req;

public class ChangePhoneNumberReq {
    private long loginUserId;
    private long srcUserId;
    private long destUserId;
    private String srcPhoneNumber;
    private String destPhoneNumber;

    /**
     * Three longs come first, then two Strings, so swapping same-typed arguments still compiles.
     */
    public ChangePhoneNumberReq(long loginUserId, long srcUserId, long destUserId, String srcPhoneNumber, String destPhoneNumber) {
        this.loginUserId = loginUserId;
        this.srcUserId = srcUserId;
        this.destUserId = destUserId;
        this.srcPhoneNumber = srcPhoneNumber;
        this.destPhoneNumber = destPhoneNumber;
    }
}
