// Stand-in for an internal type of the NetEase IM SDK that the Qiyu customer-service SDK brings, written from the
// calls of com/netease/nimlib/m/b/b/a.java (the decoder template in the app sources).
package com.netease.nimlib.m.b.a;

/** A packet header. The decoder only passes it along, so it carries nothing here. */
public class d {
}
