/*
 * Turns user actions and app states into named analytics events. Each nested group has static
 * methods that build a property object from arguments, a builder or a bean, and pass it with a
 * fixed event name to SensorsDataMgr.getInstance().track. Many groups go through the private
 * helpers at the bottom, and each helper binds one event name such as App_element_Click or
 * APP_page_view. As a result, clicks and page views from many screens land under the same event.
 * No fields are kept here; the only shared state touched is GlobalSearchKey's static search time
 * and search key, used by Search.
 */
package com.dorrotor.base_lib.tracker;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.bean.ColumnListBean;
import com.dorrotor.base_lib.bean.CommentBean;
import com.dorrotor.base_lib.bean.KnowledgeBean;
import com.dorrotor.base_lib.bean.PostDetailBean;
import com.dorrotor.base_lib.bean.PostImageTagInfo;
import com.dorrotor.base_lib.bean.YouhaohuoImage;
import com.dorrotor.base_lib.bean.YouhaohuoImageTag;
import com.dorrotor.base_lib.bean.YouhaohuoTagInfo;
import com.dorrotor.base_lib.common.staggered.post.MultiStaggerPostBean;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.constant.SearchResultTabType;
import com.dorrotor.base_lib.jsbridge.bean.CTyieldtraceBean;
import com.dorrotor.base_lib.net.bean.RelatedBean;
import com.dorrotor.base_lib.net.res.learn.MissionCompleteInfoBean;
import com.dorrotor.base_lib.tracker.bean.Login.BindOnAccountBean;
import com.dorrotor.base_lib.tracker.bean.app.AdBean;
import com.dorrotor.base_lib.tracker.bean.app.MicroPageViewBean;
import com.dorrotor.base_lib.tracker.bean.app.MicroPageYieldTraceBean;
import com.dorrotor.base_lib.tracker.bean.app.PushResume;
import com.dorrotor.base_lib.tracker.bean.app.TabClickBean;
import com.dorrotor.base_lib.tracker.bean.article.BaseEssayBean;
import com.dorrotor.base_lib.tracker.bean.article.CollectEssay;
import com.dorrotor.base_lib.tracker.bean.article.CommentEssay;
import com.dorrotor.base_lib.tracker.bean.article.LikeEssay;
import com.dorrotor.base_lib.tracker.bean.article.PostEssay;
import com.dorrotor.base_lib.tracker.bean.article.ShareEssay;
import com.dorrotor.base_lib.tracker.bean.article.ViewEssayDetail;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppElementClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonAppPageViewBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPlayCourseBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupClickBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonPopupViewBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareCommodityBean;
import com.dorrotor.base_lib.tracker.bean.content.FreelistenShare;
import com.dorrotor.base_lib.tracker.bean.content.PlayTrackBean;
import com.dorrotor.base_lib.tracker.bean.content.ShareCourse;
import com.dorrotor.base_lib.tracker.bean.content.ViewCourseDetail;
import com.dorrotor.base_lib.tracker.bean.content.ViewLessonDetail;
import com.dorrotor.base_lib.tracker.bean.content.ViewScreenshotDetail;
import com.dorrotor.base_lib.tracker.bean.content.group.CommonGroupBean;
import com.dorrotor.base_lib.tracker.bean.content.group.CommonGroupBean2;
import com.dorrotor.base_lib.tracker.bean.content.group.CommonGroupBean3;
import com.dorrotor.base_lib.tracker.bean.fission.ShareSpreadDetail;
import com.dorrotor.base_lib.tracker.bean.fission.ViewSpreadDetail;
import com.dorrotor.base_lib.tracker.bean.freecourse.PopupClickBean;
import com.dorrotor.base_lib.tracker.bean.freecourse.PopupViewBean;
import com.dorrotor.base_lib.tracker.bean.freecourse.RecommandClickBean;
import com.dorrotor.base_lib.tracker.bean.learn.BabyInfoSensors;
import com.dorrotor.base_lib.tracker.bean.learn.BuyCardBean;
import com.dorrotor.base_lib.tracker.bean.learn.CourseDetailReadBean;
import com.dorrotor.base_lib.tracker.bean.learn.CourseSignBean;
import com.dorrotor.base_lib.tracker.bean.learn.CourseVideoPlayBean;
import com.dorrotor.base_lib.tracker.bean.learn.EEClickShareTrackVO;
import com.dorrotor.base_lib.tracker.bean.learn.LearnHomeCourseTrackVO;
import com.dorrotor.base_lib.tracker.bean.learn.LearnHomeMainCourseAD;
import com.dorrotor.base_lib.tracker.bean.learn.LearnHomeTabTrackVO;
import com.dorrotor.base_lib.tracker.bean.learn.PredictionCourseTrackVO;
import com.dorrotor.base_lib.tracker.bean.learn.PreviewCourseClickBean;
import com.dorrotor.base_lib.tracker.bean.learn.RelativeCourseClickBean;
import com.dorrotor.base_lib.tracker.bean.learn.UnlockCourseTrackVO;
import com.dorrotor.base_lib.tracker.bean.live.LiveTimeBean;
import com.dorrotor.base_lib.tracker.bean.live.RealTimeUserCount;
import com.dorrotor.base_lib.tracker.bean.live.SendCouponBean;
import com.dorrotor.base_lib.tracker.bean.member.MemberopenSuccessCommodityBean;
import com.dorrotor.base_lib.tracker.bean.search.GlobalSearchKey;
import com.dorrotor.base_lib.tracker.bean.search.SearchBuiderBean;
import com.dorrotor.base_lib.tracker.bean.search.SearchResultBean;
import com.dorrotor.base_lib.tracker.bean.search.SearchResultClickBean;
import com.dorrotor.base_lib.tracker.bean.mall.ShareCommodity;
import com.dorrotor.base_lib.tracker.bean.topic.ShareTopic;
import com.dorrotor.base_lib.tracker.bean.video.AudioLogBean;
import com.dorrotor.base_lib.tracker.bean.video.EducationTrackerBean;
import com.dorrotor.base_lib.tracker.bean.video.VideoElementClick;
import com.dorrotor.base_lib.tracker.bean.video.VideoLogBean;
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.DeviceUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.yieldtrace.YieldTraceBean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own and every member is static. Each call gets
 * SensorsDataMgr.getInstance() afresh, so there is no setup step or call order to keep within this
 * class.
 */
public class Tracker {

