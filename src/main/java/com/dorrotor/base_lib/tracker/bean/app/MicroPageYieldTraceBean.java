/*
 * Records one navigation chain from the home page to the current micro page as three snapshots,
 * start, refer and end. Each snapshot has the same page id, time, card position, component id,
 * type, name and a/b test fields, and trade and commodity details follow them. All fields are
 * public and most also have getter/setter pairs, so field writes and setter calls change the same
 * state. Nothing is computed or checked here: unset numbers read 0 and unset strings read null.
 */
package com.dorrotor.base_lib.tracker.bean.app;

public class MicroPageYieldTraceBean {

    //首页到 当前微页面的链路 起始页面
    public String start_pageId;// 起始页面id 有重命名页面也要记录
    /**
     * Entry time is a String, so its format is whatever the caller writes; nothing in this class
     * parses or compares it.
     */
    public String start_t;// 进入时间
    /**
     * Example of the rule beside it: on a two-column page the third card has sIndex 3, while every
     * card on a single-column page has sIndex 1.
     */
    public int start_sIndex;// 双列页面按顺序 1 ~ N 的卡片位置，单列页面则为1，N为滑动卡片数量，包含背景卡片
    public int start_cTop;// 与顶部距离
    /**
     * This is a long, unlike the String page ids, so a component id that was never set reads 0.
     */
    public long start_cId;// 组件所跳转b块/c块 ID 有重命名ID也要记录
    public int start_cIndex;// 按组件大类统计的顺序
    public String start_cType;// 组件类型
    /**
     * Because 0 marks a background card, a field that is never assigned also reads as a background
     * card, so other cards need this set explicitly.
     */
    public int start_cIndex_background;// 按组件大类统计的顺序 为0表示是背景卡片
    public String start_cname;// 组件名称
    public String start_test_id;// a/b test 标签

    //首页到 当前微页面的链路 来源页面
    public String refer_pageId;// 来源页面id
    /**
     * The refer group mirrors the start group field for field and describes the page the user came
     * from.
     */
    public String refer_t;// 进入时间
    public int refer_sIndex;// 微页面卡片的顺序
    public int refer_cTop;// 与顶部距离
    public long refer_cId;// 组件所跳转b块/c块 ID
    public int refer_cIndex;// 当前页面当前模板 大组件的顺序
    public String refer_cType;// 组件类型
    /**
     * The same 0-means-background rule as start_cIndex_background applies here.
     */
    public int refer_cIndex_background;// 按组件大类统计的顺序 为0表示是背景卡片
    public String refer_cname;// 组件名称
    public String refer_test_id;// a/b test 标签

    //首页到 当前微页面的链路 当前页面
    public String end_pageId;// 当前页面id
    /**
     * Per the note beside it, the end time matches the next page's entry time; that link exists
     * only if the caller writes the same string into both records.
     */
    public String end_t;// 访问结束时间 与下个页面相同
    public int end_sIndex;// 当前页面当前模板 小组件的顺序
    public int end_cTop;// 与顶部距离
    public long end_cId;// 组件所跳转b块/c块 ID
    public int end_cIndex;// 当前页面当前模板 大组件的顺序
    public String end_cType;// 组件类型
    /**
     * Same 0-means-background rule, so a fresh bean reports all three snapshots as background
     * cards.
     */
    public int end_cIndex_background;// 按组件大类统计的顺序 为0表示是背景卡片
    public String end_cname;// 组件名称
    public String end_test_id;//a/b test 标签

    /**
     * Trade fields get only Java's defaults: without a trade, the bean reports a null id and state
     * and a total price of 0.0.
     */
    public String trade_id;
    /**
     * A float holds about seven significant digits, so setting 12345.67f stores 12345.669921875,
     * which is the value a widening to double shows.
     */
    public float trade_totalPrice;
    public String trade_state;
    public long end_commodity_id;
    public String end_commodity_name;
    /**
     * The commodity number is a String, while the count below is an int that reads 0 when unset.
     */
    public String end_commodity_num;
    public int end_commodity_count;


    /**
     * No accessors exist for the cIndex_background and cname fields of any snapshot, so those are
     * set and read through the public fields directly.
     */
    public String getStart_cType() {
        return start_cType;
    }

    public void setStart_cType(String start_cType) {
        this.start_cType = start_cType;
    }

    public int getStart_cIndex() {
        return start_cIndex;
    }

    public void setStart_cIndex(int start_cIndex) {
        this.start_cIndex = start_cIndex;
    }

    public long getStart_cId() {
        return start_cId;
    }

    public void setStart_cId(long start_cId) {
        this.start_cId = start_cId;
    }

