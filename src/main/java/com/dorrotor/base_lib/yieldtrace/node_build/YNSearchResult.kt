/*
 * Records one tracking node per search-result list item. Each public method creates a fresh
 * YieldNodeBean and first passes it, with the item, to a private wrapper. The wrapper sets the
 * shared search page type, clears pageReferType, copies the item's id and title or name into
 * goodsId and goodsName, and stamps t. The public method then adds the one-based cIndex, the page
 * and node labels and isCleaner = true before calling record(). Items are nullable, and a null
 * item leaves goodsId and goodsName null through the safe calls instead of failing.
 */
package com.dorrotor.base_lib.yieldtrace.node_build

import com.dorrotor.base_lib.bean.CourseItemBean
import com.dorrotor.base_lib.bean.MallItemBean
import com.dorrotor.base_lib.bean.PostItemBean
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.common.staggered.post.MultiStaggerPostBean
import com.dorrotor.base_lib.net.res.solidfood.SolidFoodSearchBean
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean

object YNSearchResult {

    fun recordAllPageGoods(position: Int, mallItem: MallItemBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperGoodsNode(yieldNodeBean, mallItem)
        // Converts the zero-based position to one-based, so the first row, position 0, is recorded
        // as cIndex 1.
        yieldNodeBean.cIndex = position + 1
        // Only the goods and course methods set cType, always to the same label as pageName; the
        // recipe and post methods leave it unset.
        yieldNodeBean.cType = "搜索结果页_全部"
        yieldNodeBean.pageName = "搜索结果页_全部"
        yieldNodeBean.nodeName = "商品列表"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordMallPageGoods(position: Int, mallItem: MallItemBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperGoodsNode(yieldNodeBean, mallItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.cType = "搜索结果页_商品"
        yieldNodeBean.pageName = "搜索结果页_商品"
        yieldNodeBean.nodeName = "商品列表"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordAllPageCourse(position: Int, courseItem: CourseItemBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperCourseNode(yieldNodeBean, courseItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.cType = "搜索结果页_全部"
        yieldNodeBean.pageName = "搜索结果页_全部"
        yieldNodeBean.nodeName = "课程列表"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordCoursePageCourse(position: Int, courseItem: CourseItemBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperCourseNode(yieldNodeBean, courseItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.cType = "搜索结果页_课程"
        yieldNodeBean.pageName = "搜索结果页_课程"
        yieldNodeBean.nodeName = "课程列表"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordAllPageFushi(position: Int, fushiItem: SolidFoodSearchBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperFushiNode(yieldNodeBean, fushiItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.pageName = "搜索结果页_全部"
        // Here the node label extends the page label with a further suffix, instead of sharing a
        // list label with another method.
        yieldNodeBean.nodeName = "搜索结果页_全部_辅食栏目"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordFushiPageFushi(position: Int, fushiItem: SolidFoodRecipeItemVO?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperRecipeNode(yieldNodeBean, fushiItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.pageName = "搜索结果页_辅食"
        // On the dedicated recipe and post result pages, the node label is identical to the page
        // label.
        yieldNodeBean.nodeName = "搜索结果页_辅食"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordAllPagePost(position: Int, postItem: PostItemBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperPostNode(yieldNodeBean, postItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.pageName = "搜索结果页_全部"
        yieldNodeBean.nodeName = "搜索结果页_全部_帖子栏目"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }

    fun recordPostPagePost(position: Int, postItem: MultiStaggerPostBean?) {
        val yieldNodeBean = YieldNodeBean()
        wrapperStaggerPostNode(yieldNodeBean, postItem)
        yieldNodeBean.cIndex = position + 1
        yieldNodeBean.pageName = "搜索结果页_帖子"
        yieldNodeBean.nodeName = "搜索结果页_帖子"
        yieldNodeBean.isCleaner = true
        yieldNodeBean.record()
    }


    /**
     * Writes only fields that the public methods leave alone, so the order of this call relative
     * to their label assignments does not change the result.
     */
    private fun wrapperGoodsNode(node: YieldNodeBean, mallItem: MallItemBean?) {
        node.pageType = "搜索结果页"
        node.pageReferType = ""
        node.goodsId = mallItem?.id
        node.goodsName = mallItem?.name
        node.t = System.currentTimeMillis()
        // toString() on a nullable value returns the text null when mallItem or the field is null,
        // so these two fields never end up null themselves.
        node.testId = mallItem?.testId.toString()
        node.testStatus = mallItem?.testStatus.toString()
    }

    /**
     * Same as wrapperGoodsNode, but without the test fields.
     */
    private fun wrapperCourseNode(node: YieldNodeBean, courseItem: CourseItemBean?) {
        node.pageType = "搜索结果页"
        node.pageReferType = ""
        node.goodsId = courseItem?.id
        node.goodsName = courseItem?.name
        node.t = System.currentTimeMillis()
    }

    /**
     * Two different recipe item types are handled by near-identical wrappers, because each reads
     * id and title from its own class.
     */
    private fun wrapperFushiNode(node: YieldNodeBean, fushiItem: SolidFoodSearchBean?) {
        node.pageType = "搜索结果页"
        node.pageReferType = ""
        node.goodsId = fushiItem?.id
        node.goodsName = fushiItem?.title
        node.t = System.currentTimeMillis()
    }

    private fun wrapperRecipeNode(node: YieldNodeBean, fushiItem: SolidFoodRecipeItemVO?) {
        node.pageType = "搜索结果页"
        node.pageReferType = ""
        node.goodsId = fushiItem?.id
        node.goodsName = fushiItem?.title
        node.t = System.currentTimeMillis()
    }


    private fun wrapperPostNode(node: YieldNodeBean, postItem: PostItemBean?) {
        node.pageType = "搜索结果页"
        node.pageReferType = ""
        // Posts reuse the goods fields, so goodsId carries the post id and goodsName carries its
        // title.
        node.goodsId = postItem?.postId
        node.goodsName = postItem?.title
        node.t = System.currentTimeMillis()
    }

    private fun wrapperStaggerPostNode(node: YieldNodeBean, postItem: MultiStaggerPostBean?) {
        node.pageType = "搜索结果页"
        node.pageReferType = ""
        node.goodsId = postItem?.postId
        // The staggered post bean names its title postTitle instead of title.
        node.goodsName = postItem?.postTitle
        node.t = System.currentTimeMillis()
    }

}
