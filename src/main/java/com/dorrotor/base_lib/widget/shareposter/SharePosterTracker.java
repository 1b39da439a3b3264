/*
 * Sends one analytics event per share, chosen by the poster's share type: type 2 sends a course
 * event, 7 or 8 a math game event, 1 a commodity event and 6 a knowledge event. Any other type, or
 * null params, sends nothing. The share method is passed through unchanged in every event, and the
 * protected link is reported as the share URL.
 */
package com.dorrotor.base_lib.widget.shareposter;

import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.tracker.bean.common.CommonShareBean;
import com.dorrotor.base_lib.tracker.bean.content.ShareCourse;
import com.dorrotor.base_lib.tracker.bean.mall.ShareCommodity;
import com.dorrotor.base_lib.utils.JSONUtils;

public class SharePosterTracker {
    public static void track(String shareMethod, SharePosterParams sharePosterParams) {
        if (sharePosterParams == null) {
            return;
        }
        // Each type reports the fields its tracker takes. For example, the math event sends only
        // the method, position and link.
        int type = sharePosterParams.getShareType();
        if (type == 2) {
            // 课程分享
            ShareCourse shareCourse = new ShareCourse();
            // 分享渠道
            shareCourse.setShare_method(shareMethod);
            // 课程id
            shareCourse.setCourse_id(String.valueOf(sharePosterParams.getGoodsId()));
            // 课程名称
            shareCourse.setCourse_title(sharePosterParams.getGoodsName());
            // 分享位置
            shareCourse.setPosition(sharePosterParams.getSharePosition());
            // 分享链接
            shareCourse.setShare_url(sharePosterParams.getProtectedLink());
            Tracker.Content.shareCourse(shareCourse);
        } else if (type == 8 || type == 7) {
            //数学游戏分享
            Tracker.Math.mathShare(shareMethod,
                    sharePosterParams.getSharePosition(),
                    sharePosterParams.getProtectedLink());
        } else if (type == 1) {
            // 商品
            try {
                // The business line, position and column are fixed strings. The commodity price is
                // the double goods sell price, not the formatted price string.
                ShareCommodity shareCommodity = new ShareCommodity.Builder()
                        .share_method(shareMethod)
                        .business_line("电商")
                        .position("电商商品")
                        .column_name("商品详情页")
                        .share_url(sharePosterParams.getProtectedLink())
                        .commodity_id(String.valueOf(sharePosterParams.getGoodsId()))
                        .commodity_name(sharePosterParams.getGoodsName())
                        .commodity_price(sharePosterParams.getGoodsSellPrice())
                        .build();

                // The commodity bean is converted to JSON before it is sent. A failure in building
                // or converting is printed, and the event is dropped.
                Tracker.Share.shareCommodity(JSONUtils.toJSONObject(shareCommodity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            //知识百科
            Tracker.Content.freeCourseShare(new CommonShareBean.Builder()
                    .columnName("知识百科")
                    .shareMethod(shareMethod)
                    .position(sharePosterParams.getSharePosition())
                    .shareUrl(sharePosterParams.getProtectedLink())
                    .build());
        }
    }
}
