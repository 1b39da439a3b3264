/*
 * Read-only goods header (id, front cover, name and an int type) followed by its list of
 * PlayListItemBean entries.
 */
package com.dorrotor.base_lib.net.res;

import com.dorrotor.base_lib.net.bean.PlayListItemBean;
import java.util.List;

public class PlayListBean {
    private long goodsId;
    private String goodsFrontCover;
    private String goodsName;
    private int goodsType;
    /**
     * Null when absent, and getData returns this same list reference, so a caller should check it
     * before reading.
     */
    private List<PlayListItemBean> data;

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsFrontCover() {
        return goodsFrontCover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public List<PlayListItemBean> getData() {
        return data;
    }
}
