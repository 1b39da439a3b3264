/*
 * Opens the matching purchased-content page for three product lines when a micro page link asks
 * for it. The early learning entry navigates directly. The math entry first checks login, then
 * fetches the user's course list and routes on its type field to the index, a level selection
 * page, or one course's game, gift package, gift or loading page. The series course entry reads a
 * course id from the link's last path segment, then asks the server for the latest subscription
 * and falls back to that id. All navigation goes through ARouterEx builders, and their
 * navigation() call starts the page.
 */
package com.dorrotor.base_lib.link;

import android.net.Uri;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.base.rx.HttpRxObserver;
import com.dorrotor.base_lib.bean.MathLevelSelectBean;
import com.dorrotor.base_lib.bean.MathSelectItemBean;
import com.dorrotor.base_lib.bean.ServerException;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.helper.RxHelper;
import com.dorrotor.base_lib.net.myBean.MyCourseListBean;
import com.dorrotor.base_lib.net.req.MyCourseListReq;
import com.dorrotor.base_lib.net.req.QueryLastestSubscription;
import com.dorrotor.base_lib.net.res.LastestSubscriptionsRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MicroImageLinkSkipHelper {

    private static MicroImageLinkSkipHelper instance;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static MicroImageLinkSkipHelper getInstance() {
        if (instance == null) {
            synchronized (MicroImageLinkSkipHelper.class) {
                if (instance == null) {
                    instance = new MicroImageLinkSkipHelper();
                }
            }
        }
        return instance;
    }


    /**************************早教**********************/

    /**
     * 跳转早教首页
     */
    public void skipEarlyLearnBoughtPage() {
        // Unlike the math entry, this path makes no login check and no request.
        ARouterEx.Learn.skipToLearnHomeActivity("APP微页面链接",-1L).navigation();
    }



    /**************************数学馆***********************/

    /**
     * 跳转数学馆
     */
    public void skipMathboxBoughtPage() {

        // Logged-out users go straight to the math index with no request, since the course list
        // query needs a user id.
        if (!LoginUtils.isLogin()) {
            openMathBoxIndexPage();
            return;
        }

        MyCourseListReq myCourseListReq = new MyCourseListReq();
        myCourseListReq.setUserId(LoginUtils.getUserId(BaseApplication.appContext));
        // Asks for math game courses too, which is why type 1 routing checks isMathGame on the
        // first item.
        myCourseListReq.setIncludeMathGame(1);
        ServiceFactory.getServiceFactory().getMathService()
                .getMyCourseList(myCourseListReq)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<MyCourseListBean>() {
                    @Override
                    public void accept(MyCourseListBean myCourseListBean) {
                        mathBoxRouteRule(myCourseListBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // A ServerException shows its message as a toast and opens nothing; any
                        // other failure, such as a network error, falls back to the math index.
                        if(throwable instanceof ServerException){
                            ToastUtils.toast(throwable.getMessage());
                        } else {
                            openMathBoxIndexPage();
                        }
                    }
                });
    }

    /**
     * 路由规则
     *
     * @param bean
     */
    private void mathBoxRouteRule(MyCourseListBean bean) {
        // Routing: a null bean or type 3 opens the index, type 2 opens the selection page with
        // every course, and type 1 uses only the first course. Any other type value opens nothing.
        // An empty course list under type 1 or 2 also opens the index.
        if (bean == null) {
            openMathBoxIndexPage();
        } else {
            int type = bean.getType();
            if (type == 3) {
                openMathBoxIndexPage();
            } else if (type == 2) {
                MathLevelSelectBean mathSelectBean = new MathLevelSelectBean();
                ArrayList<MathSelectItemBean> itemBeanList = new ArrayList<>();
                List<MyCourseListBean.MyMathCourseItemBean> courseList = bean.getCourseList();
                if (CollectionUtils.isEmpty(courseList)) {
                    openMathBoxIndexPage();
                    return;
                }
                // Copies each course into a selection item in list order, carrying ids, covers,
                // flags, order numbers and biz type to the selection page.
                for (MyCourseListBean.MyMathCourseItemBean myMathCourseItemBean : courseList) {
                    MathSelectItemBean mathSelectItemBean = new MathSelectItemBean();
                    mathSelectItemBean.setCourseId(myMathCourseItemBean.getCourseId());
                    mathSelectItemBean.setBgUrl(myMathCourseItemBean.getFrontCover());
                    mathSelectItemBean.setShowAddress(myMathCourseItemBean.isDisplayAddress());
                    mathSelectItemBean.setShowGiftPackage(myMathCourseItemBean.isDisplayGiftPackage());
                    mathSelectItemBean.setOrderNo(myMathCourseItemBean.getOrderNo());
                    mathSelectItemBean.setBizType(myMathCourseItemBean.getBizType());
                    itemBeanList.add(mathSelectItemBean);
                }
                mathSelectBean.setItemBeanList(itemBeanList);
                openMathBoxSelectPage(mathSelectBean);
            } else if (type == 1) {
                List<MyCourseListBean.MyMathCourseItemBean> courseList = bean.getCourseList();
                if (CollectionUtils.isEmpty(courseList)) {
                    openMathBoxIndexPage();
                    return;
                }

                // The checks run in a fixed priority: game, gift package, address gift page, then
                // loading. Example: an item that is not a game, with displayGiftPackage true and
                // displayAddress true, opens the gift package page because that check returns
                // first.
                MyCourseListBean.MyMathCourseItemBean myCourseItem = courseList.get(0);
                long courseId = myCourseItem.getCourseId();
                if (myCourseItem.isMathGame()) {
                    openMathGamePage(courseId);
                    return;
                }
                boolean displayGiftPackage = myCourseItem.isDisplayGiftPackage();
                if (displayGiftPackage) {
                    openMathBoxGiftPackage(myCourseItem.getOrderNo(), courseId);
                    return;
                }
                boolean displayAddress = myCourseItem.isDisplayAddress();
                if (displayAddress) {
                    openMathBoxGiftPage(courseId);
                    return;
                }
                openMathBoxLoadingPage(courseId);
            }
        }
    }

    /**
     * 打开数学游戏
     *
     * @param courseId
     */
    private void openMathGamePage(long courseId) {
        ARouterEx.Math.skipToMathGameWeb(courseId, null, true).navigation();
    }

    /**
     * 打开数学馆首页
     */
    private static void openMathBoxIndexPage() {
        ARouterEx.Math.skipToH5MathHome().navigation();
    }

    /**
     * 打开数学馆关卡选择
     */
    public void openMathBoxSelectPage(MathLevelSelectBean mathSelectBean) {
        ARouterEx.Person.skipToMathSelectActivity(mathSelectBean).navigation();
    }

    /**
     * 打开数学馆任务页
     *
     * @param courseId
     */
    public void openMathBoxGiftPage(long courseId) {
        ARouterEx.Math.skipToReceiveGif(courseId).navigation();
    }

    /**
     * 打开数学馆任务页
     */
    public void openMathBoxGiftPackage(long orderNo, long courseId) {
        ARouterEx.Math.skipToGetGiftPackage(orderNo, courseId, false).navigation();
    }

    /**
     * 打开数学馆任务页
     */
    public void openMathBoxLoadingPage(long courseId) {
        ARouterEx.Math.skipToLoading(true, courseId).navigation();
    }

    /***************************************************************************/

    public void skipSeriesCourseBoughtPage(String url) {
        // Example: a path ending in /1234 gives seriesCourseId 1234. An empty path or a
        // non-numeric last segment throws out of this method before any request is made.
        Uri uri = Uri.parse(url);
        List<String> paths = uri.getPathSegments();
        long seriesCourseId = Long.parseLong(paths.get(paths.size() - 1));
        // Null when the link has no bizSymbol; it is passed on as is to both the query and the
        // navigation.
        String bizSymbol = uri.getQueryParameter("bizSymbol");

        // The subscription query uses the fixed code 13 together with the link's bizSymbol.
        ServiceFactory.getServiceFactory().getKnowledgeService()
                .queryLastestSubscription(new QueryLastestSubscription(13, bizSymbol))
                .compose(RxHelper.handleResult())
                .subscribe(new HttpRxObserver<LastestSubscriptionsRes>("getLastestSubscriptionCourseId") {

                    @Override
                    public void start(Disposable d) {
                    }

                    @Override
                    public void success(LastestSubscriptionsRes o) {
                        // A null response or a course id of 0 counts as no subscription, so the
                        // link's own id is used; otherwise the server's course wins. Example:
                        // server 0 and link 1234 give 1234.
                        long courseId = (o == null || o.getCourseId() == 0L) ? seriesCourseId : o.getCourseId();
                        ARouterEx.SeriesCourse.skipMainLevel1(courseId, bizSymbol).navigation();
                    }

                    @Override
                    public void fail(Throwable e) {
                        // Failure still navigates, using the link's id, so the user lands on the
                        // series page either way.
                        ARouterEx.SeriesCourse.skipMainLevel1(seriesCourseId, bizSymbol).navigation();
                    }
                });

    }
}
