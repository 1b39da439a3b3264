package com.dorrotor.base_lib.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.dorrotor.base_lib.bean.PostGoodsItem;
import com.dorrotor.base_lib.bean.PostTopicItem;
import com.dorrotor.base_lib.bean.PostUserItem;
import com.dorrotor.base_lib.widget.span.GoodsClickSpan;
import com.dorrotor.base_lib.widget.span.NgmmSpanEditText;
import com.dorrotor.base_lib.widget.span.TopicClickSpan;
import com.dorrotor.base_lib.widget.span.UserClickSpan;

import java.util.List;

/**
 * Styles the topics (" #name "), goods (" $title ") and users (" @name ") named in a post's
 * text as tappable spans.
 */
public class NgmmSpanUtil {

    private static final String USER_PREFIX = " @";
    private static final String USER_POSTFIX = " ";

    /**
     * Every occurrence of each listed item's name gets a span of its kind, in that kind's colour
     * and with its listener (which may be null). A null list styles nothing of that kind.
     */
    public static Spannable getNgmmMultiTextSpanByName(String source,
                                                       int topicColor, int goodsColor, int userColor,
                                                       TopicClickSpan.TopicClickSpanListener topicListener,
                                                       GoodsClickSpan.GoodsClickSpanListener goodsListener,
                                                       UserClickSpan.UserClickSpanListener userListener,
                                                       List<PostTopicItem> topicList,
                                                       List<PostGoodsItem> goodsList,
                                                       List<PostUserItem> userList) {
        SpannableString spannable = new SpannableString(source);
        if (topicList != null) {
            for (PostTopicItem topic : topicList) {
                String name = NgmmSpanEditText.TOPIC_PREFIX + topic.getTopicName() + NgmmSpanEditText.TOPIC_POSTFIX;
                for (int start = source.indexOf(name); start >= 0; start = source.indexOf(name, start + name.length())) {
                    TopicClickSpan span = new TopicClickSpan(topicColor);
                    span.setTopicBean(topic);
                    span.setTopicClickSpanListener(topicListener);
                    spannable.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (goodsList != null) {
            for (PostGoodsItem goods : goodsList) {
                String name = NgmmSpanEditText.GOODS_PREFIX + goods.getGoodsTilte() + NgmmSpanEditText.GOODS_POSTFIX;
                for (int start = source.indexOf(name); start >= 0; start = source.indexOf(name, start + name.length())) {
                    GoodsClickSpan span = new GoodsClickSpan(goodsColor);
                    span.setGoodsBean(goods);
                    span.setGoodsClickSpanListener(goodsListener);
                    spannable.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (userList != null) {
            for (PostUserItem user : userList) {
                String name = USER_PREFIX + user.getUserName() + USER_POSTFIX;
                for (int start = source.indexOf(name); start >= 0; start = source.indexOf(name, start + name.length())) {
                    UserClickSpan span = new UserClickSpan(userColor);
                    span.setPostUserBean(user);
                    span.setUserClickSpanListener(userListener);
                    spannable.setSpan(span, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
