// Stand-in for an internal type of the NetEase IM SDK that the Qiyu customer-service SDK brings, written from the
// calls of com/netease/nimlib/m/b/b/a.java (the decoder template in the app sources).
package com.netease.nimlib.m.b.c;

import com.netease.nimlib.m.b.a.d;

/**
 * A stage of a message pipeline. a(Object) takes a message, k() marks the end of input, l() is
 * passed on unchanged by subclasses. A subclass hands what it produced on with super.a(...).
 * Nothing here links a stage to a following one, so this base is the end of the line: what
 * reaches it is dropped.
 */
public abstract class a {

    /** Header of the connection the stage serves; no one sets it here, so it stays null. */
    protected d a;

    public void a(Object msg) {
    }

    public void k() {
    }

    public void l() {
    }
}
