package com.dorrotor.base_lib.review.tag;

import com.dorrotor.base_lib.net.res.vote.GetRateInfoRes;

/**
 * One cell of the tag grid. type 1: empty filler, 2: a server option (itemBean), 3: the custom
 * "say something" tag.
 */
public class FeedbackTagItemBean {
    private final int type;
    private final GetRateInfoRes.RateItemListBean itemBean;
    private boolean selected;

    public FeedbackTagItemBean(int type, GetRateInfoRes.RateItemListBean itemBean) {
        this.type = type;
        this.itemBean = itemBean;
    }

    public int getType() {
        return type;
    }

    public GetRateInfoRes.RateItemListBean getItemBean() {
        return itemBean;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
