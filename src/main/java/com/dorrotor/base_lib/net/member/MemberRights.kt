/*
 * Maps keys to RightsBean entries; the default holds a null map.
 */
package com.dorrotor.base_lib.net.member

data class MemberRights(val rightsMap: Map<String, RightsBean>?) {
    companion object {
        // 创建默认对象
        @JvmStatic
        fun createDefault(): MemberRights = MemberRights(null)
    }

}
