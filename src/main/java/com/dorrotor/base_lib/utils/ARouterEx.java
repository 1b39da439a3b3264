/*
 * Builds ARouter Postcards from typed arguments: each card holds a route path and named extras.
 * The factories are static methods grouped by feature area into nested classes. Nearly every
 * method returns the card without sending it, so the caller decides when to call navigation() and
 * with which context. Several factories pick the path when the card is built, from
 * AppUtils.isNicoboxApp, LearnUtil.isOldVersion, a landscape flag or a business type. Many web
 * entries join an AppUrlAddress host with a relative path and open it through the shared normal
 * web view route. A few methods act at once instead: two navigate to get a Fragment, Utils shows a
 * dialog, and some builders log, track or register guest follow-up tasks. The paths and extra keys
 * here must match what the receiving pages read.
 */
package com.dorrotor.base_lib.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.tourist.GuestFollowup;
import com.dorrotor.base_lib.bean.MathLevelSelectBean;
import com.dorrotor.base_lib.bean.PostVideo;
import com.dorrotor.base_lib.bean.ShareDistTaskParams;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.constant.GalleryStyleParams;
import com.dorrotor.base_lib.constant.MainHomeTabKey;
import com.dorrotor.base_lib.constant.NicoboxMainHomeTabKey;
import com.dorrotor.base_lib.constant.ReadAfterSharePosterParams;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.learn.LearnUtil;
import com.dorrotor.base_lib.module.EvaPosterBabyInfo;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.net.res.nico60.NgmmLoreListRes;
import com.dorrotor.base_lib.net.seriescourse.SeriesBabyBean;
import com.dorrotor.base_lib.net.seriescourse.pinda.level1.SeriesCourseLevel1Bean;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.arouterb.FreeKnowledgeDetailParams;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.widget.audio_ali.AudioGuideDialog;

import java.util.ArrayList;

import javax.annotation.Nonnull;

/**
 * Keeps no state of its own. Each nested class is a static namespace, and the factories call
 * ARouter.getInstance() on every call, so ARouter must be initialised before any factory here is
 * used.
 */
public class ARouterEx {

    /**
     * Bare cards for the agreement and privacy pages, with no extras.
     */
    public static class BaikeApp {
        public static Postcard skipToAgreement() {
            return ARouter.getInstance().build("/baikeApp/agreement");
        }

        public static Postcard skipToPrivacy() {
            return ARouter.getInstance().build("/baikeApp/privacy");
        }
    }

    /**
     * Message-centre routes that take no arguments. The method named for assert maps to the wealth
     * path, as written.
     */
    public static class Messages {
        public static Postcard skipToMessagesCenterActivity() {
            return ARouter.getInstance().build("/messages/center");
        }

        public static Postcard skipToMessageCommunityActivity() {
            return ARouter.getInstance().build("/messages/community");
        }

        public static Postcard skipToMessageSettingActivity() {
            return ARouter.getInstance().build("/messages/setting");
        }

        public static Postcard skipToMessageAssertActivity() {
            return ARouter.getInstance().build("/messages/wealth");
        }
    }

    public static class Topic {
        public static Postcard skipToTopicListActivity() {
            return ARouter.getInstance().build("/home/topic/topicList");
        }

        /**
         * The server id goes in as a long under topicId. A Bundle keeps long and int values apart,
         * so the receiver has to read it as a long.
         */
        public static Postcard skipToTopicPage(long topicServerId){
            return ARouter.getInstance().build("/home/topic/detail")
                    .withLong("topicId", topicServerId);
        }
    }

    public static class Tag {
        /**
         * The tag list card carries both the long server id and the display name, so the list page
         * can show a title without fetching the tag first.
         */
        public static Postcard skipToTagListActivity(long tagServerId, String tagName) {
            return ARouter.getInstance().build("/home/tag/list")
                    .withLong("tagId", tagServerId)
                    .withString("tagName", tagName);
        }
    }


    public static class Search {
        /**
         * showMode is stored under the key fromType, not under a key named after the parameter.
         */
        public static Postcard skipToSearchPage(int showMode) {
            return ARouter.getInstance().build("/search/initial")
                    .withInt("fromType", showMode);
        }
    }

    public static class Post {
        /**
         * pickCategory is passed through unchanged as an int. Its allowed values are not checked
         * here.
         */
        public static Postcard skipToPickTagActivity(int pickCategory) {
            return ARouter.getInstance().build("/post/PickTagActivity")
                    .withInt("pickCategory", pickCategory);
        }

        public static Postcard skipToPostTagActivity() {
            return ARouter.getInstance().build("/post/PostTagActivity");
        }

        public static Postcard skipToPostReleaseContentActivity() {
            return ARouter.getInstance().build("/post/PostReleaseContentActivity");
        }

        /**
         * Every argument becomes an extra. postFromType is stored as fromType, and the two ids go
         * in as longs.
         */
        public static Postcard skipToPostResultActivity(String postTitle, String postContent,
                String sharePic, long postId, long authorId, int postFromType) {
            return ARouter.getInstance().build("/post/success")
                    .withString("postTitle", postTitle)
                    .withString("postContent", postContent)
                    .withString("sharePic", sharePic)
                    .withLong("postId", postId)
                    .withLong("authorId", authorId)
                    .withInt("fromType", postFromType);
        }

        public static Postcard skipToLearnSignActivity(int versionType) {
            // Only versionType 1 selects the formal2 path. Any other value, for example 0 or 2,
            // falls to the social sign path.
            return versionType == 1 ?
                        ARouter.getInstance().build("/post/learn/formal2")
                    :
                        ARouter.getInstance().build("/post/learn/social");
        }

        /**
         * The five gallery presets differ only in these builder values. This one allows a single
         * pick. The old-post and post presets allow nine, and only the post preset asks for image
         * tags. The sign preset is the only landscape one and the only one with theme colour 2.
         */
        public static Postcard skipToKnowledgeReviewGallery() {
            return skipToGallery(new GalleryStyleParams.Builder()
                    .isLandscape(false)
                    .maxSelectCount(1)
                    .needImageTag(false)
                    .themeColorType(1)
                    .build());
        }

        public static Postcard skipToLearnOldPostGallery() {
            return skipToGallery(new GalleryStyleParams.Builder()
                    .isLandscape(false)
                    .maxSelectCount(9)
                    .needImageTag(false)
                    .themeColorType(1)
                    .build());
        }

        public static Postcard skipToPostGallery() {
            return skipToGallery(new GalleryStyleParams.Builder()
                    .isLandscape(false)
                    .maxSelectCount(9)
                    .needImageTag(true)
                    .themeColorType(1)
                    .build());
        }

        /**
         * This is the landscape preset, so skipToGallery resolves this card to the landscape
         * gallery path rather than the portrait one.
         */
        public static Postcard skipToLearnSignGallery() {
            return skipToGallery(new GalleryStyleParams.Builder()
                    .isLandscape(true)
                    .maxSelectCount(9)
                    .needImageTag(false)
                    .themeColorType(2)
                    .build());
        }

        /**
         * The caller's maxSelectCount goes into the builder unchecked. The other settings match
         * the portrait, untagged, theme 1 presets.
         */
        public static Postcard skipToSeriesPostGallery(int maxSelectCount) {
            return skipToGallery(new GalleryStyleParams.Builder()
                    .isLandscape(false)
                    .maxSelectCount(maxSelectCount)
                    .needImageTag(false)
                    .themeColorType(1)
                    .build());
        }

        private static Postcard skipToGallery(GalleryStyleParams galleryStyleParams) {
            // The path is chosen from the params themselves, so a landscape preset always reaches
            // the landscape gallery. The whole params object is then attached as a Serializable so
            // the gallery page gets the same settings.
            String path = "/post/gallery";
            if (galleryStyleParams.isLandscape()) {
                path = "/post/gallery_landscape";
            }
            return ARouter.getInstance().build(path)
                    .withSerializable("galleryStyleParams", galleryStyleParams);
        }

        public static Postcard skipToGalleryPreView(GalleryStyleParams galleryStyleParams, boolean isFromFolder, int originPosition) {
            // Uses the same landscape rule as skipToGallery, so a preview opened from a landscape
            // gallery stays landscape. isFromFolder is stored under isFolderOrSelect, and
            // originPosition marks the image to show first.
            String path = "/post/preview";
            if (galleryStyleParams.isLandscape()) {
                path = "/post/preview_landscape";
            }
            return ARouter.getInstance().build(path)
                    .withBoolean("isFolderOrSelect", isFromFolder)
                    .withSerializable("galleryStyleParams", galleryStyleParams)
                    .withInt("originPosition", originPosition);
        }

        /**
         * Four strings describing the shared sign result are passed through as extras, with no
         * null checks.
         */
        public static Postcard skipToSocialSignResult(String imgUrl, String title, String link, String desc) {
            return ARouter.getInstance().build("/post/social/result")
                    .withString("imgUrl", imgUrl)
                    .withString("title", title)
                    .withString("link", link)
                    .withString("desc", desc);
        }

        public static Postcard skipGalleryVideo() {
            return ARouter.getInstance().build("/post/gallery_video");
        }

        /**
         * The PostVideo goes in as a Serializable. autoPlay tells the preview whether to start
         * playback itself.
         */
        public static Postcard skipVideoPreview(PostVideo postVideo, boolean autoPlay) {
            return ARouter.getInstance().build("/post/gallery_video_preview")
                    .withSerializable("postVideo", postVideo)
                    .withBoolean("autoPlay", autoPlay);
        }
    }

    public static class Pay {
        /**
         * This overload and skipToPayCashierActivityMore share the cashier route. Only this one
         * sets payType, taken from tradeType. The other sends from and source_from instead, and
         * both send tradeId.
         */
        public static Postcard skipToPayCashierActivity(int tradeType, long tradeId) {
            return ARouter.getInstance().build("/pay/cashier")
                    .withInt("payType", tradeType)
                    .withLong("tradeId", tradeId);
        }

