/*
 * Builds each server address on demand from static state. setEnv picks the environment, and every
 * getter calls server() at call time. Nothing is cached, so a later setEnv or System.setProperty
 * is seen by the next call. Most host getters return the base itself, the four game hosts go
 * through gameServer(), and page getters append a path and query to the base. Until setEnv is
 * called, env is 0, so the development property is looked up first.
 */
package com.dorrotor.base_lib.constant;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Addresses of the app's server. Every host comes from one setting, the base URL of the server:
 * the system property "app.server.<env>" for the environment given to setEnv ("app.server.0" for
 * development), else "app.server", else "http://127.0.0.1:8089/" (each ending in '/'); page
 * addresses are that base plus the page's path. Names that are not URLs (log project and store,
 * app key, mini program type) are plain constants.
 */
public class AppUrlAddress {

    /**
     * Prefix of both property keys. server() forms it plus "." plus env, for example
     * "app.server.1" for env 1.
     */
    public static final String SERVER_PROPERTY = "app.server";
    /**
     * Ends in '/', so page paths written without a leading slash join directly, for example this
     * base plus "dlna/guide".
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8089/";

    /**
     * Static and shared by every caller. setEnv stores any int without a check; an env with no
     * matching property falls through to the general one.
     */
    private static int env;

    public static void setEnv(int env) {
        AppUrlAddress.env = env;
    }

    /**
     * The value last given to setEnv; 2 is the online environment.
     */
    public static int getEnv() {
        return env;
    }

