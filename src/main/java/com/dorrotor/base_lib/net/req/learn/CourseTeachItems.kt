/*
 * Groups teach items into two nullable lists, box and self. Each list holds TeachItemBean entries,
 * which are built empty or from a name, month phase and cover.
 */
package com.dorrotor.base_lib.net.req.learn

class CourseTeachItems() {
    /**
     * 必教项目
     */
    var boxTeachItemList: List<TeachItemBean>? = null

    /**
     * 自定义项目
     */
    var selfTeachItemList: List<TeachItemBean>? = null


    class TeachItemBean() {
        var itemName: String? = null

        /**
         * 课程所属时期
         */
        var monthPhase = 0

        /**
         * 封面
         */
        var frontCover: String? = null

        var itemId = 0

        var itemType = 0

        /**
         * 是否必教
         */
        var boxType = 0

        /**
         * Fills only itemName, monthPhase and frontCover; itemId, itemType and boxType stay 0.
         */
        constructor(itemName: String?, monthPhase: Int, frontCover: String?) : this() {
            this.itemName = itemName
            this.monthPhase = monthPhase
            this.frontCover = frontCover
        }
    }
}
