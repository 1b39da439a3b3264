/*
 * Mutable book entry used as a micro-page node, with every field defaulting to zero or an empty
 * string.
 */
package com.dorrotor.base_lib.bean

import com.dorrotor.base_lib.micropage.IMicroNodeBean

class MicroBookBean(): IMicroNodeBean {
    var _t : Long = 0
    var courseid : Long = 0
    var score : Float = 0F// 评分
    var bookid : String = ""
    var title: String = ""
    var subtitle: String = ""
    var tags : String = ""
    var readsText : String = ""
    var bookicon: String = ""

    override fun buildUrl(): String {
        return ""
    }

}
