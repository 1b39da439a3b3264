package com.dorrotor.base_lib.utils.microprogram;

import com.dorrotor.base_lib.constant.AppUrlAddress;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Links that open a WeChat mini program, in the form H5LinkSkipper claims:
 * app/microProgram/wechat?liteUrl=..&wxAppId=.. on the app host.
 */
public class MicroProgramUtil {

    /**
     * The mini-program page is encoded twice, as H5LinkSkipper decodes it twice.
     */
    public static String generateMicroUrl(String liteUrl, String wxAppId) {
        try {
            String page = URLEncoder.encode(URLEncoder.encode(liteUrl == null ? "" : liteUrl, "UTF-8"), "UTF-8");
            return AppUrlAddress.getAppHostUrl() + "app/microProgram/wechat?liteUrl=" + page
                    + "&wxAppId=" + URLEncoder.encode(wxAppId == null ? "" : wxAppId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
