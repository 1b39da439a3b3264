/*
 * Turns URLs intercepted from a web page into native actions. startWork picks one of three routes
 * by scheme or host. ngmall URLs become a JSON object of their query parameters and go to
 * invokeCommonService. alipays URLs go to goAlipay, and one fixed host is opened with an outside
 * viewer. invokeCommonService matches the URL host against a long chain of action names, usually
 * re-parses the JSON string stored under params, and calls the matching listener method, casting
 * to a narrower listener type where the action needs one. The Activity given at construction
 * starts outside intents and hosts the install dialog.
 */
package com.dorrotor.base_lib.jsbridge.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.UserFissionBean;
import com.dorrotor.base_lib.event.math.MathReceiveGiftEvent;
import com.dorrotor.base_lib.jsbridge.bean.DLNAPlayBean;
import com.dorrotor.base_lib.jsbridge.bean.EarlyCertificateBean;
import com.dorrotor.base_lib.jsbridge.bean.InvokeLoginBean;
import com.dorrotor.base_lib.jsbridge.bean.LearnLogShareBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayBean;
import com.dorrotor.base_lib.jsbridge.bean.PingPayMultiBean;
import com.dorrotor.base_lib.jsbridge.bean.ShareParams;
import com.dorrotor.base_lib.jsbridge.listener.OnWebViewJsActionListener;
import com.dorrotor.base_lib.net.myBean.BabyInfo;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.yieldtrace.YieldGoPayBean;
import com.dorrotor.base_lib.yieldtrace.YieldNodeBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state between calls beyond the two constructor arguments, so startWork can be called
 * for each intercepted URL in turn and in any order.
 */
public class BaseH5Service {
    /**
     * Used as the log tag by the NLog.info calls here; the printLog action logs under its own
     * fixed tag instead.
     */
    public static final String TAG = BaseH5Service.class.getSimpleName();

    /**
     * Starts the ACTION_VIEW intents in goAlipay and goThirdPartyBrowser and owns the install
     * dialog; hasApplication uses the application context instead.
     */
    private Activity activity;
    /**
     * Receives every action decoded from ngmall URLs. It is declared as the Base interface; in
     * most branches, actions that belong to a narrower interface are cast only after an instanceof
     * check, so a listener that lacks that subtype drops them without error.
     */
    OnWebViewJsActionListener.Base onJsActionListener;
    /**
     * Stores both references as given and checks neither. With a null listener, a dispatched
     * action throws inside invokeCommonService, and its outer catch prints the error.
     */
    public BaseH5Service(Activity activity, OnWebViewJsActionListener.Base onJsActionListener) {
        this.activity = activity;
        this.onJsActionListener = onJsActionListener;
    }

    /**
     * Returns true when the URL was consumed here and false when the caller should handle it.
     * ngmall always returns true, even if the action failed. alipays and the matched host return
     * true only if their handler did not throw, and any other URL returns false untouched.
     */
    public boolean startWork(String url) {
        NLog.info(TAG, "拦截的url = " + url);
        Uri uri = Uri.parse(url);
        String schemeStr = uri.getScheme();
        String authorityStr = uri.getHost();
        String queryStr = uri.getQuery();

        //幼-内动作：ngmall://host?key=value
        if ("ngmall".equals(schemeStr)) {
            JSONObject paramsJsonObject = null;
            // An empty or absent query leaves paramsJsonObject null, and each action below then
            // decides whether it can run without parameters.
            if (!TextUtils.isEmpty(queryStr)) {
                Map<String, String> params = new HashMap<>();
                // getQueryParameter URL-decodes each value, and for a repeated key it keeps only
                // the first value. Example: params=%7B%22url%22%3A%22a%22%7D puts the string
                // {"url":"a"} under params, so the map holds a string whose content is itself
                // JSON.
                Set<String> keySet = uri.getQueryParameterNames();
                for (String key : keySet) {
                    params.put(key, uri.getQueryParameter(key));
                }

                // Every value in this object is a string. That is why the actions below re-parse
                // optString("params") with new JSONObject instead of reading nested objects
                // directly, and why optInt on a top-level key has to convert text.
                paramsJsonObject = new JSONObject(params);
            }
            try {
                // Wrapped so that a failure is only logged and the ngmall URL is still reported as
                // handled.
                invokeCommonService(authorityStr, paramsJsonObject);
            } catch (Exception e) {
                NLog.info(TAG, "startWork -> ngmall fail = " + e.getMessage());
            }
            return true;
        } else if ("alipays".equals(schemeStr)) {
            //幼-跳转alipays功能，唤起支付宝
            try {
                // Exceptions from the package query or from startActivity land in the catch below,
                // which reports the URL as not handled.
                goAlipay(url);
                return true;
            } catch (Exception e) {
                NLog.info(TAG, "startWork -> alipays fail = " + e.getMessage());
                return false;
            }
        } else if (authorityStr != null && authorityStr.contains("idinfo.zjaic.gov.cn")) {
            //幼-调启其他浏览器功能，eg：信息公示
            try {
                goThirdPartyBrowser(url);
                return true;
            } catch (Exception e) {
                NLog.info(TAG, "startWork -> idinfo fail = " + e.getMessage());
                return false;
            }
        }

        return false;
    }