        public static Postcard skipToPayCashierActivityMore(long tradeId, String from, String source_from) {
            return ARouter.getInstance().build("/pay/cashier")
                    .withString("from", from)
                    .withString("source_from", source_from)
                    .withLong("tradeId", tradeId);
        }

        /**
         * The result route is the second result page path and carries no extras.
         */
        public static Postcard skipToPayResultActivity() {
            return ARouter.getInstance().build("/pay/result2");
        }
    }

    public static class Person {
        public static Postcard skipToEditPage() {
            return ARouter.getInstance().build("/person/editInfo");
        }

        public static Postcard skipToAboutUsPage() {
            return ARouter.getInstance().build("/person/aboutUs");
        }

        /**
         * The person page lives under the person2 path and receives the server id under followId.
         */
        public static Postcard skipToPersonPage(long serverId) {
            return ARouter.getInstance().build("/person2/personInfo2")
                    .withLong("followId", serverId);
        }

        public static Postcard skipToPersonILikeActivity() {
            return ARouter.getInstance().build("/person/like");
        }

        public static Postcard skipToPersonAgreementActivity() {
            return ARouter.getInstance().build("/person/agreement");
        }

        /**
         * The selection bean travels as a Parcelable rather than a Serializable, so
         * MathLevelSelectBean has to implement Parcelable.
         */
        public static Postcard skipToMathSelectActivity(MathLevelSelectBean selectBean) {
            return ARouter.getInstance().build("/person/mathSelect")
                    .withParcelable("mathSelectBean", selectBean);
        }

        public static Postcard skipToBindWxAndPhone() {
            // The path is decided when the card is built, from BaseApplication.appContext. One
            // build of the app therefore always resolves to one of the two bind pages.
            String path;
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/bindWxAndPhone";
            } else {
                path = "/person/bindWxAndPhone";
            }
            return ARouter.getInstance().build(path);
        }

        /**
         * The url is passed through as-is, with no host replacement.
         */
        public static Postcard skipToIntegralPage(String url) {
            return ARouter.getInstance().build("/person/integral")
                    .withString("url", url);
        }

        public static Postcard skipToMyWalletPage(){
            return ARouter.getInstance().build("/person/myWallet");
        }

        /**
         * The referrer is stored under the key from, next to the page url.
         */
        public static Postcard skipToMemberWebPage(String url, String referrer){
            return ARouter.getInstance().build("/person/memberWeb")
                    .withString("url", url)
                    .withString("from", referrer);
        }

