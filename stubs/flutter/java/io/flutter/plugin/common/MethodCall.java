// Stand-in for the Flutter embedding (io.flutter), written from the app's calls.
package io.flutter.plugin.common;

import org.json.JSONObject;

import java.util.Map;

/** A named method call with its arguments, as decoded by the channel's codec. */
public final class MethodCall {

    public final String method;
    /** With the JSON codec: a JSONObject, JSONArray, String, Number, Boolean or null. */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The value under key of map-shaped arguments (a JSONObject or a Map); null when there are no
     * arguments or no such key.
     *
     * @throws ClassCastException when the arguments are not map-shaped
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            return value == JSONObject.NULL ? null : (T) value;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException("arguments of " + method + " are not a map: " + arguments.getClass());
    }
}
