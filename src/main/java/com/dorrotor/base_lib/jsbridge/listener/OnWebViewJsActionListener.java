/*
 * Callback contracts for actions a loaded web page asks the native side to perform, split into
 * nested interfaces by feature area (Base, Message, Content, Community, Parenting, Search,
 * MathBox, Learn, Evaluation). Every method returns void, so any result has to go back through the
 * implementer's own channels rather than a return value. An implementation can take just the
 * nested interfaces it serves.
 */
package com.dorrotor.base_lib.jsbridge.listener;

import com.dorrotor.base_lib.bean.UserFissionBean;
import com.dorrotor.base_lib.jsbridge.bean.DLNAPlayBean;
import com.dorrotor.base_lib.jsbridge.bean.EarlyCertificateBean;
import com.dorrotor.base_lib.jsbridge.bean.InvokeLoginBean;
import com.dorrotor.base_lib.jsbridge.bean.LearnLogShareBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayMultiBean;
import com.dorrotor.base_lib.jsbridge.bean.ShareParams;
import com.dorrotor.base_lib.net.myBean.BabyInfo;

import java.util.ArrayList;

public interface OnWebViewJsActionListener {

    /**
     * General actions not tied to one feature group; it declares two closeWebPage overloads, so an
     * implementer must handle both the no-argument form and the form tagged with a source string.
     */
    interface Base {
        /**
         * 设置标题
         */
        void setWebViewTitle(String title);
        /**
         * 子页面收到分享请求，回传分享数据给分享层
         */
        void notifyShareParams(ShareParams params);

        /**
         * 关闭webView
         */
        void closeWebPage();

        void openFissionPoster(UserFissionBean bean);

        /**
         * orderNo is a boxed Long, so implementations must allow a null value.
         */
        void giveFission(Long orderNo, String orderType);

        /**
         * All three parameters are Strings, so argument order is the only guard against mixing up
         * userName, path and type.
         */
        void openMiniProgram(String userName, String path, String type);

        /**
         * @param isShowToolbar  是否显示toolbar
         * @param isReplayBack  toolbar的返回健是恢复页面展示还是关闭webview
         * @param isShowRightTxt  返回健旁边是否要显示
         */
        void showToolBar(boolean isShowToolbar, boolean isReplayBack, boolean isShowRightTxt);

        /**
         *  打开原生页面
         * @param pageName  原生页面名称
         */
        void openNativePage(String pageName);

        /**
         *  微信分享到朋友圈
         */
        void callSharePYQ();
        /**
         *  微信分享到好友
         */
        void callShareWX();

        /**
         *  H5打开首页
         */
        void openAppHomePage();

        /**
         *  H5请求刷新webview
         */
        void enableRefresh(boolean isEnable);

        void openShowBigImage(int position, ArrayList<String> images);

        void openCashierPage(PingPayBean pingPayBean);

        void openCashierPageMulti(PingPayMultiBean pingPayBean);

        void getBabyCareAudioStatus();

        void pauseNativePlayer();

        void closeWebPage(String source);

        void openPersonInfo(long babyId);

        void addPintuanV2ShareCount();

        void phoneBindWx();

        void openParentChannelIndexPage();
        void openOnlineServicePage();

        void refreshCartNum();

        void showDistributionShareIcon(boolean isShow);

        void startVueInstanceListener(String vueInstance);

        void openLoginPage(InvokeLoginBean loginBean);

        void startShareWechat();

        /* DLNA 相关函数*/

        void initDLNA();

        void startDLNAPlay(DLNAPlayBean dlnaPlayBean);

        void openMallHomePage();
    }

    interface Message {
        void openMessagePage();

        void checkPushOpen(String callbackName);


    }


    interface Content {

        void openBoughtCoursePage();

        void openCollegeHomePage();

        void openGroupBuyInfo(long id);

        /**
         * Six positional parameters with repeated types (long, long, int, int, String, int);
         * swapping knowledgeId and columnId, or purchase, skuId and requestType, still compiles.
         */
        void openKnowledgePage(long knowledgeId,long columnId,int purchase,int skuId,String orderNo,int requestType);
    }


    interface Community {


        void openCommunityHomePage();

        void openTopicListPage();

        void openTopicDetailPage(long topicId);

        void openPostDetailPage(long postId);
    }

    interface Parenting {
        void openParentingHomePage();

        void openFeatureListPage();

        void openFeatureDetailPage(long featureId);

        void openParentingKnowledgeListPage(long parentingId);

        void openRequiredParentingPage();

        void openEditBabyInfoPage(BabyInfo babyInfo);
        void skipToSignPromotionPage();

        void openAddtoPayPage();

    }

    interface Search {
        void openSearchPage();
    }

    interface MathBox {
        /**
         * courseId, goodId and goodType are all longs, so a call with them reordered compiles
         * without warning.
         */
        void openMathLoading(long courseId,long goodId,long goodType,boolean isOpen);
        void openMathGameDetail(long lesson,String tabId);
        void openMathDetail(long activityId,String tabId);
        void resetMathGameToken();
    }

    interface Learn {
        /**
         * activityId and gameType are both ints, so reordered arguments are not caught by the
         * compiler.
         */
        void goEarlygame(int activityId,int gameType);
        void openLearnCertificatePage(EarlyCertificateBean earlyCertificateBean);
        void showLearnCertification(String certUrl, long babyId);

        void gameGetMusicStatus();
        void openGamCourseSharePoster(String shareImg,String content);


        void openCourseDetail(long courseId);
        /**
         * courseId and lessonId are both longs; their order is not type-checked.
         */
        void openLearnDetailPage(long courseId,long lessonId,int courseType);

        void refreshMonth(int month);

        void operateSubPopup(boolean visiable);


        void openLearnPreviewPage(long courseId);

        /**
         * url, title, desc and iconUrl are four Strings passed by position; their order is the
         * only check.
         */
        void postWXShareNew(String url, String title, String desc, String iconUrl);

        /**
         * 微信分享
         */
        void shareQrToWechat(String url);

        //地址弹窗
        void operateAddressFloat(boolean visible,int courseTypes);

        void exitFromCertOrFirst(String operatorType);

        void openInvitePage(String openInviteType);

        /**
         * Overload taking the log-share fields one by one; the other overload takes a
         * LearnLogShareBean, and an implementer must provide both.
         */
        void openLearnLogShare(int type, String showShareBtn, long year, String url, String month, String message, long babyId);

        void openLearnLogShare(LearnLogShareBean params);

        void openLearnCourDetail(long courseId, long lessonId);

        void openLearnBeforeBuyPage(String buyCardUrl);

        /**
         * Both arguments are boxed Integers, so null is a legal value the implementation must
         * handle.
         */
        void openLearnHomePage(Integer index, Integer lowerTabId);

        //H5打开原生分享面板
        void showShare(int shareType);

        //打开优伴活动列表页
        void openSocialActivityList();

        //优伴活动签到打点
        void socialSign(int type, long babyId, String babyAge, long activityId);

    }

    interface Evaluation {
        //打开评估首页
        void openEvaluationHome(long babyId);
        //评估介绍页点击
        void introClick();
    }
}