        public static Postcard skipToDebugToolsPage(){
            return ARouter.getInstance().build("/base/debugTools");
        }
    }

    public static class Evaluation {
        public static Postcard skipToEvaluationHome(long babyId) {
            return ARouter.getInstance().build("/evaluation/home")
                    .withLong("babyId", babyId);
        }

        /**
         * Defaults isFromStep to false, so the report page is treated as not opened from the
         * evaluation step.
         */
        public static Postcard skipToEvaluationReportResult(long reportId) {
            return skipToEvaluationReportResult(reportId, false);
        }

        public static Postcard skipToEvaluationReportResult(long reportId, boolean isEvaluationFromStep) {
            return ARouter.getInstance().build("/evaluation/reportResult")
                    .withLong("reportId", reportId)
                    .withBoolean("isFromStep", isEvaluationFromStep);
        }

        public static Postcard skipToEvaluateStepPage(long babyId) {
            // The host is joined directly to a relative path. For babyId 42 this gives the host
            // followed by evaluation/growup?babyId=42&noSetInfoToApp=true. The url is then handed
            // to the string overload.
            String url = AppUrlAddress.getAppHostUrl() + "evaluation/growup?babyId=" + babyId + "&noSetInfoToApp=true";
            return skipToEvaluateStepPage(url);
        }

        public static Postcard skipToEvaluateStepPage(String url) {
            return ARouter.getInstance().build("/evaluation/step")
                    .withString("url", url);
        }

        public static Postcard skipToEvaluateIntroduction(String ngpfParam) {
            // Passes babyId -1 to the three-argument overload. The base URL already has a query
            // string, so the &_ngpf part appended there joins it correctly.
            String url = AppUrlAddress.getAppHostUrl() + "evaluation/cpindex?noSetInfoToApp=true";
            return skipToEvaluateIntroduction(url, -1L, ngpfParam);
        }

        public static Postcard skipToEvaluateIntroduction(String url, long babyId, String ngpfParam) {
            // The appended part starts with &, so the url passed in must already carry a query
            // string. A null or empty ngpfParam leaves the url unchanged.
            if (!TextUtils.isEmpty(ngpfParam)) {
                url += "&_ngpf=" + ngpfParam;
            }

            return ARouter.getInstance().build("/evaluation/introduction")
                    .withString("url", url)
                    .withLong("babyId", babyId);
        }

        /**
         * sourceType and the baby info travel together. The info goes in as a Serializable under
         * babyInfo.
         */
        public static Postcard skipToEvaluationPoster(EvaPosterBabyInfo evaPosterBabyInfo, String sourceType) {
            return ARouter.getInstance().build("/evaluation/poster")
                    .withString("sourceType", sourceType)
                    .withSerializable("babyInfo", evaPosterBabyInfo);
        }
    }

    public static class Home {
        /**
         * Opens the native article detail page, keyed by the long postId.
         */
        public static Postcard skipToArticlePage(long postId) {
            return ARouter.getInstance().build("/home/article/articleDetail")
                    .withLong("postId", postId);
        }
    }

    public static class Mall {
        public static Postcard skipToMallPageById(long goodsId) {
            // Each Mall web entry builds its URL straight from AppUrlAddress and opens the normal
            // web view route. None of them goes through the host replacement in
            // Base.skipToNormalWebPage.
            String url = AppUrlAddress.getAppHostUrl() + "goods/" + goodsId;
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToCart() {
            String url = AppUrlAddress.getAppHostUrl() + "cart";
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        @Deprecated
        public static Postcard skipToMallPageById(long goodsId, boolean fromCommunityPost) {
            String url = AppUrlAddress.getAppHostUrl() + "goods/" + goodsId;
            // With fromCommunityPost true the URL gets the fixed query source_from=community_post.
            // This matches the String overload called with that value.
            if (fromCommunityPost) {
                url += "?source_from=community_post";
            }
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToMallPageById(long goodsId, String sourceFrom) {
            String url = AppUrlAddress.getAppHostUrl() + "goods/" + goodsId;
            // A null or empty sourceFrom adds no query. Example: goodsId 12 and sourceFrom banner
            // give goods/12?source_from=banner after the host.
            if (!TextUtils.isEmpty(sourceFrom)) {
                url += "?source_from=" + sourceFrom;
            }
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToMallPageByUrl(String url) {
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToBargainBuyPage(long bargainId, String saUnit) {
            String url = AppUrlAddress.getAppHostUrl() + "pages/bargainDetail/index?id=" + bargainId;
            // Only null skips the sa_unit part, so an empty saUnit still adds the key. Example:
            // bargainId 5 and saUnit x give pages/bargainDetail/index?id=5&sa_unit=x.
            if (saUnit != null) {
                url += "&sa_unit=" + saUnit;
            }
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        /**
         * The channel code is stored under channelCodeMall, the key the micro-page card also uses
         * for its source.
         */
        public static Postcard skipToDailyNew(long dailyNewItemId, String channelCode) {
            return ARouter.getInstance().build("/mall/dailyNew")
                    .withLong("dailyNewItemId", dailyNewItemId)
                    .withString("channelCodeMall", channelCode);
        }
    }

    public static class Math {
        public static Postcard skipToMathCourseDetailActivity(long courseId) {
            return ARouter.getInstance().build("/math/courseDetail")
                    .withLong("courseId", courseId);
        }

        public static Postcard skipToMathHome(long courseId, long... courseNodeIds) {
            // Only the first vararg is used as the course node id, and no ids means -1. Example:
            // skipToMathHome(5) sends node -1, while skipToMathHome(5, 7, 9) sends node 7 and
            // ignores 9.
            long courseNodeId = courseNodeIds != null && courseNodeIds.length > 0 ? courseNodeIds[0] : -1L;
            return ARouter.getInstance().build("/math/home")
                    .withLong("courseId", courseId)
                    .withLong("courseNodeId", courseNodeId);
        }

        public static Postcard skipToMathLearnPage(long courseId, long relaId, long categoryId,
                int levelPosition, int bgPosition, String categoryName) {
            // levelPosition comes before bgPosition in the parameter list but is put after it. The
            // order of puts does not matter, since each goes under its own key.
            return ARouter.getInstance().build("/math/learn")
                    .withLong("courseId", courseId)
                    .withLong("relaId", relaId)
                    .withLong("categoryId", categoryId)
                    .withInt("bgPosition", bgPosition)
                    .withInt("levelPosition", levelPosition)
                    .withString("categoryName", categoryName);
        }

        /**
         * position is the only int here. The course, category and topic ids all travel as longs.
         */
        public static Postcard skipToMathCategoryPage(long courseId, long categoryId, int position, long topicId) {
            return ARouter.getInstance().build("/math/category")
                    .withLong("courseId", courseId)
                    .withLong("categoryId", categoryId)
                    .withInt("position", position)
                    .withLong("topicId", topicId);
        }

        // ids[0] is the course node id, ids[1] the topic id
        public static Postcard skipToLoading(boolean isBuy, long courseId, long... ids) {
            // Both ids default to -1 and are filled from the varargs in order. skipToLoading(true,
            // 3) sends -1 and -1, (true, 3, 7) sends node 7 and topic -1, and (true, 3, 7, 9)
            // sends node 7 and topic 9. Any further ids are ignored.
            long topicId = -1L;
            long courseNodeId;
            if (ids != null && ids.length >= 1) {
                courseNodeId = ids[0];
                if (ids.length >= 2) {
                    topicId = ids[1];
                }
            } else {
                courseNodeId = -1L;
            }
            // Logs the topic id that was worked out, before the card is built, whether or not the
            // caller goes on to navigate.
            NLog.info("MathHome", "skipToLoading -> topicId = " + topicId);
            return ARouter.getInstance().build("/math/loading")
                    .withBoolean("isBuy", isBuy)
                    .withLong("courseId", courseId)
                    .withLong("courseNodeId", courseNodeId)
                    .withLong("topicId", topicId);
        }

        public static Postcard skipToReceiveGif(long courseId) {
            // Uses the math box host, not the app host that Content.skipToReceiveGif uses, so the
            // two receive pages resolve against different domains.
            String url = AppUrlAddress.getMathBoxHosUrl() + "mathbox/receive/" + courseId;
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToGetGiftPackage(String giftId, long courseId, boolean fromDetail) {
            // The suffix depends on fromDetail. giftId g1, courseId 3 and fromDetail true give
            // get-gift/g1?courseId=3&from=mathbox_detail. With fromDetail false the ending is
            // from=mathbox_game.
            String url = AppUrlAddress.getAppHostUrl() + "get-gift/" + giftId + "?courseId=" + courseId
                    + "&from=mathbox" + (fromDetail ? "_detail" : "_game");
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToGetGiftPackage(long giftId, long courseId, boolean fromDetail) {
            // Same URL layout as the String overload. Only the type of the gift id differs, and it
            // is turned into text by concatenation.
            String url = AppUrlAddress.getAppHostUrl() + "get-gift/" + giftId + "?courseId=" + courseId
                    + "&from=mathbox" + (fromDetail ? "_detail" : "_game");
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToH5MathHome() {
            // Records a page view through Tracker while the card is being built. The event fires
            // even if the caller never calls navigation() on the returned card.
            Tracker.Math.mathAppPageView("\u6570\u5b66\u76d2\u5b50", "\u6570\u5b66\u76d2\u5b50\u4ecb\u7ecd\u9875");
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", AppUrlAddress.getMathBoxIndexUrl());
        }

        public static Postcard skipToMathGameDetailActivity(long courseId) {
            // The native game detail page, keyed by course only. The two skipToMathGameWeb
            // overloads open the web game instead.
            return ARouter.getInstance().build("/math/mathGame")
                    .withLong("courseId", courseId);
        }

        public static Postcard skipToMathGameWeb(long courseId, String gameParam, boolean isBuy) {
            // The game URL is built by AppUrlAddress.getMathGameUrl from the course id and
            // gameParam. isBuy comes from the caller.
            return ARouter.getInstance().build("/math/mathGameWeb")
                    .withLong("courseId", courseId)
                    .withString("url", AppUrlAddress.getMathGameUrl(courseId, gameParam))
                    .withBoolean("isBuy", isBuy);
        }

        public static Postcard skipToMathGameWeb(long courseId, String url) {
            // The caller supplies the full URL, and isBuy is fixed to true here.
            return ARouter.getInstance().build("/math/mathGameWeb")
                    .withLong("courseId", courseId)
                    .withString("url", url)
                    .withBoolean("isBuy", true);
        }
    }

    public static class Learn {
        public static Postcard skipToYearCardH5Activity(String ngpfParam) {
            // A non-empty ngpfParam adds ?zjChannelCode=. Example: ngpfParam abc gives
            // education/paymentConfirmation?zjChannelCode=abc after the host.
            String url = AppUrlAddress.getAppHostUrl() + "education/paymentConfirmation";
            if (!TextUtils.isEmpty(ngpfParam)) {
                url += "?zjChannelCode=" + ngpfParam;
            }
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToTradeActivity(int pos) {
            // pos is sent as tabIndex and is not range-checked against the trade page's tabs.
            return ARouter.getInstance().build("/learn/trade")
                    .withInt("tabIndex", pos);
        }

        public static Postcard skipToAskDetailActivity(long loreId, boolean hasCamp) {
            // hasCamp is stored under the key isPlaying, next to the lore id.
            return ARouter.getInstance().build("/learn/askDetailActivity")
                    .withBoolean("isPlaying", hasCamp)
                    .withLong("loreId", loreId);
        }

        public static Postcard skipToGamClassDetail(long loreId, boolean hasCamp, String listTitle) {
            // Same ask-detail route as skipToAskDetailActivity. It adds the fixed courseSymbol
            // early_gam and the list title as courseTitle.
            return ARouter.getInstance().build("/learn/askDetailActivity")
                    .withBoolean("isPlaying", hasCamp)
                    .withLong("loreId", loreId)
                    .withString("courseSymbol", "early_gam")
                    .withString("courseTitle", listTitle);
        }

        public static Postcard skipToShareActivity(int fromType, String name, long resId) {
            // name is stored as relationName and resId as relationId, next to fromType.
            return ARouter.getInstance().build("/learn/share")
                    .withInt("fromType", fromType)
                    .withString("relationName", name)
                    .withLong("relationId", resId);
        }

        public static Postcard skipToSignPromotionActivity(int fromType, boolean hasBought) {
            // fromType becomes promotionType and hasBought becomes isBuy.
            return ARouter.getInstance().build("/learn/signPromotion")
                    .withInt("promotionType", fromType)
                    .withBoolean("isBuy", hasBought);
        }

        public static Postcard skipTo300BackPage(String ngprParam) {
            // A non-empty ngprParam replaces the whole URL instead of being appended. Without it
            // the page opens the default pay/education-activity address on the app host.
            String url = AppUrlAddress.getAppHostUrl() + "pay/education-activity";
            if (!TextUtils.isEmpty(ngprParam)) {
                url = ngprParam;
            }
            return ARouter.getInstance().build("/learn/CrashBackWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToInvitedFamilyActivity(int status, String nickName) {
            // nickName is stored under introduction and status under identity.
            return ARouter.getInstance().build("/learn/invite_family")
                    .withString("introduction", nickName)
                    .withInt("identity", status);
        }

        public static Postcard skipToLogistics(String orderId, String tradeId) {
            // The ids are joined as path segments with slashes. orderId A1 and tradeId T9 give the
            // logistics host followed by /A1/T9. A null id is joined as the text null.
            String url = AppUrlAddress.goLogisticsH5Url() + ("/"+orderId+"/"+tradeId);
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToModifyAddress() {
            // Opens the address page without a trade id. skipToEditAddress below adds one as
            // tradeId.
            String url = AppUrlAddress.getAppHostUrl() + "education/education-address";
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToEditAddress(long id) {
            // The long id is appended as the tradeId query value of the same address page.
            String url = AppUrlAddress.getAppHostUrl() + "education/education-address?tradeId=" + id;
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToCertificatePage(int bgId, String nickName, String certificateName, String certificateContent) {
            // Keys are mapped as follows: bgId goes to bgresId, nickName to iconUrl,
            // certificateName to name and certificateContent to desc.
            return ARouter.getInstance().build("/learnSign/certificate")
                    .withInt("bgresId", bgId)
                    .withString("iconUrl", nickName)
                    .withString("name",certificateName)
                    .withString("desc", certificateContent);
        }

        public static Postcard skipToCertificatePage(int bgId, String nickName, String certificateName, String certificateContent, int fromType, boolean isSucc) {
            // Builds on the four-argument card and adds fromType and isSuccess, so both overloads
            // share one route and one set of base keys.
            return skipToCertificatePage(bgId,  nickName,  certificateName,  certificateContent)
                    .withInt("fromType", fromType)
                    .withBoolean("isSuccess",  isSucc);
        }

        public static Postcard skipToLearnRewardActivityList(){
            return ARouter.getInstance().build("/learn/activityList");
        }
        public static Postcard skipToUserActivityDetail(boolean isTabUnfinished,long id){
            // isTabUnfinished is stored under isOwner and the id under subscriptionId.
            return ARouter.getInstance().build("/learn/signActivityDetail")
                    .withBoolean("isOwner", isTabUnfinished)
                    .withLong("subscriptionId", id);
        }
        public static Postcard skipToSocialActivityList(){
            return ARouter.getInstance().build("/learn/SocialActivityListActivity");
        }

        public static Postcard skipToLearnFirstClass() {
            return ARouter.getInstance().build("/learn/course/first");
        }

        public static Postcard skipToLearnCourseCombine(long subjectId) {
            // Passing courseId -1 and view type -1 lands on the default branch. That opens
            // LearnCourseDetailActivity in the old version, and the combine page otherwise.
            return skipToLearnCourseDetail(subjectId, -1, -1, -1);
        }

        public static Postcard skipToLearnMusicList() {
            return ARouter.getInstance().build("/learn/music/list");
        }

        public static Postcard skipToLearnMusicLikes() {
            return ARouter.getInstance().build("/learn/music/likes");
        }

        public static Postcard skipToLearnMusicPlaying() {
            // Defaults to course id 0 and autoStart false, with an empty title.
            return skipToLearnMusicPlaying(0, "", false);
        }

        public static Postcard skipToLearnMusicPlaying(long courseId, String title) {
            // Keeps autoStart false, so the playing page gets expandCourse false.
            return skipToLearnMusicPlaying(courseId, title, false);
        }

        public static Postcard skipToLearnMusicPlaying(long courseId, String title, boolean autoStart) {
            // courseId is stored as relaId, title as contentId and autoStart as expandCourse.
            return ARouter.getInstance().build("/learn/music/playing")
                    .withLong("relaId", courseId)
                    .withString("contentId", title)
                    .withBoolean("expandCourse", autoStart);
        }

        public static Postcard skipToLearnLandWebCommon(String url) {
            // The url goes to the landscape-style learn web route without host replacement.
            return ARouter.getInstance().build("/learn/landWeb/common")
                    .withString("url", url);
        }

        public static Postcard skipToLearnCourseNewBorn(long courseId, long nodeId, long sourceId) {
            // The three ids travel as separate longs, under courseId, nodeId and sourceId.
            return ARouter.getInstance().build("/learn/course/newborn")
                    .withLong("courseId", courseId)
                    .withLong("nodeId", nodeId)
                    .withLong("sourceId", sourceId);
        }

        public static Postcard skipToLearnCourse05(long subjectId) {
            // Only the subject id is sent. This page gets no course id.
            return ARouter.getInstance().build("/learn/course/month05")
                    .withLong("subjectId", subjectId);
        }

        public static Postcard skipToLearnHomeTransit(String fromText) {
            // Passes menu -1 and babyId -1, so the card keeps tabIndex 2 and gets no
            // evaluationBabyId. fromType is added only when fromText is non-empty.
            return skipToLearnHome(fromText, -1, -1);
        }

        public static Postcard skipToLearnIndexSale(String target) {
            // The whole URL comes from AppUrlAddress.getLearnIndexSale for the given target and
            // opens in the normal web view.
            String url = AppUrlAddress.getLearnIndexSale(target);
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToLearnHomeGame(int applied) {
            // applied is stored under onTrail.
            return ARouter.getInstance().build("/learn/homeGame")
                    .withInt("onTrail", applied);
        }

        public static Postcard skipToLearnHomeActivityFinal(int pos,boolean isFromUnderLine) {
            // When isFromUnderLine is true, a fixed Chinese from-text is sent as fromType.
            // Otherwise null is passed, and skipToLearnHome leaves fromType out. babyId is fixed
            // at -1, so no evaluationBabyId is added.
            if (isFromUnderLine){
                return skipToLearnHome("从早教线下社交课进入", pos, -1);
            }
            return skipToLearnHome(null, pos, -1);
        }
        public static Postcard skipToLearnHomeActivityFinal(int pos,boolean isFromUnderLine,String experienceType) {
            // Same choice of from-text as the two-argument version, and experienceType is
            // forwarded to the four-argument skipToLearnHome.
            if (isFromUnderLine){
                return skipToLearnHome("从早教线下社交课进入", pos, -1,experienceType);
            }
            return skipToLearnHome(null, pos, -1,experienceType);
        }

        public static Postcard skipToLearnHomeActivity(String text, long babyId) {
            // Fixes menu to 2, which equals the default tabIndex, so the tab stays 2. The baby id
            // is added only when positive.
            return skipToLearnHome(text, 2, babyId);
        }

        public static Postcard skipToLearnHome(String fromText, int menu, long babyId) {
            // tabIndex starts at 2 and is replaced when menu is positive, because a second put
            // under the same key overwrites the first. Example: menu 3 with babyId 0 gives
            // tabIndex 3 and no evaluationBabyId. Menu 0 keeps 2.
            Postcard postcard = ARouter.getInstance().build("/learn/home/transit")
                    .withInt("tabIndex", 2);
            if (!TextUtils.isEmpty(fromText)) {
                postcard.withString("fromType", fromText);
            }
            if (babyId > 0) {
                postcard.withLong("evaluationBabyId", babyId);
            }
            if (menu > 0) {
                postcard.withInt("tabIndex", menu);
            }

            return postcard;
        }
        public static Postcard skipToLearnHome(String fromText, int menu, long babyId,String experienceType) {
            // Same rules as the three-argument version. It also adds experienceType, but only when
            // that string is non-empty.
            Postcard postcard = ARouter.getInstance().build("/learn/home/transit")
                    .withInt("tabIndex", 2);
            if (!TextUtils.isEmpty(fromText)) {
                postcard.withString("fromType", fromText);
            }
            if (!TextUtils.isEmpty(experienceType)) {
                postcard.withString("experienceType", experienceType);
            }
            if (babyId > 0) {
                postcard.withLong("evaluationBabyId", babyId);
            }
            if (menu > 0) {
                postcard.withInt("tabIndex", menu);
            }

            return postcard;
        }

        public static Postcard skipToLearnHomeVersionOld(String fromText, int menu, long babyId) {
            // Applies the same tabIndex, fromType and evaluationBabyId rules to the older
            // ECEHomeActivityV2 route instead of the transit page.
            Postcard postcard = ARouter.getInstance().build("/learn/ECEHomeActivityV2")
                    .withInt("tabIndex", 2);
            if (!TextUtils.isEmpty(fromText)) {
                postcard.withString("fromType", fromText);
            }
            if (babyId > 0) {
                postcard.withLong("evaluationBabyId", babyId);
            }
            if (menu > 0) {
                postcard.withInt("tabIndex", menu);
            }

            return postcard;
        }

        // viewType: 2 = from evaluation, 3 = from trial, other = default
        private static Postcard skipToLearnCourseDetail(long subjectId, long courseId, long evaluationBabyId, int viewType) {
            // On the old version every viewType opens the detail activity. Type 2 sends babyId and
            // courseId without subjectId, type 3 sends subjectId and courseId, and both also send
            // view_type. Any other type sends only subjectId and courseId.
            if (LearnUtil.isOldVersion()) {
                Postcard postcard = ARouter.getInstance().build("/learn/LearnCourseDetailActivity");
                if (2 == viewType) {
                    postcard.withLong("babyId", evaluationBabyId)
                            .withLong("courseId", courseId)
                            .withInt("view_type", viewType);
                } else if(3 == viewType){
                    postcard.withLong("subjectId", subjectId)
                            .withLong("courseId", courseId)
                            .withInt("view_type", viewType);
                }else {
                    postcard.withLong("subjectId", subjectId)
                            .withLong("courseId", courseId);
                }

                return postcard;
            } else {
                // On newer versions only types 2 and 3 still reach the detail activity, with the
                // same extras as above. Every other type goes to the combine page with subjectId
                // and courseId.
                if(viewType == 2 || 3 == viewType){

                    Postcard postcard = ARouter.getInstance().build("/learn/LearnCourseDetailActivity");
                    if (2 == viewType) {
                        postcard.withLong("babyId", evaluationBabyId)
                                .withLong("courseId", courseId)
                                .withInt("view_type", viewType);
                    } else if(3 == viewType){
                        postcard.withLong("subjectId", subjectId)
                                .withLong("courseId", courseId)
                                .withInt("view_type", viewType);
                    }
                    return  postcard;
                }else {
                    return ARouter.getInstance().build("/learn/course/combine")
                            .withLong("subjectId", subjectId)
                            .withLong("courseId", courseId);
                }
            }
        }

        public static Postcard skipToLearnCourseDetail(long subjectId, long courseId) {
            // Uses viewType -1, so the old version gets only subjectId and courseId, and newer
            // versions land on the combine page.
            return skipToLearnCourseDetail(subjectId, courseId, -1, -1);
        }

        public static Postcard skipToLearnCourseDetailFromEva(long evaluationBabyId, long courseId) {
            // Example: babyId 42 and courseId 7 give babyId 42, courseId 7 and view_type 2 on both
            // versions. The -1 subject id is never put, because the type 2 branch leaves subjectId
            // out.
            return skipToLearnCourseDetail(-1, courseId, evaluationBabyId, 2);
        }

        public static Postcard skipToLearnCourseDetailFromTrial(long subjectId, long courseId) {
            // Type 3 keeps the detail activity on both versions and sends subjectId, courseId and
            // view_type 3.
            return skipToLearnCourseDetail(subjectId, courseId, -1, 3);
        }

        public static Postcard skipToLearnCoursePreviewActivity(long subjectId) {
            // Sends course id 0, not -1, when only the subject is known.
            return skipToLearnCoursePreviewActivity(subjectId, 0);
        }

        /**
         * In the old version this opens the preview page, otherwise the combine page. Both receive the
         * same two extras.
         */
        public static Postcard skipToLearnCoursePreviewActivity(long subjectId, long courseId) {
            if (LearnUtil.isOldVersion()) {
                return ARouter.getInstance().build("/learn/CoursePreviewActivity")
                        .withLong("subjectId", subjectId)
                        .withLong("courseId", courseId);
            }else {
                return ARouter.getInstance().build("/learn/course/combine")
                        .withLong("subjectId", subjectId)
                        .withLong("courseId", courseId);
            }
        }
    }

    public static class Parenting {
        public static Postcard skipToKnowledgeActivity(long fromTagId){
            // The tag id is passed under fromTagId so the knowledge list can start from that tag.
            return ARouter.getInstance().build("/parenting/knowledgeListHome")
                    .withLong("fromTagId", fromTagId);
        }

        public static Postcard skipToFeatureDetailPage(int featureId) {
            // The feature id is an int here, sent under themeId, unlike the long ids used by most
            // other routes.
            return ARouter.getInstance().build("/parenting/themeDetail")
                    .withInt("themeId", featureId);
        }

        public static Postcard skipToFeatureListPage() {
            return ARouter.getInstance().build("/parenting/themeList");
        }

        public static Postcard skipToEditBabyInfoPage(BabyInfo babyInfo) {
            // Goes through Base.skipToBirthInfoEdit with fromPerson false, so the path follows the
            // same app check as the other birth-info pages.
            return Base.skipToBirthInfoEdit(babyInfo, false);
        }

        public static Postcard skipToParentingNeedPage() {
            return ARouter.getInstance().build("/parenting/need");
        }

        public static Fragment getParentingHomePage(){
            // Unlike the card factories, this calls navigation() at once with no context and casts
            // the result to Fragment. If the route resolves to a type other than Fragment, the
            // cast throws.
            return (Fragment) ARouter.getInstance()
                    .build("/parenting/h5Home")
                    .navigation();
        }

        public static Fragment getChannelIndexPage() {
            // Works like getParentingHomePage: navigates at once and casts the result to Fragment
            // for the channel index route.
            return (Fragment) ARouter.getInstance()
                    .build("/parenting/channel/index")
                    .navigation();
        }

        public static Postcard skipToChannelDetailPage(long nodeId) {
            return ARouter.getInstance()
                    .build("/parenting/channel/detail")
                    .withLong("nodeId", nodeId);
        }

        public static Postcard skipToChannelListPage(long categoryId, int secondCategoryIndex) {
            // categoryId is a long and secondCategoryIndex an int. Both are passed through
            // unchecked.
            return ARouter.getInstance()
                    .build("/parenting/channel/list")
                    .withLong("categoryId", categoryId)
                    .withInt("secondCategoryIndex", secondCategoryIndex);
        }
    }


    public static class FuShi {

        public static Postcard skipToFuShiActivity() {
            return ARouter.getInstance().build("/fushi/SolidFoodActivity");
        }

        public static Postcard skipToChildrenKnowActivity() {
            return ARouter.getInstance().build("/fushi/ChildrenKnowActivity");
        }

        public static Postcard skipToDetailPage(long recipeServerId, @Nonnull String recipeName) {
            // recipeName is marked non-null for callers. The id travels as recipeId.
            return ARouter.getInstance().build("/fushi/detail/activity")
                    .withLong("recipeId", recipeServerId)
                    .withString("recipeName", recipeName);
        }

        public static Postcard skipToTagListPage(@Nonnull long tagId, @Nonnull String tagName) {
            // Sends the tag id and name under the same keys as Tag.skipToTagListActivity, but to
            // the solid-food tag list route.
            return ARouter.getInstance().build("/fushi/tag/list")
                    .withLong("tagId", tagId)
                    .withString("tagName", tagName);
        }

        public static Postcard skipToFoodKindPaage() {
            return ARouter.getInstance().build("/fushi/food/kind");
        }

    }

    public static class Live {
        /**
         * Push and push-management routes sit under the livepushapp path, while playback and the
         * share cover use the live path.
         */
        public static Postcard skipToPush() {
            return ARouter.getInstance().build("/livepushapp/push");
        }

        public static Postcard skipToPlay(long liveId) {
            return ARouter.getInstance().build("/live/play")
                    .withLong("liveId", liveId);
        }

        public static Postcard skipToPlayList() {
            return ARouter.getInstance().build("/live/playList");
        }

        public static Postcard skipToPushList() {
            return ARouter.getInstance().build("/livepushapp/pushlist");
        }

        public static Postcard skipToPushSetting() {
            return ARouter.getInstance().build("/livepushapp/setting");
        }

        public static Postcard skipToLogin() {
            return ARouter.getInstance().build("/livepushapp/login");
        }

        public static Postcard skipToPushAboutUs() {
            return ARouter.getInstance().build("/livepushapp/aboutus");
        }

        public static Postcard skipToShareCover(SharePosterParams sharePosterParams) {
            // The poster params travel as a Serializable under sharePosterParams, the same key
            // Base.skipToSharePosterActivity uses.
            return ARouter.getInstance().build("/live/shareCover")
                    .withSerializable("sharePosterParams", sharePosterParams);
        }
    }

    public static class Login {
        public static Postcard skipToLoginPage() {
            // The path is decided when the card is built from the application context. One build
            // therefore always goes to the same login page.
            String path;
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/wxlogin";
            } else {
                path = "/login/index";
            }
            return ARouter.getInstance().build(path);
        }

        public static Postcard skipToBindPhonePage(String from) {
            // from is sent as fromType on both paths, so either bind page gets the same extra.
            String path;
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/phonebind";
            } else {
                path = "/login/bindPhone";
            }
            return ARouter.getInstance().build(path)
                    .withString("fromType", from);
        }

        public static Postcard skipToBabyInfoCollectPage() {
            return ARouter.getInstance().build("");
        }

        public static Postcard skipToGuestActivateActivity2(boolean hasLogged, boolean hasBaby) {

            return ARouter.getInstance().build("/login/guest_activate_activity")
                    .withBoolean("isLogin", hasLogged)
                    .withBoolean("hasBaby", hasBaby);
        }

        public static Postcard skipToGuestAddBaby() {
            String path = "/login/guest_add_baby";
            // Calls addSuccessTask and addFailTask with null on GuestFollowup.forBaby() before
            // building the card. This happens at build time, whether or not the caller navigates.
            GuestFollowup.forBaby().addSuccessTask(null);
            GuestFollowup.forBaby().addFailTask(null);
            return ARouter.getInstance().build(path);
        }

        public static Postcard skipToLoginNew() {
            // The guest follow-up calls run on both paths. Only afterwards is the default
            // guest_add_user path swapped for the app-specific login path.
            String path = "/login/guest_add_user";
            GuestFollowup.forUser().addSuccessTask(null);
            GuestFollowup.forUser().addFailTask(null);
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/wxlogin";
            }
            return ARouter.getInstance().build(path);
        }

        public static Postcard skipToPhoneBindNew(String from) {
            // bindType is fixed at 2 and fromType forwarded, whichever of the two bind paths is
            // chosen.
            String path = "/login/guestPhoneBind";
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/phonebind";
            }
            return ARouter.getInstance().build(path)
                    .withString("fromType", from)
                    .withInt("bindType", 2);
        }

        public static Postcard skipToPhoneLoginNew() {
            // Defaults to the guest phone login path. The alternative phone login path is used
            // when AppUtils.isNicoboxApp reports true.
            String path = "/login/guestPhoneLogin";
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/phonelogin";
            }
            return ARouter.getInstance().build(path);
        }
    }

    public static class Content {
        public static Postcard skipToNewPurchasedActivity() {
            return ARouter.getInstance().build("/content/NewPurHomeActivity");
        }

        public static Postcard skipToContentListActivity(int tabIndex) {
            return skipToNewPurchasedActivity();
        }

        public static Postcard skipToCoursePageToPoint(int type, int typeSub, long courseId, long id, int resId) {
            // channelCode is passed as null. pointPage is added only when typeSub is 2, even when
            // type 4 has already picked the combine route. Example: type 4 with typeSub 2 gives a
            // combine card that still carries pointPage.
            Postcard postcard = skipToCoursePage(type, typeSub, courseId, id, null);
            if (2 == typeSub) {
                postcard.withInt("pointPage", resId);
            }

            return postcard;
        }

        /**
         * 跳转到知识专栏页面,再由知识专栏页进入音频时,传递当前这个音频对应的位置
         * @param courseId 知识ID
         * @param resId    本节课中的上次学习的位置
         * @return
         */
        public static Postcard skipToColumnPageToPoint(long courseId, int resId) {
            Postcard postcard = skipToColumnPage(courseId);
            postcard.withInt("pointPage", resId);

            return postcard;
        }

        public static Postcard skipToColumnPage(long courseId) {
            // Fixes knowledgeType to 2 for the column page, whatever kind of course the id belongs
            // to.
            return ARouter.getInstance().build("/content/column")
                    .withLong("goodsId", courseId)
                    .withInt("knowledgeType", 2);
        }


        public static Postcard skipToCoursePage(int type, int typeSub, long courseId, String channelCode) {
            // Sends relationId -1 on the photo, audio and video branches of the five-argument
            // overload.
            return skipToCoursePage(type, typeSub, courseId, -1, channelCode);
        }

        // type 4 = combine; typeSub 0 = column, 1 = photo, 2 = audio, 3 = video
        public static Postcard skipToCoursePage(int type, int typeSub, long courseId, long id, String channelCode) {
            // type is tested before typeSub, so type 4 always opens the combine page. Example:
            // type 4 with typeSub 2 goes to combine, not audio. channelCode is put even when null.
            if (4 == type) {
                return ARouter.getInstance().build("/content/combine")
                        .withLong("goodsId", courseId)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode);
            }

            if (typeSub == 0) {
                return ARouter.getInstance().build("/content/column")
                        .withLong("goodsId", courseId)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode);
            }

            if (typeSub == 1) {
                // Photo, audio and video are the only branches that send relationId, taken from
                // id. Column and combine get only goodsId, knowledgeType and channelCode.
                return ARouter.getInstance().build("/content/photo")
                        .withLong("goodsId", courseId)
                        .withLong("relationId", id)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode);

            }

            if (typeSub == 2) {
                return ARouter.getInstance().build("/content/audio")
                        .withLong("goodsId", courseId)
                        .withLong("relationId", id)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode);
            }

            if (typeSub == 3) {
                return ARouter.getInstance().build("/content/video")
                        .withLong("goodsId", courseId)
                        .withLong("relationId", id)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode);
            }

            // Any typeSub outside 0 to 3, for example 5 or -1, falls back to the column page
            // without relationId.
            return ARouter.getInstance().build("/content/column")
                    .withLong("goodsId", courseId)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode);

        }

        /**
         * 新增音视频详情的 免费试听
         * @param type
         * @param typeSub
         * @param courseId
         * @param id
         * @param channelCode
         * @param courseFreeTryType
         * @return
         */
        public static Postcard skipToCoursePage(int type, int typeSub, long courseId, long id, String channelCode, int courseFreeTryType) {
            // Branches the same way as the five-argument overload. courseFreeTryType is added only
            // on the photo and video branches, and video also gets autoPlay true. The audio branch
            // sends neither extra.
            if (4 == type) {
                return ARouter.getInstance().build("/content/combine")
                    .withLong("goodsId", courseId)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode);
            }

            if (typeSub == 0) {
                return ARouter.getInstance().build("/content/column")
                    .withLong("goodsId", courseId)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode);
            }

            if (typeSub == 1) {
                return ARouter.getInstance().build("/content/photo")
                    .withLong("goodsId", courseId)
                    .withLong("relationId", id)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode)
                    .withInt("courseFreeTryType", courseFreeTryType);

            }

            if (typeSub == 2) {
                return ARouter.getInstance().build("/content/audio")
                    .withLong("goodsId", courseId)
                    .withLong("relationId", id)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode);
            }

            if (typeSub == 3) {
                return ARouter.getInstance().build("/content/video")
                    .withLong("goodsId", courseId)
                    .withLong("relationId", id)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode)
                    .withBoolean("autoPlay", true)
                    .withInt("courseFreeTryType", courseFreeTryType);
            }

            return ARouter.getInstance().build("/content/column")
                .withLong("goodsId", courseId)
                .withInt("knowledgeType", type)
                .withString("channelCode", channelCode);

        }

        public static Postcard skipToDirectionPositionCoursePage(int type, int typeSub, long courseId, long id, String channelCode, int directionPosition) {
            // Branches on type and typeSub like skipToCoursePage. Every branch, the fallback
            // included, also carries directionPosition under the key directPosition.
            if (4 == type) {
                return ARouter.getInstance().build("/content/combine")
                        .withLong("goodsId", courseId)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode)
                        .withInt("directPosition", directionPosition);
            }

            if (typeSub == 0) {
                return ARouter.getInstance().build("/content/column")
                        .withLong("goodsId", courseId)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode)
                        .withInt("directPosition", directionPosition);
            }

            if (typeSub == 1) {
                return ARouter.getInstance().build("/content/photo")
                        .withLong("goodsId", courseId)
                        .withLong("relationId", id)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode)
                        .withInt("directPosition", directionPosition);

            }

            if (typeSub == 2) {
                return ARouter.getInstance().build("/content/audio")
                        .withLong("goodsId", courseId)
                        .withLong("relationId", id)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode)
                        .withInt("directPosition", directionPosition);
            }

            if (typeSub == 3) {
                return ARouter.getInstance().build("/content/video")
                        .withLong("goodsId", courseId)
                        .withLong("relationId", id)
                        .withInt("knowledgeType", type)
                        .withString("channelCode", channelCode)
                        .withInt("directPosition", directionPosition);
            }

            return ARouter.getInstance().build("/content/column")
                    .withLong("goodsId", courseId)
                    .withInt("knowledgeType", type)
                    .withString("channelCode", channelCode)
                    .withInt("directPosition", directionPosition);

        }

        public static Postcard skipToAudioListExpand(){
            return ARouter.getInstance().build("/ngmmplayer/audioListExpand");
        }

        public static Postcard skipToCommunityHome() {
            return ARouter.getInstance().build("/content/college/homeAct");
        }

        public static Postcard skipToNico60ListPage() {
            return ARouter.getInstance().build("/content/nico60list");
        }

        /**
         * 获取旧版音频播放页面(播放队列页)
         * @return
         */
        public static Postcard skipToOldAudioPlaying(){
            // The old playing page opens with the 400 ms slide-from-bottom enter and exit
            // animations attached to the card.
            return ARouter.getInstance().build("/ngmmplayer/AudioPlayingActivity")
                    .withTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400);
        }

        /**
         * 获取音频播放页面(播放队列页)
         * @return
         */
        public static Postcard skipToAudioPlaying(){
            // Uses the same slide-from-bottom animations as the old playing page, but targets the
            // second playing activity path.
            return ARouter.getInstance().build("/ngmmplayer/AudioPlayingActivity2")
                    .withTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400);
        }

        /**
         * 音频播放页的评论列表
         * @return
         */
        public static Postcard skipToAudioPlayingComment(){
            return ARouter.getInstance().build("/ngmmplayer/comment");
        }

        public static Postcard skipToReceiveGif(long courseId) {
            // Uses the app host and the knowledge path, unlike the math box receive page, which
            // uses the math box host.
            String url = AppUrlAddress.getAppHostUrl() + "knowledge/receive/" + courseId;
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToGroupBuyInfo() {
            return ARouter.getInstance().build("/content/GroupBuyInfoActivity");
        }

        public static Postcard skipToGroupBuyShareImg(String linkUrl, String imgUrl, int userCount,
                long price,  long groupBuyId, String courseName) {
            // userCount is stored as inviteNum, linkUrl as groupBuyUrl and imgUrl as imageUrl. The
            // price is a long.
            return ARouter.getInstance().build("/content/groupBuyPoster")
                    .withString("groupBuyUrl", linkUrl)
                    .withString("imageUrl", imgUrl)
                    .withInt("inviteNum", userCount)
                    .withLong("price", price)
                    .withLong("groupBuyId", groupBuyId)
                    .withString("courseName", courseName);
        }

        /**
         * nico60 详情
         */
        public static Postcard skipToNico60DetailPage(long relaId, long courseId) {
            // courseId is stored under sourceId and relaId under its own name.
            return ARouter.getInstance().build("/content/nico60Detail")
                    .withLong("relaId", relaId)
                    .withLong("sourceId", courseId);
        }

        /**
         * nico60 二级页面
         */
        public static Postcard skipToNico60Page(boolean isIndexMode, boolean isFilterMode,
                NgmmLoreListRes extraBackData, int extraNextPage, String assignA_contentId,
                int index, HomeLoreRes.LoreVOListItem singleLoreVO) {
            // Previous page data and the single lore item travel as Serializables. The mode flags,
            // next page, content id and index go in as primitive or string extras.
            return ARouter.getInstance().build("/content/nico60/list")
                    .withBoolean("isIndexMode", isIndexMode)
                    .withBoolean("isFilterMode", isFilterMode)
                    .withSerializable("extraData", extraBackData)
                    .withInt("extraNextPage", extraNextPage)
                    .withString("assignA_contentId", assignA_contentId)
                    .withInt("index", index)
                    .withSerializable("singleLoreVO", singleLoreVO);
        }

        public static Postcard skipToChildcarePage() {
            return ARouter.getInstance().build("/content/childcare");
        }

        public static Postcard skipToNicoRadioPage() {
            return ARouter.getInstance().build("/content/nicoradio");
        }

        public static Postcard skipToChildCareDetail(long relId, long categoryId) {
            // Child-care and weekbook details share the free-knowledge route and differ only in
            // the params. This one sets bizTypeExpand1 to 1 and puts categoryId in sourceId.
            FreeKnowledgeDetailParams params = new FreeKnowledgeDetailParams();
            params.setBizTypeExpand1(1);
            params.setId(relId);
            params.setSourceId(categoryId);
            return ARouter.getInstance().build("/content/freeKnowledgeDetail")
                    .withSerializable("freeKnowledgeDetailParams", params);
        }

        public static Postcard skipToWeekbookNodeDetail(long relId, long nodeId) {
            // Sets bizTypeExpand1 to 4 and puts nodeId in categoryId, not in sourceId as the
            // child-care variant does.
            FreeKnowledgeDetailParams params = new FreeKnowledgeDetailParams();
            params.setBizTypeExpand1(4);
            params.setId(relId);
            params.setCategoryId(nodeId);
            return ARouter.getInstance().build("/content/freeKnowledgeDetail")
                    .withSerializable("freeKnowledgeDetailParams", params);
        }

        public static Postcard skipToBookshelf() {
            return ARouter.getInstance().build("/content/bookshelf");
        }

        public static Postcard skipToBookDetail(long courseId, long categoryId){
            // The book detail needs both the course id and the category id, each as a long.
            return ARouter.getInstance().build("/content/bookDetail")
                    .withLong("courseId", courseId)
                    .withLong("categoryId", categoryId);
        }

        public static Postcard skipToVideoPreview(String contentId, String backImgUrl, String name) {
            // backImgUrl is stored as coverUrl and name as title.
            return ARouter.getInstance().build("/content/VideoPreviewActivity")
                    .withString("contentId", contentId)
                    .withString("coverUrl", backImgUrl)
                    .withString("title", name);
        }

        public static Postcard skipToNewCellCourseDetail(long courseId, long relaId, long sourceId) {
            // The three ids go under courseId, relaId and sourceId.
            return ARouter.getInstance().build("/content/newCellCourseDetail")
                    .withLong("courseId", courseId)
                    .withLong("relaId", relaId)
                    .withLong("sourceId", sourceId);
        }

        public static Postcard skipToGenduPlayActivity() {
            return ARouter.getInstance().build("/content/gendu/play");
        }

        public static Postcard skipToGenduComposeActivity() {
            return ARouter.getInstance().build("/content/gendu/compose");
        }

        public static Postcard skipToGenduScoreActivity(String audioName, String musicFilePath, String recordFilePath) {
            // audioName is stored as audioURI, musicFilePath as accompanyAudioPath and
            // recordFilePath as originalAudioPath.
            return ARouter.getInstance().build("/content/gendu/score")
                .withString("audioURI", audioName)
                .withString("accompanyAudioPath", musicFilePath)
                .withString("originalAudioPath", recordFilePath);
        }

        //跟读准备页
        public static Postcard skipToGenduPreparePage(String accompanyAudioContentId, String originalAudioContentId, long courseId) {
            // courseId is stored under relaId, not under courseId.
            return ARouter.getInstance()
                    .build("/content/gendu/prepare")
                    .withString("accompanyAudioContentId", accompanyAudioContentId)
                    .withString("originalAudioContentId", originalAudioContentId)
                    .withLong("relaId", courseId);
        }

        //跟读电子评分页
        public static Postcard skipToGenduScorePage() {
            // Same score route as skipToGenduScoreActivity, but with no extras.
            return ARouter.getInstance()
                    .build("/content/gendu/score");
        }

        //跟读专辑详情
        public static Postcard skipToReadAfterDetail(long goodsId) {
            return ARouter.getInstance()
                .build("/content/gendu/albumdetail")
                .withLong("courseId", goodsId);
        }

        public static Postcard skipToReadAfterDetail(long goodsId, String channelCode) {
            // Same album detail card as the one-argument overload plus channelCode. goodsId is
            // stored under courseId in both.
            return ARouter.getInstance()
                .build("/content/gendu/albumdetail")
                .withString("channelCode", channelCode)
                .withLong("courseId", goodsId);
        }

        //跟读专辑目录详情
        public static Postcard skipToReadAfterCategoryDetail(long goodsId, long categoryId) {
            return ARouter.getInstance()
                .build("/content/gendu/categorydetail")
                .withLong("courseId", goodsId)
                .withLong("categoryId", categoryId);
        }

        public static Postcard skipToReadAfterCategoryDetail(long goodsId,
                long categoryId, String channelCode) {
            // Adds channelCode to the category detail card. goodsId and categoryId use the same
            // keys as the two-argument overload.
            return ARouter.getInstance()
                .build("/content/gendu/categorydetail")
                .withLong("courseId", goodsId)
                .withLong("categoryId", categoryId)
                .withString("channelCode", channelCode);
        }

        //跟读我的录音列表
        public static Postcard skipToMyReadAfterList(long categoryId) {
            // categoryId is stored under the key courseId.
            return ARouter.getInstance()
                .build("/content/gendu/mylist")
                .withLong("courseId", categoryId);
        }

        //我的录音列表-保存页
        public static Postcard skipToGenduSavePage() {
            return ARouter.getInstance()
                .build("/content/gendu/save");
        }

        //跟读音频数据选在页
        public static Postcard skipToGenduSelectPage(long categoryId, long relaId, long courseId) {
            // The three ids go under keys matching their parameter names.
            return ARouter.getInstance()
                .build("/content/gendu/select")
                .withLong("relaId", relaId)
                .withLong("categoryId", categoryId)
                .withLong("courseId", courseId);
        }

        //跟读分享海报
        public static Postcard skipToMyReadAfterSharePoster(
            ReadAfterSharePosterParams sharePosterParams) {
            // The read-after poster params go in as a Serializable under sharePosterParams, the
            // same key the general share poster uses.
            return ARouter.getInstance()
                .build("/content/gendu/shareposter")
                .withSerializable("sharePosterParams", sharePosterParams);
        }

        public static Postcard skipToShareImagePoster(String codeUrl, String frontCover) {
            // Sends the code url and the front cover url as two string extras.
            return ARouter.getInstance()
                .build("/content/gendu/shareimageposter")
                .withString("codeUrl", codeUrl)
                .withString("frontCover", frontCover);
        }

        public static Postcard skipToCollegeCategory(long courseId) {
            // courseId is stored under the key categoryId.
            return ARouter.getInstance().build("/content/collegeCategory")
                    .withLong("categoryId", courseId);
        }
    }

    public static class ParentChild {
        public static Postcard skipToBedTimeSleepStoryPage() {
            return ARouter.getInstance().build("/parentchild/bedtimestory");
        }

        public static Postcard skipToAlbumStoryListPage(long albumId) {
            // albumId is stored under serverId.
            return ARouter.getInstance().build("/parentchild/albumstorylist")
                    .withLong("serverId", albumId);
        }
    }

    public static class Utils {

        public static void skipShowAudioGuideDialog(Activity activity, int distanceRight, int distanceBottom, int allTabHigh) {
            // Returns without showing anything when SharePreferenceUtils.isFirstPlayAudio()
            // reports true.
            if (SharePreferenceUtils.isFirstPlayAudio()) {
                return;
            }
            // A null activity or any non-positive measurement also stops here, so the dialog is
            // never placed from zero or negative sizes.
            if (activity == null || distanceRight <= 0 || distanceBottom <= 0 || allTabHigh <= 0) {
                return;
            }

            AudioGuideDialog dialog = new AudioGuideDialog();
            Bundle bundle = new Bundle();
            // distanceRight is stored under left, distanceBottom under bottom and allTabHigh under
            // viewHight.
            bundle.putInt("left", distanceRight);
            bundle.putInt("bottom", distanceBottom);
            bundle.putInt("viewHight", allTabHigh);
            dialog.setArguments(bundle);
            // Unlike the factories, this shows the dialog at once through the activity's platform
            // FragmentManager, using a fixed tag.
            dialog.show(activity.getFragmentManager(), "AudioGuideDialog");
        }
    }

    public static class Base {
        public static Postcard skipToKnowledgeCheckOut(long courseId, int contentType) {
            // Delegates with no channel code, so the three-argument overload appends nothing.
            return skipToKnowledgeCheckOut(courseId, contentType, "");
        }

        /**
         * @param courseId    资源ID
         * @param contentType 业务线类型
         * @return h5位置
         */
        public static Postcard skipToKnowledgeCheckOut(long courseId, int contentType, String channelCode) {
            String url = "";
            // contentType 1 builds the knowledge trade-check URL on the app host. Type 8 uses the
            // math box URL with isAbtestUser only when getUserMemberConfig is true, and falls to
            // the next branch otherwise. Types 4 and 8 share that next branch without
            // isAbtestUser, and type 10 uses the checkPayment page.
            if (1 == contentType) {
                url = AppUrlAddress.getAppHostUrl() + "knowledge/detail/tradeCheck?goodsId=" + courseId ;
            } else if (8 == contentType && SharePreferenceUtils.getUserMemberConfig()) {
                url = AppUrlAddress.getMathBoxHosUrl() + "mathbox/detail/tradeCheck?courseId=" + courseId +
                        "&bizType=" + contentType + "&isAbtestUser=" + SharePreferenceUtils.getUserMemberConfig() ;
            } else if (4 == contentType || 8 == contentType) {
                url = AppUrlAddress.getMathBoxHosUrl() + "mathbox/detail/tradeCheck?courseId=" + courseId +
                        "&bizType=" + contentType ;
            } else if (contentType == 10) {
                url = AppUrlAddress.getAppHostUrl() + "knowledge/detail/checkPayment?goodsId=" + courseId + "&bizType=" + contentType;
            }

            // The channel code is joined with &, which matches the query string each of the
            // branches above opens. Example: type 1, goodsId 12 and channel abc end with
            // tradeCheck?goodsId=12&channelCode=abc.
            if(!TextUtils.isEmpty(channelCode)){
                url = url + "&channelCode=" + channelCode;
            }
            // Goes through skipToNormalWebPage, so the finished URL also passes through
            // AppHostReplaceUtils before it is attached.
            return skipToNormalWebPage(url);
        }

        public static Postcard skipToPreviewImageActivity(int curIndex, ArrayList<String> previewList) {
            Postcard postcard = ARouter.getInstance().build("/base/preview")
                    .withInt("position", curIndex);
            // previewList is attached only when CollectionUtils.isEmpty reports it non-empty, and
            // position is always sent.
            if (!CollectionUtils.isEmpty(previewList)) {
                postcard.withStringArrayList("previewList", previewList);
            }

            return postcard;
        }
        public static Postcard skipToOneStepShare(long courseId, OneStepShareParams oneStepShareParams) {
            // courseId is stored under itemId, and the share params go in as a Serializable.
            return ARouter.getInstance().build("/dist/oneStepShare")
                    .withLong("itemId", courseId)
                    .withSerializable("shareParams", oneStepShareParams);
        }

        public static Postcard skipToOneStepVideoPlay(String videoUrl) {
            return ARouter.getInstance()
                    .build("/ngmmplayer/onestep/play")
                    .withString("videoUrl", videoUrl);
        }

        /**
         * 将链接替换为应用域名后打开网页
         *
         * @return
         */
        public static Postcard skipToNormalWebPage(String url) {
            // This is the only normal web page overload that rewrites the url through
            // AppHostReplaceUtils. The title and refresh overload passes the url as given.
            url = AppHostReplaceUtils.replaceToAppHost(url);
            return ARouter.getInstance().build(
                    "/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToNormalWebPage(
                String url, boolean hasTitle, boolean enableRefresh) {
            // Passes the url as given, with the title and pull-to-refresh flags as booleans.
            return ARouter.getInstance().build(
                    "/base/normalWebViewActivity")
                    .withBoolean("hasTitle", hasTitle)
                    .withBoolean("enableRefresh", enableRefresh)
                    .withString("url", url);
        }

        public static Postcard skipToNormalLandscapeWebPage(
                String url, boolean hasTitle, boolean enableRefresh) {
            // Same extras as the portrait overload, but on the landscape web view route.
            return ARouter.getInstance().build(
                    "/base/webView/landscape")
                    .withString("url", url)
                    .withBoolean("hasTitle", hasTitle)
                    .withBoolean("enableRefresh", enableRefresh);
        }

        public static Postcard skipToAgreementActivity(String url, String title) {
            // The agreement opens in the normal web view, with its title under agreeTitle.
            return ARouter.getInstance().build("/base/normalWebViewActivity")
                    .withString("url", url)
                    .withString("agreeTitle", title);
        }

        public static Postcard skipToNormalMicroPage(String goodId,
                                                     String title,
                                                     String link,
                                                     String sourceFrom) {
            // Delegates to the five-argument overload with an empty wholeUrl.
            return skipToNormalMicroPage(goodId, title, link, sourceFrom, "");
        }

        public static Postcard skipToNormalMicroPage(String goodId,
                                                     String title,
                                                     String link,
                                                     String sourceFrom,
                                                     String wholeUrl) {
            // goodId is stored as pageId, link as linkDesc and sourceFrom as channelCodeMall.
            return ARouter.getInstance().build(
                    "/library/normalmicropage")
                    .withString("pageId", goodId)
                    .withString("title", title)
                    .withString("linkDesc", link)
                    .withString("channelCodeMall", sourceFrom)
                    .withString("wholeUrl", wholeUrl);
        }

        public static Postcard skipToDownVote(long serverId, int serverType, int bizType, String knowledgeName) {
            // Sends the server id and type, the business type and the knowledge name as title to
            // the feedback page.
            return ARouter.getInstance().build("/base/KnowledgeFeedbackActivity")
                    .withLong("serverId", serverId)
                    .withInt("serverType", serverType)
                    .withInt("bizType", bizType)
                    .withString("title", knowledgeName);
        }

        public static Postcard skipToCompanyIdInfoPage() {
            // Builds the certificate information URL on the app host, without host replacement.
            String url = AppUrlAddress.getAppHostUrl() + "app/certificateInformation";
            return ARouter.getInstance().build(
                    "/base/normalWebViewActivity")
                    .withString("url", url);
        }

        public static Postcard skipToSharePosterActivity(SharePosterParams params) {
            // Defaults compactIsNewStyle to true.
            return skipToSharePosterActivity(params,true);
        }
        public static Postcard skipToSharePosterActivity(SharePosterParams params,boolean compactIsNewStyle) {
            return ARouter.getInstance().build("/share/poster")
                    .withSerializable("sharePosterParams", params)
                    .withBoolean("compactIsNewStyle", compactIsNewStyle);
        }

        public static Postcard skipToShareAssistedFissionPoster(SharePosterParams params) {
            // The assisted fission poster takes the same params type and key as the general share
            // poster, on its own route.
            return ARouter.getInstance().build("/share/assistedFissionPoster")
                .withSerializable("sharePosterParams", params);
        }

        public static Postcard skipToMyBirthStatus() {
            // The path is chosen by the same app check as the birth-info edit page.
            // SeriesCourse.skipSeriesCourseBirthStatus builds on this card.
            String path;
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/baby_list";
            } else {
                path = "/person/MyBirthStatusActivity";
            }
            return ARouter.getInstance().build(path);
        }

        public static Postcard skipToBirthInfoEdit(BabyInfo reportInfo, boolean fromPerson) {
            String path;
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                path = "/nicobox/baby_edit";
            } else {
                path = "/person/BirthStatusEditActivity";
            }
            Postcard postcard = ARouter.getInstance().build(path);
            // A null reportInfo adds no extras at all, so fromPerson is dropped too. Only a
            // non-null baby sends both followBaby and isSelected.
            if (reportInfo != null) {
                postcard.withSerializable("followBaby", reportInfo);
                postcard.withBoolean("isSelected", fromPerson);
            }
            return postcard;
        }

        /**
         * 礼品分享海报中转页面(静态)
         */
        public static Postcard skipToShareDistTaskPoster(ShareDistTaskParams shareParam) {
            // The dist task params go in as a Serializable under distTaskParams.
            return ARouter.getInstance().build("/share/shareDistTaskPoster")
                    .withSerializable("distTaskParams", shareParam);

        }

        public static Postcard skipToSpecialRouteHandleActivity(String routeUrl) {
            // The raw route url is handed to the special route page under url, unchanged.
            return ARouter.getInstance().build("/base/specialRouteHandle")
                    .withString("url", routeUrl);
        }

    }

    public static class SeriesCourse {
        public static Postcard skipAudition(long seriesCourseId, int evaluateFlag, String evaluateReportId) {
            // evaluateReportId is stored as bizSymbol and evaluateFlag as bizType.
            return ARouter.getInstance().build("/seriesCourse/audition")
                    .withString("bizSymbol", evaluateReportId)
                    .withInt("bizType", evaluateFlag)
                    .withLong("courseId", seriesCourseId);
        }

        public static Postcard skipPost() {
            return ARouter.getInstance().build("/seriesCourse/post");
        }

        public static Postcard skipMainLevel1(long seriesCourseId, String evaluateReportId) {
            // Returns null for a null or empty symbol. This check also guards the switch below,
            // since switching on a null String throws. Callers must null-check the card before
            // navigation().
            if (TextUtils.isEmpty(evaluateReportId)) {
                return null;
            }

            // Only assembling_blocks and art_boxes have a level-one page. Any other symbol returns
            // null instead of a card.
            switch (evaluateReportId) {
                case "assembling_blocks":
                    return ARouter.getInstance().build("/seriesCourse/level1")
                            .withString("bizSymbol", evaluateReportId)
                            .withLong("courseId", seriesCourseId);
                case "art_boxes":
                    return skipArtBoxMainLevel1(seriesCourseId, evaluateReportId);
                default:
                    return null;
            }
        }

        public static Postcard skipMainLevel2(SeriesCourseLevel1Bean level1Bean, String evaluateReportId) {

            // Returns null for a null or empty symbol, before the switch.
            if (TextUtils.isEmpty(evaluateReportId)) {
                return null;
            }

            switch (evaluateReportId) {
                case "assembling_blocks":
                    // withObject passes level1Bean through ARouter's SerializationService rather
                    // than as a Serializable. A serialization service must be registered with
                    // ARouter for this card to carry the bean.
                    return ARouter.getInstance().build("/seriesCourse/level2")
                            .withString("bizSymbol", evaluateReportId)
                            .withObject("level1Bean", level1Bean)
                            .withTransition(R.anim.base_slide_right_in_400, R.anim.base_slide_right_out_400);
                case "art_boxes":
                    return skipArtBoxLevel2(level1Bean, evaluateReportId);
                default:
                    return null;
            }
        }

        /**
         * 进入MainLevel3
         *
         * @param seriesCourseId   系列课ID
         * @param skipToPracticeId 跳过预览页, 直接去练习页面, 此为练习页ID
         * @param taskReportId     任务报告ID
         * @param evaluateReportId 测评报告id
         */
        public static Postcard skipMainLevel3(long seriesCourseId, long skipToPracticeId, long taskReportId, String evaluateReportId) {
            // Uses background resource id 0 when the caller gives no theme background.
            return skipMainLevel3(seriesCourseId, skipToPracticeId, taskReportId, evaluateReportId, 0);
        }

        public static Postcard skipMainLevel3(long seriesCourseId, long skipToPracticeId, long taskReportId, String evaluateReportId, int themeBgId) {
            // Same null-for-empty rule as the level one and level two methods. Unknown symbols
            // also return null.
            if (TextUtils.isEmpty(evaluateReportId)) {
                return null;
            }

            switch (evaluateReportId) {
                case "assembling_blocks":
                    // skipToPracticeId is stored as courseId and taskReportId as relaId. The
                    // series course id keeps its own key.
                    return ARouter.getInstance().build("/seriesCourse/level3")
                            .withLong("seriesCourseId", seriesCourseId)
                            .withLong("courseId", skipToPracticeId)
                            .withLong("relaId", taskReportId)
                            .withString("bizSymbol", evaluateReportId)
                            .withInt("bgResId", themeBgId)
                            .withTransition(R.anim.base_slide_right_in_400, R.anim.base_slide_right_out_400);
                case "art_boxes":
                    return skipArtBoxMainLevel3(seriesCourseId, skipToPracticeId, taskReportId, evaluateReportId, themeBgId);
                default:
                    return null;
            }
        }

        public static Postcard skipSeriesCourseBirthStatus(SeriesBabyBean followBaby) {
            // Starts from Base.skipToMyBirthStatus, so the path follows that app check. The series
            // flag and baby bean are added on top.
            return Base.skipToMyBirthStatus()
                    .withBoolean("isSeriesBaby", true)
                    .withSerializable("seriesBabyBean", followBaby);
        }

        private static Postcard skipArtBoxMainLevel1(long seriesCourseId, String evaluateReportId) {
            // The art box level pages use the same extra keys as the assembling_blocks pages, but
            // on the artbox paths.
            return ARouter.getInstance().build("/artbox/level1")
                    .withString("bizSymbol", evaluateReportId)
                    .withLong("courseId", seriesCourseId);
        }

        private static Postcard skipArtBoxLevel2(SeriesCourseLevel1Bean level1Bean, String evaluateReportId) {
            // Like the level two card for assembling_blocks, this passes the bean through
            // withObject and slides in from the right.
            return ARouter.getInstance().build("/artbox/level2")
                    .withString("bizSymbol", evaluateReportId)
                    .withObject("level1Bean", level1Bean)
                    .withTransition(R.anim.base_slide_right_in_400, R.anim.base_slide_right_out_400);
        }

        private static Postcard skipArtBoxMainLevel3(long seriesCourseId, long skipToPracticeId, long taskReportId, String evaluateReportId, int bgResId) {
            // Carries the same ids and background extra as the assembling_blocks level three card,
            // on the artbox path.
            return ARouter.getInstance().build("/artbox/level3")
                    .withLong("seriesCourseId", seriesCourseId)
                    .withLong("courseId", skipToPracticeId)
                    .withLong("relaId", taskReportId)
                    .withString("bizSymbol", evaluateReportId)
                    .withInt("bgResId", bgResId)
                    .withTransition(R.anim.base_slide_right_in_400, R.anim.base_slide_right_out_400);
        }

    }

    public static class Nicobox {
        public static Postcard skipMainHome() {
            // Opens the alternative main home without a tab key. App.skipToMainHomeActivity sends
            // one.
            return ARouter.getInstance().build("/nicobox/mainhome");
        }
    }

    public static class App {
        public static Postcard skipToMainHomeActivity() {
            String key;
            // The default tab key comes from NicoboxMainHomeTabKey or MainHomeTabKey, depending on
            // the app. That key then picks the route in the two-argument overload.
            if (AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                key = NicoboxMainHomeTabKey.defSelectionTabKey();
            } else {
                key = MainHomeTabKey.defSelectionTabKey();
            }
            return skipToMainHomeActivity(key, -1);
        }

        public static Postcard skipToMainHomeActivity(String key) {
            // Sends position -1 as tabIndex.
            return skipToMainHomeActivity(key, -1);
        }

        public static Postcard skipToMainHomeActivity(String key, int position) {
            String path;
            // key must not be null, since String.contains is called on it. Any key containing
            // tab_nicobox_ picks the alternative main home path, and every other key picks
            // MainHomeActivity.
            boolean isNicoboxKey = key.contains("tab_nicobox_");
            if (isNicoboxKey) {
                path = "/nicobox/mainhome";
            } else {
                path = "/app/MainHomeActivity";
            }
            return ARouter.getInstance().build(path)
                    .withString("selectionTabKey", key)
                    .withInt("tabIndex", position);
        }

        public static Postcard skipToRecommendFollowActivity(Bundle bundle) {
            // The caller's whole Bundle is nested under the single key bundle.
            return ARouter.getInstance().build("/app/recommendFollow")
                    .withBundle("bundle", bundle);
        }

        public static Postcard skipToPersonInfoInitActivity() {
            return ARouter.getInstance().build("/app/person_info_init");
        }

        public static Postcard skipToMainHomeChildActivity(String key) {
            // Sends the tab key under selectionTabKey, like the main home card, but without a
            // tabIndex.
            return ARouter.getInstance().build("/app/MainHomeChildActivity")
                    .withString("selectionTabKey", key);
        }

        public static Postcard skipToCustomOrder() {
            return ARouter.getInstance().build("/library/OnlineOrderActivity");
        }
    }
}
