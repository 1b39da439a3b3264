/*
 * Builds RateReq rating requests for purchased courses, early-learning and math content, and
 * detailed feedback. It also throttles a rating prompt and broadcasts a ReviewEvent once a request
 * is made. Every factory follows the same steps: create a new RateReq, then set the server id,
 * business type, rate type (1 for the like factories, 2 in createFeedbackReq), the current user's
 * nickname from LoginUtils, the server type and the title. The only shared state is the vote-guide
 * timestamp in SharePreferenceUtils. recordShowTime writes it and canShowVoteDialog reads it.
 */
package com.dorrotor.base_lib.utils.vote;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.QueryContentBean;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.knowledge.ReviewEvent;
import com.dorrotor.base_lib.net.req.vote.RateReq;
import com.dorrotor.base_lib.net.res.box.CourseRelaWebVO;
import com.dorrotor.base_lib.review.bean.RateParamBean;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

import java.util.List;

public class ReviewUtil {


    /**
     * Fifteen days in milliseconds: 15*24*60*60 = 1,296,000 as an int, then multiplied by 1000L to
     * give the long 1,296,000,000.
     */
    private static final long PROTECT_TIME = 15 * 24 * 60 * 60 * 1000L;

    public static final int REVIEW_TYPE_LIKE = 1;                   //点赞
    public static final int REVIEW_TYPE_FEEDBACK = 2;               //反馈


    /**
     * These are compared against isSingle or the content type to choose the server type.
     */
    public static final int SERVER_TYPE_SINGLE = 1;
    public static final int SERVER_TYPE_COLUM = 2;


    public static final String IMG_DEFAULT_PATH = "default";

    /**
     * 记录显示时间，15天只显示一次提示。
     *
     * @param showTime
     */
    public static void recordShowTime(long showTime) {
        // This overwrites the single stored timestamp that canShowVoteDialog measures against.
        SharePreferenceUtils.setVoteGuideTime(showTime);
    }

    /**
     * 是否显示评价框
     */
    public static boolean canShowVoteDialog() {
        // Example: if the stored time is T, this returns false at T plus 14 days and true from
        // exactly T plus 15 days on. A stored time later than now gives a negative difference, so
        // it returns false.
        return System.currentTimeMillis() - SharePreferenceUtils.getVoteGuideTime() >= PROTECT_TIME;
    }


    /**
     * 购买反馈
     *
     * @param serverId
     * @param isSingle     1:单品，其他:专栏
     * @param serverTitle  服务标题
     */
    public static RateReq createPurchasedLikeReq(long serverId, int isSingle, String serverTitle) {

        RateReq rateReq = new RateReq();

        // 服务id，用来关联课程
        rateReq.setServerId(serverId);

        // 业务类型，1(购买课程),2,3,4
        rateReq.setBizType(1);

        // 类型：(1:点赞，2：反馈)
        rateReq.setRateType(1);

        // 评论人名字
        String userName = LoginUtils.getUserNickname(BaseApplication.appContext);
        // The name is copied onto the request as given by LoginUtils, with no empty check.
        rateReq.setUserName(userName);

        // 课程类型，1(单课),2(专栏)
        if (isSingle == SERVER_TYPE_SINGLE) {
            rateReq.setServerType(1);
        } else {
            rateReq.setServerType(2);
        }

        rateReq.setServerTitle(serverTitle);

        return rateReq;
    }

    /**
     * 购买评论
     */
    public static RateReq createPurchasedLikeReq(QueryContentBean contentBean) {

        // contentBean is dereferenced without a check, so a null argument throws. Its goods id
        // becomes the server id and its name becomes the title.
        RateReq rateReq = new RateReq();

        // 服务id，用来关联课程
        rateReq.setServerId(contentBean.getGoodsId());

        // 业务类型，1(购买课程),2,3,4
        rateReq.setBizType(1);

        // 类型：(1:点赞，2：反馈)
        rateReq.setRateType(1);

        // 评论人名字
        String userName = LoginUtils.getUserNickname(BaseApplication.appContext);
        rateReq.setUserName(userName);

        // 课程类型，1(单课),2(专栏)
        if (contentBean.getType() == SERVER_TYPE_SINGLE) {
            rateReq.setServerType(1);
        } else {
            rateReq.setServerType(2);
        }

        rateReq.setServerTitle(contentBean.getName());

        return rateReq;
    }

