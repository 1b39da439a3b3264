/*
 * Maps an H5 link string to a native screen. skip first rewrites the host through
 * AppHostReplaceUtils and logs the decoded form, then startSkip offers the url to a chain of
 * matchers in a fixed order and stops at the first one that returns true. Each matcher tests the
 * url by substring, host or path segments, pulls ids from the path or query, and starts a route
 * through ARouterEx or ARouterF. A false result tells the caller no screen was claimed. One shared
 * instance is built lazily by newInstance; its constructor has ARouter inject loreLauncher, which
 * gets the first look at every url.
 */
package com.dorrotor.base_lib.link;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.codetrace.CodeTrace;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.service.ILoreLauncher;
import com.dorrotor.base_lib.service.post.PostReleaseParams;
import com.dorrotor.base_lib.service.post.PostSeriesCourseParams;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.ARouterF;
import com.dorrotor.base_lib.utils.AppHostReplaceUtils;
import com.dorrotor.base_lib.utils.AppUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.NumberUtils;
import com.dorrotor.base_lib.utils.StringUtils;
import com.dorrotor.base_lib.utils.ToastUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.net.URI;
import java.net.URLDecoder;
import java.util.List;

public class H5LinkSkipper implements ILinkSkipper{
    /**
     * Shared instance handed out by newInstance; it stays null until the first call.
     */
    private static H5LinkSkipper h5LinkSkipper;

    /**
     * Log tag used by NLog in skip.
     */
    public static final String TAG = "H5LinkSkipper";
    private H5LinkSkipper() {
        ARouter.getInstance().inject(this);
    }
    /**
     * Returns the shared instance and creates it on first use. The second null check inside the
     * lock stops a caller that waited on the lock from building another instance after an earlier
     * caller already did.
     */
    public static H5LinkSkipper newInstance(){
        if(h5LinkSkipper == null){
            synchronized (H5LinkSkipper.class){
                if(h5LinkSkipper == null){
                    h5LinkSkipper = new H5LinkSkipper();
                }
            }
        }
        return h5LinkSkipper;
    }

    /**
     * Order decides the result, because many matchers test loose substrings and the first true
     * ends the walk. For example, a url holding "/education/zaojiaoindex" is claimed by
     * openLearnPage and never reaches later checks, and a "knowledge/detail" url is taken by
     * openKnowledgeDetail before openFollowReadPage or the later page checks see it.
     */
    private boolean startSkip(String url){
        // The null check lets the chain run without a launcher when injection left the field
        // empty; a launcher that returns false also lets the chain continue.
        if (loreLauncher != null && loreLauncher.launch(url)) {
            return true;
        }
        // 小程序
        if (openWechatMiniProgram(url)) {
            return true;
        }
        //微页面
        if(openMicroPage(url)){
            return true;
        }
        //学习频道
        if(openLearnPage(url)){
            return true;
        }
        //300返点
        if(open300BackPage(url)){
            return true;
        }
        //数学课程详情页
        if (openMathCourseDetail(url)){
            return true;
        }
        if (openWebGamePage(url)) {
            return true;
        }
        if (openWebGame2Page(url)) {
            return true;
        }

        if (openMathGameDetailPage(url)) {
            return true;
        }

        //绑定手机号
        if (openWxBindPhonePage(url)) {
            return true;
        }

        //绑定列表
        if (openBindListPage(url)) {
            return true;
        }

        //系列课程
        if (openSeriesCourse(url)) {
            return true;
        }

        //知识详情页
        if(openKnowledgeDetail(url)){
            return true;
        }

        //从app消息中心跳转到nicobox下周目
        if(openWeekBookFromMsg(url)){
            return true;
        }

        //打开我的购课
        if(opendMyCourseListActivity(url)){
            return true;
        }

        if(openNewCellage(url)){
            return true;
        }

        //跟读训练页
        if(openFollowReadPage(url)){
            return true;
        }
        //打开课程频道
        if(openCollegeCategoryPage(url)){
            return true;
        }
        //从app消息中心跳转到育儿百科
        if(openChildcareKnowledgeFromMsg(url)){
            return true;
        }
        //60秒
        if(openNico60(url)){
            return true;
        }

        //妈妈电台跳转
        if(openNicoRadioPage(url)){
            return true;
        }

        //拼团详情页
        if(openKnowledgeGroupBuyInfo(url)){
            return true;
        }

        // Checked only inside the app identified by isNicoboxApp; in other apps this index link is
        // left to the matchers below.
        if (AppUtils.isNicoboxApp(BaseApplication.appContext) && openNicoboxCourseIndex(url)) {
            return true;
        }

        //社区首页或者文章详情页
        if (openCommunityPage(url)) {
            return true;
        }

        //nicobox app中不支持的跳转
        if(AppUtils.isNicoboxApp(BaseApplication.appContext)){
            return false;
        }
        // The remaining matchers form one else-if chain: the first true ends it, and a url that
        // matches none of them returns false.
        if (openCollegeIndex(url)){
            return true;
        }else if (openParentingNeedPage(url)){
            return true;
        }else if (openMallIndex(url)){
            return true;
        }else if(openChildrenIndex(url)){
            return true;
        }else if(openParentChild(url)){
            return true;
        }else if(openParentChannelListPage(url)){
            return true;
        }else if (openIntegralPage(url)) {
            return true;
        } else if (openLiveRoomPage(url)) {
            return true;
        } else if (openDailyNewList(url)) {
            // 商品跳转动态内容
            return true;
        }else if(openFushiPage(url)){
            return true;
        }else if(openLiveListPage(url)){
            return true;
        }else{
            return false;
        }
    }
    /**
     * True only when running in the isNicoboxApp app and the url holds "/education/zaojiaoindex".
     * This lets callers reject such a link before calling skip, because startSkip would otherwise
     * open the learn page for it in either app.
     */
    public boolean isUnvalidUrlInNicobox(String url){
        if(AppUtils.isNicoboxApp(BaseApplication.appContext)){
            if(isUnSupportUrl(url)){
                return true;
            }
        }
        return false;
    }

