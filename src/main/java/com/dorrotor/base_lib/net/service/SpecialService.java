/*
 * Fetches a BaseResponse of a String from a URL supplied at call time through @Url.
 */
package com.dorrotor.base_lib.net.service;

import com.dorrotor.base_lib.net.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SpecialService {

    @GET
    Observable<BaseResponse<String>> downloadLyWords(@Url String url);
}
