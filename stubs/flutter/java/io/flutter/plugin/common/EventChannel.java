// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * A stream of events from this side to the Dart side on one named channel. The Dart side starts
 * the stream with the method call "listen" and ends it with "cancel"; in between, every event
 * given to the sink is sent to it.
 */
public class EventChannel {

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sets the handler that starts and ends the stream; null removes it. */
    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            private Sink activeSink;

            @Override
            public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = codec.decodeCall(message);
                if ("listen".equals(call.method)) {
                    if (activeSink != null) {
                        // A new listen replaces the stream that is running.
                        activeSink.ended = true;
                        handler.onCancel(null);
                    }
                    activeSink = new Sink();
                    handler.onListen(call.arguments, activeSink);
                    reply.reply(codec.encodeSuccess(null));
                } else if ("cancel".equals(call.method)) {
                    if (activeSink == null) {
                        reply.reply(codec.encodeError("error", "no active stream to cancel", null));
                        return;
                    }
                    activeSink.ended = true;
                    activeSink = null;
                    handler.onCancel(call.arguments);
                    reply.reply(codec.encodeSuccess(null));
                } else {
                    reply.reply(null);
                }
            }
        });
    }

    /** Sends each event to the Dart side until its stream is cancelled or replaced. */
    private final class Sink implements EventSink {
        private volatile boolean ended;

        @Override
        public void success(Object event) {
            if (ended) {
                return;
            }
            messenger.send(name, codec.encodeSuccess(event), null);
        }
    }
}
