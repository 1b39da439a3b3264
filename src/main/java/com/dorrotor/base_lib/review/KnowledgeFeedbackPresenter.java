/*
 * Holds the content identity that updateData sets, then drives two requests on the knowledge
 * service. getRateOptionInfo sends the view the tag options. rate builds a RateReq from that
 * identity plus the screen's choices and submits it. Both requests are unwrapped by
 * RxHelper.handleResult and reported through an RxObserver.
 */
package com.dorrotor.base_lib.review;

import android.content.Context;

import com.dorrotor.base_lib.base.BasePresenter;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.vote.GetRateInfoReq;
import com.dorrotor.base_lib.net.req.vote.RateReq;
import com.dorrotor.base_lib.net.res.vote.GetRateInfoRes;
import com.dorrotor.base_lib.net.res.vote.RateRes;
import com.dorrotor.base_lib.review.bean.RateParamBean;
import com.dorrotor.base_lib.utils.vote.ReviewUtil;

import io.reactivex.disposables.Disposable;

/**
 * Loads the rate options (education/common/rate/getRateOptionInfo) and submits the feedback
 * (education/common/rate/rate) for the content given by updateData.
 */
public class KnowledgeFeedbackPresenter extends BasePresenter<KnowledgeFeedbackContract.IView> implements KnowledgeFeedbackContract.IPresenter {

    private static final String TAG = "KnowledgeFeedbackPresenter";

    private final Context mContext;
    private final KnowledgeFeedbackContract.IView mView;

    /**
     * These stay 0 or null until updateData runs, and rate reads them, so updateData must come
     * first.
     */
    private long mServerId;
    private int mServerType;
    private int mBizType;
    private String mTitle;

    public KnowledgeFeedbackPresenter(Context context, KnowledgeFeedbackContract.IView view) {
        super(view);
        mContext = context;
        mView = view;
    }

    @Override
    public void updateData(long serverId, int serverType, int bizType, String title) {
        mServerId = serverId;
        mServerType = serverType;
        mBizType = bizType;
        mTitle = title;
    }

    @Override
    public void getRateOptionInfo() {
        // The request is empty, so this call does not depend on updateData.
        ServiceFactory.getServiceFactory().getKnowledgeService()
                .getRateOptionInfo(new GetRateInfoReq())
                .compose(RxHelper.<GetRateInfoRes>handleResult())
                .subscribe(new RxObserver<GetRateInfoRes>(TAG) {
                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(GetRateInfoRes res) {
                        // With a null result the view keeps its current tags.
                        if (res != null) {
                            mView.updateTagData(res.getRateItemList());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void rate(RateParamBean rateParamBean, boolean detail) {
        // The request is built first because it is also needed for the review event after success.
        final RateReq rateReq = ReviewUtil.createFeedbackReq(mTitle, mServerId, mBizType, mServerType, rateParamBean, detail);
        // Paired with uploadComplete, which both the success and failure paths call.
        mView.startUpload();
        ServiceFactory.getServiceFactory().getKnowledgeService()
                .rate(rateReq)
                .compose(RxHelper.<RateRes>handleResult())
                .subscribe(new RxObserver<RateRes>(TAG) {
                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(RateRes res) {
                        mView.showToast("感谢你的反馈");
                        // Fires only after the server accepts the feedback, and carries the same
                        // request that was sent.
                        ReviewUtil.postReviewEvent(rateReq);
                        mView.uploadComplete();
                    }

                    @Override
                    public void fail(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.uploadComplete();
                    }
                });
    }
}
