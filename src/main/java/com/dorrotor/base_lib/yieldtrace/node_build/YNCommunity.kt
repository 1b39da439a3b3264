/*
 * Records community click nodes: a goods item linked from a post detail page, and a bare node that
 * carries only a name and a timestamp.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

public object YNCommunity {


    /**
     * 商品帖子个股页
     */
    public fun recordGoodsOfPostPage(title: String?, articleId: Long?, isInArticle: Boolean) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.pageType = "帖子详情页"
        node.pageName = if (title.isNullOrEmpty()) "" else title
        // A null articleId becomes the text "null" through toString().
        node.pageId = articleId.toString()
        // The node name is the only thing that tells an in-article goods link from the other
        // linked goods.
        node.nodeName = if (isInArticle) "帖子中关联的商品" else "关联的商品"
        node.record()
    }

    public fun recordEnterNode(name: String) {
        val node = YieldNodeBean()
        node.t = System.currentTimeMillis()
        node.nodeName = name
        node.record()
    }


}