    /**
     * Plain substring test, so the path may appear anywhere in the url, the query included; a null
     * url throws NullPointerException.
     */
    private boolean isUnSupportUrl(String url) {
        if(url.contains("/education/zaojiaoindex")){
            return true;
        }
        return false;
    }

    /**
     * Returns true when a matcher claimed the url, which usually means a native screen was
     * started. Some matchers also return true after a parse failure on a link they recognised.
     * False lets the caller show the link in some other way.
     */
    @Override
    public boolean skip(String url) {
        //1、跳过空的url
        if(TextUtils.isEmpty(url)){
            return false;
        }
        NLog.info(TAG, "param url = " + url);

        //2、转换url域名
        url = AppHostReplaceUtils.replaceToAppHost(url);
        // Decoding is for the log only. URLDecoder throws IllegalArgumentException on a malformed
        // percent escape, and then the raw url is logged instead. The value passed on to startSkip
        // stays encoded.
        try {
            NLog.info(TAG, "url = " + URLDecoder.decode(url));
        } catch (IllegalArgumentException e) {
            NLog.info(TAG, "url = " + url);
        }

        return startSkip(url);
    }

    /**
     * Substring match, so "live/list" anywhere in the url, even inside a query value, opens the
     * play list.
     */
    private boolean openLiveListPage(String url) {
        if(url.contains("live/list")){
            ARouterEx.Live.skipToPlayList().navigation();
            return true;
        }
        return false;
    }

