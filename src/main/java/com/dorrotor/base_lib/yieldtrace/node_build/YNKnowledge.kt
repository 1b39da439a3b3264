/*
 * Records course-category nodes. One method records a course-list node with fixed page labels, and
 * the other records a node that carries only a name and a timestamp.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNKnowledge {


    public fun recordExistNode(categoryName: String) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.pageType = "课程分类页"
        node.pageName = "课程分类页"
        // The category name is put in front of the fixed suffix, so "Math" gives "Math_课程列表".
        node.nodeName = "${categoryName}_课程列表"
        node.record()
    }

    public fun recordEnterNode(name: String) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.nodeName = name
        node.record()
    }

}
