/*
 * Maps a URL to a guest requirement type.
 */
package com.dorrotor.base_lib.base.tourist

object GuestUrlWareHouse {
    val datas: Map<String, Int> = mapOf(
        "parentingChannel/mySilkBag" to 3
    )

    @Guest
    fun getRequireType(url: String): Int{
        // The first key contained in the url wins, so "a/parentingChannel/mySilkBag?x=1" gives 3;
        // with no match the result is 1.
        for (data in datas) {
            if (url.contains(data.key)){
                return data.value
            }
        }
        return 1
    }
}
