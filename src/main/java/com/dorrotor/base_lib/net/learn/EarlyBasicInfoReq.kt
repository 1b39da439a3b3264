/*
 * Request model with an optional training camp id that defaults to null.
 */
package com.dorrotor.base_lib.net.learn

data class EarlyBasicInfoReq(var trainingCampId: Long? = null)
