/*
 * Holds a call's outcome: a payload, an error code and a message, all nullable.
 */
package com.dorrotor.base_lib.net.helper

public data class HttpResponse<T>(var data: T?, var errorCode: Int?, var errorMessage: String?)
