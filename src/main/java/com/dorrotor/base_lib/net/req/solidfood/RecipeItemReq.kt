/*
 * Holds only a nullable serverId; constructing it with null is allowed.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class RecipeItemReq( val serverId:Long?)
