/*
 * Keeps an in-memory, ordered trail of page-visit nodes plus the last go-pay bean, and turns them
 * into one attribution report when a trade completes. Callers build the trail with recordNode and
 * recordGoPay, and can undo the newest node with reverseLastNode. trackYieldTrace reads the trail
 * and picks the oldest and newest micro-page nodes, the newest node of each refer type, and the
 * last two nodes. It copies their fields into a new YieldTraceBean, sends it through
 * Tracker.App.yieldTrack and empties the trail. goPayBean is never reset here, so it outlives each
 * report.
 */
package com.dorrotor.base_lib.yieldtrace

import com.dorrotor.base_lib.net.pay.res.TradeDetailBean
import com.dorrotor.base_lib.tracker.Tracker
import com.dorrotor.base_lib.utils.JSONUtils
import com.dorrotor.base_lib.utils.TimeFormatterUtils
import com.dorrotor.base_lib.utils.nlog.NLog
import org.json.JSONException
import org.json.JSONObject

object YieldTrace {

    /**
     * Oldest node first, newest last. Only a cleaner node, reverseLastNode or clearNodes remove
     * entries.
     */
    private var nodes : ArrayList<YieldNodeBean> = ArrayList<YieldNodeBean>()

   /**
    * Holds whatever recordGoPay last received, including null. Neither clearNodes nor
    * trackYieldTrace resets it, so a later trade reuses it until it is replaced.
    */
   private var goPayBean : YieldGoPayBean? = null

