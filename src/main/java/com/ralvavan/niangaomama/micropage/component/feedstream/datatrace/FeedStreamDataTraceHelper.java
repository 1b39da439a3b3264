/*
 * Records how the user reached a course in one shared trace bean, and reports that path when a
 * purchase succeeds. Entrance methods called from click handlers append an entrance to the bean's
 * path and overwrite or clear its course, lesson, icon and user-group context. They must do so
 * because the bean lives as long as the helper and is never reset here. Before buying,
 * handleBuyKnowledgeReq sets click origins on the request from the path. After payment,
 * trackCourseBuySuccess credits the last path entry and sends the bean as JSON through
 * Tracker.Content.courseBuyTrack.
 */
package com.ralvavan.niangaomama.micropage.component.feedstream.datatrace;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dorrotor.base_lib.bean.PayTradeBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.course.MicroFeedCourseBean;
import com.dorrotor.base_lib.net.req.BuyKnowledgeReq;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.feedstream.MicroFeedStreamAdapter;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamColumnBean;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;
import com.ralvavan.niangaomama.micropage.component.imagelist.MicroImageListBean;
import com.ralvavan.niangaomama.micropage.component.imagelist.v2.MicroImageDataBeanV2;
import com.ralvavan.niangaomama.micropage.component.imagelist.v2.MicroImageListBeanV2;
import com.ralvavan.niangaomama.micropage.component.table.MicroTableBean;

import java.util.List;

public class FeedStreamDataTraceHelper {
    private FeedStreamDataTraceBean traceBean;

    /**
     * The JVM initializes the nested Holder on the first call, so the single helper is created
     * lazily and only once.
     */
    public static FeedStreamDataTraceHelper getInstance() {
        return FeedStreamDataTraceHelper.Holder.helper;
    }

    private static class Holder {
        private static FeedStreamDataTraceHelper helper = new FeedStreamDataTraceHelper();
    }

    /**
     * Creates the bean on first use. All methods share it, so data left by one entrance stays
     * until a later call overwrites it.
     */
    private FeedStreamDataTraceBean getTraceBean() {
        if (traceBean == null) {
            traceBean = new FeedStreamDataTraceBean();
        }
        return traceBean;
    }

    //======================= 曝光处理 =======================//

    public void recordFeedItemExposure(int position, MicroFeedStreamAdapter mAdapter, FeedStreamItemBean feedStreamItemBean, View itemView, long duration) {
        if (mAdapter == null) {
            return;
        }
        // Builds an exposure node from the item, the adapter's full data list and the visible
        // duration. The adapter then records it for this position and view.
        mAdapter.initExposure(position, MicroNodeUtil.createMicroFeedStreamNode(feedStreamItemBean, mAdapter.getData(), duration), itemView);
    }

    //======================= 入口收集处理 =======================//

