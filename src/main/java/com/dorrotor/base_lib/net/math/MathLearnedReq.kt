/*
 * Request model whose bizType defaults to 4, while courseId, relaId and progressType must be
 * supplied.
 */
package com.dorrotor.base_lib.net.math

data class MathLearnedReq(
  var bizType: Int = 4, var courseId: Long, var relaId: Long, var progressType: Int,
)
