package com.dorrotor.base_lib.review;

import com.dorrotor.base_lib.net.res.vote.GetRateInfoRes;
import com.dorrotor.base_lib.review.bean.RateParamBean;

import java.util.List;

/**
 * Content feedback screen: the option tags come from the server, the chosen tags and the custom
 * text go back to it.
 */
public interface KnowledgeFeedbackContract {

    interface IView {
        void showToast(String str);

        void updateTagData(List<GetRateInfoRes.RateItemListBean> rateItemListBeans);

        void startUpload();

        void uploadComplete();
    }

    interface IPresenter {
        void updateData(long serverId, int serverType, int bizType, String title);

        void getRateOptionInfo();

        void rate(RateParamBean rateParamBean, boolean detail);
    }
}
