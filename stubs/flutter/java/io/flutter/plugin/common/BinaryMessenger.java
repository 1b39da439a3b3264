// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Carries encoded messages between the platform side and the Dart side, by channel name. Each
 * channel has at most one handler on the receiving side.
 */
public interface BinaryMessenger {

    /** Receives a message sent on a channel and answers it once through the reply. */
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** The answer to a message; null when the channel has no handler or the handler knew no answer. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    /** Sends a message to the other side; the callback, if any, gets its answer. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets (or, with null, removes) this side's handler of a channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
