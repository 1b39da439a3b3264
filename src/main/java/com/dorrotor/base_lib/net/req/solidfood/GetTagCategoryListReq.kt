/*
 * Plain class rather than data class, so it has no generated equals, hashCode or copy, and bizType
 * stays writable.
 */
package com.dorrotor.base_lib.net.req.solidfood

class GetTagCategoryListReq {
    var bizType: Int = 0

    constructor(bizType: Int) {
        this.bizType = bizType
    }
}