    //1.搜索入口
    public void trackSearchEntrance() {
        // Clears every context field, user group included, so a later purchase is not tied to a
        // course or icon from an earlier entrance.
        getTraceBean().appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_SEARCH)
                .setCourseIdEntrance("")
                .setCourseNameEntrance("")
                .setLessonIdEntrance("")
                .setLessonNameEntrance("")
                .setIcon_id("")
                .setUser_group_name("")
                .setIcon_name("");
    }

    //2.活动板块入口
    public void trackImageListCourse(MicroImageListBean microImageListBean, MicroImageBean courseBean) {
        // With no alias nothing changes, not even the user group that is cleared at the end.
        if (microImageListBean == null || TextUtils.isEmpty(microImageListBean.getTrackerAlias())) {
            return;
        }
        final String trackerAlias = microImageListBean.getTrackerAlias();
        if (TextUtils.equals(trackerAlias, FeedStreamDataTraceBean.TRACK_ALIAS_WELWARE_ZONE)) {//福利专区
            final FeedStreamDataTraceBean trackBean = getTraceBean();
            trackBean.appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_WELFARE_ZONE)
                    .setCourseIdEntrance("")
                    .setCourseNameEntrance("")
                    .setLessonIdEntrance("")
                    .setLessonNameEntrance("")
                    .setIcon_id("")
                    .setIcon_name("");
        } else if (TextUtils.equals(trackerAlias, FeedStreamDataTraceBean.TRACK_ALIAS_BREAKPOINT_CLASS_ALL) || TextUtils.equals(trackerAlias, FeedStreamDataTraceBean.TRACK_ALIAS_BREAKPOINT_CLASS)) {
            //爆款好课
            final FeedStreamDataTraceBean trackBean = getTraceBean();
            // The course id is left out of this chain and is set only from the parsed link below.
            // When courseBean is null or parsing throws, the value from an earlier entrance
            // remains.
            trackBean.appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_BREAKPOINT_CLASS)
                    .setCourseNameEntrance("")
                    .setLessonIdEntrance("")
                    .setLessonNameEntrance("")
                    .setIcon_id("")
                    .setIcon_name("");
            //解析课程id
            if (courseBean != null) {
                try {
                    String url = courseBean.getData();
                    // The last path segment of the item's link becomes the course id; for example,
                    // a link ending in /knowledge/detail/123 gives "123". A null link or one with
                    // no segments throws, and the exception is caught.
                    Uri uri = Uri.parse(url);
                    List<String> pathSegments = uri.getPathSegments();
                    final String id = pathSegments.get(pathSegments.size() - 1);
                    trackBean.setCourseIdEntrance(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for any non-empty alias, so the user group is cleared even when the alias
        // matched neither branch and no entrance was appended.
        getTraceBean().setUser_group_name("");
    }

    //2.活动板块入口
    public void trackImageListCourseV2(MicroImageListBeanV2 microImageListBean, MicroImageBean courseBean) {
        // Entrance handling is the same as trackImageListCourse; only the user group below
        // differs.
        if (microImageListBean == null || TextUtils.isEmpty(microImageListBean.getTrackerAlias())) {
            return;
        }
        final String trackerAlias = microImageListBean.getTrackerAlias();
        if (TextUtils.equals(trackerAlias, FeedStreamDataTraceBean.TRACK_ALIAS_WELWARE_ZONE)) {//福利专区
            final FeedStreamDataTraceBean trackBean = getTraceBean();
            trackBean.appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_WELFARE_ZONE)
                    .setCourseIdEntrance("")
                    .setCourseNameEntrance("")
                    .setLessonIdEntrance("")
                    .setLessonNameEntrance("")
                    .setIcon_id("")
                    .setIcon_name("");
        } else if (TextUtils.equals(trackerAlias, FeedStreamDataTraceBean.TRACK_ALIAS_BREAKPOINT_CLASS_ALL) || TextUtils.equals(trackerAlias, FeedStreamDataTraceBean.TRACK_ALIAS_BREAKPOINT_CLASS)) {
            //爆款好课
            final FeedStreamDataTraceBean trackBean = getTraceBean();
            trackBean.appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_BREAKPOINT_CLASS)
                    .setCourseNameEntrance("")
                    .setLessonIdEntrance("")
                    .setLessonNameEntrance("")
                    .setIcon_id("")
                    .setIcon_name("");
            //解析课程id
            if (courseBean != null) {
                try {
                    String url = courseBean.getData();
                    Uri uri = Uri.parse(url);
                    List<String> pathSegments = uri.getPathSegments();
                    final String id = pathSegments.get(pathSegments.size() - 1);
                    trackBean.setCourseIdEntrance(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //设置人群维度的标题
        try {
            // The "ALL_USER" group gets a fixed label. Any other group takes the group index name
            // of the first data item. An empty or null list throws, and the catch falls back to an
            // empty name.
            if ("ALL_USER".equals(microImageListBean.getGroup())) {
                getTraceBean().setUser_group_name("全员");
            } else {
                MicroImageDataBeanV2 microImageDataBeanV2 = microImageListBean.getDataList().get(0);
                getTraceBean().setUser_group_name(microImageDataBeanV2.getGroupIndexName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            getTraceBean().setUser_group_name("");
        }
    }


    //4.主页icon
    public void trackMainHomeIcon(MicroTableBean microTableBean, MicroImageBean iconBean) {
        if (microTableBean == null || TextUtils.isEmpty(microTableBean.getTrackerAlias())) {
            return;
        }
        if (TextUtils.equals(microTableBean.getTrackerAlias(), FeedStreamDataTraceBean.TRACK_ALIAS_MAIN_HOME_ICON)) {
            String iconLink = iconBean.buildUrl();
            String iconId = "";
            // Only category detail links carry an id; any other link keeps an empty icon id.
            // getLastPathSegment gives null when the link has no path.
            if (iconLink.contains("knowledge/category/detail")) {
                Uri uri = Uri.parse(iconLink);
                try {
                    iconId = uri.getLastPathSegment();
                } catch (Exception e) {
                    e.printStackTrace();
                    iconId = "";
                }
            }
            final FeedStreamDataTraceBean trackBean = getTraceBean();
            // The icon title is stored so that a purchase credited to this entrance reports the
            // entrance joined with the icon name.
            trackBean.appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_ICON)
                    .setCourseIdEntrance("")
                    .setCourseNameEntrance("")
                    .setLessonIdEntrance("")
                    .setLessonNameEntrance("")
                    .setIcon_id(iconId)
                    .setUser_group_name("")
                    .setIcon_name(iconBean.getTitle());
        }

    }

    //5.主tabs
    public void trackMainTab(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String type;
        // Only the three known tab keys append an entrance. Any other url skips the append but
        // still clears the context fields below. The user group is not touched here.
        switch (url) {
            case "tab_me":
                type = FeedStreamDataTraceBean.ENTRANCE_TYPE_MINE_TAB;
                getTraceBean().appendEntranceCollection(type);
                break;
            case "tab_college":
                type = FeedStreamDataTraceBean.ENTRANCE_TYPE_LESSON_TAB;
                getTraceBean().appendEntranceCollection(type);
                break;
            case "tab_course":
                type = FeedStreamDataTraceBean.ENTRANCE_TYPE_BUY_COURSE_TAB;
                getTraceBean().appendEntranceCollection(type);
                break;
        }
        getTraceBean().setCourseIdEntrance("")
                .setCourseNameEntrance("")
                .setLessonIdEntrance("")
                .setLessonNameEntrance("")
                .setIcon_id("")
                .setIcon_name("");
    }

    //6.底部feed流
    public void trackFeedCourseResource(FeedStreamItemBean itemInfo) {
        // A null item throws before anything changes. A null course throws after the entrance has
        // been appended, which leaves the context fields from the earlier entrance in place. The
        // relation id becomes the lesson id, used later as the feed click origin id.
        try {
            MicroFeedCourseBean bean = itemInfo.getCourse();
            getTraceBean().appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_FEED)
                    .setCourseIdEntrance(String.valueOf(bean.getCourseId()))
                    .setCourseNameEntrance(bean.getCourseTitle())
                    .setLessonIdEntrance(String.valueOf(bean.getRelaId()))
                    .setLessonNameEntrance(bean.getRelaTitle())
                    .setIcon_id("")
                    .setIcon_name("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackCardResourceItem(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        try {
            // Only knowledge detail links are recorded, and their last segment must parse as a
            // long. For example, a link ending in /knowledge/detail/456 records course id "456",
            // while a non-numeric segment throws before the entrance is appended.
            if (link.contains("knowledge/detail")) {
                Uri uri = Uri.parse(link);
                final List<String> pathSegments = uri.getPathSegments();
                final long id = Long.parseLong(pathSegments.get(pathSegments.size() - 1));
                getTraceBean().appendEntranceCollection(FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_FEED)
                        .setCourseIdEntrance(String.valueOf(id))
                        .setCourseNameEntrance("")
                        .setLessonIdEntrance("")
                        .setLessonNameEntrance("")
                        .setIcon_id("")
                        .setIcon_name("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //需要投放人群的名称
    public void trackFeedUserGroupName(MicroFeedStreamComponentBean microFeedStreamComponentBean) {
        try {
            // Uses the same group rule as the V2 image list, read from the feed component. A null
            // component also ends in an empty name.
            if ("ALL_USER".equals(microFeedStreamComponentBean.getGroup())) {
                getTraceBean().setUser_group_name("全员");
            } else {
                MicroFeedStreamColumnBean feedStreamColumnBean = microFeedStreamComponentBean.getDataList().get(0);
                getTraceBean().setUser_group_name(feedStreamColumnBean.getGroupIndexName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            getTraceBean().setUser_group_name("");
        }
    }

    //======================= 触发购买 =======================//

    //课程购买成功
    public void trackCourseBuySuccess(long itemId, String itemName, long tradeId, long payment) {
        // Wraps the raw trade id and payment in a PayTradeBean so both overloads share one
        // reporting path.
        PayTradeBean payTradeBean = new PayTradeBean();
        payTradeBean.setTradeId(tradeId);
        payTradeBean.setPayment(payment);
        trackCourseBuySuccess(itemId, itemName, payTradeBean);
    }

    /**
     * Returns the last path entry, or null for an empty path; for example, "A&B&C" gives "C" and
     * "A" gives "A".
     */
    private String getLastPath() {
        String entranceCollection = getTraceBean().getEntranceCollection();
        if (TextUtils.isEmpty(entranceCollection)) {
            return null;
        }
        if (entranceCollection.contains(FeedStreamDataTraceBean.ENTRANCE_TYPE_GAP)) {
            String[] split = entranceCollection.split(FeedStreamDataTraceBean.ENTRANCE_TYPE_GAP);
            int length = split.length;
            entranceCollection = split[length - 1];
        }
        return entranceCollection;
    }

    //课程购买成功
    public void trackCourseBuySuccess(long itemId, String itemName, PayTradeBean payTradeBean) {
        try {
            String lastPath = getLastPath();
            if (TextUtils.isEmpty(lastPath)) {
                return;
            }
            // The last path entry decides the credited entrance, and an empty path reports
            // nothing. Payment is divided by 100 as a float, so 1990 becomes "19.9". Any exception
            // while building or sending the event is only printed.
            switch (lastPath) {
                case FeedStreamDataTraceBean.ENTRANCE_TYPE_BREAKPOINT_CLASS:
                case FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_FEED://这两项只有购买的课程与入口课程一致时才计算
                    // For these two entrances the event is sent only when the bought item id, as a
                    // string, equals the recorded course id. A purchase of a different course is
                    // not reported at all.
                    if (String.valueOf(itemId).equals(getTraceBean().getCourseIdEntrance())) {
                        //courseId相等的情况
                        getTraceBean()
                                .setYieldEntrance(lastPath)
                                .setTrade_id(String.valueOf(payTradeBean.getTradeId()))  //订单号
                                .setPayment(String.valueOf(1.0f * payTradeBean.getPayment() / 100))  //订单金额【除100】
                                .setItem_id(getTraceBean().getCourseIdEntrance()) //商品id(课程id)
                                .setItem_name(itemName);  //商品名称(课程名称)
                        // The whole bean is serialized, so the path, context fields and user group
                        // travel with the order fields.
                        Tracker.Content.courseBuyTrack(JSONUtils.toJSONObject(getTraceBean()));
                    }
                    break;
                case FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_ICON://入口带上icon名称
                    FeedStreamDataTraceBean traceBean = getTraceBean();
                    // This case has no course id check. The credited entrance is the entry plus
                    // "_" plus the stored icon title, and the bought item id is reported directly.
                    traceBean.setYieldEntrance(lastPath + "_" + traceBean.getIcon_name())
                            .setTrade_id(String.valueOf(payTradeBean.getTradeId()))  //订单号
                            .setPayment(String.valueOf(1.0f * payTradeBean.getPayment() / 100))  //订单金额【除100】
                            .setItem_id(String.valueOf(itemId)) //商品id(课程id)
                            .setItem_name(itemName);  //商品名称(课程名称)
                    Tracker.Content.courseBuyTrack(JSONUtils.toJSONObject(traceBean));
                    break;
                // Search, welfare zone, the tabs and any other last entry are credited as they
                // stand, with no course id check.
                default: //其余的直接按照最后一项计算
                    getTraceBean()
                            .setYieldEntrance(lastPath)
                            .setTrade_id(String.valueOf(payTradeBean.getTradeId()))  //订单号
                            .setPayment(String.valueOf(1.0f * payTradeBean.getPayment() / 100))  //订单金额【除100】
                            .setItem_id(String.valueOf(itemId)) //商品id(课程id)
                            .setItem_name(itemName);  //商品名称(课程名称)
                    Tracker.Content.courseBuyTrack(JSONUtils.toJSONObject(getTraceBean()));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据入口路径给购买请求设置点击来源
    public void handleBuyKnowledgeReq(BuyKnowledgeReq buyKnowledgeReq) {
        if (buyKnowledgeReq == null) {
            return;
        }
        // The influence origin looks at the whole path and checks home feed before home icon, so a
        // path containing both gives "home_feed". The click origin below depends only on the last
        // entry. For example, MAIN_HOME_ICON followed by SEARCH gives influence "home_icon" and
        // click origin "search_origin".
        final String entranceCollection = getTraceBean().getEntranceCollection();
        if (TextUtils.isEmpty(entranceCollection)) {
            return;
        }
        if (entranceCollection.contains(FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_FEED)) {
            buyKnowledgeReq.setInfluenceClickOrigin("home_feed");
        } else if (entranceCollection.contains(FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_ICON)) {
            buyKnowledgeReq.setInfluenceClickOrigin("home_icon");
        }

        final String lastPath = getLastPath();
        if (TextUtils.isEmpty(lastPath)) {
            return;
        }
        // Only the feed and icon entrances also set a click origin id, taken from the lesson id or
        // icon id captured at entrance time. The purchased-course tab and unknown entries leave
        // the click origin unset.
        switch (lastPath) {
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_FEED:
                buyKnowledgeReq.setClickOrigin("home_feed_origin");
                buyKnowledgeReq.setClickOriginId(getTraceBean().getLessonIdEntrance());
                break;
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_MAIN_HOME_ICON:
                buyKnowledgeReq.setClickOrigin("home_icon_origin");
                buyKnowledgeReq.setClickOriginId(getTraceBean().getIcon_id());
                break;
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_BREAKPOINT_CLASS:
                buyKnowledgeReq.setClickOrigin("faddish_course_origin");
                break;
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_SEARCH:
                buyKnowledgeReq.setClickOrigin("search_origin");
                break;
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_WELFARE_ZONE:
                buyKnowledgeReq.setClickOrigin("welfare_origin");
                break;
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_LESSON_TAB:
                buyKnowledgeReq.setClickOrigin("college_home_origin");
                break;
            case FeedStreamDataTraceBean.ENTRANCE_TYPE_MINE_TAB:
                buyKnowledgeReq.setClickOrigin("my_home_origin");
                break;
        }
    }
}
