package com.dorrotor.base_lib.net.req

/**
 * 课程秒杀活动请求参数
 *
 * @param courseId 课程id
 * @param id 活动id
 */
data class GetCourseSeckillInfoReq(
        val courseId: Long,
        val id: Long
)
