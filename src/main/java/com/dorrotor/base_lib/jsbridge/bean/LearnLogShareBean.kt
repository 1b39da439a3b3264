/*
 * Holds the data for a shared learning-log card, with every field null until set. The boxed Int
 * and Long types keep an absent value distinct from zero.
 */
package com.dorrotor.base_lib.jsbridge.bean

class LearnLogShareBean {

    /**
     * 用户头像
     */
    var avatarURL: String? = null

    /**
     * 用户昵称
     */
    var nameText: String? = null

    /**
     * 总打卡天数
     */
    var contentAttText: String? = null

    /**
     * 记录条数
     */
    var recordNum: Int? = null

    /**
     * 封面图
     */
    var frontCover: String? = null

    /**
     * postId
     */
    var postID: Long? = null

    /**
     * 用户Id
     */
    var userID: Long? = null
}