    /**
     * Commodity events: one takes a RecommandClickBean builder, the other forwards a
     * CTyieldtraceBean, and both run under a catch.
     */
    public static final class Mall {
        /**
         * build() runs inside the try, so an exception while building is printed and the event is
         * dropped instead of reaching the caller. The built JSON goes to the
         * clickCommodityDetailRecommand event.
         */
        public static void clickCommodityDetailRecommand(RecommandClickBean.Builder builder) {
            try {
                clickCommodityDetailRecommandTracker(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A null bean returns before any conversion. Otherwise JSONUtils turns the bean into JSON
         * and it is sent as CTyieldtrace.
         */
        public static void cTyieldtrace(CTyieldtraceBean ctYieldtrace) {
            if (ctYieldtrace == null) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("CTyieldtrace", JSONUtils.toJSONObject(ctYieldtrace));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * General app events: element clicks, page views, popups, shares, ads, push and crash reports.
     * Most of them feed the shared private helpers, so an element click sent from here and one
     * from Learn both end up under App_element_Click.
     */
    public static class App {
        /**
         * Shortcut for the builder overload below. All three values are set even when null or
         * empty, unlike the Math and Learn helpers, which leave out an empty title.
         */
        public static void appElementClick(String elementName, String pageTitle, String pageName) {
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(elementName)
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same pattern as the shortcut above, sending to APP_page_view. APPPageView further down
         * builds the identical payload.
         */
        public static void appPageView(String pageTitle, String pageName) {
            try {
                appPageViewTracker(new CommonAppPageViewBean.Builder()
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The caller fills the builder and build() is deferred to this point. Errors from building
         * or sending are printed and the event is dropped.
         */
        public static void appElementClick(CommonAppElementClickBean.Builder builder) {
            try {
                appElementClickTracker(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Unlike the element-click builder overload, failures here are swallowed without printing,
         * so a bad builder leaves no trace in the log.
         */
        public static void appPageView(CommonAppPageViewBean.Builder builder) {
            try {
                appPageViewTracker(builder.build());
            } catch (Exception e) {
            }
        }

        /**
         * TextUtils.isEmpty rejects both null and empty names before a TabClickBean is made, so no
         * TabClick event carries a blank tab name.
         */
        public static void tabClick(String tabName) {
            if (TextUtils.isEmpty(tabName)) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("TabClick", JSONUtils.toJSONObject(new TabClickBean(tabName)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds a CommonShareBean payload and sends it as Share through shareTracker.
         * Math.mathShare, Learn.earlyGamGroupShare and several pass-throughs use the same event.
         */
        public static void share(CommonShareBean.Builder builder) {
            try {
                shareTracker(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * There is no try block, so an exception from build() or from tracking propagates to the
         * caller. The event name is shareCommodity, not Share.
         */
        public static void shareTrackerCommon(CommonShareCommodityBean.Builder builder) {
            shareCommodityTracker(builder.build());
        }

        /**
         * The three string overloads below each build a PopupViewBean and call this method. It
         * converts the bean with JSONUtils and sends it as popup_view.
         */
        public static void popupview(PopupViewBean popupViewBean) {
            try {
                popupViewTracker(JSONUtils.toJSONObject(popupViewBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only position and type are given to the builder. Ad id and page title are not set in
         * this form.
         */
        public static void popupview(String popupPosition, String popupType) {
            try {
                popupview(
                        new PopupViewBean.Builder()
                        .popup_position(popupPosition)
                        .popup_type(popupType)
                        .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same as the two-argument form, plus ad_id.
         */
        public static void popupview(String adId, String popupPosition, String popupType) {
            try {
                popupview(
                        new PopupViewBean.Builder()
                            .ad_id(adId)
                            .popup_position(popupPosition)
                            .popup_type(popupType)
                            .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Note the capital V. This overload takes a CommonPopupViewBean builder whose build()
         * already yields JSON, so no JSONUtils step is needed. Failures are swallowed silently.
         */
        public static void popupView(CommonPopupViewBean.Builder popupViewBean) {
            try {
                popupViewTracker(popupViewBean.build());
            } catch (Exception e) {

            }
        }

        /**
         * The four-argument form also sets pageTitle; otherwise it matches the three-argument
         * popupview.
         */
        public static void popupview(String adId, String popupPosition, String popupType, String pageTitle) {
            try {
                popupview(
                        new PopupViewBean.Builder()
                                .ad_id(adId)
                                .popup_position(popupPosition)
                                .popup_type(popupType)
                                .pageTitle(pageTitle)
                                .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Converts with JSONUtils and sends the result as popup_click. The string overload below
         * relies on this catch to guard its conversion and sending.
         */
        public static void popupClick(PopupClickBean popupClickBean) {
            try {
                popupClickTracker(JSONUtils.toJSONObject(popupClickBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Takes a builder whose build() already yields JSON, so the result goes to popup_click
         * without conversion.
         */
        public static void popupClick(CommonPopupClickBean.Builder popupClickBean) {
            try {
                popupClickTracker(popupClickBean.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * isLinkClick selects the element name: true sends "跳转链接", false sends "关闭". The builder runs
         * outside any catch. Conversion and sending are guarded inside popupClick(PopupClickBean).
         */
        public static void popupClick(String adId, String adLink, String popupPosition, boolean isLinkClick, String popupType) {
            popupClick(
                    new PopupClickBean.Builder()
                    .ad_id(adId)
                    .ad_link(adLink)
                    .popup_position(popupPosition)
                    .element_name(isLinkClick ? "跳转链接" : "关闭")
                    .popup_type(popupType)
                    .build()
            );
        }

        /**
         * Raw pass-through: the caller's JSONObject is sent unchanged as ngmm_push, and errors are
         * swallowed without logging. devTracker and learnSignTracker below follow the same pattern
         * with their own event names.
         */
        public static void pushTracker(JSONObject object) {
            try {
                SensorsDataMgr.getInstance().track("ngmm_push", object);
            } catch (Exception e) {

            }
        }

        public static void devTracker(JSONObject object) {
            try {
                SensorsDataMgr.getInstance().track("ngmm_dev", object);
            } catch (Exception e) {

            }
        }

        public static void learnSignTracker(JSONObject object) {
            try {
                SensorsDataMgr.getInstance().track("ngmm_learn_sign", object);
            } catch (Exception e) {

            }
        }

        /**
         * Wraps the message under error_message and sends it as payFail. A null message leaves the
         * key out, because JSONObject.put with a null value removes the mapping.
         */
        public static void payFail(String message) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error_message", message);
                SensorsDataMgr.getInstance().track("payFail", jsonObject);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the feedback text and the contact under feedback_content and contact_way. A
         * JSONException from put is caught with the rest.
         */
        public static void feedback(String contentDesc, String phone) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("feedback_content", contentDesc);
                jsonObject.put("contact_way", phone);
                SensorsDataMgr.getInstance().track("feedback", jsonObject);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses the event name pageyieldtrace, the same as MicroPage.microYieldTrack, which sends a
         * MicroPageYieldTraceBean instead. A null bean is skipped.
         */
        public static void yieldTrack(YieldTraceBean yieldTrace) {
            if (yieldTrace == null) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("pageyieldtrace", JSONUtils.toJSONObject(yieldTrace));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the payload string as the bean's push title, then converts the bean and sends it
         * as PushResume.
         */
        public static void pushResume(String payload) {
            try {
                PushResume pushResume = new PushResume();
                pushResume.setPush_title(payload);
                SensorsDataMgr.getInstance().track("PushResume", JSONUtils.toJSONObject(pushResume));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @param status 开启或未开启
         */
        public static void reportNotification(boolean status) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Starts with the closed label and switches only when status is true, so false
                // maps to 未开启. message_types is APP_push on every call.
                String open = "未开启";
                if (status) {
                    open = "开启";
                }
                jsonObject.put("is_open_receiving_function", open);
                jsonObject.put("message_types", "APP_push");
                SensorsDataMgr.getInstance().track("receiving_function", jsonObject);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Takes the crash text as a string rather than a Throwable, so callers must format it
         * first. It is sent as app_crash under error_message.
         */
        public static void reportCrash(String throwable) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error_message", throwable);

                SensorsDataMgr.getInstance().track("app_crash", jsonObject);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void APPPageView(@Nonnull String pageTitle, String pageName) {
            try {
                JSONObject pageViewBean = new CommonAppPageViewBean.Builder()
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build();
                appPageViewTracker(pageViewBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Splash view is the only ad event that carries splash_reasons; splash click and skip pass
         * null for it.
         */
        public static void splashAdView(long adId, String adName, String splash_type, String splash_reasons) {
            trackAd("splash_ad_view", adId, adName, splash_type, splash_reasons);
        }

        public static void splashAdClick(long adId, String adName, String splash_type) {
            trackAd("splash_ad_click", adId, adName, splash_type, null);
        }

        public static void splashSkip(long adId, String adName, String splash_type) {
            trackAd("splash_skip", adId, adName, splash_type, null);
        }

        /**
         * Homepage popup ad events use the three-argument trackAd, which sends both splash fields
         * as null. Delete and view below do the same.
         */
        public static void homepagePopupAdClick(long adId, String adName) {
            trackAd("homepage_popup_ad_click", adId, adName);
        }

        public static void homepagePopupAdDelete(long adId, String adName) {
            trackAd("homepage_popup_ad_delete", adId, adName);
        }

        public static void homepagePopupAdView(long adId, String adName) {
            trackAd("homepage_popup_ad_view", adId, adName);
        }

        /**
         * Sends the caller's object as APP_push, a separate event from pushTracker's ngmm_push.
         * Errors are swallowed silently.
         */
        public static void appPushTracker(JSONObject object) {
            try {
                SensorsDataMgr.getInstance().track("APP_push" , object);
            }catch (Exception e) {

            }
        }

        /**
         * All four arguments must be non-empty or nothing is sent. The element name is fixed to
         * 千人千面banner so these clicks can be picked out within App_element_Click, and ad id and
         * link are added to the usual fields.
         */
        public static void bannerResourceClick(String pageTitle, String pageName, String adId, String adLink) {
            try {
                if (TextUtils.isEmpty(pageTitle) || TextUtils.isEmpty(pageName) || TextUtils.isEmpty(adId) || TextUtils.isEmpty(adLink)) {
                    return;
                }
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName("千人千面banner")
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .adId(adId)
                        .adLink(adLink)
                        .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * An empty page name skips the event. Only element name 浮窗 and page name are set, with no
         * page title.
         */
        public static void placeHolderClick(String pageName) {
            try {
                if (TextUtils.isEmpty(pageName)) {
                    return;
                }
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName("浮窗")
                        .pageName(pageName)
                        .build());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Delegates to the five-argument form with both splash fields null.
         */
        private static void trackAd(String event, long adId, String adName) {
            trackAd(event, adId, adName, null, null);
        }

        /**
         * Every ad event passes through here. AdBean takes id and name, both splash setters are
         * applied even when null, JSONUtils converts the bean, and the caller's event name is
         * used.
         */
        private static void trackAd(String event, long adId, String adName,
                                    String splash_type, String splash_reasons) {
            try {
                AdBean adBean = new AdBean(adId, adName);
                adBean.setSplash_reasons(splash_reasons);
                adBean.setSplash_type(splash_type);
                JSONObject object = JSONUtils.toJSONObject(adBean);
                SensorsDataMgr.getInstance().track(event, object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parent-child content screens: element clicks and page views, plus load-time measurements.
     */
    public static class ParentChild {
        /**
         * pageType picks the page name: 1 gives 亲子页, 2 gives 睡前故事专辑页, and any other value returns
         * before anything is built. Errors are swallowed silently.
         */
        public static void AppElementClick(String elementName, int pageType) {
            if (pageType != 1 && pageType != 2) {
                return;
            }
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(elementName)
                        .pageName(pageType == 1 ? "亲子页" : "睡前故事专辑页")
                        .build());
            } catch (Exception e) {
            }
        }

        public static void APPPageView(String pageTitle, String pageName) {
            try {
                appPageViewTracker(new CommonAppPageViewBean.Builder()
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The caller passes costTime already computed, and it is sent unfiltered as
         * page_load_time. flutterPageLoadTime, by contrast, drops values out of range.
         */
        public static void pageLoadTime(String pageName, String pageTitle, long costTime) {
            try {
                JSONObject object = new JSONObject();
                object.put("page_name", pageName);
                object.put("page_title", pageTitle);
                object.put("cost_time", costTime);
                SensorsDataMgr.getInstance().track("page_load_time", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void flutterPageLoadTime(long startTime, long endTime) {
            // Both bounds in the check below are exclusive. With start 1000 and end 3500 the cost
            // is 2500 and is sent. A cost of 0, a negative cost from swapped times, or 10000 or
            // more sends nothing.
            long costTime = endTime - startTime;
            // 只上报 0 到 10 秒之间的耗时
            if (0L < costTime && costTime < 10000L) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("cost_time", costTime);
                    SensorsDataMgr.getInstance().track("flutter_firstFrame_time", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Same payload as App.appElementClick, but errors are swallowed without printing.
         */
        public static void parentChildAppElementClick(String elementName, String pageTitle, String pageName) {
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(elementName)
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build());
            } catch (Exception e) {
            }
        }

        /**
         * lessonId and index become strings by concatenation with an empty string, so 42 and 3
         * become "42" and "3". The position is fixed to 知识百科详情页.
         */
        public static void clickCommodityDetailRecommand(String lessonTitle, long lessonId, int index) {
            try {
                clickCommodityDetailRecommandTracker(
                        new RecommandClickBean.Builder()
                                .lesson_title(lessonTitle)
                                .lesson_id("" + lessonId)
                                .position("知识百科详情页")
                                .clickRecommand("" + index)
                                .build()
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * 数学盒子
     */
    public static class Math {
        /**
         * The column name is fixed to 数学盒子, which groups every Math share within the Share event.
         * Errors are swallowed silently.
         */
        public static void mathShare(String shareMethod, String position, String shareUrl) {
            try {
                shareTracker(
                        new CommonShareBean.Builder()
                            .columnName("数学盒子")
                            .shareMethod(shareMethod)
                            .position(position)
                            .shareUrl(shareUrl)
                            .build()
                );
            } catch (Exception e) {
            }
        }

        /**
         * The title is set only when it is non-empty, so a null or empty title leaves the
         * builder's pageTitle unset instead of sending a blank value.
         */
        public static void mathAppElementClick(String elementName, String pageTitle, String pageName) {
            try {
                CommonAppElementClickBean.Builder builder = new CommonAppElementClickBean.Builder()
                        .elementName(elementName).pageName(pageName);
                if (!TextUtils.isEmpty(pageTitle)) {
                    builder.pageTitle(pageTitle);
                }
                appElementClickTracker(builder.build());
            } catch (Exception e) {
            }
        }

        /**
         * Applies the same empty-title rule as mathAppElementClick, for APP_page_view.
         */
        public static void mathAppPageView(String pageTitle, String pageName) {
            try {
                CommonAppPageViewBean.Builder builder =
                        new CommonAppPageViewBean.Builder().pageName(pageName);
                if (!TextUtils.isEmpty(pageTitle)) {
                    builder.pageTitle(pageTitle);
                }
                appPageViewTracker(builder.build());
            } catch (Exception e){
            }
        }
    }

    public static class Audio {
        /**
         * Catches only JSONException from put. Any other exception from SensorsDataMgr reaches the
         * caller, unlike the catch of Exception used elsewhere.
         */
        public static void trackServiceLifecycle(String name) {
            try {
                JSONObject object = new JSONObject();
                object.put("name", name);
                SensorsDataMgr.getInstance().track("AudioServiceLifecycle", object);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Search events share GlobalSearchKey's static fields. appSearchNew and appRelateSearchNew
     * write searchTime, and appSearchResultClick reads searchKey, which this class never sets.
     */
    public static class Search {
        /**
         * An empty searchSource is replaced by
         * SearchResultTabType.convertSearchSource(sourceTabType). The tab type therefore matters
         * only when no source is given.
         */
        public static void appSearchNew(boolean isFromHistory, boolean isFromHot, String searchWord, int sourceTabType, String searchSource) {
            try {
                if (TextUtils.isEmpty(searchSource)) {
                    searchSource = SearchResultTabType.convertSearchSource(sourceTabType);
                }
                // Written to the shared static before the payload is built, so it records the time
                // of the latest search even if building or sending then fails.
                GlobalSearchKey.searchTime = System.currentTimeMillis();


                 searchTracker(new SearchBuiderBean.Builder()
                        .setIs_from_history(isFromHistory)
                        .setIs_from_hot(isFromHot)
                        .setSearch_word(searchWord)
                        .setSearch_source(searchSource)
                        .setSearch_time(GlobalSearchKey.searchTime)
                        .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Does what appSearchNew does and also records whether the query came from an
         * associational word, the raw input, and the word's id and index. searchTime is updated
         * the same way before sending.
         */
        public static void appRelateSearchNew(boolean isFromHistory, boolean isFromHot, String searchWord,
                                              int sourceTabType, String searchSource, boolean isFromAssoicalWord,
                                              String inputSearchContent, String associationalWordId, String associationalWordSindex) {
            try {
                if (TextUtils.isEmpty(searchSource)) {
                    searchSource = SearchResultTabType.convertSearchSource(sourceTabType);
                }
                GlobalSearchKey.searchTime = System.currentTimeMillis();

                searchTracker(new SearchBuiderBean.Builder()
                        .setIs_from_history(isFromHistory)
                        .setIs_from_hot(isFromHot)
                        .setSearch_word(searchWord)
                        .setSearch_source(searchSource)
                        .setSearch_time(GlobalSearchKey.searchTime)
                        .setIs_from_associational_word(isFromAssoicalWord)
                        .setInput_search_content(inputSearchContent)
                        .setAssociational_word_id(associationalWordId)
                        .setAssociational_word_sindex(associationalWordSindex)
                        .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * elementContent joins the stored GlobalSearchKey.searchKey and the result with a comma,
         * so key milk and result formula give "milk,formula". A searchKey that was never set
         * appears as "null" through string concatenation.
         */
        public static void appSearchResultClick(String pageName, String clickButton, String searchResult) {
            try {
                appElementClickTracker(new SearchResultClickBean.Builder()
                        .pageName(pageName)
                        .elementName(clickButton)
                        .elementContent(GlobalSearchKey.searchKey + "," + searchResult)
                        .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * search_result is a boolean that is true only when the list is non-null and holds at
         * least one item. The time sent is the current moment as a string, not the stored
         * GlobalSearchKey.searchTime.
         */
        public static void appSearchResult(String searchWord, String resultClassify, List searchResult, RelatedBean relatedBean) {
            try {
                SearchResultBean.Builder builder = new SearchResultBean.Builder()
                        .search_word(searchWord)
                        .result_classify(resultClassify)
                        .search_result(searchResult == null || searchResult.size() <= 0 ? false : true)
                        .setSearch_time(String.valueOf(System.currentTimeMillis()));

                // The association id and the original input are added only when a RelatedBean is
                // given.
                if (relatedBean != null) {
                    builder.setAssociational_word_id(relatedBean.getAssociationalId());
                    builder.setInput_search_content(relatedBean.getOriginWord());
                }
                searchResultTracker(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Live {
        /**
         * Same string as the event name sent by MicroPage.addToShoppingcart.
         */
        public static String EventName_addToShoppingcart = "addToShoppingcart";
        public static String EventName_buy_instantly = "buy_instantly";

        /**
         * A null bean is skipped. Otherwise it is converted and sent under the event name written
         * here.
         */
        public static void realTimeUserCount(RealTimeUserCount realTimeUserCount) {
            if (realTimeUserCount == null) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("RealTmeUserCount", JSONUtils.toJSONObject(realTimeUserCount));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Generic pass-through in which the caller chooses both the event name and the properties.
         * Errors are printed.
         */
        public static void track(String key , JSONObject value) {
            try {
                SensorsDataMgr.getInstance().track(key, value);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Live-room element click. Errors are swallowed without printing.
         */
        public static void appLiveClickTracker(String elementName, String pageTitle, String pageName) {
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(elementName)
                        .pageName(pageName)
                        .pageTitle(pageTitle)
                        .build()
                );
            } catch (Exception e) {

            }
        }

        /**
         * Position and type are fixed to the live room's coupon-success popup, so only the element
         * name varies.
         */
        public static void liveAppPopupClick(String element_name) {
            try {
                popupClickTracker(
                        JSONUtils.toJSONObject(
                                new PopupClickBean.Builder()
                                .popup_position("直播间页")
                                .popup_type("优惠券领取成功弹窗")
                                .element_name(element_name)
                                .build()
                        )
                );
            } catch (Exception e) {
            }
        }

        /**
         * The popup_type here is 优惠券领取成功, while liveAppPopupClick uses 优惠券领取成功弹窗. View rows and
         * click rows therefore carry different type strings.
         */
        public static void liveAppPopupview() {
            try {
                popupViewTracker(
                        JSONUtils.toJSONObject(
                                new PopupViewBean.Builder()
                                .popup_position("直播间页")
                                .popup_type("优惠券领取成功")
                                .build()
                        )
                );
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The page name is fixed to 直播间页. The other four values come from the caller, and the
         * built JSON goes to InsideTouch.
         */
        public static void liveSendTracker(String page_title, String sendContent_name, String send_time, String sendMessageUser) {
            try {
                insideTouch(
                        new SendCouponBean.Builder()
                        .pageName("直播间页")
                        .setPage_title(page_title)
                        .setSendContent_name(sendContent_name)
                        .setSend_time(send_time)
                        .setSendMessageUser(sendMessageUser)
                        .build()
                );
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same payload as App.appPageView, under the same APP_page_view event.
         */
        public static void liveAppPageView(String pageTitle, String pageName) {
            try {
                JSONObject pageViewBean = new CommonAppPageViewBean.Builder()
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build();
                appPageViewTracker(pageViewBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the activity name and status to LiveStudioTimeCount. No status values are checked
         * or mapped here.
         */
        public static void liveTimeCount(String activity_name, String activity_status) {
            try {
                liveStudioTimeCount(
                        new LiveTimeBean.Builder()
                        .setActivity_name(activity_name)
                        .setActivity_status(activity_status)
                        .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Video {

        /**
         * Takes a JSON string and hands it to JSONUtils.toJSONObject before sending VideoLogTrack.
         * Any exception from conversion or sending is caught and printed.
         */
        public static void trackLog(String logJsonObj) {
            try {
                SensorsDataMgr.getInstance().track("VideoLogTrack", JSONUtils.toJSONObject(logJsonObj));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A null bean is skipped. Only for status OnError are the current CPU and memory figures
         * from DeviceUtils added before sending; other statuses go out as given.
         */
        public static void track(VideoLogBean videoLogBean) {
            if (videoLogBean == null) {
                return;
            }
            try {
                if (TextUtils.equals("OnError", videoLogBean.getStatusName())) {
                    // 出错时附带 CPU 和内存占用
                    videoLogBean.setCpu_percent(DeviceUtils.getCurProcessCpuRate());
                    videoLogBean.setMemory_percent(DeviceUtils.getUsedPercentValue(BaseApplication.appContext));
                }
                SensorsDataMgr.getInstance().track("videoStatus", JSONUtils.toJSONObject(videoLogBean));
                // Logged only after track returns, so the line appears only when sending did not
                // throw.
                NLog.info("qcl0827 视频优化", videoLogBean.toString());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Counterpart of track for audio, sent as audioStatus, with the same OnError enrichment
         * and the same logging after sending.
         */
        public static void trackAudio(AudioLogBean audioLogBean) {
            if (audioLogBean == null) {
                return;
            }
            try {
                if (TextUtils.equals("OnError", audioLogBean.getStatusName())) {
                    // 出错时附带 CPU 和内存占用
                    audioLogBean.setCpu_percent(DeviceUtils.getCurProcessCpuRate());
                    audioLogBean.setMemory_percent(DeviceUtils.getUsedPercentValue(BaseApplication.appContext));
                }
                SensorsDataMgr.getInstance().track("audioStatus", JSONUtils.toJSONObject(audioLogBean));
                NLog.info("qcl0827 音频优化", audioLogBean.toString());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A null click bean is skipped; otherwise it is converted and sent as VideoElementClick.
         */
        public static void trackElementClick(VideoElementClick videoElementClick) {
            if (videoElementClick == null) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("VideoElementClick", JSONUtils.toJSONObject(videoElementClick));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds from the caller's builder and sends Knowledge_play. The log line prints the
         * builder's toString, not the built JSON.
         */
        public static void trackEducation(EducationTrackerBean.Builder builder) {
            if (builder == null) {
                return;
            }
            try {
                KnowledgePlay(builder.build());
                NLog.i("qcl0904教育数据： " + builder.toString());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Link {
        /**
         * Empty params are dropped. The raw param string is sent under param as DeepLinkParams.
         */
        public static void trackDeepLinkParams(String param) {
            if (TextUtils.isEmpty(param)) {
                return;
            }
            try {
                JSONObject object = new JSONObject();
                object.put("param", param);
                SensorsDataMgr.getInstance().track("DeepLinkParams", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class DLNA {
        /**
         * The casing of the property key depends on AppUrlAddress.getEnv(): 2 gives
         * business_attribute and any other value gives Business_attribute, so different
         * environments report under different keys. The current user id is read from LoginUtils
         * and sent as a string.
         */
        public static void trackButtonClick(String businessAttr, String buttonName) {
            try {
                JSONObject object = new JSONObject();
                boolean isOnline = AppUrlAddress.getEnv() == 2;
                if (isOnline) {
                    object.put("business_attribute", businessAttr);
                } else {
                    object.put("Business_attribute", businessAttr);
                }
                object.put("button_name", buttonName);
                object.put("userid", String.valueOf(LoginUtils.getUserId(BaseApplication.appContext)));
                SensorsDataMgr.getInstance().track("ScreenButton_click", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the success flag and the message as trackPlayStart.
         */
        public static void trackPlayStart(boolean isSuccess, String msg) {
            try {
                JSONObject object = new JSONObject();
                object.put("isSuccess", isSuccess);
                object.put("message", msg);
                SensorsDataMgr.getInstance().track("trackPlayStart", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The full stack trace is written into a string through StringWriter and sent as message.
         * A null throwable throws inside the try, so no event is sent.
         */
        public static void trackPlayException(Throwable throwable) {
            try {
                StringWriter w = new StringWriter();
                throwable.printStackTrace(new PrintWriter(w));

                JSONObject object = new JSONObject();
                object.put("message", w.toString());
                SensorsDataMgr.getInstance().track("trackPlayException", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class MicroPage {
        /**
         * A null bean is skipped; otherwise it is converted and sent as micropage_view.
         */
        public static void microPageView(MicroPageViewBean microPageViewBean) {
            if (microPageViewBean == null) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("micropage_view", JSONUtils.toJSONObject(microPageViewBean));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shares the pageyieldtrace event name with App.yieldTrack but carries a
         * MicroPageYieldTraceBean.
         */
        public static void microYieldTrack(MicroPageYieldTraceBean microYieldTrace) {
            if (microYieldTrace == null) {
                return;
            }
            try {
                SensorsDataMgr.getInstance().track("pageyieldtrace", JSONUtils.toJSONObject(microYieldTrace));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The long argument is sent under the key baby_Id.
         */
        public static void babyClick(long userId) {
            try {
                JSONObject object = new JSONObject();
                object.put("baby_Id", userId);
                SensorsDataMgr.getInstance().track("micropage_babyClick" , object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Adds a catch around the private micropage_click helper, which has none of its own.
         */
        public static void microPageClick(JSONObject object) {
            try {
                microPageClickTracker(object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Adds a catch around the private helper, which sends the event
         * exposureAttributeCollection.
         */
        public static void microPageExposure(JSONObject object) {
            try {
                microPageExposureTracker(object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the caller's object as addToShoppingcart. SolidFood.add2ShoppingCar also reaches
         * this method.
         */
        public static void addToShoppingcart(JSONObject object) {
            try {
                SensorsDataMgr.getInstance().track("addToShoppingcart", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Post events. Most methods copy post fields into a BaseEssayBean subtype through
     * wrapperBuilder and then add fields for the event.
     */
    public static class Article {

        /**
         * wrapperBuilder returns null for a null post, and the setter call then throws inside the
         * try, so no viewEssayDetail event is sent.
         */
        public static void viewEssayDetail(PostDetailBean bean , String source_page) {
            try {
                ViewEssayDetail essayDetail = wrapperBuilder(new ViewEssayDetail(), bean);
                essayDetail.setSource_page(source_page);
                SensorsDataMgr.getInstance().track("viewEssayDetail", JSONUtils.toJSONObject(essayDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        public static void likeEssay(PostDetailBean bean) {
            try {
                LikeEssay likeEssay = wrapperBuilder(new LikeEssay(), bean);
                SensorsDataMgr.getInstance().track("likeEssay", JSONUtils.toJSONObject(likeEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Uses the feed-card overload of wrapperBuilder, which reads the card's own title and
         * column tags.
         */
        public static void likeEssay(MultiStaggerPostBean bean) {
            try {
                LikeEssay likeEssay = wrapperBuilder(new LikeEssay(), bean);
                SensorsDataMgr.getInstance().track("likeEssay", JSONUtils.toJSONObject(likeEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reuses ViewEssayDetail as the payload and overwrites userid and user_name with the
         * comment author's values, replacing the post author's values set by wrapperBuilder. A
         * null commentBean throws, and the event is dropped.
         */
        public static void likeComment(PostDetailBean bean, CommentBean commentBean) {
            try {
                ViewEssayDetail essayDetail = wrapperBuilder(new ViewEssayDetail(), bean);
                essayDetail.setUserid(String.valueOf(commentBean.getUserId()));
                essayDetail.setUser_name(commentBean.getUserName());
                SensorsDataMgr.getInstance().track("likeComment", JSONUtils.toJSONObject(essayDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Adds like and comment counts on top of the common post fields.
         */
        public static void collect(PostDetailBean bean) {
            try {
                CollectEssay collectEssay = wrapperBuilder(new CollectEssay(), bean);
                collectEssay.setLike_num(bean.getLikeNum());
                collectEssay.setComment_num(bean.getCommentNum());
                SensorsDataMgr.getInstance().track("collect", JSONUtils.toJSONObject(collectEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * commentBean is optional. When it is null the event is sent with only the post fields.
         */
        public static void comment(PostDetailBean bean , CommentBean commentBean) {
            try {
                CommentEssay commentEssay = wrapperBuilder(new CommentEssay(), bean);
                if(commentBean != null){
                    commentEssay.setUserid_comment(String.valueOf(commentBean.getUserId()));
                    commentEssay.setUser_name_comment(commentBean.getUserName());
                }
                SensorsDataMgr.getInstance().track("comment", JSONUtils.toJSONObject(commentEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        //分享帖子
        public static void shareEssay(String position , String shareMethod , String shareUrl , PostDetailBean bean) {
            try {
                // The event name sharePage is shared with the three-argument overload, which sends
                // only method, position and url, without post fields.
                ShareEssay shareEssay = wrapperBuilder(new ShareEssay(), bean);
                shareEssay.setShare_method(shareMethod);
                shareEssay.setPosition(position);
                shareEssay.setShare_url(shareUrl);
                shareEssay.setLike_num(bean.getLikeNum());
                shareEssay.setComment_num(bean.getCommentNum());
                SensorsDataMgr.getInstance().track("sharePage", JSONUtils.toJSONObject(shareEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Used when no post is at hand, so the essay fields of the bean are left unset.
         */
        public static void shareEssay(String position , String shareMethod , String shareUrl) {
            try {
                ShareEssay shareEssay = new  ShareEssay();
                shareEssay.setShare_method(shareMethod);
                shareEssay.setPosition(position);
                shareEssay.setShare_url(shareUrl);
                SensorsDataMgr.getInstance().track("sharePage", JSONUtils.toJSONObject(shareEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null for a null bean or a null post. Otherwise it fills id, type, title, age
         * stage and author, then gathers tag names from two sources into one set. Numeric ids and
         * types become strings through String.valueOf.
         */
        private static <T extends BaseEssayBean> T wrapperBuilder(T bean , PostDetailBean postDetailBean) {
            if (bean == null) {
                return null;
            }
            if (postDetailBean == null) {
                return null;
            }
            bean.setEssay_id(String.valueOf(postDetailBean.getPostId()));
            bean.setEssay_type(String.valueOf(postDetailBean.getPostType()));
            bean.setEssay_title(postDetailBean.getTitle());
            bean.setEssay_age(postDetailBean.getAgeStageName());

            bean.setUserid(String.valueOf(postDetailBean.getAuthorId()));
            bean.setUser_name(postDetailBean.getAuthorName());

            List<YouhaohuoImage> scrollTagImage = postDetailBean.getScrollTagImage();
            // A HashSet merges duplicates across both sources and keeps no order. Scroll-image
            // tags A and B plus post tags B and C give a three-name list of A, B and C in no fixed
            // order.
            Set<String> essayLabel = new HashSet<>();
            // Walks three nested levels: images, their tag groups, and each group's tags. A null
            // list at any level is skipped, but entries inside a list are used as they are.
            if (scrollTagImage != null) {
                for (YouhaohuoImage bean2 : scrollTagImage) {
                    List<YouhaohuoImageTag> imageTag = bean2.getImageTag();
                    if (imageTag != null) {
                        for (YouhaohuoImageTag bean3 : imageTag) {
                            List<YouhaohuoTagInfo> tag = bean3.getTag();
                            if (tag != null) {
                                for (YouhaohuoTagInfo bean4 : tag) {
                                    essayLabel.add(bean4.getTagName());
                                }
                            }
                        }
                    }
                }
            }

            List<PostImageTagInfo> tags = postDetailBean.getTags();
            if (tags != null) {
                for (PostImageTagInfo bean2 : tags) {
                    essayLabel.add(bean2.getTagName());
                }
            }
            // A new list is built from the set, so the bean holds its own list and not the set.
            bean.setEssay_label(new ArrayList<>(essayLabel));


            return bean;
        }

        /**
         * Feed-card overload with no null check on the card, so a null card throws and the
         * caller's catch drops the event. It sets no age field, takes tags only from the card's
         * column list, and skips null entries there.
         */
        private static <T extends BaseEssayBean> T wrapperBuilder(T bean , MultiStaggerPostBean postDetailBean) {
            if (bean == null) {
                return null;
            }
            bean.setEssay_id(String.valueOf(postDetailBean.getPostId()));
            bean.setEssay_type(String.valueOf(postDetailBean.getPostType()));
            bean.setEssay_title(postDetailBean.getPostTitle());

            bean.setUserid(String.valueOf(postDetailBean.getAuthorId()));
            bean.setUser_name(postDetailBean.getAuthorName());

            Set<String> essayLabel = new HashSet<>();
            List<ColumnListBean> tags = postDetailBean.getTags();
            if (!CollectionUtils.isEmpty(tags)) {
                for (ColumnListBean bean2 : tags) {
                    if (bean2 == null) {
                        continue;
                    }
                    essayLabel.add(bean2.getTagName());
                }
            }
            bean.setEssay_label(new ArrayList<>(essayLabel));
            return bean;
        }

        /**
         * Takes explicit values instead of a post bean. A null label collection leaves essay_label
         * unset; otherwise the labels are copied into a new ArrayList.
         */
        public static void post(long postId, String postTitle, Collection<String> essayLabel) {
            try {
                PostEssay postEssay = new PostEssay();
                postEssay.setEssay_id(String.valueOf(postId));
                postEssay.setEssay_title(postTitle);
                if (essayLabel != null) {
                    postEssay.setEssay_label(new ArrayList<>(essayLabel));
                }

                SensorsDataMgr.getInstance().track("post", JSONUtils.toJSONObject(postEssay));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Content {

        /**
         * Applies the same empty-title rule as Math.mathAppPageView. Errors are swallowed
         * silently.
         */
        public static void knowledgeAppPageView(String pageTitle, String pageName) {
            try {
                CommonAppPageViewBean.Builder builder =
                        new CommonAppPageViewBean.Builder().pageName(pageName);
                if (!TextUtils.isEmpty(pageTitle)) {
                    builder.pageTitle(pageTitle);
                }
                appPageViewTracker(builder.build());
            } catch (Exception e){
            }
        }

        /**
         * Every value is set as given, including an empty title. Errors are swallowed silently.
         */
        public static void knowledgeAppElementClick(String elementName, String pageTitle, String pageName) {
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(elementName)
                        .pageName(pageName)
                        .pageTitle(pageTitle)
                        .build()
                );
            } catch (Exception e) {
            }
        }

        /**
         * This method and the next four are pass-throughs with no catch, so an exception from
         * tracking reaches the caller.
         */
        public static void knowledgeShare(JSONObject object) {
            shareTracker(object);
        }

        public static void freeCourseShare(JSONObject object) {
            shareTracker(object);
        }

        public static void freeCoursePlayAudio(JSONObject object) {
            playAudioTracker(object);
        }

        public static void freeCourseAppElementClick(JSONObject object) {
            appElementClickTracker(object);
        }

        public static void freeCourseAudioControls(JSONObject object) {
            audioControlsTracker(object);
        }

        public static void videoPlayLinkTrack(PlayTrackBean playTrackBean) {
        }

        public static void audioPlayTrack(KnowledgeBean bean, ColumnGoodsRelationBean relationBean,
                                          String type) {}

        public static void videoPlayLinkTrack(KnowledgeBean bean, ColumnGoodsRelationBean relationBean,
                                              String type) {}


        /**
         * Sent as playCourse, the same event as videoPlayCourse, playCourseEnd and
         * SeriesCourse.seriesCoursePlayCourse.
         */
        public static void nico60PlayCourse(CommonPlayCourseBean.Builder builder) {
            try {
                playCourseTracker(builder.build());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only the page name is filled into ViewScreenshotDetail before sending
         * knowledge_screenshot_course.
         */
        public static void knowledge_screenshot_course(String kn_page_name) {
            try {
                ViewScreenshotDetail viewScreenshotDetail = new ViewScreenshotDetail();
                viewScreenshotDetail.setKn_page_name(kn_page_name);
                SensorsDataMgr.getInstance().track("knowledge_screenshot_course", JSONUtils.toJSONObject(viewScreenshotDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void videoPlayCourse(JSONObject object) {
            try {
                playCourseTracker(object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void shareCourse(ShareCourse shareCourse) {
            try {
                SensorsDataMgr.getInstance().track("shareCourse", JSONUtils.toJSONObject(shareCourse));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Prices are divided by 100.0 in floating point, so an amount of 1990 becomes 19.9.
         * channel_code is set only when non-empty, and a null bean throws so the event is dropped.
         */
        public static void viewCourseDetail(KnowledgeBean bean , String channel_code) {
            try {
                ViewCourseDetail viewCourseDetail = new ViewCourseDetail();
                viewCourseDetail.setCourse_id(String.valueOf(bean.getId()));
                viewCourseDetail.setCourse_title(bean.getName());
                viewCourseDetail.setCourse_price(bean.getAmount() / 100.0);
                viewCourseDetail.setCourse_original_price(bean.getOriginalPrice() / 100.0);
                if (!TextUtils.isEmpty(channel_code)) {
                    viewCourseDetail.setChannel_code(channel_code);
                }
                SensorsDataMgr.getInstance().track("viewCourseDetail", JSONUtils.toJSONObject(viewCourseDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The relation bean supplies both the course, through its goods id and name, and the
         * lesson, through its own id and name.
         */
        public static void viewLessonDetail(ColumnGoodsRelationBean relationBean) {
            try {
                ViewLessonDetail viewLessonDetail = new ViewLessonDetail();
                viewLessonDetail.setCourse_id(String.valueOf(relationBean.getGoodsId()));
                viewLessonDetail.setCourse_title(relationBean.getGoodsName());
                viewLessonDetail.setLesson_id(String.valueOf(relationBean.getId()));
                viewLessonDetail.setLesson_title(relationBean.getName());
                SensorsDataMgr.getInstance().track("viewLessonDetail", JSONUtils.toJSONObject(viewLessonDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * playTime is divided by 1000 with integer division, so 65999 becomes 65. courseBean wins
         * when both beans are given, and lesson fields come only from relationBean. With both null
         * nothing is sent.
         */
        public static void playCourseEnd(KnowledgeBean courseBean , ColumnGoodsRelationBean relationBean , boolean isFinish , long playTime) {
            try {
                CommonPlayCourseBean.Builder builder = new CommonPlayCourseBean.Builder();
                builder.playtime(playTime / 1000).isFinished(isFinish);
                if (courseBean != null) {
                    builder.courseId(String.valueOf(courseBean.getId()))
                            .courseTitle(courseBean.getName());
                    playCourseTracker(builder.build());
                }
                else if (relationBean != null) {
                    builder.courseId(String.valueOf(relationBean.getGoodsId()))
                            .courseTitle(relationBean.getGoodsName())
                            .lessonId(String.valueOf(relationBean.getId()))
                            .lessonTitle(relationBean.getName());
                    playCourseTracker(builder.build());
                }
            }catch (Exception e) {
            }
        }

        /**
         * The login check runs before the try, and a user who is not logged in gets no event
         * because the payload needs the user id. The platform is fixed to APP.
         */
        public static void FreelistenShare(String course_id, String lesson_id, String project_id,
                                           String share_method, String position) {
            if (!LoginUtils.isLogin(BaseApplication.appContext)) {
                return;
            }
            try {
                String userid = String.valueOf(LoginUtils.getUserId(BaseApplication.appContext));
                FreelistenShare viewCourseDetail = new FreelistenShare.Builder()
                        .course_id(course_id)
                        .lesson_id(lesson_id)
                        .project_id(project_id)
                        .share_method(share_method)
                        .platform("APP")
                        .userid(userid)
                        .position(position)
                        .build();
                SensorsDataMgr.getInstance().track("FreelistenShare", JSONUtils.toJSONObject(viewCourseDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Each group-detail method below wraps the id and name in CommonGroupBean2, or adds a from
         * value in CommonGroupBean3 for the share variants. They differ only in the event name,
         * and all swallow errors silently.
         */
        public static void groupdetailCreate(long groupId, String groupName) {
            try {
                CommonGroupBean2 commonGroupBean2 = new CommonGroupBean2(groupId, groupName);
                SensorsDataMgr.getInstance().track("CGB_groupdetail_create", JSONUtils.toJSONObject(commonGroupBean2));
            }catch (Exception e) {
            }
        }

        public static void groupdetailJoin(long groupId, String groupName) {
            try {
                CommonGroupBean2 commonGroupBean2 = new CommonGroupBean2(groupId, groupName);
                SensorsDataMgr.getInstance().track("CGB_groupdetail_join", JSONUtils.toJSONObject(commonGroupBean2));
            }catch (Exception e) {

            }
        }

        public static void groupdetail(long groupId, String groupName) {
            try {
                CommonGroupBean2 commonGroupBean2 = new CommonGroupBean2(groupId, groupName);
                SensorsDataMgr.getInstance().track("CGB_groupdetail", JSONUtils.toJSONObject(commonGroupBean2));
            }catch (Exception e) {

            }
        }

        public static void groupdetailSharepic(long groupId, String groupName , String from) {
            try {
                CommonGroupBean3 commonGroupBean3 = new CommonGroupBean3(groupId , groupName  , from);
                SensorsDataMgr.getInstance().track("CGB_groupdetail_sharepic", JSONUtils.toJSONObject(commonGroupBean3));
            }catch (Exception e) {

            }
        }

        public static void groupdetailSharelink(long groupId, String groupName, String from) {
            try {
                CommonGroupBean3 commonGroupBean3 = new CommonGroupBean3(groupId, groupName  , from);
                SensorsDataMgr.getInstance().track("CGB_groupdetail_sharelink", JSONUtils.toJSONObject(commonGroupBean3));
            }catch (Exception e) {

            }
        }

        public static void groupdetailClicksharepic(long groupId, String groupName) {
            try {
                CommonGroupBean2 commonGroupBean2 = new CommonGroupBean2(groupId, groupName);
                SensorsDataMgr.getInstance().track("CGB_groupdetail_clicksharepic", JSONUtils.toJSONObject(commonGroupBean2));
            }catch (Exception e) {

            }
        }

        public static void groupdetailClicksharelink(long groupId, String groupName) {
            try {
                CommonGroupBean2 commonGroupBean2 = new CommonGroupBean2(groupId, groupName);
                SensorsDataMgr.getInstance().track("CGB_groupdetai_clicksharelink", JSONUtils.toJSONObject(commonGroupBean2));
            }catch (Exception e) {

            }
        }

        /**
         * Uses the setter-based CommonGroupBean with from and course title. coursedetailCreate
         * below is identical apart from the event name.
         */
        public static void coursedetailJoin(String from , String course_title) {
            try {
                CommonGroupBean commonGroupBean = new CommonGroupBean();
                commonGroupBean.setFrom(from);
                commonGroupBean.setCourse_title(course_title);
                SensorsDataMgr.getInstance().track("CGB_coursedetail_join", JSONUtils.toJSONObject(commonGroupBean));
            }catch (Exception e) {
            }
        }

        public static void coursedetailCreate(String from , String course_title) {
            try {
                CommonGroupBean commonGroupBean = new CommonGroupBean();
                commonGroupBean.setFrom(from);
                commonGroupBean.setCourse_title(course_title);
                SensorsDataMgr.getInstance().track("CGB_coursedetail_create", JSONUtils.toJSONObject(commonGroupBean));
            }catch (Exception e) {
            }
        }


        /**
         * Sends the caller's object as courseyieldtrace with no catch.
         */
        public static void courseBuyTrack(JSONObject object) {
            SensorsDataMgr.getInstance().track("courseyieldtrace", object);
        }

    }

    public static class Topic {
        /**
         * Converts the bean and sends it as shareTopic. Errors are printed.
         */
        public static void shareTopic(ShareTopic shareTopic) {
            try {
                SensorsDataMgr.getInstance().track("shareTopic", JSONUtils.toJSONObject(shareTopic));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final class Share {
        /**
         * Both methods in this group send shareCommodity with no catch: the first after converting
         * a ShareCommodity bean, the second with the caller's JSON. App.shareTrackerCommon sends
         * the same event through shareCommodityTracker.
         */
        public static void shareNico60(ShareCommodity shareCommodity) {
            SensorsDataMgr.getInstance().track("shareCommodity", JSONUtils.toJSONObject(shareCommodity));
        }
        public static void shareCommodity(JSONObject object) {
            SensorsDataMgr.getInstance().track("shareCommodity",object);
        }
        /**
         * Sent under the general Share event. Errors are swallowed.
         */
        public static void shareAskDetail(JSONObject object) {
            try {
                shareTracker(object);
            } catch (Exception e) {
            }
        }
    }

    public static class Person
    {
        /**
         * Page name 我的页面 and title 我的 are fixed, so only the element name varies.
         */
        public static void clickMinePage(String element_name){
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(element_name)
                        .pageName("我的页面")
                        .pageTitle("我的")
                        .build()
                );
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Same payload as App.appElementClick.
         */
        public static void appElementClick(String elementName, String pageTitle, String pageName) {
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder()
                        .elementName(elementName)
                        .pageTitle(pageTitle)
                        .pageName(pageName)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class SeriesCourse {
        /**
         * Sends the same viewCourseDetail event as Content.viewCourseDetail but without price
         * fields, since only an id and a name are given. channel_code is added only when
         * non-empty.
         */
        public static void viewCourseDetail(long courseId, String courseName, String channel_code) {
            try {
                ViewCourseDetail viewCourseDetail = new ViewCourseDetail();
                viewCourseDetail.setCourse_id(String.valueOf(courseId));
                viewCourseDetail.setCourse_title(courseName);
                if (!TextUtils.isEmpty(channel_code)) {
                    viewCourseDetail.setChannel_code(channel_code);
                }
                SensorsDataMgr.getInstance().track("viewCourseDetail", JSONUtils.toJSONObject(viewCourseDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The built JSON goes to playCourse.
         */
        public static void seriesCoursePlayCourse(CommonPlayCourseBean.Builder builder) {
            try {
                playCourseTracker(builder.build());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final class Fission {
        /**
         * Builds a ViewSpreadDetail from item id and title and sends ViewSpreadDetail.
         */
        public static void viewSpreadDetail(String item_id,String item_title){
            try {
                ViewSpreadDetail viewSpreadDetail = new ViewSpreadDetail.Builder()
                        .item_id(item_id)
                        .item_title(item_title)
                        .build();
                SensorsDataMgr.getInstance().track("ViewSpreadDetail", JSONUtils.toJSONObject(viewSpreadDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same item fields plus the share method, sent as shareSpreadDetail.
         */
        public static void shareSpreadDetail(String item_id,String item_title,String share_method){
            try {
                ShareSpreadDetail shareSpreadDetail = new ShareSpreadDetail.Builder()
                        .item_id(item_id)
                        .item_title(item_title)
                        .share_method(share_method)
                        .build();
                SensorsDataMgr.getInstance().track("shareSpreadDetail", JSONUtils.toJSONObject(shareSpreadDetail));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static class Login {
        /**
         * Converts the bean and sends Bind_on_Account.
         */
        public static void BindOnAccount(BindOnAccountBean bindOnAccountBean) {
            try {
                SensorsDataMgr.getInstance().track("Bind_on_Account", JSONUtils.toJSONObject(bindOnAccountBean));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Review {
        /**
         * The page name is fixed to 已购课程, and the page title is not set.
         */
        public static void appElementClick(String element_name) {
            try {
                appElementClickTracker(
                        new CommonAppElementClickBean.Builder()
                                .elementName(element_name)
                                .pageName("已购课程")
                                .build()
                );
            }catch (Exception e) {

            }
        }

        /**
         * Unlike the ParentChild version, this fills commodity name and id rather than lesson
         * fields, with position 已购课程页. The id and index become strings by concatenation.
         */
        public static void clickCommodityDetailRecommand(String lesson_title, long id, int index) {
            try {
                clickCommodityDetailRecommandTracker(
                        new RecommandClickBean.Builder()
                                .commodityName(lesson_title)
                                .commodityId(id+"")
                                .position("已购课程页")
                                .clickRecommand(index+"")
                                .build()
                );
            }catch (Exception e) {

            }
        }

        /**
         * The caller's pageTitle is used as the popup position, and the type is fixed to 评价弹窗.
         */
        public static void popupClick(String pageTitle, String element_name) {
            try {
                popupClickTracker(JSONUtils.toJSONObject(new PopupClickBean.Builder()
                        .popup_position(pageTitle)
                        .popup_type("评价弹窗")
                        .element_name(element_name)
                        .build()));
            }catch (Exception e) {

            }
        }
    }

    public static class SolidFood {
        /**
         * Forwards to MicroPage.addToShoppingcart, which adds the catch.
         */
        public static void add2ShoppingCar(JSONObject object) {
            MicroPage.addToShoppingcart(object);
        }
    }

    public static class Game {
        /**
         * Sends the given core version string as gameApp.
         */
        public static void log(String coreVersion) {
            try {
                JSONObject object = new JSONObject();
                object.put("coreVersion", coreVersion);
                SensorsDataMgr.getInstance().track("gameApp", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Member {
        /**
         * The three strings go through the builder unchanged and are sent as
         * successfully_open_membership.
         */
        public static void successOpenMemberShip(String source_from,String card_name,String card_payment_amount){
            try {
                MemberopenSuccessCommodityBean memberopenSuccessCommodityBean = new MemberopenSuccessCommodityBean.Builder()
                        .source_from(source_from)
                        .card_name(card_name)
                        .card_payment_amount(card_payment_amount)
                        .build();
                SensorsDataMgr.getInstance().track("successfully_open_membership", JSONUtils.toJSONObject(memberopenSuccessCommodityBean));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Early-education events. clickLearnElement and seePage are general helpers inside this group,
     * and lernHomeTabChange calls clickLearnElement.
     */
    public static final class Learn {

        /**
         * Wraps the buy source in BuyCardBean and sends buy_card.
         */
        public static void buy_card(String buy_source){
            try {
                BuyCardBean buyCardBean = new BuyCardBean(buy_source);
                SensorsDataMgr.getInstance().track("buy_card", JSONUtils.toJSONObject(buyCardBean));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses the fixed source 早教. The V2 form below lets the caller pass another source.
         */
        public static void unlockCourseClick(int position_index) {
            unlockCourseClickV2(position_index, "早教");
        }

        public static void unlockCourseClickV2(int position_index , String sourceName){
            try {
                UnlockCourseTrackVO unlockCourseTrackVO = new UnlockCourseTrackVO();
                unlockCourseTrackVO.setPosition(position_index);
                unlockCourseTrackVO.setSource_type(sourceName);
                SensorsDataMgr.getInstance().track("early_education_unlock_course", JSONUtils.toJSONObject(unlockCourseTrackVO));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The course name is stored through setType before sending.
         */
        public static void clickMainCourseAD(String course_name){
            try {
                LearnHomeMainCourseAD homeMainCourseAD = new LearnHomeMainCourseAD();
                homeMainCourseAD.setType(course_name);
                SensorsDataMgr.getInstance().track("early_education_click_main_course_AD", JSONUtils.toJSONObject(homeMainCourseAD));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Positions 0 to 3 map to the tabs 介绍, 答疑, 课程 and 记录 on page 早教主页 and are sent as element
         * clicks with no title. Any other position returns without sending, so the tab order must
         * match these indexes.
         */
        public static void lernHomeTabChange(int position) {
            try {
                switch (position) {
                    case 0:
                        clickLearnElement("早教主页", "介绍", null);
                        break;

                    case 1:
                        clickLearnElement("早教主页", "答疑", null);
                        break;

                    case 2:
                        clickLearnElement("早教主页", "课程", null);
                        break;

                    case 3:
                        clickLearnElement("早教主页", "记录", null);
                        break;

                    default:
                        return;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * course_name is stored as page_type and sourceName as source_type.
         */
        public static void predictionCourseClick(String course_name , String sourceName){
            try {
                PredictionCourseTrackVO predictionCourseTrackVO = new PredictionCourseTrackVO();
                predictionCourseTrackVO.setPage_type(course_name);
                predictionCourseTrackVO.setSource_type(sourceName);
                SensorsDataMgr.getInstance().track("early_education_click_enter_home_page", JSONUtils.toJSONObject(predictionCourseTrackVO));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The position is fixed to 学习主页. Errors are swallowed silently.
         */
        public static void previewCourseClickOnLearnMain(){
            try {
                PreviewCourseClickBean previewCourseClickBean = new PreviewCourseClickBean();
                previewCourseClickBean.setPosition("学习主页");
                SensorsDataMgr.getInstance().track("early_education_click_forecast", JSONUtils.toJSONObject(previewCourseClickBean));
            }catch (Exception e) {
            }
        }

        /**
         * pageType and tagName are sent as the raw ints given, with no mapping to labels, unlike
         * lernHomeTabChange.
         */
        public static void LearnHomeTabClick(int pageType , int tagName){
            try {
                LearnHomeTabTrackVO learnHomeTabTrackVO = new LearnHomeTabTrackVO();
                learnHomeTabTrackVO.setPageType(pageType);
                learnHomeTabTrackVO.setTagName(tagName);
                SensorsDataMgr.getInstance().track("early_education__home_change_tab", JSONUtils.toJSONObject(learnHomeTabTrackVO));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Six caller values are copied into LearnHomeCourseTrackVO, with sourceName stored as the
         * source type.
         */
        public static void LearnHomeCourseClick(int pageType,
                                                String projectId,
                                                String projectName,
                                                String courseId,
                                                String courseName,
                                                String sourceName){
            try {
                LearnHomeCourseTrackVO learnHomeCourseTrackVO = new LearnHomeCourseTrackVO();
                learnHomeCourseTrackVO.setCourseId(courseId);
                learnHomeCourseTrackVO.setCourseName(courseName);
                learnHomeCourseTrackVO.setProjectId(projectId);
                learnHomeCourseTrackVO.setProjectName(projectName);
                learnHomeCourseTrackVO.setPageType(pageType);
                learnHomeCourseTrackVO.setSourceType(sourceName);
                SensorsDataMgr.getInstance().track("early_education_clickCourse_list", JSONUtils.toJSONObject(learnHomeCourseTrackVO));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Project and course ids and names are copied into CourseSignBean as given.
         */
        public static void course_sign(String project_id, String project_name, String course_id, String course_name){
            try {
                CourseSignBean courseSignBean = new CourseSignBean();
                courseSignBean.setProject_id(project_id);
                courseSignBean.setProject_name(project_name);
                courseSignBean.setCourse_id(course_id);
                courseSignBean.setCourse_name(course_name);
                SensorsDataMgr.getInstance().track("early_education_sign", JSONUtils.toJSONObject(courseSignBean));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * index is the clicked position as given; it is not converted or checked.
         */
        public static void relative_course_click(String page_type,
                                                 int index,
                                                 String project_id,
                                                 String project_name,
                                                 String course_id,
                                                 String course_name){
            try {
                RelativeCourseClickBean relativeCourseClickBean = new RelativeCourseClickBean();
                relativeCourseClickBean.setPage_type(page_type);
                relativeCourseClickBean.setIndex(index);
                relativeCourseClickBean.setProject_id(project_id);
                relativeCourseClickBean.setProject_name(project_name);
                relativeCourseClickBean.setCourse_id(course_id);
                relativeCourseClickBean.setCourse_name(course_name);
                SensorsDataMgr.getInstance().track("early_education_clickRelated_course", JSONUtils.toJSONObject(relativeCourseClickBean));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * userid becomes a string by concatenation. inviteFamilyDetailpage below sends the same
         * bean under another event.
         */
        public static void inviteFamilyEntrance(long userid ,String baby_age,String baby_name){
            try{
                BabyInfoSensors babyInfoSensors = new BabyInfoSensors();
                babyInfoSensors.setUserid(userid + "");
                babyInfoSensors.setBaby_age(baby_age);
                babyInfoSensors.setBaby_name(baby_name);
                SensorsDataMgr.getInstance().track("early_education_invite_family_entrance", JSONUtils.toJSONObject(babyInfoSensors));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        public static void inviteFamilyDetailpage(long userid ,String baby_age,String baby_name){
            try{
                BabyInfoSensors babyInfoSensors = new BabyInfoSensors();
                babyInfoSensors.setUserid(userid +"");
                babyInfoSensors.setBaby_age(baby_age);
                babyInfoSensors.setBaby_name(baby_name);
                SensorsDataMgr.getInstance().track("early_education_invite_family_detailpage", JSONUtils.toJSONObject(babyInfoSensors));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * All five strings are copied into CourseDetailReadBean and sent as
         * early_education_viewDetail_course.
         */
        public static void course_detail_view(String course_id, String course_type, String course_name, String course_stage, String page_type) {
            try{
                CourseDetailReadBean courseDetailReadBean = new CourseDetailReadBean();
                courseDetailReadBean.setCourse_id(course_id);
                courseDetailReadBean.setCourse_type(course_type);
                courseDetailReadBean.setCourse_name(course_name);
                courseDetailReadBean.setCourse_stage(course_stage);
                courseDetailReadBean.setPage_type(page_type);
                SensorsDataMgr.getInstance().track("early_education_viewDetail_course", JSONUtils.toJSONObject(courseDetailReadBean));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * The playing time is divided by 1000 with integer division before sending, so 5999
         * becomes 5. Progress and property pass through unchanged.
         */
        public static void video_play(long video_playing_time, String video_playing_process,String course_property) {
            try{
                CourseVideoPlayBean courseVideoPlayBean = new CourseVideoPlayBean();
                courseVideoPlayBean.setVideo_playing_time(video_playing_time / 1000);
                courseVideoPlayBean.setVideo_playing_process(video_playing_process);
                courseVideoPlayBean.setCourse_property(course_property);
                SensorsDataMgr.getInstance().track("early_education_video_playing", JSONUtils.toJSONObject(courseVideoPlayBean));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * The bean is built before the try, so only conversion and sending are guarded, and their
         * failures are swallowed silently.
         */
        public static void ee_click_share(String share_type, String tigger_type) {
            EEClickShareTrackVO eeClickShareTrackVO = new EEClickShareTrackVO();
            eeClickShareTrackVO.setShare_type(share_type);
            eeClickShareTrackVO.setTigger_type(tigger_type);
            try {
                SensorsDataMgr.getInstance().track("early_education_click_share", JSONUtils.toJSONObject(eeClickShareTrackVO));
            }catch (Exception e) {

            }

        }

        /**
         * The title is set only when non-empty, so lernHomeTabChange's null title is left out.
         */
        public static void clickLearnElement(String pageName, String elementName, String pageTitle) {
            try {
                CommonAppElementClickBean.Builder builder = new CommonAppElementClickBean.Builder()
                        .pageName(pageName)
                        .elementName(elementName);
                if (!TextUtils.isEmpty(pageTitle)) {
                    builder.pageTitle(pageTitle);
                }
                appElementClickTracker(builder.build());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Takes pageName first and then pageTitle, the reverse of App.appPageView. An empty title
         * is left unset.
         */
        public static void seePage(String pageName, String pageTitle) {
            try {
                CommonAppPageViewBean.Builder builder = new CommonAppPageViewBean.Builder().pageName(pageName);
                if (!TextUtils.isEmpty(pageTitle)) {
                    builder.pageTitle(pageTitle);
                }
                appPageViewTracker(builder.build());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the source and the running and total day counts as early_education_daka.
         */
        public static void earlyEducationDaka(String source_type,
                                              int runningDays,
                                              int totalDays) {
            try {
                JSONObject object = new JSONObject();
                object.put("source_type", source_type);
                object.put("running_days", runningDays);
                object.put("total_days", totalDays);
                SensorsDataMgr.getInstance().track("early_education_daka", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Maps codes to labels: getReward 4, 3, 2 and 1 give 打卡分享, 学完分享, 导航栏分享 and 任务分享, and ways
         * 0 or 1 give 微信好友 or 朋友圈. Any other code leaves an empty string, so (3, 1, null) sends
         * 学完分享, 朋友圈, 0 and 0.
         */
        public static void shareZJ(int getReward,
                                   int ways,
                                   MissionCompleteInfoBean bean) {
            try {
                String shareScenario = "";
                if (getReward == 4) {
                    shareScenario = "打卡分享";
                } else if (getReward == 3) {
                    shareScenario = "学完分享";
                } else if (getReward == 2) {
                    shareScenario = "导航栏分享";
                } else if (getReward == 1) {
                    shareScenario = "任务分享";
                }
                String shareType = "";
                if (ways == 0) {
                    shareType = "微信好友";
                } else if (ways == 1) {
                    shareType = "朋友圈";
                }

                int days = 0;
                int totals = 0;
                // A null bean keeps both day counts at zero instead of failing.
                if (bean != null) {
                    days = bean.getShareConsecutiveDays();
                    totals = bean.getShareTotalDays();
                }
                shareZJ(shareScenario, shareType, days, totals);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Final step for both overloads: the fields go into a plain JSONObject and are sent as
         * shareZJ.
         */
        public static void shareZJ(String share_scenario,String share_type, int runningDays,
                                     int totalDays) {
            try {
                JSONObject object = new JSONObject();
                object.put("share_scenario", share_scenario);
                object.put("share_type", share_type);
                object.put("running_days", runningDays);
                object.put("total_days", totalDays);
                SensorsDataMgr.getInstance().track("shareZJ", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the scholarship type and commodity name as early_education_get_scholarship.
         */
        public static void earlyEducationGetScholarship(String scholarship_type, String commodity_name) {
            try {
                JSONObject object = new JSONObject();
                object.put("scholarship_type", scholarship_type);
                object.put("commodity_name", commodity_name);
                SensorsDataMgr.getInstance().track("early_education_get_scholarship", object);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only the element name is set, with no page name or title.
         */
        public static void cashBackElementClick(String elementName) {
            try {
                appElementClickTracker(new CommonAppElementClickBean.Builder().elementName(elementName).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same payload as App.appElementClick, with every value set as given.
         */
        public static void gamAppElementClick(String elementName, String pageTitle, String pageName) {
            try {
                appElementClickTracker(
                        new CommonAppElementClickBean
                                .Builder()
                                .elementName(elementName)
                                .pageTitle(pageTitle)
                                .pageName(pageName)
                                .build()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same payload as App.appPageView, with the title set even when empty.
         */
        public static void gamAppPageView(String pageTitle, String pageName) {
            try {
                appPageViewTracker(
                        new CommonAppPageViewBean
                                .Builder()
                                .pageTitle(pageTitle)
                                .pageName(pageName)
                                .build()
                );
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The position is fixed to 早教圣诞活动页, and the column name comes from the caller.
         */
        public static void earlyGamGroupShare(String columnName, String shareMethod, String shareUrl) {
            try {
                CommonShareBean.Builder builder = new CommonShareBean.Builder()
                        .columnName(columnName)
                        .position("早教圣诞活动页")
                        .shareMethod(shareMethod)
                        .shareUrl(shareUrl);
                shareTracker(builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each private helper from here down binds one event name and has no catch. An exception goes
     * to the calling wrapper, which prints it, swallows it, or passes it on where the wrapper has
     * no try.
     */
    private static void shareTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("Share", object);
    }
    /**
     * Sends the search payload built by appSearchNew or appRelateSearchNew as search.
     */
    private static void searchTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("search", object);
    }
    /**
     * Target of Search.appSearchResult.
     */
    private static void searchResultTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("search_result", object);
    }

    /**
     * Reached only through MicroPage.microPageClick.
     */
    private static void microPageClickTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("micropage_click", object);
    }
    /**
     * Exposure events use the name exposureAttributeCollection rather than a micropage prefix.
     */
    private static void microPageExposureTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("exposureAttributeCollection", object);
    }
    /**
     * Reached through Content.freeCourseAudioControls, which adds no catch.
     */
    private static void audioControlsTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("AudioControls", object);
    }

    /**
     * Reached through Content.freeCoursePlayAudio, which adds no catch.
     */
    private static void playAudioTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("playaudio", object);
    }

    /**
     * Shared page-view event used by App, ParentChild, Math, Live, Content and Learn.
     */
    private static void appPageViewTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("APP_page_view", object);
    }
    /**
     * Shared by the App popupview overloads, App.popupView and Live.liveAppPopupview.
     */
    private static void popupViewTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("popup_view", object);
    }
    /**
     * Shared by the App popupClick overloads, Live.liveAppPopupClick and Review.popupClick.
     */
    private static void popupClickTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("popup_click", object);
    }
    /**
     * Target of most element-click wrappers in App, ParentChild, Math, Search, Live, Content,
     * Person, Review and Learn.
     */
    private static void appElementClickTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("App_element_Click", object);
    }

    /**
     * Shared course-play event, fed by builders and by caller JSON alike.
     */
    private static void playCourseTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("playCourse", object);
    }

    /**
     * Used only by App.shareTrackerCommon. Share.shareNico60 and shareCommodity call track with
     * the same name directly.
     */
    private static void shareCommodityTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("shareCommodity" , object);
    }

    /**
     * Fed by Mall, ParentChild and Review, each filling different fields of RecommandClickBean.
     */
    private static void clickCommodityDetailRecommandTracker(JSONObject object) {
        SensorsDataMgr.getInstance().track("clickCommodityDetailRecommand" , object);
    }

    /**
     * Reached through Live.liveTimeCount.
     */
    private static void liveStudioTimeCount(JSONObject object) {
        SensorsDataMgr.getInstance().track("LiveStudioTimeCount" , object);
    }

    /**
     * Reached through Live.liveSendTracker.
     */
    private static void insideTouch(JSONObject object) {
        SensorsDataMgr.getInstance().track("InsideTouch" , object);
    }

    /**
     * Reached through Video.trackEducation.
     */
    private static void KnowledgePlay(JSONObject object) {
        SensorsDataMgr.getInstance().track("Knowledge_play" , object);
    }
}