    /**
     * Dispatches on the URL host: the first matching name in the chain wins, and an unknown name
     * does nothing. Most actions expect a params entry holding a JSON string and parse it again; a
     * few read top-level query keys such as callback or location directly. The outer try catches
     * JSON errors and any other exception from a branch and prints them, so a bad payload abandons
     * only that one action.
     */
    private void invokeCommonService(String authority, JSONObject paramsJsonObject) {
        try {
            // The log line is skipped when the URL carried no query parameters.
            if (paramsJsonObject != null) {
                NLog.info(TAG, "invokeCommonService( " + authority + " , " + paramsJsonObject.toString() + " )");
            }

            if ("goNative".equals(authority)) {
                //打开原生页
                if (paramsJsonObject == null) {
                    return;
                }
                // optString returns an empty string when params is missing, and new JSONObject on
                // that text throws, so the action ends in the outer catch. A params object without
                // url passes an empty string to openNativePage.
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                String url = jsonParams.optString("url");
                NLog.info(TAG, "goNative ->  url = " + url + " " + Thread.currentThread().getName());
                onJsActionListener.openNativePage(url);
            } else if ("showToolBar".equals(authority)) {
                //商品详情页
                if (paramsJsonObject == null) {
                    return;
                }
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // Missing flags read as false, so an empty params object passes false for cart,
                // share and the service button.
                boolean showCart = jsonParams.optBoolean("cart");
                boolean share = jsonParams.optBoolean("share");
                boolean zjkefu = jsonParams.optBoolean("zjkefu");

                // fissionId stays null unless the key exists, so giveFission runs only when the
                // page sends both fission fields. A present but non-numeric value becomes 0
                // through optLong. giveFission is always called before showToolBar.
                Long fissionId = null;
                if (jsonParams.has("fissionId")) {
                    fissionId = jsonParams.optLong("fissionId");
                }
                String fissionName = JSONUtils.optString(jsonParams, "fissionName");
                if (fissionId != null && fissionName != null) {
                    onJsActionListener.giveFission(fissionId, fissionName);
                }

                onJsActionListener.showToolBar(showCart, share, zjkefu);
            } else if ("shareWechat".equals(authority)) {
                //商品详情分享
                if (paramsJsonObject == null) {
                    return;
                }
                // The raw params text is kept, because the distIcon test below searches that text
                // rather than the parsed bean.
                String shareParams = paramsJsonObject.optString("params");
                NLog.d("shareParams : " + shareParams);
                ShareParams params = JSONUtils.parseObject(shareParams, ShareParams.class);
                onJsActionListener.notifyShareParams(params);

                //微信好友邀请者
                if (shareParams.contains("distIcon")) {
                    // This is reached for any payload whose text mentions distIcon; the flag
                    // itself comes from the parsed bean and is false when parsing returned null.
                    // Payloads without that text leave the icon state unchanged. notifyShareParams
                    // has already received the bean, null or not.
                    boolean isDistIcon = params != null && params.isDistIcon();
                    onJsActionListener.showDistributionShareIcon(isDistIcon);
                }
            } else if ("goShareWechat".equals(authority)) {
                // Takes no parameters; it only tells the listener to start the share.
                onJsActionListener.startShareWechat();
            } else if ("setH5Info".equals(authority)) {
                //h5动作
                if (paramsJsonObject == null) {
                    return;
                }
                // Both the params key and the title key must be present, or the title stays as it
                // was. An empty title string is still passed on.
                if (paramsJsonObject.has("params")) {
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    if (jsonParams.has("title")) {
                        String title = jsonParams.optString("title");
                        onJsActionListener.setWebViewTitle(title);
                    }
                }
            } else if ("pingPay".equals(authority)) {
                //幼-Ping++支付功能
                if (paramsJsonObject != null) {
                    // Skipped without any callback when params is missing or empty. A non-empty
                    // string is handed to JSONUtils.parseObject, and whatever it returns reaches
                    // openCashierPage.
                    String params = paramsJsonObject.optString("params");
                    if (!TextUtils.isEmpty(params)) {
                        PingPayBean pingPayBean = JSONUtils.parseObject(params, PingPayBean.class);
                        onJsActionListener.openCashierPage(pingPayBean);
                    }
                }
            } else if ("pingPayMulti".equals(authority)) {
                //幼-Ping++支付功能,多商品
                if (paramsJsonObject != null) {
                    // Same rules as pingPay, but the payload is parsed into the multi-item bean
                    // and sent to openCashierPageMulti.
                    String params = paramsJsonObject.optString("params");
                    if (!TextUtils.isEmpty(params)) {
                        PingPayMultiBean pingPayBean = JSONUtils.parseObject(params, PingPayMultiBean.class);
                        onJsActionListener.openCashierPageMulti(pingPayBean);
                    }
                }
            } else if ("showLoginConfirm".equals(authority)) {
                //幼-打开登录页
                InvokeLoginBean loginBean = null;
                // Unlike most actions, this one runs without parameters: loginBean stays null and
                // the login page still opens. Parsing uses Gson directly, which throws on
                // malformed JSON, so a bad payload skips the call through the outer catch.
                if (paramsJsonObject != null && paramsJsonObject.has("params")) {
                    String params = paramsJsonObject.optString("params");
                    loginBean = new Gson().fromJson(params, InvokeLoginBean.class);
                }
                onJsActionListener.openLoginPage(loginBean);
            } else if ("goHomePage".equals(authority)) {
                //打开幼学商城页面
                onJsActionListener.openMallHomePage();
            } else if ("goAppHomePage".equals(authority)) {
                //打开app首页
                onJsActionListener.openAppHomePage();
            } else if ("goKnowledgeDetail".equals(authority)) {
                //跳转到付费详情
                if (paramsJsonObject != null) {
                    // Missing numeric keys read as 0 through optLong and optInt. The page opens
                    // only when the listener also implements Content; otherwise the parsed values
                    // are dropped.
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    long id = jsonParams.optLong("id");
                    long itemId = jsonParams.optLong("itemId");
                    int type = jsonParams.optInt("type");
                    int sourceCode = jsonParams.optInt("sourceCode");
                    String channelCode = JSONUtils.optString(jsonParams, "channelCode");
                    int directPosition = jsonParams.optInt("directPosition");

                    Logger.d("跳转到付费详情");

                    if (onJsActionListener instanceof OnWebViewJsActionListener.Content)
                        ((OnWebViewJsActionListener.Content) onJsActionListener).openKnowledgePage(id, itemId, type, sourceCode, channelCode, directPosition);
                }
            } else if ("goBack".equals(authority)) {
                //返回事件
                String page = null;
                // When the key is missing, page becomes an empty string, which selects the
                // no-argument closeWebPage. A non-empty value such as "home" goes to
                // closeWebPage(page).
                if (paramsJsonObject != null) {
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    page = jsonParams.optString("page");
                }
                if (!TextUtils.isEmpty(page)) {
                    onJsActionListener.closeWebPage(page);
                } else {
                    onJsActionListener.closeWebPage();
                }
            } else if ("showBigImage".equals(authority)) {
                //图片预览
                String url;
                // Builds the image list and the index of the tapped image. Example: url "b" and
                // urls ["a","b","c"] give idx 1 and the list [a,b,c], and if url appears twice the
                // last match wins. When urls is absent or not an array, optJSONArray returns null,
                // and a non-empty url alone forms a one-item list at index 0.
                if (paramsJsonObject != null) {
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    url = jsonParams.optString("url");
                    JSONArray jsonArray = jsonParams.optJSONArray("urls");

                    int idx = 0;
                    int len = jsonArray == null ? 0 : jsonArray.length();
                    ArrayList<String> urlLists = new ArrayList<>();
                    if (jsonArray == null && !TextUtils.isEmpty(url)) {
                        urlLists.add(url);
                    }
                    // Empty entries are left out of the list, and an entry equal to url sets idx
                    // to its array position.
                    for (int i = 0; i < len; i++) {
                        String string = jsonArray.getString(i);
                        if (!TextUtils.isEmpty(string)) {
                            if (url.equals(string)) {
                                idx = i;
                            }
                            urlLists.add(jsonArray.getString(i));
                        }
                    }
                    onJsActionListener.openShowBigImage(idx, urlLists);
                }
            } else if ("closeRefresh".equals(authority)) {
                // closeRefresh and openRefresh take no parameters and make the same listener call
                // with opposite flags.
                onJsActionListener.enableRefresh(false);
            } else if ("openRefresh".equals(authority)) {
                onJsActionListener.enableRefresh(true);
            } else if ("startPlay".equals(authority)) {
                // A page that starts its own playback asks the listener to pause the native
                // player; nothing is read from the query.
                onJsActionListener.pauseNativePlayer();
            } else if ("openLink".equals(authority)) {
                //打开h5新页面
                if (paramsJsonObject == null) {
                    return;
                }
                // Same payload shape and listener call as goNative: params holds a JSON string
                // with url.
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                String url = jsonParams.optString("url");
                onJsActionListener.openNativePage(url);
            } else if ("goUserIndex".equals(authority)) {
                //打开用户主页
                if (paramsJsonObject == null) {
                    return;
                }
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // The key here is lowercase userid; a missing key gives 0, which is still passed
                // on.
                long userId = jsonParams.optLong("userid");
                onJsActionListener.openPersonInfo(userId);
            } else if ("goTopicDetail".equals(authority)) {
                //打开话题详情
                if (paramsJsonObject == null) {
                    return;
                }
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // This branch reads lowercase topicid, while goNativePage's TopicDetailPage target
                // reads topicId. Here a 0 id is passed on, whereas that target returns early.
                long topicId = jsonParams.optLong("topicid");
                if (onJsActionListener instanceof OnWebViewJsActionListener.Community)
                    ((OnWebViewJsActionListener.Community) onJsActionListener).openTopicDetailPage(topicId);
            } else if ("goPostDetail".equals(authority)) {
                //打开帖子详情
                if (paramsJsonObject == null) {
                    return;
                }
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // This branch reads lowercase postid, while goNativePage's PostDetailPage target
                // reads postId; a missing key sends 0.
                long postId = jsonParams.optLong("postid");
                if (onJsActionListener instanceof OnWebViewJsActionListener.Community)
                    ((OnWebViewJsActionListener.Community) onJsActionListener).openPostDetailPage(postId);
            } else if ("goNativeFissionPoster".equals(authority)) {
                //打开海报合成
                if (paramsJsonObject == null) {
                    return;
                }
                // Each field is copied into a fresh UserFissionBean; when missing, scanNum
                // defaults to 0 and isFinish to false.
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                String head = JSONUtils.optString(jsonParams, "head");
                String qrcode = JSONUtils.optString(jsonParams, "qrcode");
                String baseImage = JSONUtils.optString(jsonParams, "baseImage");
                int scanNum = jsonParams.optInt("scanNum");
                boolean isFinish = jsonParams.optBoolean("isFinish");

                UserFissionBean userFissionBean = new UserFissionBean();
                userFissionBean.setHead(head);
                userFissionBean.setQrcode(qrcode);
                userFissionBean.setBaseImage(baseImage);
                userFissionBean.setScanNum(scanNum);
                userFissionBean.setIsFinish(isFinish);
                onJsActionListener.openFissionPoster(userFissionBean);
            } else if ("atEvaluationIntroduce".equals(authority)) {
                // Takes no parameters; the intro click goes only to listeners that implement
                // Evaluation.
                NLog.info(TAG, "atEvaluationIntroduce = " + "action");
                //评估详情弹窗
                if (onJsActionListener instanceof OnWebViewJsActionListener.Evaluation)
                    ((OnWebViewJsActionListener.Evaluation) onJsActionListener).introClick();
            } else if ("setListener".equals(authority)) {
                //测评H5通知监听
                if (paramsJsonObject == null) {
                    return;
                }
                String callback = JSONUtils.optString(paramsJsonObject, "callback");
                onJsActionListener.startVueInstanceListener(callback);
            } else if ("resetGameToken".equals(authority)) {
                //盒子数学游戏
                if (paramsJsonObject == null) {
                    return;
                }
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // The token reset runs only for bizSymbol math_game and a MathBox listener; any
                // other symbol is ignored.
                String bizSymbol = JSONUtils.optString(jsonParams, "bizSymbol");
                if ("math_game".equals(bizSymbol)) {
                    if (onJsActionListener instanceof OnWebViewJsActionListener.MathBox)
                        ((OnWebViewJsActionListener.MathBox) onJsActionListener).resetMathGameToken();
                }
            } else if ("checkPushOpen".equals(authority)) {
                //消息通知
                if (paramsJsonObject == null) {
                    return;
                }
                // Also reads callback at the top level; optString gives an empty string when it is
                // missing.
                String callback = paramsJsonObject.optString("callback");
                if (onJsActionListener instanceof OnWebViewJsActionListener.Message)
                    ((OnWebViewJsActionListener.Message) onJsActionListener).checkPushOpen(callback);
            } else if ("goNativePage".equals(authority)) {
                // The payload nests three deep: the params string holds androidParams, which is
                // itself a JSON string holding target and a params object. Example: androidParams
                // {"target":"PostDetailPage","params":{"postId":5}} opens post 5. Each missing or
                // empty level returns early without error.
                if (paramsJsonObject == null) {
                    return;
                }
                String params = paramsJsonObject.optString("params");
                if (TextUtils.isEmpty(params)) {
                    return;
                }
                JSONObject jsonParams = new JSONObject(params);
                String androidParams = jsonParams.optString("androidParams");
                if (TextUtils.isEmpty(androidParams)) {
                    return;
                }
                JSONObject goNativeJsonParams = new JSONObject(androidParams);
                String target = goNativeJsonParams.optString("target");
                // optJSONObject returns null when params is missing or not an object. Targets that
                // need ids check jsonParams2 first, while targets without ids run regardless.
                JSONObject jsonParams2 = goNativeJsonParams.optJSONObject("params");
                NLog.info(TAG, "goNativeJsonParams = " + goNativeJsonParams.toString());
                //宝宝+文章 + 课程 + 首页 + 儿童专栏 +更多 + 话题 + 社区 + 消息
                if ("EditBabyInfoPage".equals(target)) {
                    //编辑宝宝
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting && jsonParams2 != null) {
                        // An empty babyInfo string ends the action without opening the editor.
                        String babyInfo = jsonParams2.optString("babyInfo");
                        if (TextUtils.isEmpty(babyInfo)) {
                            return;
                        }
                        BabyInfo babyBean = JSONUtils.parseObject(babyInfo, BabyInfo.class);
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openEditBabyInfoPage(babyBean);
                    }
                } else if ("fetchEarlyBuPay".equals(target)) {
                    //缺口支付
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting)
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openAddtoPayPage();
                } else if ("fetchEarlyActList".equals(target)) {
                    //超早活动列表
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting) {
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).skipToSignPromotionPage();
                    }
                } else if ("PostDetailPage".equals(target)) {
                    //跳转原生社区详情页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Community && jsonParams2 != null) {
                        // optLong yields 0 when postId is missing, so 0 counts as no id and
                        // nothing opens. The same zero rule applies to topicId and themeId below.
                        long postId = jsonParams2.optLong("postId");
                        if (postId == 0) {
                            return;
                        }
                        ((OnWebViewJsActionListener.Community) onJsActionListener).openPostDetailPage(postId);
                    }
                } else if ("TopicDetailPage".equals(target)) {
                    //跳转原生话题详情页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Community && jsonParams2 != null) {
                        long topicId = jsonParams2.optLong("topicId");
                        if (topicId == 0) {
                            return;
                        }
                        ((OnWebViewJsActionListener.Community) onJsActionListener).openTopicDetailPage(topicId);
                    }
                } else if ("ListPage".equals(target)) {
                    //原生主题列表页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting)
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openFeatureListPage();
                } else if ("KnowledagePage".equals(target)) {
                    //儿童学堂
                } else if ("FeatureDetailPage".equals(target)) {
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting && jsonParams2 != null) {
                        long themeId = jsonParams2.optLong("themeId");
                        if (themeId == 0) {
                            return;
                        }
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openFeatureDetailPage(themeId);
                    }
                } else if ("TopicListPage".equals(target)) {
                    //打开原生话题列表页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Community)
                        ((OnWebViewJsActionListener.Community) onJsActionListener).openTopicListPage();
                } else if ("RequiredParentingPage".equals(target)) {
                    //必学内容
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting)
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openRequiredParentingPage();
                } else if ("CollegeHomePage".equals(target)) {
                    //学院首页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Content)
                        ((OnWebViewJsActionListener.Content) onJsActionListener).openCollegeHomePage();
                } else if ("CommunityHomePage".equals(target)) {
                    //打开社区首页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Community)
                        ((OnWebViewJsActionListener.Community) onJsActionListener).openCommunityHomePage();
                } else if ("BoughtCoursePage".equals(target)) {
                    //打开我购买的历程
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Content)
                        ((OnWebViewJsActionListener.Content) onJsActionListener).openBoughtCoursePage();
                } else if ("SearchPage".equals(target)) {
                    //搜索页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Search)
                        ((OnWebViewJsActionListener.Search) onJsActionListener).openSearchPage();
                } else if ("MessagePage".equals(target)) {
                    //消息系统
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Message)
                        ((OnWebViewJsActionListener.Message) onJsActionListener).openMessagePage();
                } else if ("ParentingHomePage".equals(target)) {
                    //育儿首页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting)
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openParentingHomePage();
                } else if ("ParentingKnowledgeListPage".equals(target)) {
                    //育儿首页点击更多
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Parenting) {
                        // -1 is sent both when the params object is missing and when tagId is
                        // missing from it.
                        long tagId = -1;
                        if (jsonParams2 != null) {
                            tagId = jsonParams2.optLong("tagId", -1);
                        }
                        ((OnWebViewJsActionListener.Parenting) onJsActionListener).openParentingKnowledgeListPage(tagId);
                    }
                } else if ("LearnPreviewCoursePage".equals(target)) {
                    //打开课程预览页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Learn && jsonParams2 != null) {
                        // A missing subjectId is passed on as 0; unlike the detail targets, there
                        // is no zero check here.
                        long subjectId = jsonParams2.optLong("subjectId");
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnPreviewPage(subjectId);
                    }
                } else if ("LearnHomePage".equals(target)) {
                    //打开学习首页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                        // The defaults of tab 2 and activity 0 apply both without params and per
                        // missing key. For example, {"tabIndex":1} opens tab 1 at activity 0.
                        int tabIndex = 2;
                        int activityIndex = 0;
                        if (jsonParams2 != null) {
                            tabIndex = jsonParams2.optInt("tabIndex", 2);
                            activityIndex = jsonParams2.optInt("activityIndex", 0);
                        }
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnHomePage(tabIndex, activityIndex);
                    }
                } else if ("LearnBeforeBuyPage".equals(target)) {
                    //打开学习历程购买页
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                        // Unlike its neighbours, this target does not require a params object
                        // before reading the channel code through JSONUtils.optString.
                        String zjChannelCode = JSONUtils.optString(jsonParams2, "zjChannelCode");
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnBeforeBuyPage(zjChannelCode);
                    }
                } else if ("LearnDetailPage".equals(target)) {
                    //打开课程详情
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Learn && jsonParams2 != null) {
                        long subjectId = jsonParams2.optLong("subjectId");
                        long courseId = jsonParams2.optLong("courseId");
                        // All three values are forwarded as read, with isBuy as an int that is 0
                        // when missing.
                        int isBuy = jsonParams2.optInt("isBuy");
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnDetailPage(subjectId, courseId, isBuy);
                    }
                } else if ("goGroupBuyInfo".equals(target)) {
                    //看图购页面
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Content && jsonParams2 != null) {
                        // -1 marks a missing groupBuyId and skips the call; an explicit 0 is still
                        // passed on.
                        long groupBuyId = jsonParams2.optLong("groupBuyId", -1);
                        if (groupBuyId != -1) {
                            ((OnWebViewJsActionListener.Content) onJsActionListener).openGroupBuyInfo(groupBuyId);
                        }
                    }
                } else if ("onLineServicePage".equals(target)) {
                    //联系客服
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Base)
                        onJsActionListener.openOnlineServicePage();
                } else if ("fetchEvaluationReport".equals(target)) {
                    //首页测评报告
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Evaluation && jsonParams2 != null) {
                        // Same -1 sentinel: the evaluation home opens only when id is present in
                        // params.
                        long id = jsonParams2.optLong("id", -1);
                        if (id != -1) {
                            ((OnWebViewJsActionListener.Evaluation) onJsActionListener).openEvaluationHome(id);
                        }
                    }
                } else if ("mathLearn".equals(target)) {
                    //盒子数学去学习
                    if (onJsActionListener instanceof OnWebViewJsActionListener.MathBox && jsonParams2 != null) {
                        long courseId = jsonParams2.optLong("courseId", -1);
                        long courseNodeId = jsonParams2.optLong("courseNodeId", -1);
                        long topicId = jsonParams2.optLong("topicId");
                        String fromPage = jsonParams2.optString("fromPage");
                        // courseId and courseNodeId must both be present, and topicId defaults to
                        // 0. From the receive page the order is: close this web page, open the
                        // math loading screen with its flag set to true, then post
                        // MathReceiveGiftEvent on the default EventBus. fromPage is an empty
                        // string when missing, which takes the false path.
                        if (courseId != -1 && courseNodeId != -1) {
                            if (fromPage.equals("mathbox-receive")) {
                                onJsActionListener.closeWebPage();
                                ((OnWebViewJsActionListener.MathBox) onJsActionListener).openMathLoading(courseId, courseNodeId, topicId, true);
                                EventBus.getDefault().post(new MathReceiveGiftEvent());
                            } else {
                                ((OnWebViewJsActionListener.MathBox) onJsActionListener).openMathLoading(courseId, courseNodeId, topicId, false);
                            }
                        }
                    }
                } else if ("mathDetail".equals(target)) {
                    //盒子数学视频课程详情
                    if (onJsActionListener instanceof OnWebViewJsActionListener.MathBox && jsonParams2 != null) {
                        long courseId = jsonParams2.optLong("courseId", -1);
                        // courseId comes from the nested params, but channelCode is read from the
                        // top-level query parameters, so it has to be sent as its own query key.
                        String channelCode = JSONUtils.optString(paramsJsonObject, "channelCode");
                        if (courseId != -1) {
                            ((OnWebViewJsActionListener.MathBox) onJsActionListener).openMathDetail(courseId, channelCode);
                        }
                    }
                } else if ("mathGameDetail".equals(target)) {
                    //盒子数学游戏课程详情
                    if (onJsActionListener instanceof OnWebViewJsActionListener.MathBox && jsonParams2 != null) {
                        long courseId = jsonParams2.optLong("courseId", -1);
                        // Follows the mathDetail rules: the course id is required and the channel
                        // code comes from the top-level query.
                        String channelCode = JSONUtils.optString(paramsJsonObject, "channelCode");
                        if (courseId != -1) {
                            ((OnWebViewJsActionListener.MathBox) onJsActionListener).openMathGameDetail(courseId, channelCode);
                        }
                    }
                } else if ("fetchEarlySjShare".equals(target)) {
                    //盒子声音课程详情与学习历程里的gam课程分享
                    if (jsonParams2 != null) {
                        // A missing codeUrl or baseImage is passed as an empty string.
                        String codeUrl = jsonParams2.optString("codeUrl");
                        String baseImage = jsonParams2.optString("baseImage");
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openGamCourseSharePoster(codeUrl, baseImage);
                    }
                } else if ("HomeMallPage".equals(target)) {
                    //首页至商城
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Base)
                        onJsActionListener.openMallHomePage();
                } else if ("phoneBindWx".equals(target)) {
                    //手机号换绑页面绑定成功
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Base)
                        onJsActionListener.phoneBindWx();
                }else if ("ParentChanelIndexPage".equals(target)) {
                    // An instanceof Base test holds for any non-null listener because the field is
                    // declared with that type, so this target and the other Base targets run
                    // unconditionally.
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Base)
                        onJsActionListener.openParentChannelIndexPage();
                }else if ("fetchEarlyAllGam".equals(target)) {
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openSocialActivityList();
                    }
                } else if ("fetchEarlyCourseDetail".equals(target)) {
                    if (jsonParams2 != null) {
                        // The payload's courseId is passed as the social activity id, alongside
                        // subjectId; both read 0 when missing.
                        long subjectId = jsonParams2.optLong("subjectId");
                        long socialActivityId = jsonParams2.optLong("courseId");
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnCourDetail(subjectId, socialActivityId);
                    }
                }
            } else if ("learnShare".equals(authority)) {
                //学习历程分享按钮
                int location = 0;
                // location is read from the top-level query, not from params. Query values are
                // strings, and optInt converts them: location=2 gives 2, while a missing or
                // non-numeric value gives 0.
                if (paramsJsonObject != null) {
                    location = paramsJsonObject.optInt("location", 0);
                }
                if (onJsActionListener instanceof OnWebViewJsActionListener.Learn)
                    ((OnWebViewJsActionListener.Learn) onJsActionListener).showShare(location);
            } else if ("showLearnCertificate".equals(authority)) {
                //展示gam移行认证
                if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                    if (paramsJsonObject == null) {
                        return;
                    }
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    String babyName = jsonParams.optString("babyName");
                    // The payload's familyCount is passed as the amount. A missing key gives 0,
                    // and babyName becomes an empty string.
                    long amount = jsonParams.optLong("familyCount");
                    ((OnWebViewJsActionListener.Learn) onJsActionListener).showLearnCertification(babyName, amount);
                }
            } else if ("fetchEarlyCertificate".equals(authority)) {
                //打开学习历程 gam运动会激励证书
                if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                    if (paramsJsonObject == null) {
                        return;
                    }
                    String params = paramsJsonObject.optString("params");
                    // Parsed whole into an EarlyCertificateBean rather than field by field.
                    EarlyCertificateBean certificateBean = JSONUtils.parseObject(params, EarlyCertificateBean.class);
                    ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnCertificatePage(certificateBean);
                }
            } else if ("fetchEarlyInvite".equals(authority)) {
                //打开原生邀请页
                if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                    if (paramsJsonObject == null) {
                        return;
                    }
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    // Only the key field is read, and it is an empty string when missing.
                    String key = jsonParams.optString("key");
                    ((OnWebViewJsActionListener.Learn) onJsActionListener).openInvitePage(key);
                }
            } else if ("fetchEarlyLogShare".equals(authority)) {
                //打开学习历程分享页
                if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                    if (paramsJsonObject == null) {
                        return;
                    }
                    String params = paramsJsonObject.optString("params");
                    LearnLogShareBean logShareBean = JSONUtils.parseObject(params, LearnLogShareBean.class);
                    ((OnWebViewJsActionListener.Learn) onJsActionListener).openLearnLogShare(logShareBean);
                }
            } else if ("goEarlygame".equals(authority)) {
                //打开游戏
                if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                    if (paramsJsonObject == null) {
                        return;
                    }
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    // Both flags go through JSONUtils.optInt rather than JSONObject.optInt.
                    int onTrail = JSONUtils.optInt(jsonParams, "onTrail");
                    int closePage = JSONUtils.optInt(jsonParams, "closePage");
                    ((OnWebViewJsActionListener.Learn) onJsActionListener).goEarlygame(onTrail, closePage);
                }
            } else if ("operateAddressFloat".equals(authority)) {
                //gam地址栏
                String params = paramsJsonObject.optString("params");
                // open sets the address float state; physicalMonth defaults to 0 when missing.
                JSONObject jsonParams = new JSONObject(params);
                boolean open = jsonParams.optBoolean("open");
                int physicalMonth = jsonParams.optInt("physicalMonth");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).operateAddressFloat(open, physicalMonth);
            } else if ("operateSubPopup".equals(authority)) {
                //gam页底气泡
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // A missing open flag reads as false.
                boolean open = jsonParams.optBoolean("open");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).operateSubPopup(open);
            } else if ("fetchEarlyStartWechat".equals(authority)) {
                //打开微信，分享二维码
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // A missing qrcode is passed as an empty string.
                String qrcode = jsonParams.optString("qrcode");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).shareQrToWechat(qrcode);
            } else if ("postWXShareNew".equals(authority)) {
                // The four share fields are read independently, and any missing one is passed as
                // an empty string.
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                String imgUrl = jsonParams.optString("imgUrl");
                String title = jsonParams.optString("title");
                String link = jsonParams.optString("link");
                String desc = jsonParams.optString("desc");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).postWXShareNew(imgUrl, title, link, desc);
            } else if ("goNativeSocialDaka".equals(authority)) {
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // Keys are renamed on the way: type becomes signType, courseId becomes socialId,
                // title becomes socialTitle and topicId becomes activitySocilId.
                int signType = jsonParams.optInt("type");
                long socialId = jsonParams.optLong("courseId");
                String socialTitle = jsonParams.optString("title");
                long activitySocilId = jsonParams.optLong("topicId");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).socialSign(signType, socialId, socialTitle, activitySocilId);
            } else if ("goNativeStudy".equals(authority)) {
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // A missing subjectId is passed on as 0.
                long subjectId = jsonParams.optLong("subjectId");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).openCourseDetail(subjectId);
            } else if ("gameGetMusicStatus".equals(authority)) {
                ((OnWebViewJsActionListener.Learn) onJsActionListener).gameGetMusicStatus();
            } else if ("refreshMonth".equals(authority)) {
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // The payload key is month, passed on as physicalMonth.
                int physicalMonth = jsonParams.optInt("month");
                ((OnWebViewJsActionListener.Learn) onJsActionListener).refreshMonth(physicalMonth);
            } else if ("openMiniProgram".equals(authority)) {
                String params = paramsJsonObject.optString("params");
                JSONObject jsonParams = new JSONObject(params);
                // appId, miniProgramCode and miniProgramPath go to the Base listener, and missing
                // keys become empty strings.
                String appId = jsonParams.optString("appId");

                String miniProgramCode = jsonParams.optString("miniProgramCode");
                String miniProgramPath = jsonParams.optString("miniProgramPath");

                onJsActionListener.openMiniProgram(appId, miniProgramCode, miniProgramPath);

            } else if ("initDLNA".equals(authority)) {
                // Takes no parameters.
                onJsActionListener.initDLNA();
            } else if ("startDLNAPlay".equals(authority)) {
                // params is parsed into a DLNAPlayBean, and whatever parseObject returns is passed
                // on.
                DLNAPlayBean dlnaBean = JSONUtils.parseObject(paramsJsonObject.optString("params"), DLNAPlayBean.class);
                onJsActionListener.startDLNAPlay(dlnaBean);
            } else if ("callSharePYQ".equals(authority)) {
                // callSharePYQ, callShareWX and getBabyCareAudioStatus take no parameters and call
                // the Base listener directly.
                onJsActionListener.callSharePYQ();
            } else if ("callShareWX".equals(authority)) {
                onJsActionListener.callShareWX();
            } else if ("getBabyCareAudioStatus".equals(authority)) {
                onJsActionListener.getBabyCareAudioStatus();
            } else if ("goThirdPartyBrowser".equals(authority)) {
                //打开第三方app
                try {
                    // The inner try keeps this action's failure local. goThirdPartyBrowser also
                    // catches its own errors, so a URL that no app opens only prints a trace.
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);
                    String openUrl = jsonParams.optString("url");
                    goThirdPartyBrowser(openUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("recordYieldNode".equals(authority)) {
                //记录h5中埋点
                try {
                    // The bean records itself; failures in parsing or in record() are printed
                    // inside this branch.
                    YieldNodeBean yieldNodeBean = JSONUtils.parseObject(paramsJsonObject.optString("params"), YieldNodeBean.class);
                    yieldNodeBean.record();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("recordYieldGoPay".equals(authority)) {
                //去下单h5中埋点
                try {
                    YieldGoPayBean yieldGoPayBean = JSONUtils.parseObject(paramsJsonObject.optString("params"), YieldGoPayBean.class);
                    yieldGoPayBean.record();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("printLog".equals(authority)) {
                //打印h5中的日志
                try {
                    String params = paramsJsonObject.optString("params");
                    JSONObject jsonParams = new JSONObject(params);

                    // Only a message key is logged, under the fixed tag WebGameLog instead of TAG.
                    if (jsonParams.has("message")) {
                        NLog.info("WebGameLog", jsonParams.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("exitFromCertOrFirst".equals(authority)) {
                try {
                    if (onJsActionListener instanceof OnWebViewJsActionListener.Learn) {
                        if (paramsJsonObject == null) {
                            return;
                        }
                        // The params string is passed through unparsed, leaving its format to the
                        // listener.
                        String params = paramsJsonObject.optString("params");
                        ((OnWebViewJsActionListener.Learn) onJsActionListener).exitFromCertOrFirst(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("pintuanV2ShareCountAdd".equals(authority)) {
                // Takes no parameters, as does refreshCartNum below.
                onJsActionListener.addPintuanV2ShareCount();
            } else if ("refreshCartNum".equals(authority)) {
                onJsActionListener.refreshCartNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转alipays
     */
    private void goAlipay(String alipaysUrl) throws Exception {
        // Opens the full alipays URL when some app resolves the alipays scheme; otherwise it asks
        // the user whether to install one. Exceptions from the check or from startActivity
        // propagate to startWork, which then returns false.
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Concatenating with "" turns a null argument into the text null rather than throwing
            // here.
            intent.setData(Uri.parse("" + alipaysUrl));
            activity.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("是否下载并安装支付宝?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Confirming opens the download page through goThirdPartyBrowser,
                            // which swallows its own errors.
                            goThirdPartyBrowser("https://m.alipay.com");
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    /**
     * 判断是否安装alipays，防止crash
     */
    private boolean hasApplication() throws Exception {
        PackageManager manager = BaseApplication.appContext.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Opens openUrl with an ACTION_VIEW intent from the activity. Every exception, such as no app
     * handling the URL, is printed and swallowed, so callers cannot tell whether anything opened.
     */
    private void goThirdPartyBrowser(String openUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(openUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
