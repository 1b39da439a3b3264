package com.dorrotor.base_lib.bean;

/**
 * A failure the server reported (a result code other than success) or a request the app refused
 * before sending; the message is the server's desc or the app's reason.
 */
public class ServerException extends RuntimeException {

    private int code;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