    /**
     * Once the substring matches, any failure still returns true, so a malformed group-buy link
     * ends the chain without opening anything. A missing groupBuyId makes Long.parseLong(null)
     * throw NumberFormatException, which the catch absorbs.
     */
    private boolean openKnowledgeGroupBuyInfo(String url) {
        if(url.contains("knowledge/groupbuy/detail")){
            try {
                Uri uri = Uri.parse(url);
                String channelCode = uri.getQueryParameter("channelCode");
                long groupBuyId = Long.parseLong(uri.getQueryParameter("groupBuyId"));
                ARouterEx.Content.skipToGroupBuyInfo()
                        .withLong("groupBuyId",groupBuyId)
                        .withString("channelCode",channelCode).navigation();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

    /**
     * The Uri is parsed up front but read only by the two id branches. Branches are tested in the
     * order written, so "fushi/category/detail" is handled before the plain "fushi/detail" branch.
     */
    private boolean openFushiPage(String url) {
        Uri uri = Uri.parse(url);
        if(url.contains("parentingChannel/fushi/index")){
            // A site=tab query opens the parent channel tab of the main screen instead of the
            // standalone page.
            if(url.contains("site=tab")){
                ARouterEx.App.skipToMainHomeActivity("tab_parentChannel").navigation();
            }else {
                ARouterEx.FuShi.skipToFuShiActivity().navigation();
            }
            return true;
        }else if(url.contains("parentingChannel/baike/index")){
            if(url.contains("site=tab")){
                ARouterEx.App.skipToMainHomeActivity("tab_parentChannel").navigation();
            }else {
                ARouterEx.FuShi.skipToChildrenKnowActivity().navigation();
            }
            return true;
        }else if(url.contains("fushi/category/index")){
            ARouterEx.FuShi.skipToFoodKindPaage().navigation();
            return true;
        }else if(url.contains("fushi/category/detail")){
            // With an empty or non-numeric id nothing opens, yet the method still returns true and
            // ends the chain for this url.
            String id = uri.getQueryParameter("id");
            if(!TextUtils.isEmpty(id)){
                try {
                    ARouterEx.FuShi.skipToTagListPage(Long.parseLong(id),"").navigation();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }else if(url.contains("fushi/detail")){
            // Same rule as the category branch: a bad or missing id opens nothing but still
            // returns true.
            String packageIds = uri.getQueryParameter("id");
            if(!TextUtils.isEmpty(packageIds)){
                try {
                    ARouterEx.FuShi.skipToDetailPage(Long.parseLong(packageIds),"").navigation();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Overload for callers that hold an Activity. Only the cell detail link is started for result
     * from that activity. Everything else, including a cell link that fails its checks, goes
     * through the normal skip. The url is neither null-checked nor host-replaced before
     * openNewCellage sees it; that method catches its own exceptions.
     */
    public boolean skip(String url, Activity activity) {

        if(openNewCellage(url,activity)){
            return true;
        }
        return skip(url);
    }

    /**
     * A non-numeric last path segment leaves categoryId at 0, and the category page still opens
     * with it. For example ".../knowledge/category/detail/abc" opens category 0.
     */
    private boolean openCollegeCategoryPage(String url) {
        if(url.contains("knowledge/category/detail")){
            Uri uri = Uri.parse(url);
            String lastegment = uri.getLastPathSegment();
            long categoryId = 0;
            try {
                categoryId = Long.parseLong(lastegment);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ARouterEx.Content.skipToCollegeCategory(categoryId).navigation();
            return true;
        }
        return false;
    }

    private boolean openNicoRadioPage(String url) {
        if(url.contains("knowledge/momRadio/list")){
            ARouterEx.Content.skipToNicoRadioPage().navigation();
            return true;
        }
        return false;
    }

    /**
     * Only the "first" and "second" variants are handled. Any other "knowledge/follow" url, or one
     * whose ids fail to parse, returns false and goes on to the next matchers.
     */
    private boolean openFollowReadPage(String url) {
        if(url.contains("knowledge/follow")){
            if (url.contains("&isCoverShare=true")) {
                url.replace("&isCoverShare=true", "");
            } else if (url.contains("?isCoverShare=true")) {
                url.replace("?isCoverShare=true", "");
            }
            Uri uri = Uri.parse(url);
            if(url.contains("knowledge/follow/first")){
                try {
                    // The last path segment is the course id; for example
                    // ".../knowledge/follow/first/42?channelCode=x" opens course 42 with channel
                    // "x".
                    ARouterEx.Content.skipToReadAfterDetail(Long.parseLong(uri.getLastPathSegment()), uri.getQueryParameter("channelCode")).navigation();
                    return true;
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
            }else if(url.contains("knowledge/follow/second")){
                try {
                    // courseId and categoryId both come from the query; if either is missing,
                    // parsing throws and the method returns false.
                    long categoryId = Long.parseLong(uri.getQueryParameter("categoryId"));
                    ARouterEx.Content.skipToReadAfterCategoryDetail(Long.parseLong(uri.getQueryParameter("courseId")),categoryId, uri.getQueryParameter("channelCode")).navigation();
                    return true;
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Matches only when the url's host equals the host of AppUrlAddress.getCellHost() and the url
     * contains "cell/detail", "courseId" and "relaId". The last two are substring tests, so the
     * query may still lack those keys and the parse then throws. sourceId defaults to -1 when
     * absent. Any exception returns false, including the one from host.equals when the url has no
     * host.
     */
    private boolean openNewCellage(String url){
        try {
            Uri h5Uri = Uri.parse(AppUrlAddress.getCellHost());
            String cellH5Host = h5Uri.getHost();

            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if(host.equals(cellH5Host) && url.contains("cell/detail") && url.contains("courseId") && url.contains("relaId")){
                long courseId = Long.parseLong(uri.getQueryParameter("courseId"));
                long relaId = Long.parseLong(uri.getQueryParameter("relaId"));

                long sourceId = -1;
                if (url.contains("sourceId")) {
                    sourceId = Long.parseLong(uri.getQueryParameter("sourceId"));
                }
                // Zero or negative ids are rejected; for example courseId=5&relaId=0 returns
                // false.
                if(courseId>0 && relaId > 0 ){
                    ARouterEx.Content.skipToNewCellCourseDetail(courseId,relaId,sourceId).navigation();
                    return true;
                }
            }

        }catch (Exception e){}
        return false;
    }

    /**
     * Same matching as the one-argument overload. The difference is that the page starts for
     * result from the given activity with request code 10028, so that activity receives the
     * result.
     */
    private boolean openNewCellage(String url,Activity activity){
        try {
            Uri h5Uri = Uri.parse(AppUrlAddress.getCellHost());
            String cellH5Host = h5Uri.getHost();

            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if(host.equals(cellH5Host) && url.contains("cell/detail") && url.contains("courseId") && url.contains("relaId")){
                long courseId = Long.parseLong(uri.getQueryParameter("courseId"));
                long relaId = Long.parseLong(uri.getQueryParameter("relaId"));

                long sourceId = -1;
                if (url.contains("sourceId")) {
                    sourceId = Long.parseLong(uri.getQueryParameter("sourceId"));
                }
                if(courseId>0 && relaId > 0 ){
                    ARouterEx.Content.skipToNewCellCourseDetail(courseId,relaId,sourceId).navigation(activity, 10028);
                    return true;
                }
            }
        }catch (Exception e){}
        return false;
    }

    /**
     * The full url is handed to the integral page rather than parsed here.
     */
    private boolean openIntegralPage(String url){
        if(url.contains("/integral/index")){
            try {
                ARouterEx.Person.skipToIntegralPage(url).navigation();
                return true;
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * The live id is the last path segment; for example ".../live/detail/123" opens live 123. A
     * non-numeric segment returns false, and the else-if chain in startSkip moves on to the next
     * matcher.
     */
    private boolean openLiveRoomPage(String url){
        if(url.contains("/live/detail")){
            try {
                Uri uri = Uri.parse(url);
                String lastSegment = uri.getLastPathSegment();
                long liveId = Long.parseLong(lastSegment);
                Log.i("qcl0705","liveId:" + liveId);
                ARouterEx.Live.skipToPlay(liveId).navigation();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    /**
     * Runs for every url that gets this far, so it returns false early when the url has no last
     * path segment. Branch order matters: "parentingChannel/baike/detailV2/" is tested before the
     * plain "parentingChannel/baike/detail" check further down, which would also match it.
     */
    private boolean openParentChannelListPage(String url) {
        try {
            Uri uri = Uri.parse(url);
            String lastId = uri.getLastPathSegment();
            if(TextUtils.isEmpty(lastId)){
                return false;
            }


            if (url.contains("parentingChannel/newBaike/subpage/")){
                ARouterF.INSTANCE.skipToYuerbaikeCategory(Long.parseLong(lastId)).navigation();
                return true;
            } else if (url.contains("parentingChannel/baike/detailV2/")) {
                ARouterF.INSTANCE.skipToYuerbaikeDetail(Long.parseLong(lastId)).navigation();
                return true;
            } else if (url.contains("parentingChannel/baike/subpage")) { // 老版
                // Older page form: level1Id is the last path segment and level3Id is an optional
                // query value that defaults to 0. For example ".../baike/subpage/7?level3Id=3"
                // opens (7, 3) and ".../baike/subpage/7" opens (7, 0).
                String level1Id = uri.getLastPathSegment();
                String level3Id =  uri.getQueryParameter("level3Id");
                if(!TextUtils.isEmpty(level1Id)){
                    int  id = 0;
                    if(!TextUtils.isEmpty(level3Id)){
                        id = Integer.valueOf(level3Id);
                    }
                    ARouterEx.Parenting.skipToChannelListPage(Long.valueOf(level1Id),id).navigation();
                    return true;
                }
            }
            // Reached only when none of the branches above matched. detailId is the same segment
            // as lastId, which is already known to be non-empty, so a numeric id opens the detail
            // page. A non-numeric id lands in the catch and returns false.
            if (url.contains("parentingChannel/baike/detail")) {
                String detailId = Uri.parse(url).getLastPathSegment();
                if(!TextUtils.isEmpty(detailId)){
                    ARouterEx.Parenting.skipToChannelDetailPage(Long.parseLong(detailId)).navigation();
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The source label passed on is a fixed string, whatever page the link came from.
     */
    private boolean openWxBindPhonePage(String url) {
        if(url.contains("/accountBind/bindPhone")){
            String bindSourcePageTxt = "我的订单";
            try {
                ARouterEx.Login.skipToPhoneBindNew(bindSourcePageTxt).navigation();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private boolean openBindListPage(String url) {
        if(url.contains("/accountBind/bindList")){
            try {
                ARouterEx.Person.skipToBindWxAndPhone().navigation();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Requires the url host to equal the AppUrlAddress app host, then dispatches on the exact path
     * segments. Two segments open the index tab or the story page, and three open an album. A
     * missing or non-numeric serverId leaves albumId at -1, which falls back to the story page;
     * "/parentChild/bedtimestory/albumdetail" with no query therefore opens the story page.
     */
    private boolean openParentChild(String url) {
        try {
            Uri hostUri = Uri.parse(AppUrlAddress.getAppHostUrl());
            String appHost = hostUri.getHost();

            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if(host.equals(appHost)){
                List<String> pathSegments = uri.getPathSegments();
                if(CollectionUtils.size(pathSegments) == 2){
                    if("parentChild".equals(pathSegments.get(0)) && "index".equals(pathSegments.get(1))){
                        ARouterEx.App.skipToMainHomeActivity("tab_parentchild").navigation();
                        return true;
                    }else if("parentChild".equals(pathSegments.get(0)) && "bedtimestory".equals(pathSegments.get(1))){
                        ARouterEx.ParentChild.skipToBedTimeSleepStoryPage().navigation();
                        return true;
                    }
                }else if(CollectionUtils.size(pathSegments) == 3){
                    if("parentChild".equals(pathSegments.get(0)) && "bedtimestory".equals(pathSegments.get(1)) && "albumdetail".equals(pathSegments.get(2))){
                        long albumId = -1;
                        try {
                            albumId = Long.parseLong(uri.getQueryParameter("serverId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(albumId > 0){
                            ARouterEx.ParentChild.skipToAlbumStoryListPage(albumId).navigation();
                            return true;
                        }else{
                            ARouterEx.ParentChild.skipToBedTimeSleepStoryPage().navigation();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches urls on the web game host whose scene query is "modeSelectionScene". A time
     * parameter holding the current millis is appended, so each open gets a distinct url. Once
     * host and scene match, a missing or bad courseId opens nothing but still returns true.
     */
    private boolean openWebGamePage(String url) {
        try {
            Uri uri = Uri.parse(AppUrlAddress.getWebGameHosUrl());
            String host = uri.getHost();

            uri = Uri.parse(url);
            if (uri.getHost().equals(host) && "modeSelectionScene".equals(uri.getQueryParameter("scene"))) {
                try {
                    String realUrl = uri.buildUpon().appendQueryParameter("time", String.valueOf(System.currentTimeMillis())).build().toString();
                    ARouterEx.Math.skipToMathGameWeb(Long.parseLong(uri.getQueryParameter("courseId")), realUrl).navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Urls on any of the four game hosts open in a landscape web page with a fresh time parameter
     * appended. The fixed domain in the else branch, or any subdomain of it, opens the unchanged
     * url in a normal web page. A url without a host throws at getHost().equals, and the catch
     * turns that into false.
     */
    private boolean openWebGame2Page(String url) {
        try {
            Uri uriSudoku = Uri.parse(AppUrlAddress.getSudokuHosUrl());
            String hostSudoku = uriSudoku.getHost();
            Uri uriHeqgmath = Uri.parse(AppUrlAddress.getHeqgmathHostUrl());
            String hostHeqgmath = uriHeqgmath.getHost();
            Uri uriStaticSudoku = Uri.parse(AppUrlAddress.getStaticSudokuHosUrl());
            String hostStaticSudoku = uriStaticSudoku.getHost();
            Uri uriStaticHeqgmath = Uri.parse(AppUrlAddress.getStaticHeqgmathHostUrl());
            String hostStaticHeqgmath = uriStaticHeqgmath.getHost();

            Uri uri = Uri.parse(url);
            if (uri.getHost().equals(hostSudoku) || uri.getHost().equals(hostHeqgmath)
                    || uri.getHost().equals(hostStaticSudoku)
                    || uri.getHost().equals(hostStaticHeqgmath)) {
                String realUrl = uri.buildUpon().appendQueryParameter("time", String.valueOf(System.currentTimeMillis())).build().toString();
                ARouterEx.Base.skipToNormalLandscapeWebPage(realUrl, false,false).navigation();
                return true;
            } else if ("heqiuguang.cn".equals(uri.getHost()) || uri.getHost().endsWith(".heqiuguang.cn")) {
                ARouterEx.Base.skipToNormalWebPage(url, true,false).navigation();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The course id is the last path segment. Only type=8 opens here; any other type, or a missing
     * one (left at -1), returns false so later matchers can try.
     */
    private boolean openMathGameDetailPage(String url) {
        if(url.contains("/mathgame/detail/")){
            try {
                Uri uri = Uri.parse(url);
                List<String> pathSegments = uri.getPathSegments();
                long courseId = Long.parseLong(pathSegments.get(pathSegments.size() -1));
                int courseType = -1;
                try {
                    courseType = Integer.parseInt(uri.getQueryParameter("type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(courseType == 8 ){
                    ARouterEx.Math.skipToMathGameDetailActivity(courseId).navigation();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Matches app-host urls whose path is exactly two segments, "page" followed by a positive
     * number. For example "/page/15" opens micro page "15", while "/page/0" or "/page/abc" returns
     * false. The unchanged url and the channelCodeMall query value are passed along.
     */
    private boolean openMicroPage(String url){
        try {
            Uri uri = null;
            String host = null;
            Uri hostUri = Uri.parse(AppUrlAddress.getAppHostUrl());
            String appHost = hostUri.getHost();

            uri = Uri.parse(url);
            host = uri.getHost();
            if(host.equals(appHost)){
                List<String> pathSegments = uri.getPathSegments();
                if(CollectionUtils.isEmpty(pathSegments) || pathSegments.size()!=2){
                    return false;
                }
                if(!pathSegments.get(0).equals("page")){
                    return false;
                }
                String pageCode = pathSegments.get(1);
                int page_num = -1;
                try {
                    if(!TextUtils.isEmpty(pageCode)){
                        page_num = Integer.parseInt(pageCode);
                    }
                    if(page_num > 0){
                        ARouterEx.Base.skipToNormalMicroPage(pageCode,"","",uri.getQueryParameter("channelCodeMall"),url).navigation();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The last path segment is the content id, and type is required: a missing type throws and the
     * method returns false. When type is 1 and no sourceCode was given, sourceCode comes from
     * sourceType: "audio" gives 2, "video" gives 3, any other value gives 1, and an absent
     * sourceType leaves -1. directPosition defaults to 0.
     */
    private boolean openKnowledgeDetail(String url) {
        try {
            if(url.contains("knowledge/detail")){
                Uri uri = Uri.parse(url);
                List<String> pathSegments = uri.getPathSegments();
                long id = Long.parseLong(pathSegments.get(pathSegments.size() - 1));
                int type = Integer.parseInt(uri.getQueryParameter("type"));
                int sourceCode = -1;
                try {
                    sourceCode = Integer.parseInt(uri.getQueryParameter("sourceCode"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int directPosition = 0;
                try {
                    directPosition = Integer.parseInt(uri.getQueryParameter("directPosition"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(type == 1 && sourceCode == -1){
                    try {
                        String sourceType = uri.getQueryParameter("sourceType");
                        if(sourceType != null){
                            sourceType = sourceType.trim();
                            if(sourceType.equals("audio")){
                                sourceCode = 2;
                            }else if(sourceType.equals("video")){
                                sourceCode = 3;
                            }else {
                                sourceCode = 1;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        sourceCode = 1;
                    }
                }

                ARouterEx.Content.skipToDirectionPositionCoursePage(type,sourceCode,id,-1,uri.getQueryParameter("channelCode"),directPosition).navigation();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean openCollegeIndex(String url) {
        if(url.contains("/app_college_index")){
            ARouterEx.App.skipToMainHomeActivity("tab_college").navigation();
            return true;
        }
        return false;
    }

    /**
     * Branches are tested in the order written, and the first substring hit decides. A
     * "/app/postshare/" url inside the isNicoboxApp app therefore returns false without trying the
     * other patterns. Ids come from the last path segment; for example "/app/topiclist/88" opens
     * topic 88, and a non-numeric id is caught and returns false.
     */
    private boolean openCommunityPage(String url) {
        try {

            Uri uri = Uri.parse(url);
            List<String> pathSegments;
            String pathId;
            if (url.contains("/app/postshare/")) {
                if(!AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                    pathSegments = uri.getPathSegments();
                    pathId = pathSegments.get(pathSegments.size() - 1);
                    ARouterEx.Home.skipToArticlePage(Long.parseLong(pathId)).navigation();
                    return true;
                }
            } else if (url.contains("/app/topiclist/")) {
                pathSegments = uri.getPathSegments();
                pathId = pathSegments.get(pathSegments.size() - 1);
                ARouterEx.Topic.skipToTopicPage(Long.parseLong(pathId)).navigation();
                return true;
            }else if(url.contains("/haohuorecommend")){
                if(!AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                    ARouterEx.App.skipToMainHomeActivity("tab_community").navigation();
                    return true;
                }
            } else if ("native-community".equals(uri.getQueryParameter("page"))){
                if(!AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                    ARouterEx.App.skipToMainHomeActivity("tab_community").navigation();
                    return true;
                }
            }else if (url.contains("app/user-index")){
                if(!AppUtils.isNicoboxApp(BaseApplication.appContext)) {
                    pathSegments = uri.getPathSegments();
                    pathId = pathSegments.get(pathSegments.size() - 1);
                    ARouterEx.Person.skipToPersonPage(Long.parseLong(pathId)).navigation();
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the mall tab only for the app host with either no path or a path of just "/index". Any
     * other path, or a different host, returns false.
     */
    private boolean openMallIndex(String url) {
        try {
            Uri uri = null;
            String host = null;
            Uri hostUri = Uri.parse(AppUrlAddress.getAppHostUrl());
            String appHost = hostUri.getHost();

            uri = Uri.parse(url);
            host = uri.getHost();
            if(host.equals(appHost)){
                List<String> pathSegments = uri.getPathSegments();
                if(CollectionUtils.isEmpty(pathSegments)
                        ||(pathSegments.size() == 1 && pathSegments.get(0).equals("index"))){
                    ARouterEx.App.skipToMainHomeActivity("tab_mall").navigation();
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private boolean openChildrenIndex(String url) {
        if(url.contains("/app_children_index")){
            ARouterEx.App.skipToMainHomeActivity("tab_box").navigation();
            return true;
        }
        return false;
    }

    private boolean openNicoboxCourseIndex(String url) {
        if(url.contains("/app_nicobox_index")){
            ARouterEx.App.skipToMainHomeActivity("tab_nicobox_course").navigation();
            return true;
        }
        return false;
    }

    /**
     * Matches on the path only, so "dailyNew-list" inside the query does not count, and a url with
     * no path throws and is caught. What a missing clickItemId becomes is left to
     * NumberUtils.parseLong; only values of 0 or more open the page.
     */
    private boolean openDailyNewList(String url) {
        try{
            Uri uri = Uri.parse(url);
            if (uri.getPath().contains("dailyNew-list")) {
                long clickItemId = NumberUtils.parseLong(uri.getQueryParameter("clickItemId"));
                if(clickItemId >= 0){
                    ARouterEx.Mall.skipToDailyNew(clickItemId, uri.getQueryParameter("channelCodeMall")).navigation();
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Chosen by the page query value alone, with no host or path check.
     */
    private boolean openParentingNeedPage(String url) {
        Uri uri = null;

        try {
            uri = Uri.parse(url);
            if ("native-ywbd".equals(uri.getQueryParameter("page"))){
                ARouterEx.Parenting.skipToParentingNeedPage().navigation();
                return true;
            } else if ("native-qbzs".equals(uri.getQueryParameter("page"))){
                ARouterEx.Parenting.skipToKnowledgeActivity(-1).navigation();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks run in sequence. The first two branches return unconditionally; later ones fall
     * through to the next check when parsing fails, and the method ends with false.
     */
    private boolean openLearnPage(String url) {
        if(url.contains("/education/zaojiaoindex")){
            // A missing or non-numeric tabIndex leaves tab 0, and the learn home page still opens.
            int tabPosition = 0;
            String experienceType = null;
            try {
                Uri uri = Uri.parse(url);
                String tabIndex = uri.getQueryParameter("tabIndex");
                experienceType = uri.getQueryParameter("experienceType");
                tabPosition = Integer.valueOf(StringUtils.notNullToString(tabIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ARouterEx.Learn.skipToLearnHomeActivityFinal(tabPosition,false,experienceType).navigation();
            return true;
        }else if(url.contains("/education/paymentConfirmation")){
            ARouterEx.Learn.skipToYearCardH5Activity("").navigation();
            return true;
        }
        if(url.contains("education/dydetail")) {
            try {
                Uri uri = Uri.parse(url);
                String lastPathSegment = uri.getLastPathSegment();
                // The id is parsed as an int, so a value outside int range throws and is caught.
                // Only the courseSymbol "early_gam" opens a page here; any other value falls
                // through.
                long courseId = Integer.parseInt(lastPathSegment);
                String courseSymbol = uri.getQueryParameter("courseSymbol");

                if("early_gam".equals(courseSymbol)){
                    ARouterEx.Learn.skipToGamClassDetail(courseId,false,"").navigation();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This also matches the newborn and month05 urls below, because they contain
        // "education/learnCourse". They reach their own branches only if this one does not return;
        // ".../learnCourse/newborn?..." has the last segment "newborn", which fails to parse, so
        // control moves on.
        if (url.contains("education/learnCourse")){
            try {
                Uri uri = Uri.parse(url);
                String lastPathSegment = uri.getLastPathSegment();
                long phaseId = Long.parseLong(lastPathSegment);

                String sourceStr = "";
                if (url.contains("courseId")) {
                    sourceStr = uri.getQueryParameter("courseId");
                }

                long courseId = -1l;
                if (!TextUtils.isEmpty(sourceStr)) {
                    courseId = Long.parseLong(sourceStr);
                }
                // A phaseId of 0 or less falls through to the later checks.
                if(phaseId>0){
                    ARouterEx.Learn.skipToLearnCourseDetail(phaseId,courseId).navigation();
                    return true;
                }
            }catch (Exception e){}
        }
        if (url.contains("education/learnCourse/newborn")){
            try {

                if(url.contains("courseId") && url.contains("nodeId") && url.contains("sourceId")){
                    Uri uri = Uri.parse(url);
                    ARouterEx.Learn.skipToLearnCourseNewBorn(Long.parseLong(uri.getQueryParameter("courseId")),Long.parseLong(uri.getQueryParameter("nodeId")),Long.parseLong(uri.getQueryParameter("sourceId"))).navigation();
                    return true;
                }
            }catch (Exception e){}
        }
        if (url.contains("education/learnCourse/month05")){
            try {
                if(url.contains("subjectId")){
                    Uri uri = Uri.parse(url);
                    ARouterEx.Learn.skipToLearnCourse05(Long.parseLong(uri.getQueryParameter("subjectId"))).navigation();
                    return true;
                }
            }catch (Exception e){}
        }
        // A last segment of 0 opens the reward list. Any other number opens a single activity,
        // where userType 1 becomes true for the first argument and subscriptionId supplies the id.
        // A missing value throws and falls through.
        if(url.contains("education/signActivityNative")){
            try {
                Uri uri = Uri.parse(url);
                String lastPathSegment = uri.getLastPathSegment();

                if(Integer.parseInt(lastPathSegment) == 0){
                    ARouterEx.Learn.skipToLearnRewardActivityList().navigation();
                    return true;
                }else{
                    String userType = uri.getQueryParameter("userType");
                    String relaId = uri.getQueryParameter("subscriptionId");
                    ARouterEx.Learn.skipToUserActivityDetail(Integer.parseInt(userType) == 1,Long.parseLong(relaId)).navigation();
                    return true;
                }
            } catch (Exception e) {}
        }
        if(url.contains("education/musicList")){
            try {
                ARouterEx.Learn.skipToLearnMusicList().navigation();
                return true;
            } catch (Exception e) {

            }
        }
        if(url.contains("education/firstClassNative")){
            try {
                ARouterEx.Learn.skipToLearnFirstClass().navigation();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    /**
     * "payContentDetail" can appear anywhere in the url and always returns true. courseId is -1
     * when the query value is missing or is not an int.
     */
    private boolean openMathCourseDetail(String url) {

        if(url.contains("payContentDetail")){
            long courseId = -1;
            Uri uri = Uri.parse(url);
            try {
                courseId = Integer.parseInt(uri.getQueryParameter("courseId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ARouterEx.Math.skipToLoading(false,courseId).navigation();
            return true;
        }

        // tradeCheck urls open as a plain web page only if java.net.URI parses them and finds a
        // host; otherwise the method returns false.
        if(url.contains("/mathbox/detail/tradeCheck")){
            if(isValidUrl(url)){
                openWeb(url);
                return true;
            }
        }else if(url.contains("/mathbox/detail/")){
            try {
                Uri uri = Uri.parse(url);
                List<String> pathSegments = uri.getPathSegments();
                long courseId = Long.parseLong(pathSegments.get(pathSegments.size() - 1));
                String channelCode = uri.getQueryParameter("channelCode");

                // type is required here: a missing one throws, is caught, and the method returns
                // false. Type 8 opens the game detail; any other type opens the course detail with
                // channelCode and experienceType.
                int courseType = Integer.parseInt(uri.getQueryParameter("type"));
                if(courseType == 8){
                    ARouterEx.Math.skipToMathGameDetailActivity(courseId).navigation();
                    return true;
                }
                String  experienceType = uri.getQueryParameter("experienceType");
                ARouterEx.Math.skipToMathCourseDetailActivity(courseId).withString("channelCode", channelCode).withString("experienceType",experienceType).navigation();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(url.contains("mathbox/index")){
            // The choice of page is delegated to MicroImageLinkSkipHelper.
            MicroImageLinkSkipHelper.getInstance().skipMathboxBoughtPage();
            return true;
        }
        return false;
    }

    private boolean open300BackPage(String url) {

        try {
            if(url.contains("pay/education-activity")){
                ARouterEx.Learn.skipTo300BackPage(url).navigation();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean opendMyCourseListActivity(String url) {
        try{
            if(url.contains("/knowledge/mycourse/list")){
                ARouterEx.Content.skipToContentListActivity(0).navigation();
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The detail page needs both relaId and sourceId; if either is missing, parsing throws and the
     * method returns false.
     */
    private boolean openChildcareKnowledgeFromMsg(String url){
        try {
            if(url.contains("childCareKnowledge/list")){
                // 育儿知识列表页消息中心跳转
                ARouterEx.Content.skipToChildcarePage().navigation();
                return true;
            }else if(url.contains("childCareKnowledge/detail")){
                // 云资产相关的都算是育儿百科 所以从消息中心跳转时这里做单独处理
                Uri uri = Uri.parse(url);
                long knowledgeId = Long.parseLong(uri.getQueryParameter("relaId"));
                long assetId = Long.parseLong(uri.getQueryParameter("sourceId"));
                ARouterEx.Content.skipToChildCareDetail(knowledgeId,assetId).navigation();
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Three forms are handled. index opens the bookshelf, list needs courseId and categoryId, and
     * detail needs relaId and categoryId. A missing or bad id returns false.
     */
    private boolean openWeekBookFromMsg(String url) {
        try {
            if(url.contains("weekBook/index")){
                ARouterEx.Content.skipToBookshelf().navigation();
                return true;
            }else if(url.contains("weekBook/list")){
                // 旧版育儿周目
                Uri uri = Uri.parse(url);
                long categoryId = Long.parseLong(uri.getQueryParameter("categoryId"));
                ARouterEx.Content.skipToBookDetail(Long.parseLong(uri.getQueryParameter("courseId")),categoryId).navigation();
                return true;
            }else if(url.contains("weekBook/detail")){
                Uri uri = Uri.parse(url);
                long categoryId = Long.parseLong(uri.getQueryParameter("categoryId"));
                ARouterEx.Content.skipToWeekbookNodeDetail(Long.parseLong(uri.getQueryParameter("relaId")),categoryId).navigation();
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * List and detail urls open the same page and differ only in the sixth argument, 1 for list
     * and 0 for detail; no id is read from the url.
     */
    private boolean openNico60(String url){
        try{
            if(url.contains("gm60Second/list")){
                ARouterEx.Content.skipToNico60Page(true,true,null,0,"",1,null).navigation();
                return true;
            }else if(url.contains("/gm60Second/detail") || url.contains("gm60SecondPortrait/detail")){
                try {
                    ARouterEx.Content.skipToNico60Page(true,true,null,0,"",0,null).navigation();
                    return true;
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * result records whether a branch reached its end; a parse failure is caught before result is
     * set, so it stays false. Only on success are the bizSymbol, channelCode and scChannelCode
     * query values passed to CodeTrace.
     */
    private boolean openSeriesCourse(String url) {
        boolean result = false;
        try {
            if(url.contains("/seriesCourse/audition")){
                Uri uri = Uri.parse(url);
                ARouterEx.SeriesCourse.skipAudition(
                        Long.parseLong(uri.getQueryParameter("id")),
                        Integer.parseInt(uri.getQueryParameter("bizType")),
                        uri.getQueryParameter("bizSymbol")
                ).navigation();
                result = true;
            }else if(url.contains("/seriesCourse/home")){
                // 系列课程首页
                Uri uri = Uri.parse(url);
                ARouterEx.SeriesCourse.skipMainLevel1(
                        Long.parseLong(uri.getQueryParameter("courseId")),
                        uri.getQueryParameter("bizSymbol")
                ).navigation();
                result = true;
            } else if (url.contains("/seriesCourse/detail")) {
                Uri uri = Uri.parse(url);
                // 详情
                ARouterEx.SeriesCourse.skipMainLevel3(
                        Long.parseLong(uri.getQueryParameter("courseId")),
                        Long.parseLong(uri.getQueryParameter("phaseCourseId")),
                        Long.parseLong(uri.getQueryParameter("relaId")),
                        uri.getQueryParameter("bizSymbol")
                ).navigation();
                result = true;
            } else if (url.contains("/seriesCourse/publishPost")) {
                // 发布讨论
                Uri uri = Uri.parse(url);
                // publishType and bizType are required and throw when missing, while the three ids
                // below are optional and default to -1 through optLongParameter.
                int publishType = Integer.parseInt(uri.getQueryParameter("publishType"));
                int bizType = Integer.parseInt(uri.getQueryParameter("bizType"));
                String bizSymbol = uri.getQueryParameter("bizSymbol");

                long courseId = optLongParameter(uri, "courseId");
                long phaseCourseId = optLongParameter(uri, "phaseCourseId");
                long relaId = optLongParameter(uri, "relaId");

                // publishType 0 sets isbaby to 1; any other value sets it to 0.
                PostSeriesCourseParams seriesCourseParams = new PostSeriesCourseParams.Builder()
                        .bizType(bizType)
                        .bizSymbol(bizSymbol)
                        .courseId(courseId)
                        .phaseCourseId(phaseCourseId)
                        .relaId(relaId)
                        .isbaby(publishType == 0 ? 1 : 0)
                        .build();

                // The outer params use a fixed bizType of 4 and wrap the series params. Unlike the
                // other branches, no route is called here; the built params' seriesPost does the
                // work.
                PostReleaseParams postReleaseParams = new PostReleaseParams.Builder()
                        .bizType(4)
                        .seriesCourse(seriesCourseParams)
                        .build();

                postReleaseParams.seriesPost();

                result = true;
            } else if (url.contains("/seriesCourse/presale")) {
                // 跳转到预约特殊的处理页面
                ARouterEx.Base.skipToSpecialRouteHandleActivity(url).navigation();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result){
            Uri uri = Uri.parse(url);

            // bizSymbol keys both records. Each value may be null when the query lacks it, because
            // optStringParameter returns null instead of throwing.
            String bizSymbol = optStringParameter(uri, "bizSymbol");

            // 记录码内的渠道
            String outerChannelCodeFromParameter = optStringParameter(uri, "channelCode");
            CodeTrace.INSTANCE.recordChannelCode(bizSymbol, outerChannelCodeFromParameter);

            // 记录母嬰SC码
            String scChannelCode = optStringParameter(uri, "scChannelCode");
            CodeTrace.INSTANCE.recodeScChannelCode(bizSymbol, scChannelCode);
        }

        return result;
    }

    /**
     * Returns null instead of throwing when the parameter is absent or the uri cannot be queried.
     */
    private static String optStringParameter(Uri uri, String parameter) {
        String value = null;
        try {
            value = uri.getQueryParameter(parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Returns -1 for a missing or non-numeric value, such as an absent key or "abc"; a value of 0
     * comes back as 0.
     */
    private static long optLongParameter(Uri uri, String parameter) {
        long value = -1l;
        try {
            value = Long.parseLong(uri.getQueryParameter(parameter));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    private void openWeb(String url) {
        ARouterEx.Base.skipToNormalWebPage(url).navigation();
    }
    /**
     * Relies on java.net.URI, which is stricter than android.net.Uri. A url with illegal
     * characters such as spaces throws URISyntaxException and gives false, and so does a url
     * without a host, such as a relative path.
     */
    public static boolean isValidUrl(String url) {
        try{
            URI uri = new URI(url);
            if(uri == null || uri.getHost() == null){
                return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Filled by ARouter.inject in the constructor from the route named here. It can be null, which
     * is why startSkip checks it before use.
     */
    @Autowired(name = "/ngmmplayer/lore/launcher")
    ILoreLauncher loreLauncher;

    /**
     * 打开小程序
     */
    private boolean openWechatMiniProgram(String url) {
        // liteUrl is URL-decoded as UTF-8 before it goes to the wx service. If the "/library/wx"
        // route yields no service, the method returns false. Any exception on a matching url still
        // returns true, so the link is not passed on; for example, a missing liteUrl makes decode
        // throw.
        try {
            if(url.contains("app/microProgram/wechat")){
                Uri uri = Uri.parse(url);
                String liteUrl = uri.getQueryParameter("liteUrl");
                liteUrl = URLDecoder.decode(liteUrl,"UTF-8");
                String wxAppId = uri.getQueryParameter("wxAppId");

                IWXService wxService = (IWXService) ARouter.getInstance().build("/library/wx").navigation();
                if (wxService != null) {
                    ToastUtils.debugToast("向微信服务发起跳转");
                    wxService.openMiniProgram(wxAppId, liteUrl);
                    return true;
                }
            }
        } catch (Exception e) {
            if(url.contains("app/microProgram/wechat")){
                return true;
            }
            return false;
        }

        return false;
    }



    private boolean openNicoBoxBoughtPage(String url) {
        url.contains("jumpCheck=1");
        return false;
    }
}
