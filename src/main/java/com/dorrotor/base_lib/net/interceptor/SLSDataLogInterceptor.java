/*
 * OkHttp interceptor that captures each call's request and response bodies as text and reports the
 * call's timing and outcome through SLSDataBean. It records the start time and this app's
 * received-byte count, copies a plaintext request body, and then proceeds. It next stores the
 * abTestUser response header through SharePreferenceUtils. The response body is buffered in full
 * and a clone of it is read, so the response handed back keeps its body unread. Errors in the
 * header and report steps are printed rather than thrown.
 */
package com.dorrotor.base_lib.net.interceptor;

import android.app.Activity;
import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.SLSDataBean;
import com.dorrotor.base_lib.constant.NgmmConstant;
import com.dorrotor.base_lib.net.base.BaseResponse;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.PhoneInfoUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * sls log collection interceptor
 */
public final class SLSDataLogInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        String mResponseBodyStr = null;
        String mRequestBodyStr = null;

        long startTime = System.currentTimeMillis();
        // Received-byte counter for this app's uid, passed to the report as the starting figure.
        long startRxBytes = PhoneInfoUtils.getTotalRxBytes(BaseApplication.appContext.getApplicationInfo().uid);
        long startRxMillis = System.currentTimeMillis();
        //请求 log统计
        Request request = chain.request();
        boolean hasRequestBody = request.body() != null;
        if (hasRequestBody) {
            RequestBody requestBody = request.body();
            // The body is written into a scratch Buffer for logging; the request itself is
            // forwarded unchanged.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // Only text-looking bodies are kept; binary ones leave mRequestBodyStr null.
            if (isPlaintext(buffer)) {
                mRequestBodyStr = buffer.readString(charset);
            }
        }

        Response response = null;

        try {
            response = chain.proceed(request);

        } catch (Exception e) {
            throw e;
        }

        try {
            String abTestUser = response.header("abTestUser");
            // Boolean.parseBoolean treats anything other than a case-insensitive "true" as false.
            // The preference is written only when the value changes.
            if (!TextUtils.isEmpty(abTestUser) && !abTestUser.equals("null")) {
                boolean isNewUser = Boolean.parseBoolean(abTestUser);
                if (SharePreferenceUtils.getUserMemberConfig() != isNewUser) {
                    SharePreferenceUtils.setUserMemberConfig(isNewUser);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // This is the body's own buffer, so it is cloned before reading below; reading it
            // directly would empty the body the caller receives.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    // An unsupported charset returns the response at once and skips the report.
                    return response;
                }
            }

            // Binary bodies also return early without a report.
            if (!isPlaintext(buffer)) {
                return response;
            }

            // contentLength is -1 when the length is unknown, so such bodies are still read; only
            // a declared empty body is skipped.
            if (contentLength != 0) {
                mResponseBodyStr = buffer.clone().readString(charset);
            }
        }


        try {
            Activity currentActivity = ActivityUtils.getCurrentActivity();
            long endRxMillis = System.currentTimeMillis();
            // A null or non-JSON body that makes parsing or getCode fail is caught below, and the
            // report is skipped.
            BaseResponse baseResponse = JSONUtils.parseObject(mResponseBodyStr, BaseResponse.class);
            int resultCode = baseResponse.getCode();

            // Status for the report: 1 means HTTP success with a business code equal to
            // NET_SUCCESS_CODE, 3 means HTTP success with any other code, and 2 means HTTP
            // failure. For example, a 200 whose JSON code differs gives 3.
            int totalCode = 0;
            if(response.isSuccessful()){
                if(resultCode == NgmmConstant.NET_SUCCESS_CODE){
                    totalCode = 1;
                } else {
                    totalCode = 3;
                }
            } else {
                //请求本身失败
                totalCode = 2;
            }

            // Calls made while no activity is current are not reported.
            if (currentActivity != null) {
                SLSDataBean.setInterfaceDataHelper(startTime, endRxMillis, currentActivity.getClass()
                                .getName(), String.valueOf(request.url()),
                        totalCode, mRequestBodyStr, mResponseBodyStr,
                        startRxBytes, startRxMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response is returned whether or not the report succeeded.
        return response;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied and at most 16 code points checked. For example, a
            // 10-byte body is copied whole and the loop stops once prefix is exhausted.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character that is not whitespace marks the body as binary; tabs and
                // newlines pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * True when a Content-Encoding header is present and is not "identity", compared ignoring
     * case.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
