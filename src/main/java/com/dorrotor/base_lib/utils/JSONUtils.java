package com.dorrotor.base_lib.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON helpers over fastjson, plus readers for org.json and Gson objects.
 */
public class JSONUtils {

    static {
        // The beans keep their fields private, many without setters: fastjson fills the fields.
        JSON.DEFAULT_PARSER_FEATURE |= Feature.SupportNonPublicField.getMask();
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Null for an empty text.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * An org.json object (as JSONMethodCodec hands over a map argument) read into the bean.
     */
    public static <T> T parseObject(JSONObject json, Class<T> clazz) {
        return JSON.parseObject(json.toString(), clazz);
    }

    public static <T> T parseObject(JsonObject json, Class<T> clazz) {
        return JSON.parseObject(json.toString(), clazz);
    }

    /**
     * For generic targets, e.g. {@code new TypeToken<List<X>>(){}.getType()}.
     */
    public static <T> T parseObject(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * The bean's JSON as an org.json object; null when it cannot be converted.
     */
    public static JSONObject toJSONObject(Object object) {
        try {
            return new JSONObject(new com.google.gson.Gson().toJson(object));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A JSON text as an org.json object; null when it is not a JSON object.
     */
    public static JSONObject toJSONObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "" when the key is absent.
     */
    public static String optString(JSONObject jsonObject, String key) {
        return jsonObject.optString(key);
    }

    /**
     * "" when the key is absent, null or not a plain value.
     */
    public static String optString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element == null || !element.isJsonPrimitive()) {
            return "";
        }
        return element.getAsString();
    }

    /**
     * 0 when the key is absent or not a number.
     */
    public static int optInt(JSONObject jsonObject, String key) {
        return jsonObject.optInt(key);
    }
}