    /**
     * 早教点赞
     */
    public static RateReq createEarlyLearnLikeReq(long serverId, String serverTitle) {

        RateReq rateReq = new RateReq();

        // 服务id，用来关联课程
        rateReq.setServerId(serverId);

        // 业务类型，1(购买课程),2,3,4
        rateReq.setBizType(3);

        // 类型：(1:点赞，2：反馈)
        rateReq.setRateType(1);

        // 评论人名字
        String userName = LoginUtils.getUserNickname(BaseApplication.appContext);
        rateReq.setUserName(userName);

        // Server type is fixed at 1 here whatever the content is, and business type is 3.
        rateReq.setServerType(1);

        rateReq.setServerTitle(serverTitle);

        return rateReq;

    }


    /**
     * 数学点赞
     */
    public static RateReq createMathLearnLikeReq(CourseRelaWebVO webVO) {

        // webVO must be non-null. Its rela id and title fill the server id and title, with
        // business type 4.
        RateReq rateReq = new RateReq();

        // 服务id，用来关联课程
        rateReq.setServerId(webVO.getRelaId());

        // 业务类型，1(购买课程),2,3,4
        rateReq.setBizType(4);

        // 类型：(1:点赞，2：反馈)
        rateReq.setRateType(1);

        // 评论人名字
        String userName = LoginUtils.getUserNickname(BaseApplication.appContext);
        rateReq.setUserName(userName);

        rateReq.setServerType(1);

        rateReq.setServerTitle(webVO.getTitle());

        return rateReq;

    }


    /**
     * 创建具备详细配置的RateReq
     *
     * @param title        标题
     * @param serverId     服务id
     * @param bizType      业务类型
     * @param isSingle     单课/专栏
     * @param rateParamBean 反馈实体
     * @param detail       是否具备详细内容
     */
    public static RateReq createFeedbackReq(String title, long serverId,
                                            int bizType, int isSingle, RateParamBean rateParamBean, boolean detail) {

        // Unlike the like factories, this sets rate type 2 and passes isSingle straight through as
        // the server type, without mapping it to 1 or 2.
        RateReq rateReq = new RateReq();


        rateReq.setServerTitle(title);

        // 服务id，用来关联课程
        rateReq.setServerId(serverId);

        // 业务类型，1(购买课程),2,3,4
        rateReq.setBizType(bizType);

        // 类型：(1:简单点赞，2：详细反馈)
        rateReq.setRateType(2);

        // 评论人名字
        String userName = LoginUtils.getUserNickname(BaseApplication.appContext);
        rateReq.setUserName(userName);

        // 课程类型，1(单课),2(专栏)
        rateReq.setServerType(isSingle);


        // 需要上传的标签, 评分,标签
        List<RateReq.RateItemBean> rateItemList = rateParamBean.getRateItemList();
        // The rate-item list is set only when it has at least one entry. A null or empty list
        // leaves the request's own default in place.
        if (rateItemList != null && rateItemList.size() >= 1) {
            rateReq.setRateItemList(rateItemList);
        }

        // When detail is false, content, picture, contact and callback are all skipped, so only
        // the base fields and rate items are sent.
        if (detail) {

            // 输入的文字
            String content = rateParamBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                rateReq.setRateContent(content);
            }

            // 用户上传图片
            String imgPath = rateParamBean.getRatePic();
            // The "default" marker is treated like no picture and is never sent.
            if (!TextUtils.isEmpty(imgPath) && !imgPath.equals(IMG_DEFAULT_PATH)) {
                rateReq.setRatePicture(imgPath);
            }

            // 用户联系方式
            rateReq.setUserContact(rateParamBean.getUserContact());

            //是否带客服回复
            rateReq.setCallBack(rateParamBean.getCallBack());
        }


        return rateReq;
    }

    /**
     * 发布评论结果通知
     */
    public static void postReviewEvent(RateReq rateReq) {
        // The event carries the server id and rate type (1 like, 2 feedback), so a listener can
        // tell the two kinds apart.
        ReviewEvent reviewEvent = new ReviewEvent();
        reviewEvent.setId(rateReq.getServerId());
        reviewEvent.setReviewType(rateReq.getRateType());
        EventBusX.post(reviewEvent);
    }
}
