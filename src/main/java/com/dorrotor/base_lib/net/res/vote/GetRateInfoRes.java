/*
 * Read-only holder for a list of rate options, each an option code paired with a display name; the
 * list may be null.
 */
package com.dorrotor.base_lib.net.res.vote;

import java.util.List;

public class GetRateInfoRes {
    private List<RateItemListBean> rateItemList;

    public List<RateItemListBean> getRateItemList() {
        return rateItemList;
    }

    public static class RateItemListBean {
        private String optionCode;
        private String optionName;

        public String getOptionCode() {
            return optionCode;
        }

        public String getOptionName() {
            return optionName;
        }
    }
}
