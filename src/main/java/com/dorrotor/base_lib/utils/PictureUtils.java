package com.dorrotor.base_lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image sizes read from image URLs, and images sent as base64 text.
 */
public class PictureUtils {

    /**
     * The file name of an uploaded image ends in its size, "..._750x300.png".
     */
    private static final Pattern SIZE_IN_NAME = Pattern.compile("_(\\d+)x(\\d+)(?:\\.\\w+)?$");

    /**
     * {width, height} encoded in the image URL, or {0, 0} when it carries none.
     */
    public static int[] handlerImageInfo(String url) {
        int[] info = new int[2];
        if (TextUtils.isEmpty(url)) {
            return info;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return info;
        }
        Matcher matcher = SIZE_IN_NAME.matcher(name);
        if (matcher.find()) {
            try {
                info[0] = Integer.parseInt(matcher.group(1));
                info[1] = Integer.parseInt(matcher.group(2));
            } catch (NumberFormatException e) {
                info[0] = 0;
                info[1] = 0;
            }
        }
        return info;
    }

    /**
     * Decodes base64 image data, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap stringToBitmap(String data) {
        String base64 = data.contains(",") ? data.substring(data.indexOf(',') + 1) : data;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
