/*
 * Serializable, read-only line of an order: the item's id, icon, title and SKU name, its count,
 * three long amounts and a list of Gift entries.
 */
package com.dorrotor.base_lib.net.pay.res;

import java.io.Serializable;
import java.util.List;

public class TradeOrderDetail implements Serializable {
    private List<TradeOrderDetail.Gift> gifts;
    private String itemIcon;
    private String itemTitle;
    private String itemSkuName;
    private int itemNum;
    /**
     * payment, sellPrice and itemPrice are longs, so they hold no fractions of their unit, and
     * this class does not fix that unit.
     */
    private long payment;
    private long sellPrice;
    private long itemPrice;
    private long itemId;

    public List<TradeOrderDetail.Gift> getGifts() {
        return gifts;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemSkuName() {
        return itemSkuName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public long getPayment() {
        return payment;
    }

    public long getSellPrice() {
        return sellPrice;
    }

    public long getItemPrice() {
        return itemPrice;
    }

    public long getItemId() {
        return itemId;
    }

    /**
     * Gift is Serializable too, so the gifts list does not stop a whole TradeOrderDetail from
     * being serialized; it exposes only an int itemType.
     */
    public static class Gift implements Serializable {
        private int itemType;

        public int getItemType() {
            return itemType;
        }
    }
}
