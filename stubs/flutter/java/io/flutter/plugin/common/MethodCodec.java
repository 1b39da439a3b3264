// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Turns method calls, their answers and stream events into the bytes a channel carries. */
public interface MethodCodec {

    ByteBuffer encodeCall(String method, Object arguments);

    MethodCall decodeCall(ByteBuffer message);

    /** A successful answer, or a stream event. */
    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);

    /** Hands an encoded answer to result: success, error, or notImplemented when reply is null. */
    void deliverReply(ByteBuffer reply, MethodChannel.Result result);
}
