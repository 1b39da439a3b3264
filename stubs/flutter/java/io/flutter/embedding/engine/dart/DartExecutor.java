// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;

/**
 * The engine's messenger and the stand-in for its Dart side. No Dart code runs: the platform
 * side's handlers are kept here per channel name, a host (launcher or test) plays the Dart side
 * through {@link #invokeFromDart}, and whatever the platform side sends to Dart (event-stream
 * events, method calls) is printed, and calls get no answer (notImplemented).
 */
public class DartExecutor implements BinaryMessenger {

    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A message from the platform side to Dart: printed; a call is not answered. */
    @Override
    public void send(String channel, ByteBuffer message, final BinaryReply callback) {
        String text = message == null ? null : toText(message);
        System.out.println("[flutter stand-in] to Dart on " + channel + ": " + text);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.reply(null);
                }
            });
        }
    }

    /**
     * Sends a method call on a channel as the Dart side would, JSON-encoded, and hands the answer
     * to result (which may be null). The handler runs on the main looper: at once when called
     * there, else posted to it. On an event channel, the methods "listen" and "cancel" start and
     * end the stream.
     */
    public void invokeFromDart(final String channel, String method, Object arguments,
                               final MethodChannel.Result result) {
        final ByteBuffer message = JSONMethodCodec.INSTANCE.encodeCall(method, arguments);
        final BinaryReply reply = new BinaryReply() {
            @Override
            public void reply(ByteBuffer answer) {
                if (result != null) {
                    JSONMethodCodec.INSTANCE.deliverReply(answer, result);
                }
            }
        };
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                BinaryMessageHandler handler = handlers.get(channel);
                if (handler == null) {
                    reply.reply(null);
                } else {
                    handler.onMessage(message, reply);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }

    private static String toText(ByteBuffer message) {
        ByteBuffer copy = message.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
