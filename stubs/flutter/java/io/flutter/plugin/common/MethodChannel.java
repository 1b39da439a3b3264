// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Method calls on one named channel: the Dart side calls methods handled here, and this side can
 * call methods of the Dart side.
 */
public class MethodChannel {

    /** The answer to one method call; exactly one of its methods is called, once. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sets the handler of calls from the Dart side; null removes it. */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = codec.decodeCall(message);
                ReplyResult result = new ReplyResult(call.method, reply);
                try {
                    handler.onMethodCall(call, result);
                } catch (RuntimeException e) {
                    if (!result.answered) {
                        result.error("error", e.getMessage(), null);
                    } else {
                        throw e;
                    }
                }
            }
        });
    }

    /** Calls a method on the Dart side; the callback, if any, gets its answer. */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, codec.encodeCall(method, arguments), callback == null ? null
                : new BinaryMessenger.BinaryReply() {
                    @Override
                    public void reply(ByteBuffer reply) {
                        codec.deliverReply(reply, callback);
                    }
                });
    }

    /** Encodes a handler's answer and sends it back, refusing a second answer. */
    private final class ReplyResult implements Result {
        private final String method;
        private final BinaryMessenger.BinaryReply reply;
        private boolean answered;

        ReplyResult(String method, BinaryMessenger.BinaryReply reply) {
            this.method = method;
            this.reply = reply;
        }

        private void answer(ByteBuffer encoded) {
            synchronized (this) {
                if (answered) {
                    throw new IllegalStateException("call " + method + " on " + name + " was already answered");
                }
                answered = true;
            }
            reply.reply(encoded);
        }

        @Override
        public void success(Object result) {
            answer(codec.encodeSuccess(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answer(codec.encodeError(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            answer(null);
        }
    }
}
