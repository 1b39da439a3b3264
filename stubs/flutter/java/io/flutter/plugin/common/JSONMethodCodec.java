// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.common;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encodes as UTF-8 JSON text. Values go out as JSON (maps become objects, collections and arrays
 * become arrays) and come back as org.json values: JSONObject, JSONArray, String, Number, Boolean,
 * or null. A call is {"method": name, "args": value}; an answer is {"result": value} or
 * {"error": {"code", "message", "details"}}.
 */
public final class JSONMethodCodec implements MethodCodec {

    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }

    @Override
    public ByteBuffer encodeCall(String method, Object arguments) {
        try {
            JSONObject call = new JSONObject();
            call.put("method", method);
            call.put("args", toJson(arguments));
            return toBytes(call);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot encode call " + method, e);
        }
    }

    @Override
    public MethodCall decodeCall(ByteBuffer message) {
        try {
            JSONObject call = (JSONObject) parse(message);
            return new MethodCall(call.getString("method"), fromJson(call.opt("args")));
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("not a method call", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        // The answer is an object with a "result" key here, while Flutter's own JSON codec sends a
        // success answer as a one-element JSON array holding the value.
        try {
            JSONObject answer = new JSONObject();
            answer.put("result", toJson(result));
            return toBytes(answer);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot encode result", e);
        }
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        // The error answer is nested as an "error" object here, while Flutter's own JSON codec
        // sends it as a three-element JSON array of code, message and details.
        try {
            JSONObject error = new JSONObject();
            error.put("code", toJson(code));
            error.put("message", toJson(message));
            error.put("details", toJson(details));
            JSONObject answer = new JSONObject();
            answer.put("error", error);
            return toBytes(answer);
        } catch (JSONException e) {
            throw new IllegalArgumentException("cannot encode error " + code, e);
        }
    }

    @Override
    public void deliverReply(ByteBuffer reply, MethodChannel.Result result) {
        if (reply == null) {
            result.notImplemented();
            return;
        }
        JSONObject answer;
        try {
            answer = (JSONObject) parse(reply);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("not an answer", e);
        }
        JSONObject error = answer.optJSONObject("error");
        if (error != null) {
            result.error((String) fromJson(error.opt("code")), (String) fromJson(error.opt("message")),
                    fromJson(error.opt("details")));
        } else {
            result.success(fromJson(answer.opt("result")));
        }
    }

    private static Object toJson(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped != null ? wrapped : String.valueOf(value);
    }

    private static Object fromJson(Object value) {
        return value == null || value == JSONObject.NULL ? null : value;
    }

    private static ByteBuffer toBytes(Object json) {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    private static Object parse(ByteBuffer buffer) throws JSONException {
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
    }
}
