/*
 * Collects micro-page interaction nodes in a process-wide singleton and, once an order is paid,
 * turns them into one yield-trace event. recordNode keeps the first node as start, the latest as
 * both refer and end, and the latest node flagged as on the index page. trackYieldTrace copies the
 * chosen nodes and the order totals into a MicroPageYieldTraceBean, sends it through Tracker, then
 * clears every node so the next trace starts empty.
 */
package com.ralvavan.niangaomama.micropage.trace;

import android.text.TextUtils;
import android.util.Log;

import com.dorrotor.base_lib.net.pay.res.TradeOrderDetail;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.app.MicroPageYieldTraceBean;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;

import java.util.List;

public class MicroYieldTrace {

    /**
     * start is set only by the first recordNode after a clear, refer and end on every call, and
     * index only by nodes flagged isInIndexPage.
     */
    private MicroNodeInfo startNode;
    private MicroNodeInfo referNode;
    private MicroNodeInfo endNode;
    private MicroNodeInfo indexNode;

    private MicroYieldTrace() {
    }

    private static final MicroYieldTrace ourInstance = new MicroYieldTrace();

    public static MicroYieldTrace getInstance() {
        return ourInstance;
    }

    /**
     * 记录此次微页面的数据
     */
    public void recordNode(MicroNodeInfo microNodeInfo) {
        // Because referNode and endNode are set on every call and startNode on the first, the
        // three are either all null or all non-null after any sequence of recordNode and
        // clearNodes.
        if (null == startNode) {
            this.startNode = microNodeInfo;
        }
        this.referNode = microNodeInfo;
        this.endNode = microNodeInfo;
        if (microNodeInfo.isInIndexPage()) {
            this.indexNode = microNodeInfo;
        }
        // The log call is wrapped so that a failure while serialising the node to JSON cannot
        // abort recording.
        try {
            Log.d("MicroYieldTrace", "recordNode=====" + JSONUtils.toJSONString(microNodeInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除数据
     */
    public void clearNodes() {
        startNode = null;
        referNode = null;
        endNode = null;
        indexNode = null;
    }

    /**
     * 添加成果追踪埋点信息
     */
    public void trackYieldTrace(long order_id, long order_price, List<TradeOrderDetail> tradeOrderDetails) {
        // With nothing recorded since the last clear, no event is sent and nothing is cleared.
        if (null == startNode || null == endNode || null == referNode) {
            return;
        }
        // An index-page node, if one was seen, replaces the latest node as refer; e.g. index node
        // A followed by nodes B and C gives start A, refer A, end C.
        if (null != indexNode) {
            referNode = indexNode;
        }
        MicroPageYieldTraceBean yieldTraceBean = new MicroPageYieldTraceBean();
        yieldTraceBean.start_cType = startNode.getcType();
        yieldTraceBean.start_cname = startNode.getcName();
        yieldTraceBean.start_cIndex = startNode.getcIndex();
        yieldTraceBean.start_cIndex_background = startNode.getcIndex_background();
        yieldTraceBean.start_cId = startNode.getcId();
        yieldTraceBean.start_cTop = startNode.getcTop();
        yieldTraceBean.start_sIndex = startNode.getsIndex() + 1;
        yieldTraceBean.start_t = TimeFormatterUtils.formatToYYMMDDHHMMSS(startNode.getT());
        yieldTraceBean.start_pageId = startNode.getPageId();
        if (!TextUtils.isEmpty(startNode.getTestId())) {
            yieldTraceBean.start_test_id = startNode.getTestId();
        }

        yieldTraceBean.refer_cType = referNode.getcType();
        yieldTraceBean.refer_cname = referNode.getcName();
        yieldTraceBean.refer_cIndex = referNode.getcIndex();
        yieldTraceBean.refer_cIndex_background = referNode.getcIndex_background();
        yieldTraceBean.refer_cId = referNode.getcId();
        yieldTraceBean.refer_cTop = referNode.getcTop();
        yieldTraceBean.refer_sIndex = referNode.getsIndex() + 1;
        yieldTraceBean.refer_t = TimeFormatterUtils.formatToYYMMDDHHMMSS(referNode.getT());
        // The refer page id becomes the literal "index" whenever the refer node is an index-page
        // node, which includes every case where the override above applied.
        yieldTraceBean.refer_pageId = (referNode.isInIndexPage() ? "index" : referNode.getPageId());
        if (!TextUtils.isEmpty(referNode.getTestId())) {
            yieldTraceBean.refer_test_id = referNode.getTestId();
        }

        yieldTraceBean.end_cType = endNode.getcType();
        yieldTraceBean.end_cname = endNode.getcName();
        yieldTraceBean.end_cIndex = endNode.getcIndex();
        yieldTraceBean.end_cIndex_background = endNode.getcIndex_background();
        yieldTraceBean.end_cId = endNode.getcId();
        yieldTraceBean.end_cTop = endNode.getcTop();
        yieldTraceBean.end_sIndex = endNode.getsIndex() + 1;
        yieldTraceBean.end_t = TimeFormatterUtils.formatToYYMMDDHHMMSS(endNode.getT());
        yieldTraceBean.end_pageId = endNode.getPageId();
        if (!TextUtils.isEmpty(endNode.getTestId())) {
            yieldTraceBean.end_test_id = endNode.getTestId();
        }

        // Any exception here is printed, and the report is still sent with whatever commodity
        // fields were already set.
        try {
            // Commodity fields are filled only when the end node has a goodsId above 0; the count
            // sums getItemNum over order details whose item id equals it, e.g. two such details
            // with quantities 2 and 1 give 3, no match gives 0, and a null list leaves the count
            // unset.
            if (endNode.getGoodsId() > 0) {
                yieldTraceBean.end_commodity_id = endNode.getGoodsId();
                if (null != tradeOrderDetails) {
                    int count = 0;
                    for (int i = 0; i < tradeOrderDetails.size(); i++) {
                        TradeOrderDetail orderDetail = tradeOrderDetails.get(i);
                        if (endNode.getGoodsId() == orderDetail.getItemId()) {
                            count += orderDetail.getItemNum();
                        }
                    }
                    yieldTraceBean.end_commodity_count = count;
                }
            }
            if (endNode.getGoodsName() != null) {
                yieldTraceBean.end_commodity_name = endNode.getGoodsName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        yieldTraceBean.trade_id = String.valueOf(order_id);
        // order_price is divided by 100, e.g. 1990 becomes 19.9f.
        yieldTraceBean.trade_totalPrice = order_price / 100.0f;
        yieldTraceBean.trade_state = "支付成功";

        Tracker.MicroPage.microYieldTrack(yieldTraceBean);
        Log.d("MicroYieldTrace", "microYieldTrack=====" + JSONUtils.toJSONString(yieldTraceBean));

        // Clearing after sending means a second call with no new nodes returns early.
        clearNodes();
    }
}
