package com.ralvavan.niangaomama.online.order.recycler;

/**
 * One row of the order picker: one order line of a trade, with the texts the row shows and the
 * fields sent to customer service when the row is tapped.
 */
public class OnlineOrderItemBean {

    private long orderId;
    private String orderIdStr;
    private String tagString;
    private String statusString;
    private String iconUrl;
    private String name;
    private String desc;
    private String price;
    private int num;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    /**
     * The order number line of the row, made from the trade id.
     */
    public void setOrderStr(long orderId) {
        this.orderIdStr = "订单号：" + orderId;
    }

    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
