package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.net.base.BaseResponse;

/**
 * The answer of the sign-activity writes (drop, compensate): the envelope, payload unread.
 */
public class SuccessVoidResponse extends BaseResponse<Object> {
}
