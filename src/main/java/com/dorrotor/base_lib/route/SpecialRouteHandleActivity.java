/*
 * Routes the "/base/specialRouteHandle" path. It takes an injected url and either opens it as a
 * web page or, for a logged-in user on a series-course presale link, sends the user to the course
 * main page when any phase is already bought. Control runs onCreate, then handleUrl, then
 * getLastestSubscriptionCourseId, then checkSeriesSubscriptionInfo, with one network call in each
 * of the last two steps. Every path ends in finish, either directly or through jumpWeb, and a
 * parse or request failure falls back to the web page.
 */
package com.dorrotor.base_lib.route;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.req.QueryLastestSubscription;
import com.dorrotor.base_lib.net.res.LastestSubscriptionsRes;
import com.dorrotor.base_lib.net.seriescourse.pinda.SeriesCourseSubscriptionInfoReq;
import com.dorrotor.base_lib.net.seriescourse.pinda.level1.SeriesCourseSubscriptionInfoItem;
import com.dorrotor.base_lib.net.seriescourse.pinda.level1.SeriesCourseSubscriptionInfoResponse;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.disposables.Disposable;

@Route(path = "/base/specialRouteHandle")
public class SpecialRouteHandleActivity extends Activity {

    @Autowired
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before handleUrl, since this is where url is filled from the Intent extras.
        ARouter.getInstance().inject(this);

        handleUrl();

    }

    private void handleUrl() {

        // A null or empty url closes the activity without opening anything.
        if (TextUtils.isEmpty(url)) {

            finish();
            return;
        }

        // This is a substring check, so the segment may appear anywhere in the url, including in
        // the query.
        if (url.contains("/seriesCourse/presale")) {

            // Logged-out users go straight to the web page, with no network calls.
            if(!LoginUtils.isLogin()) {
                jumpWeb(url);
                return;
            }

            try {
                Uri uri = Uri.parse(url);
                // For example, ".../seriesCourse/presale/123?bizSymbol=x" yields "123" and "x". A
                // non-numeric last segment makes parseLong throw, which lands in jumpWeb, and a
                // missing bizSymbol stays null.
                String seriesCourseId = uri.getLastPathSegment();// seriesCourseId
                String bizSymbol = uri.getQueryParameter("bizSymbol");// 业务type

                //查看用户的最近订阅
                getLastestSubscriptionCourseId(Long.parseLong(seriesCourseId), bizSymbol);
            } catch (Exception e) {
                e.printStackTrace();
                jumpWeb(url);
            }
        } else {
            jumpWeb(url);
        }
    }

    /**
     * Chooses which course id to check. The server's latest subscribed id is used when it is
     * non-zero; otherwise the id from the url is used. Success and failure both continue to
     * checkSeriesSubscriptionInfo.
     */
    private void getLastestSubscriptionCourseId(long courseId, String bizSymbol) {
        ServiceFactory.getServiceFactory().getKnowledgeService()
                .queryLastestSubscription(new QueryLastestSubscription(13,bizSymbol))
                .compose(RxHelper.handleResult()).
                subscribe(new HttpRxObserver<LastestSubscriptionsRes>("getLastestSubscriptionCourseId") {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(LastestSubscriptionsRes lastestSubscriptionsRes) {
                        long lastCourseId = courseId;
                        // For example, url id 123 and server id 456 gives 456; a server id of 0 or
                        // a null response keeps 123.
                        if (lastestSubscriptionsRes!= null && lastestSubscriptionsRes.getCourseId()!= 0) {
                            lastCourseId = lastestSubscriptionsRes.getCourseId();

                        }
                        checkSeriesSubscriptionInfo(lastCourseId, bizSymbol);
                    }

                    @Override
                    public void fail(Throwable error) {

                        // A failed request still moves on with the url id instead of opening the
                        // web page.
                        checkSeriesSubscriptionInfo(courseId, bizSymbol);
                    }
                });
    }


    private void checkSeriesSubscriptionInfo(long courseId, String bizSymbol) {
        ServiceFactory.getServiceFactory().getKnowledgeService()
                .getSeriesCourseSubscription(new SeriesCourseSubscriptionInfoReq(courseId, bizSymbol))
                .compose(RxHelper.handleResult())
                .subscribe(new HttpRxObserver<SeriesCourseSubscriptionInfoResponse>(
                        "getSeriesCourseSubscription") {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void success(SeriesCourseSubscriptionInfoResponse mSeriesCourseSubscriptionInfoResponse) {

                        // Starting at true means a null response or an empty phase list ends on
                        // the web page.
                        boolean needJumpWeb = true;

                        if (mSeriesCourseSubscriptionInfoResponse != null && !CollectionUtils.isEmpty(
                                mSeriesCourseSubscriptionInfoResponse.getPhaseSubList())) {
                            for (SeriesCourseSubscriptionInfoItem item : mSeriesCourseSubscriptionInfoResponse.getPhaseSubList()) {
                                // The first bought phase is enough, so the loop stops there.
                                if (item != null && item.isBuy()) {//只要有一个已购买，就跳到主页
                                    needJumpWeb = false;//跳到主页
                                    break;
                                }
                            }
                        }

                        if (!needJumpWeb) {//跳到主页

                            Postcard postcard = ARouterEx.SeriesCourse.skipMainLevel1(courseId, bizSymbol);
                            // With a null postcard nothing opens, but the activity still finishes.
                            if (postcard != null) {
                                postcard.navigation(SpecialRouteHandleActivity.this);
                            }
                            finish();
                        } else {
                            // Opens the url field, the link as it arrived, not a page built from
                            // the resolved course id.
                            jumpWeb(url);
                        }

                    }

                    @Override
                    public void fail(Throwable error) {
                        NLog.info("SpecialRouteHandle", error.getMessage());
                        jumpWeb(url);
                    }
                });
    }

    /**
     * Only valid URLs are opened, but finish always runs, so an invalid url simply closes this
     * screen.
     */
    private void jumpWeb(String url) {
        if (H5LinkSkipper.isValidUrl(url)) {
            ARouterEx.Base.skipToNormalWebPage(url).navigation();
        }
        finish();
    }
}
