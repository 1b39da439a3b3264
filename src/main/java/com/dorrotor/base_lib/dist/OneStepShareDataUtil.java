/*
 * Turns a cached share response into display groups for one-step sharing, one group per post. One
 * filter keeps only posts without video and the other only posts with video. Each group is filled
 * with the item's id and name, the caller's sell price and the post's copy text. Its items come
 * from the post's image string, split on "|". generateString fills the ${name}, ${price} and
 * ${link} placeholders in such copy text.
 */
package com.dorrotor.base_lib.dist;

import android.text.TextUtils;

import com.dorrotor.base_lib.dist.bean.OneStepGroupBean;
import com.dorrotor.base_lib.dist.bean.OneStepItemBean;
import com.dorrotor.base_lib.dist.bean.OneStepShareParams;
import com.dorrotor.base_lib.net.res.distribution.DistributionShareRes;
import com.dorrotor.base_lib.utils.nlog.NLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One Step Share Data Util
 *
 */

public class OneStepShareDataUtil {

    public static final String TAG_PREFIX = "OneStepShare_";

    private final static String TAG = TAG_PREFIX + OneStepShareDataUtil.class.getSimpleName();

    /**
     * 筛选出图片列表
     */
    public static List<OneStepGroupBean> filterImgBeanList(DistributionShareRes shareRes, OneStepShareParams params) {
        List<OneStepGroupBean> result = new ArrayList<>();
        // A null response, null data or no posts all give an empty list, never null.
        if (shareRes == null) return result;
        DistributionShareRes.DataBean data = shareRes.getData();
        if (data == null) return result;
        if (data.getPosts() == null || data.getPosts().size() <= 0) return result;
        List<DistributionShareRes.DataBean.PostsBean> memoryData = data.getPosts();
        for (DistributionShareRes.DataBean.PostsBean bean : memoryData) {
            // 是视频
            if (!TextUtils.isEmpty(bean.getPostVideos())) continue;
            // Image groups are built with 1 and video groups with 2.
            OneStepGroupBean groupBean = new OneStepGroupBean(1);
            groupBean.setId(shareRes.getData().getItemId());
            groupBean.setName(shareRes.getData().getItemName());
            groupBean.setSellPrice(params.getSellPrice());
            groupBean.setTempleString(bean.getPostCopywriting());
            // A post with an empty image string adds no group at all, even though its copy text
            // was already set.
            if (!TextUtils.isEmpty(bean.getPostImages())) {
                // 有图片
                if (bean.getPostImages().contains("|")) {
                    // For example "a.jpg|b.jpg" gives two items. Java's split drops trailing empty
                    // pieces, so "a.jpg|" gives one item.
                    List<String> sList = Arrays.asList(bean.getPostImages().split("\\|"));
                    for (String str : sList) {
                        OneStepItemBean itemBean = new OneStepItemBean();
                        itemBean.setRelativeUrl(str);
                        NLog.info(TAG, "RelativeUrl = " + str);
                        groupBean.addItemBean(itemBean);
                    }
                } else {
                    // An image string without "|" becomes a single item.
                    OneStepItemBean itemBean = new OneStepItemBean();
                    itemBean.setRelativeUrl(bean.getPostImages());
                    groupBean.addItemBean(itemBean);
                }
                result.add(groupBean);
            }
        }
        return result;
    }


    /**
     *  筛选出仅视频列表
     */
    public static List<OneStepGroupBean> filterVideoBeanList(DistributionShareRes shareRes, OneStepShareParams params) {
        List<OneStepGroupBean> result = new ArrayList<>();
        if (shareRes == null) return result;
        DistributionShareRes.DataBean data = shareRes.getData();
        if (data == null) return result;
        if (data.getPosts() == null || data.getPosts().size() <= 0) return result;
        List<DistributionShareRes.DataBean.PostsBean> memoryData = data.getPosts();
        for (DistributionShareRes.DataBean.PostsBean bean : memoryData) {
            // 不是视频
            if (TextUtils.isEmpty(bean.getPostVideos())) continue;
            OneStepGroupBean groupBean = new OneStepGroupBean(2);
            groupBean.setId(shareRes.getData().getItemId());
            groupBean.setName(shareRes.getData().getItemName());
            groupBean.setSellPrice(params.getSellPrice());
            groupBean.setTempleString(bean.getPostCopywriting());
            // A video post with no image string adds no group.
            if (!TextUtils.isEmpty(bean.getPostImages())) {
                // 有图片
                if (bean.getPostImages().contains("|")) {
                    List<String> sList = Arrays.asList(bean.getPostImages().split("\\|"));
                    for (String str : sList) {
                        OneStepItemBean itemBean = new OneStepItemBean();
                        itemBean.setRelativeUrl(str);
                        // Every image item in the group carries the same video string of its post.
                        itemBean.setVideoUrl(bean.getPostVideos());
                        groupBean.addItemBean(itemBean);
                    }
                } else {
                    OneStepItemBean itemBean = new OneStepItemBean();
                    itemBean.setRelativeUrl(bean.getPostImages());
                    itemBean.setVideoUrl(bean.getPostVideos());
                    groupBean.addItemBean(itemBean);
                }
                result.add(groupBean);
            }
        }
        return result;
    }

    /**
     * 1. 字符串中是否存在${name} , 存在 替换为商品名称 , 不存在 忽略
     * 2. 字符串中是否存在${price} , 存在 替换为商品价格 , 不存在 忽略
     * 3. 字符串中是否存在${link} , 存在 替换为商品链接 , 不存在 忽略
     * @param name nullable
     * @param price nullable
     * @param link nullable
     */
    public static String generateString(String str, String name, String price, String link) {
        // Starts as the input, so text without placeholders is returned unchanged.
        String result = str;
        try {
            NLog.info("DEVUSER", "generateString(" + " " + str + " ," + " " + name + " ," + " " + price + " ," + " " + link + " " + ")");
            // With "${name} only ${price}", name "Tea" and a null price, the result is "Tea only
            // ". A null replacement becomes an empty string. A null str throws here, the catch
            // swallows it, and null is returned.
            if (str.contains("${name}")) {
                result = str.replace("${name}", name == null ? "" : name);
            }
            if (result.contains("${price}")) {
                result = result.replace("${price}", price == null ? "" : price);
            }
            if (str.contains("${link}")) {
                result = result.replace("${link}", link == null ? "" : link);
            }
        } catch (Exception e) {
        }
        return result;
    }
}
