/*
 * Handles the web page's JavaScript-bridge actions for community, content, search, message,
 * parenting, learn, evaluation and math. Most actions become an ARouterEx route followed by
 * navigation(), with arguments passed through or lightly checked. The class uses activity, h5Url
 * and getViewContext from BaseCommonWebViewHolder. Callbacks with empty bodies take no action
 * unless a subclass overrides them. BaseSimpleWebViewActivity builds an anonymous subclass of this
 * class and feeds page events back into its own views.
 */
package com.dorrotor.base_lib.jsbridge;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.jsbridge.bean.EarlyCertificateBean;
import com.dorrotor.base_lib.jsbridge.bean.LearnLogShareBean;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewJsActionListener;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.widget.poster.SharePosterDialog;

/**
 * WebView 的管理类
 */
public class BaseWebViewHolder extends BaseCommonWebViewHolder
        implements OnWebViewJsActionListener.Community,
        OnWebViewJsActionListener.Content,
        OnWebViewJsActionListener.Search,
        OnWebViewJsActionListener.Message,
        OnWebViewJsActionListener.Parenting,
        OnWebViewJsActionListener.Learn,
        OnWebViewJsActionListener.Evaluation,
        OnWebViewJsActionListener.MathBox {

    public BaseWebViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    public void openCommunityHomePage() {
        ARouterEx.App.skipToMainHomeActivity("tab_community")
                .navigation();
    }

    @Override
    public void openKnowledgePage(long knowledgeId,
                                  long lessonId,
                                  int positionId,
                                  int phaseId,
                                  String from,
                                  int type) {
        // Started for a result with request code 411 from the holder's activity, so that activity
        // receives the outcome. The route takes position and phase first, then knowledge and
        // lesson, which differs from the callback's parameter order.
        ARouterEx.Content.skipToDirectionPositionCoursePage(positionId,
                phaseId,
                knowledgeId,
                lessonId,
                from,
                type)
                .navigation(activity, 411);
    }

    @Override
    public void openCollegeHomePage() {
        ARouterEx.App.skipToMainHomeActivity("tab_college").navigation();
    }

    @Override
    public void openBoughtCoursePage() {
        ARouterEx.Content.skipToContentListActivity(1).navigation();
    }

    @Override
    public void openGroupBuyInfo(long groupBuyId) {
        // The group-buy id travels to the target page as the long extra "groupBuyId".
        ARouterEx.Content.skipToGroupBuyInfo()
                .withLong("groupBuyId", groupBuyId)
                .navigation();
    }

    @Override
    public void openSearchPage() {
        ARouterEx.Search.skipToSearchPage(1).navigation();
    }

    @Override
    public void openMessagePage() {
        ARouterEx.Messages.skipToMessagesCenterActivity().navigation();
    }

    @Override
    public void openFeatureListPage() {
        ARouterEx.Parenting.skipToFeatureListPage().navigation();
    }

    @Override
    public void openFeatureDetailPage(long featureId) {
        // featureId is narrowed to int, so values beyond the int range wrap; for example,
        // 2147483648L arrives as -2147483648.
        ARouterEx.Parenting.skipToFeatureDetailPage((int) featureId).navigation();
    }

    @Override
    public void openRequiredParentingPage() {
        //育儿必修页
        ARouterEx.Parenting.skipToParentingNeedPage().navigation();
    }

    @Override
    public void openTopicDetailPage(long topicId) {
        //话题详情
        ARouterEx.Topic.skipToTopicPage(topicId).navigation();
    }

    @Override
    public void openTopicListPage() {
        //话题列表页
        ARouterEx.Topic.skipToTopicListActivity().navigation();
    }

    @Override
    public void openPostDetailPage(long postId) {
        //帖子详情页
        ARouterEx.Home.skipToArticlePage(postId).navigation();
    }

    @Override
    public void openEditBabyInfoPage(BabyInfo babyInfo) {
        // The edit page opens only when both babyInfo and its phase are present; otherwise the
        // call returns silently.
        if (null == babyInfo) {
            return;
        }
        Integer phase = babyInfo.getPhase();
        if (null == phase) {
            return;
        }

        ARouterEx.Parenting.skipToEditBabyInfoPage(babyInfo).navigation();
    }

    @Override
    public void skipToSignPromotionPage() {
        ARouterEx.Learn.skipToSignPromotionActivity(2, true).navigation();
    }

    @Override
    public void openParentingKnowledgeListPage(long featureId) {
        //知识库列表页
        ARouterEx.Parenting.skipToKnowledgeActivity(featureId).navigation();
    }

    @Override
    public void openParentingHomePage() {
        //育儿
        ARouterEx.App.skipToMainHomeActivity("tab_home")
                .navigation();
    }

    @Override
    public void openLearnPreviewPage(long lessonId) {
        // Only a positive lessonId opens the preview; zero or a negative value is ignored.
        if (lessonId > 0) {
            ARouterEx.Learn.skipToLearnCoursePreviewActivity(lessonId).navigation();
        }
    }

    @Override
    public void openLearnBeforeBuyPage(String h5Commodity) {
        //预售课程售卖页 地址
        ARouterEx.Learn.skipToYearCardH5Activity(h5Commodity)
                .navigation();
    }

    @Override
    public void goEarlygame(int gameId, int isFinish) {
        // The game page is always opened. isFinish equal to 1 also closes the current activity,
        // and any exception from finish is printed rather than thrown.
        ARouterEx.Learn.skipToLearnHomeGame(gameId).navigation();
        if (isFinish ==1) {
            try {
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否是未报名的感知力
     * @return 是否
     */
    public boolean isLearnIndexSale() {
        // Both substrings must be present. For example, ".../education/zaojiaoindex?view=before"
        // gives true, the same URL without "view=before" gives false, and a null h5Url gives
        // false.
        if (h5Url != null && h5Url.contains("/education/zaojiaoindex")) {
            if (h5Url.contains("view=before")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是系列课预售页
     * @return 是否
     */
    public boolean isSeriesPreSale() {
        // A plain substring test on the current URL; a null URL gives false.
        if (h5Url != null && h5Url.contains("seriesCourse/presale")) {
            return true;
        }
        return false;
    }

    /**
     * yearShow is compared with 1 after unboxing, so a null yearShow throws NullPointerException.
     * babyPhase is passed through as is.
     */
    @Override
    public void openLearnHomePage(Integer babyPhase, Integer yearShow) {
        //试听页面
        ARouterEx.Learn.skipToLearnHomeActivityFinal(babyPhase, yearShow == 1).navigation();
    }

    @Override
    public void openLearnDetailPage(long lessonId, long phaseId, int status) {
        // Navigates only when both ids are positive; otherwise nothing happens.
        if (lessonId > 0 && phaseId > 0) {
            ARouterEx.Learn.skipToLearnCourseDetail(lessonId, phaseId).navigation();
        }
    }

    @Override
    public void openLearnCourDetail(long lessonId, long phaseId) {

    }

    @Override
    public void openGamCourseSharePoster(String h5GameCode, String bg) {
        // Builds a poster dialog from the background image bg and the code URL, then shows it if
        // it is not already showing.
        SharePosterDialog.Builder builder = new SharePosterDialog.Builder(getViewContext());
        SharePosterDialog dialog = builder.setBaseImg(bg).setCodeUrl(h5GameCode).build();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void openLearnLogShare(int topicType,
                                  String portrait,
                                  long topicId,
                                  String nickName,
                                  String url,
                                  String one,
                                  long userId) {

    }

    @Override
    public void openLearnLogShare(LearnLogShareBean bean) {

    }

    @Override
    public void openSocialActivityList() {
        ARouterEx.Learn.skipToSocialActivityList().navigation();
    }

    @Override
    public void openAddtoPayPage() {

    }

    @Override
    public void openCourseDetail(long courseId) {
        ARouterEx.Learn.skipToLearnCourseCombine(courseId).navigation();
    }

    @Override
    public void operateSubPopup(boolean show) {

    }

    @Override
    public void checkPushOpen(String pushMessage) {

    }

    @Override
    public void exitFromCertOrFirst(String info) {

    }

    @Override
    public void shareQrToWechat(String url) {
        // The image is requested with the application context, so the load is not tied to the
        // activity's lifecycle. If loading fails, onResourceReady is never called and nothing is
        // saved or opened.
        Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        //保存至相册，然后自动打开微信去分享
                        if (BitmapUtils.saveImageToGallery(BaseApplication.appContext, resource)) {
                            AppUtils.openWeChat(BaseApplication.appContext);
                        }
                    }
                });
    }

    @Override
    public void introClick() {

    }

    @Override
    public void showShare(int shareIndex) {

    }

    @Override
    public void showLearnCertification(String url, long courseId) {

    }

    @Override
    public void gameGetMusicStatus() {

    }

    @Override
    public void operateAddressFloat(boolean show, int index) {

    }

    @Override
    public void refreshMonth(int monthTaskId) {

    }

    @Override
    public void postWXShareNew(String sharePath,
                               String originId,
                               String type,
                               String shareTitle) {

    }

    @Override
    public void openLearnCertificatePage(EarlyCertificateBean bean) {

    }


    @Override
    public void socialSign(int scustomerId, long sactivityId, String sactionId, long historyId) {

    }

    @Override
    public void openInvitePage(String type) {

    }

    @Override
    public void openMathLoading(long lid, long pid, long cid, boolean needCreate) {
        // The loading page receives needCreate and lid.
        ARouterEx.Math.skipToLoading(needCreate, lid).navigation();
    }

    @Override
    public void openEvaluationHome(long userId) {
        // Opens the evaluation report for the given user, with the route's flag set to true.
        ARouterEx.Evaluation.skipToEvaluationReportResult(userId, true).navigation();
    }

    @Override
    public void openMathDetail(long lid, String channelCode) {
        // channelCode is passed to the detail page as the string extra "channelCode".
        // openMathGameDetail below follows the same pattern for the game page.
        ARouterEx.Math.skipToMathCourseDetailActivity(lid).withString("channelCode", channelCode)
                .navigation();
    }

    @Override
    public void openMathGameDetail(long id, String channelCode) {
        ARouterEx.Math.skipToMathGameDetailActivity(id).withString("channelCode", channelCode)
                .navigation();
    }

    @Override
    public void resetMathGameToken() {

    }
}
