/*
 * Records share analytics for pages shown in the web view. shareTrack is the only public entry
 * point. It first sends one event chosen from the commodity fields: a member event, a group-buy
 * event, a goods-detail event or a generic event. It may then send a second event when the page
 * URL matches a known page path. Each private helper builds its own payload and hands it to
 * Tracker, except the group-buy helper, which builds raw JSON for SensorsDataMgr. The four helpers
 * that read commodity fields catch any exception and only print its stack trace, so a bad payload
 * never reaches the caller.
 */
package com.dorrotor.base_lib.jsbridge;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.jsbridge.bean.Commodity;
import com.dorrotor.base_lib.jsbridge.bean.ShareParams;
import com.dorrotor.base_lib.jsbridge.bean.TrackParams;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareCommodityBean;
import com.dorrotor.base_lib.tracker.bean.mall.ShareCommodity;
import com.dorrotor.base_lib.tracker.sensordata.SensorsDataMgr;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.json.JSONObject;

/**
 * 分享中埋点工具
 */

public class BaseWebViewShareTracker {


    /**
     * One call can send up to two events: exactly one from the commodity branch, and at most one
     * more from the URL branch. The commodity checks run in a fixed order: a non-null isMember
     * wins over a non-empty position, which wins over isGoodsDetail. For example, a valid
     * commodity with isMember 0 and position "a" sends only the member event.
     */
    public static void shareTrack(String url, String share_method, ShareParams shareParams) {
        // A null shareParams sends nothing at all, not even the URL-based event.
        if (shareParams == null) {
            return;
        }
        Commodity commodity = shareParams.getCommodity();
        // A missing commodity and one that fails isValid both fall through to the generic event,
        // so every non-null shareParams produces at least one event.
        if (commodity != null && commodity.isValid()) {
            if (commodity.getIsMember() != null) {
                //会员分享
                shareMemberTrack(share_method, shareParams);
            } else if (!TextUtils.isEmpty(commodity.getPosition())) {
                //拼团
                sharePingtuanTrack(share_method, shareParams);
            } else if (commodity.isGoodsDetail()) {
                //商品详情
                shareCommodityTrack(url, share_method, shareParams);
            } else {
                //其他商品
                commonTrack(share_method, shareParams);
            }
        } else {
            // 非商品分享
            commonTrack(share_method, shareParams);
        }
        // This check runs whatever the commodity branch did, so a matching page gets an extra
        // event. Matching is by substring, and only the first matching path is used.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("/knowledge/punchTheClock/index")) {
                //21天打卡
                shareKnowledgePunchTheClockTrack(share_method, shareParams);
            } else if (url.contains("mathbox/index")) {
                //数学盒子
                shareMathboxIndexTrack(share_method, shareParams);
            } else if (url.contains("/knowledge/follow/share")) {
                // This event takes its share URL from getDataUrl, while the other two page events
                // use getLink.
                Tracker.App.shareTrackerCommon(new CommonShareCommodityBean.Builder()//古诗跟读
                                                       .businessLine("课程")
                                                       .columnName("古诗跟读")
                                                       .position("古诗跟读分享页")
                                                       .shareUrl(shareParams.getDataUrl())
                                                       .shareMethod(share_method));
            }
        }
    }

    private static void shareMathboxIndexTrack(String share_method, ShareParams shareParams) {
        // Page event for the math box intro page, with the share link as its URL.
        Tracker.App.share(new CommonShareBean.Builder().columnName("数学盒子")
                                  .shareMethod(share_method)
                                  .position("数学盒子介绍页")
                                  .shareUrl(shareParams.getLink()));
    }

    private static void shareKnowledgePunchTheClockTrack(String share_method, ShareParams shareParams) {
        // Page event for the 21-day check-in page, with a fixed platform of "APP".
        Tracker.App.share(new CommonShareBean.Builder().shareUrl(shareParams.getLink())
                                  .shareMethod(share_method)
                                  .platform("APP")
                                  .position("21天打卡领奖学金页面"));
    }

    private static void sharePingtuanTrack(String share_method, ShareParams shareParams) {
        // shareTrack only calls this method when position is non-empty, so the inner check always
        // passes on that path. The payload is a hand-built JSONObject sent as a "Share" event
        // straight to SensorsDataMgr, with the user id written as a string.
        try {
            Commodity commodity = shareParams.getCommodity();
            if (!TextUtils.isEmpty(commodity.getPosition())) {
                long userId = LoginUtils.getUserId(BaseApplication.appContext);
                JSONObject json = new JSONObject();
                json.put("commodity_id", commodity.getCommodity_id());
                json.put("share_url", shareParams.getLink());
                json.put("commodity_price", commodity.getCommodity_price());
                json.put("share_method", share_method);
                json.put("userid", String.valueOf(userId));
                json.put("position", commodity.getPosition());
                SensorsDataMgr.getInstance().track("Share", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field precedence runs from lowest to highest: commodity values first, then non-empty
     * TrackParams values, then the goods-page overrides. The share URL starts as getLink and is
     * replaced by TrackParams share_url when that value is non-empty.
     */
    private static void shareCommodityTrack(String url, String share_method, ShareParams shareParams) {
        try {
            Commodity commodity = shareParams.getCommodity();
            ShareCommodity.Builder builder = new ShareCommodity.Builder().share_method(share_method)
                    .category_1(commodity.getCategory_1())
                    .category_id_1(commodity.getCategory_id_1())
                    .category_2(commodity.getCategory_2())
                    .category_id_2(commodity.getCategory_id_2())
                    .category_3(commodity.getCategory_3())
                    .category_id_3(commodity.getCategory_id_3())
                    .commodity_id(commodity.getCommodity_id())
                    .commodity_name(commodity.getCommodity_name())
                    .share_url(shareParams.getLink())
                    .commodity_price(commodity.getCommodity_price())
                    ;
            TrackParams trackParams = shareParams.getTrackParams();
            // Only non-empty TrackParams values overwrite the builder. Empty or null values leave
            // the earlier commodity-based values in place.
            if (trackParams != null) {
                if (!TextUtils.isEmpty(trackParams.getBusiness_line())) {
                    builder.business_line(trackParams.getBusiness_line());
                }
                if (!TextUtils.isEmpty(trackParams.getColumn_name())) {
                    builder.column_name(trackParams.getColumn_name());
                }
                if (!TextUtils.isEmpty(trackParams.getPosition())) {
                    builder.position(trackParams.getPosition());
                }
                if (!TextUtils.isEmpty(trackParams.getShare_url())) {
                    builder.share_url(trackParams.getShare_url());
                }
            }
            //电商商品详情页
            if (url != null && url.contains(AppUrlAddress.getAppHostUrl()+"goods/")) {
                builder.position("商品详情页");
                builder.column_name("电商商品");
                builder.business_line("电商");
            }
            // The built model is converted to a JSONObject before it is sent. commonTrack passes
            // its built bean directly instead.
            Tracker.Share.shareCommodity(JSONUtils.toJSONObject(builder.build()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent when share_method is empty. The share URL is getLink unless TrackParams
     * gives a non-empty share_url. The commodity id is added only when a commodity exists and its
     * id is non-empty.
     */
    private static void commonTrack(String share_method, ShareParams shareParams) {
        try {
            if (!TextUtils.isEmpty(share_method) && shareParams != null) {
                CommonShareCommodityBean.Builder builder = new CommonShareCommodityBean.Builder();
                builder.shareUrl(shareParams.getLink());
                builder.shareMethod(share_method);
                TrackParams trackParams = shareParams.getTrackParams();
                if (trackParams != null) {
                    if (!TextUtils.isEmpty(trackParams.getBusiness_line())) {
                        builder.businessLine(trackParams.getBusiness_line());
                    }
                    if (!TextUtils.isEmpty(trackParams.getColumn_name())) {
                        builder.columnName(trackParams.getColumn_name());
                    }
                    if (!TextUtils.isEmpty(trackParams.getPosition())) {
                        builder.position(trackParams.getPosition());
                    }
                    if (!TextUtils.isEmpty(trackParams.getShare_url())) {
                        builder.shareUrl(trackParams.getShare_url());
                    }
                }
                Commodity commodity = shareParams.getCommodity();
                if (commodity != null && !TextUtils.isEmpty(commodity.getCommodity_id())) {
                    builder.commodityId(commodity.getCommodity_id());
                }
                Tracker.Share.shareCommodity(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is picked in this order: cardType 3 gives "邀请亲友页", then isMember 1 gives "已购页",
     * then isMember 0 gives "未购页". Anything else leaves it as the empty string. For example,
     * cardType 3 with isMember 1 still gives "邀请亲友页". shareTrack has already checked that the
     * commodity is non-null.
     */
    private static void shareMemberTrack(String share_method, ShareParams shareParams) {
        try {
            //位置: 卡类型 3 邀请亲友页, 已购页, 未购页, 其他为空
            String position = "";
            if (shareParams.getCommodity().getCardType() == 3) {
                position = "邀请亲友页";
            } else if (shareParams.getCommodity()
                               .getIsMember() != null && shareParams.getCommodity()
                    .getIsMember() == 1) {
                position = "黑卡会员已购页";
            } else if (shareParams.getCommodity()
                               .getIsMember() != null && shareParams.getCommodity()
                                .getIsMember() == 0) {
                position = "黑卡会员未购页";
            }
            // Business line and column name are fixed for member shares. Any TrackParams are
            // ignored here.
            ShareCommodity model = new ShareCommodity.Builder().share_method(share_method)
                    .share_url(shareParams.getLink())
                    .business_line("会员")
                    .column_name("黑卡会员")
                    .position(position)
                    .build();
            Tracker.Share.shareCommodity(JSONUtils.toJSONObject(model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
