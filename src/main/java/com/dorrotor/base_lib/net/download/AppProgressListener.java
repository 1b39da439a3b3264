/*
 * Callbacks that report download start, byte progress, failure and completion.
 */
package com.dorrotor.base_lib.net.download;

public interface AppProgressListener {
    void onStart();

    void update(long bytesRead, long contentLength, boolean done);

    void onError(String msg);

    void onCompleted();
}