    private static String server() {
        // The inner getProperty is evaluated first and becomes the default of the outer one. For
        // env 1 with only "app.server" set, "app.server.1" is missing, so the general value is
        // returned; with neither set, DEFAULT_SERVER is returned. A configured base must end in
        // '/' for the appended page paths to form valid addresses.
        return System.getProperty(SERVER_PROPERTY + "." + env, System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
    }

    /**
     * The same server under the name "localhost": H5LinkSkipper tells game links by host alone,
     * so the game hosts must differ from the app host.
     */
    private static String gameServer() {
        return server().replaceFirst("//127\\.0\\.0\\.1", "//localhost");
    }

    /****************************** hosts ******************************/

    public static String getAppHostUrl() {
        return server();
    }

    public static String getApiAccountService() {
        return server();
    }

    public static String getApiBindAccountService() {
        return server();
    }

    public static String getApiCardService() {
        return server();
    }

    public static String getApiCartService() {
        return server();
    }

    public static String getApiContentService() {
        return server();
    }

    public static String getApiCreditService() {
        return server();
    }

    public static String getApiGoodsService() {
        return server();
    }

    public static String getApiKnowledgeService() {
        return server();
    }

    public static String getApiLearnService() {
        return server();
    }

    public static String getApiLiveService() {
        return server();
    }

    public static String getApiMemberService() {
        return server();
    }

    public static String getApiPayService() {
        return server();
    }

    public static String getApiSearchService() {
        return server();
    }

    public static String getApiTradeService() {
        return server();
    }

    public static String getApiUpload() {
        return server();
    }

    public static String getCallbackService() {
        return server();
    }

    public static String getPortalFeedService() {
        return server();
    }

    public static String getDistributionService() {
        return server();
    }

    public static String getShortUrl() {
        return server();
    }

    public static String getCellHost() {
        return server();
    }

    /**
     * Returns the plain base, not gameServer(). getMathGameUrl builds its fallback page on this
     * host.
     */
    public static String getWebGameHosUrl() {
        return server();
    }

    public static String getMathBoxHosUrl() {
        return server();
    }

    public static String getSudokuHosUrl() {
        return gameServer();
    }

    public static String getStaticSudokuHosUrl() {
        return gameServer();
    }

    public static String getHeqgmathHostUrl() {
        return gameServer();
    }

    public static String getStaticHeqgmathHostUrl() {
        return gameServer();
    }

    public static String getStaticCookieHosUrl() {
        return server();
    }

    public static String getRalvavanReplaceHosUrl() {
        return server();
    }

    public static String get51NgmmHosUrl() {
        return server();
    }

    public static String getNicoSchoolCookieHosUrl() {
        return server();
    }

    /**
     * Sensors Analytics receiver on the app's server.
     */
    public static String getApiSAServer() {
        return server() + "sa";
    }

    /****************************** constants ******************************/

    public static String getSLSProject() {
        return "ngmm-app-log";
    }

    public static String getSLSLogStore() {
        return "app-log";
    }

    public static String getLiveLogStore() {
        return "live-log";
    }

    public static String getMathGameAppKey() {
        return "YOUR_MATH_GAME_APP_KEY";
    }

    /**
     * 正式版:0，测试版:1，体验版:2
     */
    public static int getMiniprogramType() {
        return 0;
    }

    /****************************** pages ******************************/

    public static String getMicroPageH5Url(String pageId) {
        // pageId is concatenated as given, without encoding. A null pageId yields a path ending in
        // "page/null", since Java string concatenation prints null that way.
        return server() + "page/" + pageId;
    }

    public static String getParentingH5Url() {
        return server() + "parentingChannel/baike/index";
    }

    public static String getMicroBaiKeDetailUrl(long nodeId) {
        return server() + "parentingChannel/baike/detail/" + nodeId;
    }

    public static String getMicroFuShiHomeUrl() {
        return server() + "parentingChannel/fushi/index";
    }

    public static String getMicroFuShiDetailUrl(long id) {
        return server() + "parentingChannel/fushi/detail?id=" + id;
    }

    public static String getMicroFuShiTagListUrl(long tagId) {
        return server() + "parentingChannel/fushi/category/detail?id=" + tagId;
    }

    public static String getFuShiArticleUrl(String articleId) {
        return server() + "parentingChannel/fushi/article/" + articleId;
    }

    public static String getChildcareListUrl() {
        return server() + "childCareKnowledge/list";
    }

    public static String getChildcareDetailUrl(long relaId, long sourceId) {
        return server() + "childCareKnowledge/detail?relaId=" + relaId + "&sourceId=" + sourceId;
    }

    public static String getChildCareShareLink(long relaId, long sourceId) {
        // Delegates to the detail URL, so the shared link and the in-app page address are
        // identical.
        return getChildcareDetailUrl(relaId, sourceId);
    }

    public static String getBookShelfUrl() {
        return server() + "weekBook/index";
    }

    public static String getBookDetail(long categoryId, long courseId) {
        return server() + "weekBook/list?categoryId=" + categoryId + "&courseId=" + courseId;
    }

    public static String getBookDetailNode(long categoryId, long relaId, long courseId) {
        return server() + "weekBook/detail?categoryId=" + categoryId + "&relaId=" + relaId
                + "&courseId=" + courseId;
    }

    public static String getWeekbookShareLink(long categoryId, long relaId, long sourceId, String categoryName) {
        // Only categoryName passes through Uri.encode, because it is free text; a name "a b"
        // becomes "a%20b". The numeric ids need no escaping.
        return server() + "weekBook/detail?categoryId=" + categoryId + "&relaId=" + relaId
                + "&sourceId=" + sourceId + "&categoryName=" + Uri.encode(categoryName);
    }

    public static String getNico60ListUrl() {
        return server() + "gm60Second/list";
    }

    public static String getNico60DetailUrl(long relaId, String sourceId) {
        // sourceId is a String here and is appended unencoded, unlike the long ids of the other
        // detail pages.
        return server() + "gm60Second/detail?relaId=" + relaId + "&sourceId=" + sourceId;
    }

    public static String getNicoRadioListUrl() {
        return server() + "knowledge/momRadio/list";
    }

    public static String getNicoRadioDetailUrl(long relaId, long sourceId) {
        return server() + "knowledge/momRadio/detail?relaId=" + relaId + "&sourceId=" + sourceId;
    }

    public static String getNicoRadioShareLink(long relaId, long sourceId) {
        return getNicoRadioDetailUrl(relaId, sourceId);
    }

    public static String getColumnH5Url(long courseId, long relaId) {
        return server() + "knowledge/column/detail?courseId=" + courseId + "&relaId=" + relaId;
    }

    public static String getKnowledgeShareFreeH5Url(long userId, long courseId, long relaId) {
        return server() + "knowledge/shareFree?userId=" + userId + "&courseId=" + courseId
                + "&relaId=" + relaId;
    }

    public static String getSharePostH5Url(long postId) {
        return server() + "app/postshare/" + postId;
    }

    public static String getLearnIndexSale(String target) {
        return server() + "education/learnIndexSale?target=" + Uri.encode(target);
    }

    public static String gamCoursePaySuccess(long groupBuyId, long groupBuyDefineId) {
        return server() + "education/gamCoursePaySuccess?groupBuyId=" + groupBuyId
                + "&groupBuyDefineId=" + groupBuyDefineId;
    }

    public static String getMathBoxIndexUrl() {
        return getMathBoxHosUrl() + "mathbox/index";
    }

    /**
     * The web game page handed over by the link skipper is loaded as it is; without one, the game
     * page of the course.
     */
    public static String getMathGameUrl(long courseId, String gameParam) {
        // isEmpty lets both null and "" fall through to the course page. courseId 7 with no param
        // gives the web game host plus "mathgame/game?courseId=7".
        if (!TextUtils.isEmpty(gameParam)) {
            return gameParam;
        }
        return getWebGameHosUrl() + "mathgame/game?courseId=" + courseId;
    }

    public static String getMallGoodsUrl(long goodsId, long activityId) {
        return server() + "mall/goods/detail?goodsId=" + goodsId + "&activityId=" + activityId;
    }

    public static String getGroupByDetailUrl(long groupBuyId, long itemId) {
        return server() + "mall/groupBuy/detail?groupBuyId=" + groupBuyId + "&itemId=" + itemId;
    }

    public static String getShopCartUrl() {
        return server() + "mall/shopCart";
    }

    public static String getTradeDetail(long tradeId) {
        return server() + "trade/detail/" + tradeId;
    }

    /**
     * Callers append "/<orderId>/<tradeId>".
     */
    public static String goLogisticsH5Url() {
        // Has no trailing slash, so the segments callers append must each begin with "/".
        return server() + "trade/logistics";
    }

    public static String getUserPrivacy() {
        return server() + "agreement/privacy";
    }

    public static String getDLNAGuideUrl() {
        return server() + "dlna/guide";
    }

    public static class Gendu {
        /**
         * Same base as the pages above. Both ids are appended in decimal as query parameters.
         */
        public static String getReadAfterDetailCategoryShareUrl(long courseId, long categoryId) {
            return server() + "gendu/readAfter/detail?courseId=" + courseId + "&categoryId=" + categoryId;
        }
    }
}
