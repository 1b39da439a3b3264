/*
 * Request parameters whose defaults are 50 for size and 13 for scenarioId.
 */
package com.dorrotor.base_lib.net.goods

data class AlgoGoodsRecommend1Req(
    var size: Int = 50,
    var scenarioId: Int = 13
)
