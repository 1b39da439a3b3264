/*
 * Holds a payment bean and, when it is a PingPayMultiBean, treats that bean's settlement URL list
 * as a queue. hasNextSettlementUrl reports whether any URLs remain, and popNexSettlementUrl
 * removes and returns the head. Any other bean type, a null bean or an empty list gives false or
 * "". Exceptions are printed and also end in false or "". setPingPayBean replaces the whole queue.
 */
package com.dorrotor.base_lib.jsbridge;

import com.dorrotor.base_lib.jsbridge.bean.PingPayBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayMultiBean;
import com.dorrotor.base_lib.utils.CollectionUtils;

import java.util.List;

public class BaseWebViewPresenter implements BaseWebViewContract.Presenter {

    PingPayBean pingPayBean;

    public BaseWebViewPresenter(BaseWebViewContract.View view) {
    }

    public void setPingPayBean(PingPayBean pingPayBean) {
        this.pingPayBean = pingPayBean;
    }

    public PingPayBean getPingPayBean() {
        return pingPayBean;
    }

    public boolean hasNextSettlementUrl() {
        try {
            if (pingPayBean != null && pingPayBean instanceof PingPayMultiBean) {
                return !CollectionUtils.isEmpty(((PingPayMultiBean) pingPayBean).getSettlementUrls());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String popNexSettlementUrl() {
        try {
            if (pingPayBean != null && pingPayBean instanceof PingPayMultiBean) {
                List<String> urls = ((PingPayMultiBean) pingPayBean).getSettlementUrls();
                if (!CollectionUtils.isEmpty(urls)) {
                    // Takes the head and removes it from the bean's own list, so the bean itself
                    // shrinks. For example, ["a","b"] returns "a", then "b", then "".
                    // remove(Object) drops the first equal element, which is the head just read.
                    String first = urls.get(0);
                    urls.remove(first);
                    return first;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
