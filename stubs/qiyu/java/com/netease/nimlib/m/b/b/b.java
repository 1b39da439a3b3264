// Stand-in for an internal type of the NetEase IM SDK that the Qiyu customer-service SDK brings, written from the
// calls of com/netease/nimlib/m/b/b/a.java (the decoder template in the app sources).
package com.netease.nimlib.m.b.b;

/** Decoding failed: thrown by decoders, or wraps what a decoder threw. */
public class b extends RuntimeException {

    public b(String message) {
        super(message);
    }

    public b(Throwable cause) {
        super(cause);
    }
}
