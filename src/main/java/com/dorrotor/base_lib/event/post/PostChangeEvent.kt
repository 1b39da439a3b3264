/*
 * Carries a change to one post, typed as add, delete or update by the companion codes. Only
 * changeType and postId come from the constructor; the other fields stay null or false until set.
 */
package com.dorrotor.base_lib.event.post

class PostChangeEvent constructor(
    /**
     * 增加还是更新
     * @see PostChangeEvent.type_update
     * @see PostChangeEvent.type_add
     * @see PostChangeEvent.type_del
     */
    changeType:Int,
    postId:Long
){
    /**
     * The codes are mutable vars, so reassigning one changes what the checks below match for every
     * event.
     */
    companion object {
        var type_update: Int = 3
        var type_add: Int = 1
        var type_del: Int = 2
    }


    /**
     * Each check compares against the current companion value, so an unknown code makes all three
     * false.
     */
    fun isAdd() = changeType == type_add
    fun isDel() = changeType == type_del
    fun isUpdate() = changeType == type_update


    /**
     * 增加还是更新
     */
    var changeType: Int = changeType

    /**
     * 帖子id
     */
    var postId : Long? = postId

    var relaId : Long? = null

    /**
     * 课程id
     */
    var courseId : Long? = null

    /**
     * 阶段课程id
     */
    var phaseCourseId: Long? = null

    var isBaby: Int? = null

    /**
     * 点赞数量
     */
    var likeNum : Int? = null

    /**
     * 是否已赞
     */
    var isLike : Boolean? = null

    /**
     * 是否更新赞
     */
    var isLikeChange : Boolean? = false

    /**
     * 是否更新评论
     */
    var isCommentChange : Boolean? = false

    /**
     * 评论数量
     */
    var commentNum : Int? = null

    /**
     * 帖子内容
     */
    var postContent : String? = null

    /**
     * 帖子封面
     */
    var postCover : String? = null

}
