// Stand-in for the NetEase IM SDK type that the Qiyu customer-service SDK brings (com.netease.nimlib.sdk), written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

/** One chat message. */
public interface IMMessage {

    /** When it was sent, in milliseconds since the epoch. */
    long getTime();

    String getContent();
}