    /**
     * A null node is ignored. Any other node is always appended, after the optional cleanup below.
     */
    fun recordNode(node : YieldNodeBean?){
        if(node == null){
            return
        }

        // Comparing with true treats a null flag as not a cleaner. A cleaner first drops every
        // stored node that isRefer accepts and is then appended itself, even if it is a refer
        // node. Example: [A(refer), B] plus cleaner C gives [B, C].
        if(node.isCleaner == true) {
            try {
                val filterList = nodes.filter { YieldPageReferType.isRefer(it.pageReferType ) }
                nodes.removeAll(filterList)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        nodes.add(node)
        // The node is already added, so a logging or serialization failure here cannot undo the
        // add.
        try {
            NLog.info("YieldTrace", "recordNode=" + JSONUtils.toJSONString(node ))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Drops the newest node, undoing the latest recordNode. On an empty trail it does nothing.
     */
    fun reverseLastNode(  ){
        try{
            if( nodes.isNotEmpty() ){
                NLog.info("YieldTrace", "reverseLastNode before size:" + nodes.size )
                nodes.removeAt( nodes.size -1 )
                NLog.info("YieldTrace", "reverseLastNode after size:" + nodes.size )
            }
        }catch (e : Exception ){
            e.printStackTrace()
        }
    }

    /**
     * Resets only the node trail; goPayBean is left as it is.
     */
    fun clearNodes( ){
        nodes.clear()
    }

    /**
     * Overwrites the previous bean, and a null argument clears it. trackYieldTrace reads it only
     * for its pageName.
     */
    fun recordGoPay(goPayBean: YieldGoPayBean?){
        this.goPayBean = goPayBean
        try {
            NLog.info("YieldTrace", "recordGoPay=" + JSONUtils.toJSONString(goPayBean))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Copies each top-level key into a new object with a "YN_" prefix and leaves the input
     * untouched. Example: {"a":1} becomes {"YN_a":1}. Values are put as they are, nested objects
     * included. JSONException from get or put reaches the caller.
     */
    @Throws(JSONException::class)
    fun toSensenDataDebugJSONObject(jsonObject : JSONObject) : JSONObject{
        val jsonObject2 = JSONObject()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.get(key)
            val ynKey = "YN_$key"
            jsonObject2.put(ynKey, value)
        }
        return jsonObject2
    }

    /**
     * 上报产出归因埋点
     */
    fun trackYieldTrace(trade: TradeDetailBean?) {
        NLog.info("YieldTrace" , "nodes.isNullOrEmpty:${nodes.isNullOrEmpty()}")
        // With no nodes nothing is sent, and the trade details are not used.
        if( nodes.isNullOrEmpty() ) {
            return
        }
        try{
            val yieldTraceBean = YieldTraceBean()

            // Start is the oldest micro-page node and end is the newest. With a single micro-page
            // node, both are the same node and fill both field groups.
            val startNode = nodes.firstOrNull { it.pageType == "微页面" }
            val endNode = nodes.lastOrNull { it.pageType == "微页面" }
            //以下四个来源页面只记录最后一次进入的节点
            val mallHomeReferNode = nodes.lastOrNull { YieldPageReferType.isMallHome( it.pageReferType ) }
            val fushiHomeReferNode = nodes.lastOrNull { YieldPageReferType.isFushiHome(it.pageReferType) }
            val purchasedKnowledgeReferNode = nodes.lastOrNull { YieldPageReferType.isPurchasedKnowledge(it.pageReferType) }
            val appHomeReferNode = nodes.lastOrNull { YieldPageReferType.isAppHome(it.pageReferType) }

            // wrapperReferNode picks its field group by the first check that matches, in this
            // order: mall home, app home, fushi home, purchased knowledge. A node matching two
            // types therefore fills only the first matching group.
            wrapperStartNode(startNode, yieldTraceBean)
            wrapperReferNode(mallHomeReferNode, yieldTraceBean)
            wrapperReferNode(fushiHomeReferNode, yieldTraceBean)
            wrapperReferNode(purchasedKnowledgeReferNode, yieldTraceBean)
            wrapperReferNode(appHomeReferNode, yieldTraceBean)
            wrapperEndNode(endNode, yieldTraceBean)

            // Both are taken from the whole trail, whatever their type. With one node,
            // getOrNull(-1) returns null.
            val lastNode = nodes.lastOrNull( )
            val lastSecondNode = nodes.getOrNull( nodes.size -2)
            trade?.let {
                // Sums itemNum over all orders. Example: orders with 2 and 3 items give 5. A null
                // order list gives a null count, and the same value goes into both count fields.
                val itemCount = trade.orders?.fold(0) { i, tradeOrderDetailBean ->
                    i + tradeOrderDetailBean.itemNum.toInt()
                }
                //最终页面商品数量
                yieldTraceBean.end_commodity_count = itemCount
                //总商品数量
                yieldTraceBean.commodity_num = itemCount
                //订单号
                yieldTraceBean.trade_id =trade.tradeId.toString()
                //订单总额
                yieldTraceBean.trade_totalPrice = (trade.payment ?: 0).toFloat() / 100f
                //订单状态
                yieldTraceBean.trade_state = "支付成功"
                yieldTraceBean.mall_id = "${trade.mallId}"

                //最终产出来源
                var yieldAttribution = "商详页产出"
                // The default attribution stays unless the trade is none of the four special kinds
                // and goPayBean has a pageName. Example: pageName "X" gives "X产出". goPayBean is
                // whatever was last recorded, not necessarily from this trade.
                if( !trade.isEarlyLearnTrade && !trade.isKnowledgeTrade && !trade.isMathGameTrade && !trade.isMathBoxTrade){
                    if(goPayBean?.pageName != null){
                        yieldAttribution = "${goPayBean?.pageName}产出"
                    }
                }

                yieldTraceBean.pageyield_attribution =  yieldAttribution
            }
            //进入最终产出归因页面
            val enterFInalYieldAttributionPage = if( lastSecondNode == null ) {
                ""
            }else {
                // A micro-page node gives "pageName_nodeName", e.g. "P" and "N" give "P_N". Any
                // other node gives its nodeName, or "" when that is null. With no second node the
                // value is "".
                if(lastSecondNode.isMicroPage()) "${lastSecondNode.pageName}_${lastSecondNode.nodeName}" else lastSecondNode.nodeName ?: ""
            }
            yieldTraceBean.EntranceFinalYieldAttributionPage = enterFInalYieldAttributionPage
            //最终产出业务类型
            yieldTraceBean.FinalYieldAttributionBusinessType = lastNode?.pageType
            //"最终产出归因页面"
            yieldTraceBean.FinalYieldAttributionPageName = lastNode?.pageName
            //"产出归因页面id"
            yieldTraceBean.FinalYieldAttributionPageId = lastNode?.pageId
            //离开最终产出归因页面
            yieldTraceBean.LeaveFinalYieldAttributionPage = lastNode?.nodeName

            // Clearing runs only after the send and log succeed. An exception earlier in the try
            // skips clearNodes and keeps the trail for a later call.
            Tracker.App.yieldTrack(yieldTraceBean )
            NLog.info( "YieldTrace" , "yieldTrack=====" + JSONUtils.toJSONString(yieldTraceBean))

            // Empties the trail so the next trade starts fresh, while goPayBean stays set.
            clearNodes()
        }catch (e : Exception ){
           // Failures are swallowed and only printed, so the caller cannot tell whether the report
           // was sent.
           e.printStackTrace()
        }
    }

    //开始节点为微页面时填充开始字段
    private fun wrapperStartNode(startNode : YieldNodeBean? , yieldTraceBean : YieldTraceBean ){
        // A null node writes nothing. Missing values fall back to -1 for cIndex, cIndexBackground,
        // cId and cTop, and to 0 for sIndex. A missing time is formatted from 0L.
        startNode?.let {
            if( startNode.pageType == "微页面" ){
                //开始落地页或者刺激点位类型
                yieldTraceBean.start_cType = startNode.cType
                //"开始落地页或者刺激点位名称"
                yieldTraceBean.start_cname = startNode.cName
                //"开始落地页或者刺激点位轮播序号"
                yieldTraceBean.start_cIndex = startNode.cIndex ?:-1
                //"开始落地页或者刺激点位轮播序号背景图索引"
                yieldTraceBean.start_cIndex_background = startNode.cIndexBackground ?:-1
                //"开始落地页或者刺激点位id"
                yieldTraceBean.start_cId = startNode.cId ?:-1L
                //"开始落地页或者刺激点位轮播时置顶序号"
                yieldTraceBean.start_cTop = startNode.cTop ?:-1
                //"开始落地页或者刺激点位栏目序号"
                yieldTraceBean.start_sIndex = startNode.sIndex ?:0
                //"开始落地页或者刺激点位停留时间"
                yieldTraceBean.start_t = TimeFormatterUtils.formatToYYMMDDHHMMSS(startNode.t ?:0L)
                //开始页面id
                yieldTraceBean.start_pageId = startNode.pageId
                //开始页面测试id
                yieldTraceBean.start_test_id = startNode.testId
                //"开始页面商品id"
                yieldTraceBean.start_commodity_id = startNode.goodsId
                //"开始页面商品名称"
                yieldTraceBean.start_commodity_name = startNode.goodsName
            }
        }
    }

    //按来源页面类型填充来源字段
    private fun wrapperReferNode(refferNode : YieldNodeBean?, yieldTraceBean : YieldTraceBean ){
        // A null node, or one matching no type, writes nothing. Mall and app home nodes fill a
        // full field group; the app group also adds secondSindex. Fushi and purchased-knowledge
        // nodes fill only name, sIndex, time and goods id and name.
        refferNode?.let{
            if( YieldPageReferType.isMallHome(refferNode.pageReferType) ){
                //广义刺激点位类型
                yieldTraceBean.refer_cType  = refferNode.cType
                //"广义刺激点位名称"
                yieldTraceBean.refer_cname = refferNode.cName
                //"广义刺激点位轮播序号"
                yieldTraceBean.refer_cIndex = refferNode.cIndex ?:-1
                //"广义刺激点位轮播序号背景图索引"
                yieldTraceBean.refer_cIndex_background = refferNode.cIndexBackground ?:-1
                //"广义刺激点位id"
                yieldTraceBean.refer_cId = refferNode.cId ?:-1L
                //"广义刺激点位轮播时置顶序号"
                yieldTraceBean.refer_cTop = refferNode.cTop ?:-1
                //"广义刺激点位栏目序号"
                yieldTraceBean.refer_sIndex = refferNode.sIndex ?:0
                //"广义刺激点位停留时间",
                yieldTraceBean.refer_t = TimeFormatterUtils.formatToYYMMDDHHMMSS(refferNode.t ?:0L)
                //微页面测试版本id
                yieldTraceBean.refer_test_id = refferNode.testId
                //微页面id
                yieldTraceBean.refer_pageId = refferNode.pageId
                //产品id
                yieldTraceBean.refer_commodity_id = refferNode.goodsId
                //产品名称
                yieldTraceBean.refer_commodity_name = refferNode.goodsName
            }else if( YieldPageReferType.isAppHome(refferNode.pageReferType ) ){
                //主APP刺激点位类型
                yieldTraceBean.refer_cType_APP = refferNode.cType
                //主APP刺激点位名称
                yieldTraceBean.refer_cname_APP = refferNode.cName
                //主APP刺激点位轮播序号
                yieldTraceBean.refer_cIndex_APP = refferNode.cIndex ?:-1
                //主APP刺激点位轮播序号背景图索引
                yieldTraceBean.refer_cIndex_background_APP = refferNode.cIndexBackground ?:-1
                //主APP刺激点位id
                yieldTraceBean.refer_cId_APP = refferNode.cId ?:-1L
                //主APP刺激点位置顶序号
                yieldTraceBean.refer_cTop_APP = refferNode.cTop ?:-1
                //主APP刺激点位栏目序号
                yieldTraceBean.refer_sIndex_APP = refferNode.sIndex ?:0
                //主APP刺激点位栏目序号2级
                yieldTraceBean.refer_secondSindex_APP = refferNode.secondSindex ?:0
                //主APP刺激点位停留时间
                yieldTraceBean.refer_t_APP = TimeFormatterUtils.formatToYYMMDDHHMMSS(refferNode.t ?:0L)
                //微页面测试版本id
                yieldTraceBean.refer_test_id_APP = refferNode.testId
                //微页面id
                yieldTraceBean.refer_pageId_APP = refferNode.pageId
                //产品id
                yieldTraceBean.refer_commodity_id_APP = refferNode.goodsId
                //产品名称
                yieldTraceBean.refer_commodity_name_APP = refferNode.goodsName
            }else if( YieldPageReferType.isFushiHome(refferNode.pageReferType ) ){
                //主APP应用专区页面刺激点位名称
                yieldTraceBean.refer_cname_fushi = refferNode.cName
                //主APP应用专区页面刺激点位栏目序号
                yieldTraceBean.refer_sIndex_fushi = refferNode.sIndex ?:0
                //主APP应用专区刺激点位停留时间
                yieldTraceBean.refer_t_fushi = TimeFormatterUtils.formatToYYMMDDHHMMSS(refferNode.t ?:0L)
                //点位id
                yieldTraceBean.refer_element_id_fushi = refferNode.goodsId
                //点位名称
                yieldTraceBean.refer_element_name_fushi = refferNode.goodsName
            }else if( YieldPageReferType.isPurchasedKnowledge(refferNode.pageReferType ) ){
                //我购买的知识页面刺激点位名称
                yieldTraceBean.refer_cname_ygkc = refferNode.cName
                //我购买的课程页面刺激点位栏目序号
                yieldTraceBean.refer_sIndex_ygkc = refferNode.sIndex ?:0
                //我购买的课程页面刺激点位停留时间
                yieldTraceBean.refer_t_ygkc = TimeFormatterUtils.formatToYYMMDDHHMMSS(refferNode.t ?:0L)
                //点位id
                yieldTraceBean.refer_commodity_id_ygkc = refferNode.goodsId
                //点位名称
                yieldTraceBean.refer_commodity_name_ygkc = refferNode.goodsName
            }
        }
    }

    /**
     * 最终节点为微页面时填充最终字段
     */
    private fun wrapperEndNode(endNode : YieldNodeBean? , yieldTraceBean : YieldTraceBean ){
        // Uses the same fallbacks as wrapperStartNode. It also copies testStatus and defaults a
        // missing goodsId to 0L, whereas the start fields pass goodsId through unchanged.
        endNode?.let {
            if( endNode.pageType == "微页面" ) {
                //最终页面刺激点位类型
                yieldTraceBean.end_cType = endNode.cType
                //"最终页面刺激点位名称"
                yieldTraceBean.end_cname = endNode.cName
                //"最终页面刺激点位轮播序号"
                yieldTraceBean.end_cIndex = endNode.cIndex ?: -1
                //"最终页面刺激点位轮播序号背景图索引"
                yieldTraceBean.end_cIndex_background = endNode.cIndexBackground ?: -1
                //"最终页面刺激点位ID"
                yieldTraceBean.end_cId = endNode.cId ?: -1L
                //"最终页面刺激点位轮播时置顶序号"
                yieldTraceBean.end_cTop = endNode.cTop ?: -1
                //"最终页面刺激点位栏目序号"
                yieldTraceBean.end_sIndex = endNode.sIndex ?: 0
                //"最终页面刺激点位停留时间"
                yieldTraceBean.end_t = TimeFormatterUtils.formatToYYMMDDHHMMSS(endNode.t ?: 0L)
                //最终页面id
                yieldTraceBean.end_pageId = endNode.pageId
                //最终页面测试id
                yieldTraceBean.end_test_id = endNode.testId
                //最终页面测试状态
                yieldTraceBean.end_test_status = endNode.testStatus
                //"最终页面商品id"
                yieldTraceBean.end_commodity_id = endNode.goodsId ?: 0L
                //"最终页面商品名称"
                yieldTraceBean.end_commodity_name = endNode.goodsName
            }
        }
    }
}