    public int getStart_cTop() {
        return start_cTop;
    }

    public void setStart_cTop(int start_cTop) {
        this.start_cTop = start_cTop;
    }

    public int getStart_sIndex() {
        return start_sIndex;
    }

    public void setStart_sIndex(int start_sIndex) {
        this.start_sIndex = start_sIndex;
    }

    public String getStart_t() {
        return start_t;
    }

    public void setStart_t(String start_t) {
        this.start_t = start_t;
    }

    public String getStart_pageId() {
        return start_pageId;
    }

    public void setStart_pageId(String start_pageId) {
        this.start_pageId = start_pageId;
    }

    public String getRefer_cType() {
        return refer_cType;
    }

    public void setRefer_cType(String refer_cType) {
        this.refer_cType = refer_cType;
    }

    public int getRefer_cIndex() {
        return refer_cIndex;
    }

    public void setRefer_cIndex(int refer_cIndex) {
        this.refer_cIndex = refer_cIndex;
    }

    public long getRefer_cId() {
        return refer_cId;
    }

    public void setRefer_cId(long refer_cId) {
        this.refer_cId = refer_cId;
    }

    public int getRefer_cTop() {
        return refer_cTop;
    }

    public void setRefer_cTop(int refer_cTop) {
        this.refer_cTop = refer_cTop;
    }

    public int getRefer_sIndex() {
        return refer_sIndex;
    }

    public void setRefer_sIndex(int refer_sIndex) {
        this.refer_sIndex = refer_sIndex;
    }

    public String getRefer_t() {
        return refer_t;
    }

    public void setRefer_t(String refer_t) {
        this.refer_t = refer_t;
    }

    public String getRefer_pageId() {
        return refer_pageId;
    }

    public void setRefer_pageId(String refer_pageId) {
        this.refer_pageId = refer_pageId;
    }

    public String getEnd_cType() {
        return end_cType;
    }

    public void setEnd_cType(String end_cType) {
        this.end_cType = end_cType;
    }

    public int getEnd_cIndex() {
        return end_cIndex;
    }

    public void setEnd_cIndex(int end_cIndex) {
        this.end_cIndex = end_cIndex;
    }

    public long getEnd_cId() {
        return end_cId;
    }

    public void setEnd_cId(long end_cId) {
        this.end_cId = end_cId;
    }

    public int getEnd_cTop() {
        return end_cTop;
    }

    public void setEnd_cTop(int end_cTop) {
        this.end_cTop = end_cTop;
    }

    public int getEnd_sIndex() {
        return end_sIndex;
    }

    public void setEnd_sIndex(int end_sIndex) {
        this.end_sIndex = end_sIndex;
    }

    public String getEnd_t() {
        return end_t;
    }

    public void setEnd_t(String end_t) {
        this.end_t = end_t;
    }

    public String getEnd_pageId() {
        return end_pageId;
    }

    public void setEnd_pageId(String end_pageId) {
        this.end_pageId = end_pageId;
    }


    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public float getTrade_totalPrice() {
        return trade_totalPrice;
    }

    public void setTrade_totalPrice(float trade_totalPrice) {
        this.trade_totalPrice = trade_totalPrice;
    }

    public String getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(String trade_state) {
        this.trade_state = trade_state;
    }


    public long getEnd_commodity_id() {
        return end_commodity_id;
    }

    public void setEnd_commodity_id(long end_commodity_id) {
        this.end_commodity_id = end_commodity_id;
    }

    public String getEnd_commodity_name() {
        return end_commodity_name;
    }

    public String getEnd_commodity_num() {
        return end_commodity_num;
    }

    public void setEnd_commodity_num(String end_commodity_num) {
        this.end_commodity_num = end_commodity_num;
    }

    public int getEnd_commodity_count() {
        return end_commodity_count;
    }

    public void setEnd_commodity_count(int end_commodity_count) {
        this.end_commodity_count = end_commodity_count;
    }

    public void setEnd_commodity_name(String end_commodity_name) {
        this.end_commodity_name = end_commodity_name;
    }

    /**
     * Each snapshot keeps its own a/b test label, so start, refer and end may report different
     * labels within one record.
     */
    public String getStart_test_id() {
        return start_test_id;
    }

    public void setStart_test_id(String start_test_id) {
        this.start_test_id = start_test_id;
    }

    public String getRefer_test_id() {
        return refer_test_id;
    }

    public void setRefer_test_id(String refer_test_id) {
        this.refer_test_id = refer_test_id;
    }

    public String getEnd_test_id() {
        return end_test_id;
    }

    public void setEnd_test_id(String end_test_id) {
        this.end_test_id = end_test_id;
    }
}
