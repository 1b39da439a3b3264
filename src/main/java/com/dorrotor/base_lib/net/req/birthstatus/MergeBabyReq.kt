/*
 * Mutable holder for a baby's name, head image, birth status, due date, birthday, sex and phase;
 * every field starts at null or 0.
 */
package com.dorrotor.base_lib.net.req.birthstatus

class MergeBabyReq {
    var babyName: String? = null

    /**
     * 宝宝头像
     */
    var babyHead: String? = null

    /**
     * 宝宝生了状态
     */
    var birthStatus = 0

    /**
     * 预产期
     */
    var dueDate: String? = null

    /**
     * 真实生日
     */
    var birthday: String? = null

    /**
     * 宝宝性别
     */
    var sexId = 0

    /**
     * 宝宝阶段
     */
    var phaseType = 0
}
