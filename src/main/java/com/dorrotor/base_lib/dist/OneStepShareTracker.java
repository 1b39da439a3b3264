/*
 * Reports a share event to the tracker, and the event is chosen by the goods type in params. Types
 * 3 and 4 send a math share with only the method, position and link. Type 1 builds a
 * commodity-share record and sends it as JSON. Type 2 builds a course-share record. A null params
 * or any other type reports nothing.
 */
package com.dorrotor.base_lib.dist;

import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.content.ShareCourse;
import com.dorrotor.base_lib.tracker.bean.mall.ShareCommodity;
import com.dorrotor.base_lib.utils.JSONUtils;

public class OneStepShareTracker {


    public static void track(String shareUrl, String shareMethod, OneStepShareParams params) {
        // Returning here keeps a missing params from throwing.
        if (params == null) return;
        switch (params.getGoodsType()) {
            case 3:
            case 4:
                trackMathShare(shareUrl, shareMethod, params.getSharePosition(), params.getLink());
                break;
            case 1:
                trackCommodityShare(shareUrl, shareMethod, params);
                break;
            case 2:
                // The course id is the goods id as a string, and the share position comes from
                // params.
                ShareCourse shareCourse = new ShareCourse();
                shareCourse.setShare_method(shareMethod);
                shareCourse.setCourse_id(String.valueOf(params.getGoodsId()));
                shareCourse.setCourse_title(params.getGoodsName());
                shareCourse.setPosition(params.getSharePosition());
                shareCourse.setShare_url(shareUrl);
                Tracker.Content.shareCourse(shareCourse);
                break;
            default:
                break;
        }
    }

    private static void trackMathShare(String shareUrl, String shareMethod, String sharePosition, String link) {
        Tracker.Math.mathShare(shareMethod, sharePosition, link);
    }

    private static void trackCommodityShare(String shareUrl, String shareMethod, OneStepShareParams params) {
        // Any exception from building the record or converting it to JSON is caught and printed,
        // so the caller's share flow is not interrupted.
        try {
            ShareCommodity.Builder builder = new ShareCommodity.Builder();
            // The business line, position and column name are fixed labels for this commodity
            // event. Only the method, URL, id, name and price vary.
            ShareCommodity shareCommodity = builder
                    .share_method(shareMethod)
                    .business_line("电商")
                    .position("电商商品")
                    .column_name("商品详情页")
                    .share_url(shareUrl)
                    .commodity_id(String.valueOf(params.getGoodsId()))
                    .commodity_name(params.getGoodsName())
                    .commodity_price(params.getGoodsSellePrice())
                    .build();
            // The built record is converted to a JSON object before it is handed to the tracker.
            Tracker.Share.shareCommodity(
                    JSONUtils.toJSONObject(shareCommodity)
                );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
