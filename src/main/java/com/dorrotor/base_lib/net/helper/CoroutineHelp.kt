/*
 * Runs a suspending network call and always returns an HttpResponse instead of throwing. On
 * success it copies the response's data, code and desc; on an HttpException it keeps the HTTP
 * status and message; any other exception leaves the defaults.
 */
package com.dorrotor.base_lib.net.helper

import com.dorrotor.base_lib.net.base.BaseResponse
import retrofit2.HttpException

suspend fun <T> handleResult(baseResponse: suspend () -> BaseResponse<T>): HttpResponse<T> {
    // These start values are what a non-HTTP failure returns: null data, code 0 and an empty
    // message.
    var resultData: T? = null
    var errorCode = 0
    var errorMsg = ""
    try {
        val response = baseResponse()
        resultData = response.data
        errorCode = response.code
        errorMsg = response.desc
    } catch (e: HttpException) {
        e.printStackTrace()
        // For example, a 404 reply gives HttpResponse(null, 404, status message), because data is
        // never set on this path.
        errorCode = e.code()
        errorMsg = e.message()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return HttpResponse(resultData, errorCode, errorMsg)
}
