/*
 * Rewrites image URLs so that the OSS image-processing parameter requests a resized, recompressed
 * copy. limitWidthSize, limitHeightSize and formatPostImageResize each build a resize value and
 * pass it to limitImageSizeInner. That method appends a new x-oss-process parameter when the URL
 * has none, or extends the existing one through replace when it lacks a resize step.
 */
package com.dorrotor.base_lib.utils;

import android.net.Uri;
import android.text.TextUtils;

public class AliOssPhotoUtils {
    private final static String IMAGE_PATTERN = "=image";

    /**
     * 对传入的OSS图片地址，做宽度限制，达到加载图片时尺寸压缩的效果，比加载原图更快
     */
    public static String limitWidthSize(String imgUrl, int widthSize) {
        return limitImageSizeInner(imgUrl, generateResizeParam(true, widthSize));
    }

    public static String limitHeightSize(String imgUrl, int heightSize) {
        return limitImageSizeInner(imgUrl, generateResizeParam(false, heightSize));
    }

    private final static String RESIZE_PATTERN = "/resize,";
    private final static String OSS_PATTERN = "x-oss-process";
    private final static String QUALITY_PATTERN = "/quality,Q_70";//压缩

    private static String limitImageSizeInner(String imgUrl, String resizeParam) {
        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                if (!imgUrl.contains(OSS_PATTERN)) {
                    // Example: "a.jpg" with width 300 becomes
                    // "a.jpg?x-oss-process=image/resize,w_300/quality,Q_70"; a URL that already
                    // has a query string gets "&" instead of "?".
                    imgUrl = new StringBuilder(imgUrl)
                            .append(imgUrl.contains("?") ? "&" : "?")
                            .append(OSS_PATTERN).append(IMAGE_PATTERN)
                            .append(RESIZE_PATTERN).append(resizeParam)
                            .toString();
                } else {
                    // A URL that already has a resize step is returned unchanged, so repeated
                    // calls do not stack resizes. Otherwise the parameter's current value gets
                    // "/resize," and the new value appended after it.
                    if (!imgUrl.contains(RESIZE_PATTERN)) {
                        String format = Uri.parse(imgUrl).getQueryParameter(OSS_PATTERN);
                        imgUrl = replace(imgUrl, OSS_PATTERN, format + RESIZE_PATTERN + resizeParam);
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the URL is returned as it was before the failing assignment.
            e.printStackTrace();
        }

        return imgUrl;
    }

    private static String replace(String imgUrl, String pattern, String format) {
        if (!TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(pattern)) {
            // The regex matches the parameter name, '=' and everything up to the next '&', so only
            // that parameter's value is swapped and the rest of the query stays as it was.
            return imgUrl.replaceAll("(" + pattern + "=[^&]*)", pattern + "=" + format);
        }

        return imgUrl;
    }

    /**
     * 根据传入的宽/高和压缩比例生成接的参数值
     *
     * @param isWidthOrHeight true表示宽度，false表示高度
     * @param imgWidth        传入的宽/高
     * @return 格式化后的参数值
     */
    private static String generateResizeParam(boolean isWidthOrHeight, int imgWidth) {
        StringBuilder resizeSb = new StringBuilder();
        // Example: width 300 gives w_300/quality,Q_70; height 200 gives h_200/quality,Q_70.
        resizeSb.append(isWidthOrHeight ? "w_" : "h_").append(imgWidth).append(QUALITY_PATTERN);
        return resizeSb.toString();
    }

    /**
     * 对传入的link进行格式化，使其满足最终的加载条件
     *
     * @param link 图片链接
     * @return 满足条件后的图片链接
     */
    public static String formatPostImageResize(String link) {
        // Uses width 1000 at quality 100, unlike the width and height helpers, which use quality
        // 70.
        String resizeParam = "w_1000/quality,Q_100";
        return limitImageSizeInner(link, resizeParam);
    }
}
