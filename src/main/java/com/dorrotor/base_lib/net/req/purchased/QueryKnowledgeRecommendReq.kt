/*
 * Immutable holder pairing a required integer search type with an optional baby id.
 */
package com.dorrotor.base_lib.net.req.purchased

data class QueryKnowledgeRecommendReq(
    val searchType: Int,
    val babyId: Long?
)
