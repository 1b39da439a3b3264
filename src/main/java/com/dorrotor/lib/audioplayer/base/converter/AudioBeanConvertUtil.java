/*
 * Turns the app's many server response beans into the audio player's shared shapes: AudioListBean,
 * a playlist with header fields, and AudioBean, one track. One method, convertAudioBeanToMusic,
 * converts back to LearnMusicBean. Most sources come in pairs: a list method copies course-level
 * fields into the header, then loops over the items and calls its paired item method with the same
 * parent response. That way each track repeats the header's bizType, bizTypeExpand1, courseId and
 * cover. Detail-only sources are wrapped into a one-track list by the "2List" and single-wrap
 * methods, which build the track before the header. Every method is static and stateless; several
 * return null for empty input, a filtered-out item or a failed parse, so callers must check.
 */
package com.dorrotor.lib.audioplayer.base.converter;

import android.text.TextUtils;

import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.bean.ColumnGoodsRelationBean;
import com.dorrotor.base_lib.net.bean.AlbumStoryBean;
import com.dorrotor.base_lib.net.bean.PlayListItemBean;
import com.dorrotor.base_lib.net.res.AlbumStoryListBean;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.net.res.FollowReadcategoryListRes;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.net.res.ReadcategoryListBean;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeBean;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.ChildcareNodeListResponse;
import com.dorrotor.base_lib.net.res.freecourse.LatestWeekBookNodeListRes;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeListBean;
import com.dorrotor.base_lib.net.res.learn.BabyCareCourseDetailRes;
import com.dorrotor.base_lib.net.res.learn.LearnMusicBean;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.net.res.parent_channel.NodeDetailRes;
import com.dorrotor.base_lib.net.res.parentchild.ParentChildTaskIndexBean;
import com.dorrotor.base_lib.net.res.parentchild.SleepStoryBean;
import com.dorrotor.base_lib.net.res.week_book.WeekBookRes;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AudioBeanConvertUtil {

    /*
     * 以下是对不同类型的音频数据转换成全局音频播放数据,根据业务需求转换
     */

    /**
     * [CC首页] 热歌榜和歌谣列表数据转换
     */
    public static AudioListBean convertCCHomeListBean(HomeLoreRes response, boolean isHotList) {
        // The hot list and the regular lore list share one conversion; isHotList only picks which
        // of the response's two lists is read, so the null start value is always overwritten
        // before use.
        List<HomeLoreRes.LoreData> loreData = null;
        if (isHotList) {
            loreData = response.getHotLoreData();
        } else {
            loreData = response.getLoreData();
        }
        // A null or empty item list yields null rather than an AudioListBean with no tracks, so
        // callers can treat null as "nothing to play" and skip starting the player.
        if (CollectionUtils.isEmpty(loreData)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();
        // The header's bizType 5 / bizTypeExpand1 1 pair is repeated on every track by
        // convertCCHomeBean; change both places together or the tracks will not match the list
        // they sit in.
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(1);
        audioListBean.setCourseId(response.getCourseId());
        audioListBean.setName(response.getCourseName());
        audioListBean.setFrontCover(response.getCourseFrontCover());

        List<AudioBean> bodies = new ArrayList<>();
        // Tracks are added in the order the response lists them, and each one receives the whole
        // response so it can copy the course id, course name and course cover from the parent.
        for (HomeLoreRes.LoreData data : loreData) {
            bodies.add(convertCCHomeBean(response, data));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [CC首页] 热歌榜和歌谣列表数据转换
     */
    public static AudioBean convertCCHomeBean(HomeLoreRes parentBean, HomeLoreRes.LoreData loreData) {
        // Builds one track from a lore item of the CC home response: course-level fields (cover,
        // course id, course name as parent name) come from parentBean, and per-item fields come
        // from loreData. Unlike the node variants, no tag prefix is added to the title and no type
        // or publish date is set.
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(1);
        body.setFrontCover(parentBean.getCourseFrontCover());
        body.setCourseId(parentBean.getCourseId());
        body.setParentName(parentBean.getCourseName());

        body.setName(loreData.getTitle());
        body.setRelationId(loreData.getRelaId());
        body.setSourceId(loreData.getSourceId());
        body.setContentId(loreData.getContentId());
        body.setDuration(loreData.getDuration());
        body.setCreateTime(loreData.getCreateTime());
        body.setUpdateTime(loreData.getUpdateTime());
        // The play percent is cast to float before it is stored on the track.
        body.setPlayPercent((float) loreData.getPlayPercent());
        return body;
    }


    /**
     * [尼可先生播播]课程的列表转列表实体
     */
    public static AudioListBean convertNicoRadioHomeListBean(HomeLoreRes response) {
        // Only the regular lore list is read here, never the hot list, and bizTypeExpand1 10
        // (instead of 1) is what separates these playlists from the CC home ones built from the
        // same response type.
        List<HomeLoreRes.LoreData> loreData = response.getLoreData();
        if (CollectionUtils.isEmpty(loreData)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(10);
        audioListBean.setCourseId(response.getCourseId());
        audioListBean.setName(response.getCourseName());
        // The course subtitle is copied to the header here and to every track in
        // convertNicoRadioHomeBean, which the CC home conversion does not do.
        audioListBean.setCourseSubTitle(response.getCourseSubTitle());
        audioListBean.setFrontCover(response.getCourseFrontCover());
        List<AudioBean> bodies = new ArrayList<>();
        for (HomeLoreRes.LoreData data : loreData) {
            bodies.add(convertNicoRadioHomeBean(response, data));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [尼可先生播播]课程的详情转详情实体
     */
    public static AudioBean convertNicoRadioHomeBean(HomeLoreRes parentBean, HomeLoreRes.LoreData loreData) {
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(10);
        body.setFrontCover(parentBean.getCourseFrontCover());
        body.setCourseId(parentBean.getCourseId());
        body.setParentName(parentBean.getCourseName());
        body.setCourseSubTitle(parentBean.getCourseSubTitle());

        body.setName(loreData.getTitle());
        // Unlike convertCCHomeBean, this variant also carries the item subtitle and the parent's
        // course subtitle onto the track.
        body.setSubtitle(loreData.getSubTitle());
        body.setRelationId(loreData.getRelaId());
        body.setSourceId(loreData.getSourceId());
        body.setContentId(loreData.getContentId());
        body.setDuration(loreData.getDuration());
        body.setCreateTime(loreData.getCreateTime());
        body.setUpdateTime(loreData.getUpdateTime());
        body.setPlayPercent((float) loreData.getPlayPercent());
        return body;
    }


    /**
     * [CC底部和音频列表]进入列表和当前播放列表请求的列表数据转换
     */
    public static AudioListBean convertCCNodeListBean(ChildcareNodeListResponse response) {
        // The response is dereferenced directly, so callers must pass a non-null response; a null
        // or empty data list still returns null instead of a list with no tracks.
        List<ChildcareNodeBean> data = response.getData();
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();

        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(1);
        audioListBean.setCourseId(response.getCourseId());
        // The header name comes from the course title field of this response type, and the same
        // value becomes each track's parent name.
        audioListBean.setName(response.getCourseTitle());
        audioListBean.setFrontCover(response.getCourseFrontCover());
        List<AudioBean> bodies = new ArrayList<>();
        for (ChildcareNodeBean nodeBean : data) {
            // Each node becomes one track through convertCCareNodeBean with the shared response
            // passed as parent, so course id, course title and course cover are identical across
            // all tracks.
            bodies.add(convertCCareNodeBean(response, nodeBean));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [CC底部和音频列表]进入列表和当前播放列表请求的列表内容转换
     */
    public static AudioBean convertCCareNodeBean(ChildcareNodeListResponse parentBean, ChildcareNodeBean nodeBean) {
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(1);
        body.setCourseId(parentBean.getCourseId());
        body.setParentName(parentBean.getCourseTitle());

        body.setRelationId(nodeBean.getRelaId());
        body.setSourceId(nodeBean.getSourceId());
        body.setContentId(nodeBean.getContentId());
        // When the node has a non-empty tag, it is prefixed to the title with a full-width bar
        // separator; for example tag "Week 3" and title "Bath time" give "Week 3丨Bath time". With
        // a null or empty tag the title is kept as is.
        String title = nodeBean.getTitle();
        String tag = nodeBean.getTag();
        if (!TextUtils.isEmpty(tag)) {
            title = tag + "丨" + title;
        }
        body.setName(title);
        body.setSubtitle(nodeBean.getSubTitle());

        // The cover is the parent course cover, not a per-node image, so every track in the list
        // shows the same artwork as the header.
        body.setFrontCover(parentBean.getCourseFrontCover());

        body.setType(nodeBean.getType());
        body.setDuration(nodeBean.getDuration());
        body.setPublishDate(nodeBean.getPublishDate());
        body.setCreateTime(nodeBean.getCreateTime());
        body.setUpdateTime(nodeBean.getUpdateTime());
        body.setPlayPercent(nodeBean.getPlayPercent());
        return body;
    }


    /**
     * [尼可先生播播]课程的列表转列表实体
     */
    public static AudioListBean convertNicoRadioListBean(ChildcareNodeListResponse response) {
        // A null response returns null here, before the data list is read.
        if (response == null) {
            return null;
        }
        List<ChildcareNodeBean> data = response.getData();
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(10);
        audioListBean.setCourseId(response.getCourseId());
        audioListBean.setName(response.getCourseTitle());
        audioListBean.setFrontCover(response.getCourseFrontCover());

        List<AudioBean> bodies = new ArrayList<>();
        for (ChildcareNodeBean nodeBean : data) {
            // Tracks are built by convertNicoRadioNdeBean; since the response was checked non-null
            // above, that method's null branch is not taken from here.
            bodies.add(convertNicoRadioNdeBean(response, nodeBean));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [尼可先生播播]课程的详情转详情实体
     */
    public static AudioBean convertNicoRadioNdeBean(ChildcareNodeListResponse parentBean, ChildcareNodeBean nodeBean) {
        // A null parent yields a null track. nodeBean is dereferenced without a check, so it must
        // be non-null.
        if (parentBean == null) {
            return null;
        }
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(10);
        body.setCourseId(parentBean.getCourseId());
        body.setParentName(parentBean.getCourseTitle());

        body.setRelationId(nodeBean.getRelaId());
        body.setSourceId(nodeBean.getSourceId());
        body.setContentId(nodeBean.getContentId());

        // Same tag prefix rule as convertCCareNodeBean: a non-empty tag becomes "tag丨title", an
        // empty or null one leaves the title unchanged.
        String title = nodeBean.getTitle();
        String tag = nodeBean.getTag();
        if (!TextUtils.isEmpty(tag)) {
            title = tag + "丨" + title;
        }
        body.setName(title);
        body.setSubtitle(nodeBean.getSubTitle());

        body.setFrontCover(parentBean.getCourseFrontCover());

        body.setType(nodeBean.getType());
        body.setDuration(nodeBean.getDuration());
        body.setPublishDate(nodeBean.getPublishDate());
        body.setCreateTime(nodeBean.getCreateTime());
        body.setUpdateTime(nodeBean.getUpdateTime());
        body.setPlayPercent(nodeBean.getPlayPercent());
        return body;
    }


    /**
     * [CC音频课件详情]进入列表和当前播放列表请求的数据转换
     */
    public static AudioBean convertChildcareNodeDetailBean(
            ChildcareNodeDetailBean contentDetailBean) {
        // The detail bean carries the course fields itself, so no parent argument is needed. The
        // track cover comes from the detail's own front cover, while the Nico detail variant below
        // uses the course cover. No tag prefix is applied here.
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(1);
        body.setRelationId(contentDetailBean.getRelaId());
        body.setSourceId(contentDetailBean.getSourceId());
        body.setCourseId(contentDetailBean.getCourseId());
        body.setParentName(contentDetailBean.getCourseTitle());
        body.setName(contentDetailBean.getTitle());
        body.setSubtitle(contentDetailBean.getSubTitle());
        body.setFrontCover(contentDetailBean.getFrontCover());
        body.setType(contentDetailBean.getType());
        body.setContentId(contentDetailBean.getContentId());
        body.setDuration(contentDetailBean.getDuration());
        body.setPublishDate(contentDetailBean.getPublishDate());
        body.setCreateTime(contentDetailBean.getCreateTime());
        body.setUpdateTime(contentDetailBean.getUpdateTime());
        // The play percent is read through getPlayPrecent, the getter name this detail bean
        // provides.
        body.setPlayPercent(contentDetailBean.getPlayPrecent());
        return body;
    }

    /**
     * [尼可先生播播]课程的详情转列表实体
     */
    public static AudioListBean convertNicoRadioNodeDetail2List(ChildcareNodeDetailBean contentDetailBean) {
        // The track is built first, then the header is filled from the same detail bean, so the
        // result is a one-track list and never null.
        AudioBean audioBean = convertNicoRadioNodeDetail(contentDetailBean);
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(10);
        audioListBean.setCourseId(contentDetailBean.getCourseId());
        audioListBean.setFrontCover(contentDetailBean.getCourseFrontCover());
        audioListBean.setName(contentDetailBean.getCourseTitle());
        List<AudioBean> bodies = new ArrayList<>();
        bodies.add(audioBean);
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [尼可先生播播]课程的详情转详情实体
     */
    public static AudioBean convertNicoRadioNodeDetail(ChildcareNodeDetailBean contentDetailBean) {
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(10);
        // This Nico detail conversion sets no parent name on the track, unlike
        // convertChildcareNodeDetailBean; the course title reaches only the list header in
        // convertNicoRadioNodeDetail2List.
        body.setRelationId(contentDetailBean.getRelaId());
        body.setSourceId(contentDetailBean.getSourceId());
        body.setCourseId(contentDetailBean.getCourseId());
        body.setContentId(contentDetailBean.getContentId());

        body.setName(contentDetailBean.getTitle());
        body.setSubtitle(contentDetailBean.getSubTitle());

        // The course cover is used rather than a per-node cover, matching the header cover set in
        // convertNicoRadioNodeDetail2List.
        body.setFrontCover(contentDetailBean.getCourseFrontCover());
        body.setType(contentDetailBean.getType());
        body.setDuration(contentDetailBean.getDuration());
        body.setPublishDate(contentDetailBean.getPublishDate());
        body.setCreateTime(contentDetailBean.getCreateTime());
        body.setUpdateTime(contentDetailBean.getUpdateTime());
        body.setPlayPercent(contentDetailBean.getPlayPrecent());
        return body;
    }


    /**
     * [轻课程]图文列表中最新一课的数据转换
     */
    public static AudioListBean convertWeekBookLatest(LatestWeekBookNodeListRes response) {
        // A null or empty lore list returns null. The response itself must be non-null because it
        // is read without a check.
        List<LatestWeekBookNodeListRes.LoreDataBean> loreData = response.getLoreData();
        if (CollectionUtils.isEmpty(loreData)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(4);
        audioListBean.setCourseId(response.getCourseId());
        audioListBean.setCategoryId(response.getCategoryId());
        // The header is named after the category, while the course name goes to courseTitle, so a
        // player screen can show both levels.
        audioListBean.setName(response.getCategoryName());
        audioListBean.setCourseTitle(response.getCourseName());
        // The header uses the category cover when it is non-empty and otherwise the course cover.
        // Each track, in convertLatestWeekBookNode, adds a third step using the fixed fallback
        // cover address.
        if (TextUtils.isEmpty(response.getCategoryFrontCover())) {
            audioListBean.setFrontCover(response.getCourseFrontCover());
        } else {
            audioListBean.setFrontCover(response.getCategoryFrontCover());
        }

        List<AudioBean> bodies = new ArrayList<>();
        // The loop passes an index rather than the item, so convertLatestWeekBookNode fetches
        // response.getLoreData().get(i) again; the response must return the same list on each call
        // for the indices to line up.
        for (int i = 0; i < loreData.size(); i++) {
            bodies.add(convertLatestWeekBookNode(response, i));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [轻课程]图文列表中最新一课的内容转换
     */
    public static AudioBean convertLatestWeekBookNode(LatestWeekBookNodeListRes response, int position) {
        // position must be within 0 to size-1 of the response's lore list; anything else makes
        // List.get throw IndexOutOfBoundsException.
        LatestWeekBookNodeListRes.LoreDataBean loreDataBean = response.getLoreData().get(position);
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(4);

        // Both the parent name and the category name of the track are the category name, matching
        // the header name set in convertWeekBookLatest.
        body.setParentName(response.getCategoryName());
        body.setCourseId(response.getCourseId());
        body.setCategoryId(response.getCategoryId());
        body.setCategoryName(response.getCategoryName());
        body.setRelationId(loreDataBean.getRelaId());

        body.setName(loreDataBean.getTitle());
        body.setSubtitle(loreDataBean.getSubTitle());

        body.setContentId(loreDataBean.getContentId());
        body.setSourceId(loreDataBean.getSourceId());

        body.setTag(loreDataBean.getTag());

        // Cover choice runs in three steps: the category cover if non-empty, else the course cover
        // if non-empty, else the fixed fallback cover address. For example an empty category cover
        // and course cover "c.png" give "c.png".
        if (!TextUtils.isEmpty(response.getCategoryFrontCover())) {
            body.setFrontCover(response.getCategoryFrontCover());
        } else if (!TextUtils.isEmpty(response.getCourseFrontCover())) {
            body.setFrontCover(response.getCourseFrontCover());
        } else {
            body.setFrontCover("https://cdn.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png");
        }

        // Only the duration is copied among the timing fields; timestamps, publish date and play
        // percent stay unset for these tracks.
        body.setDuration(loreDataBean.getDuration());
        return body;
    }

    /**
     * [轻课程]图文列表的数据转换
     */
    public static AudioListBean convertWeekBookBean(WeekBookRes.ResponseListItem response) {
        // Same shape as convertWeekBookLatest but for one item of the week book list response; a
        // null or empty lore list returns null.
        List<WeekBookRes.LoreDataItem> loreData = response.getLoreData();
        if (CollectionUtils.isEmpty(loreData)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(4);
        audioListBean.setCourseId(response.getCourseId());
        audioListBean.setCategoryId(response.getCategoryId());
        audioListBean.setName(response.getCategoryName());
        audioListBean.setCourseTitle(response.getCourseName());

        // The header uses the same three-step cover rule as convertWeekBookImteBean, so the header
        // and its tracks end up with the same image.
        if (!TextUtils.isEmpty(response.getCategoryFrontCover())) {
            audioListBean.setFrontCover(response.getCategoryFrontCover());
        } else if (!TextUtils.isEmpty(response.getCourseFrontCover())) {
            audioListBean.setFrontCover(response.getCourseFrontCover());
        } else {
            audioListBean.setFrontCover("https://cdn.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png");
        }


        List<AudioBean> bodies = new ArrayList<>();
        for (int i = 0; i < loreData.size(); i++) {
            // Index-based like convertWeekBookLatest, so convertWeekBookImteBean looks up the same
            // position again on response.getLoreData().
            bodies.add(convertWeekBookImteBean(response, i));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [轻课程]图文列表的内容转换
     */
    public static AudioBean convertWeekBookImteBean(WeekBookRes.ResponseListItem response, int position) {
        // position must index into the response's lore list; the same element is read that the
        // loop above counted.
        WeekBookRes.LoreDataItem loreDataItem = response.getLoreData().get(position);
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(4);

        body.setParentName(response.getCategoryName());
        body.setCourseId(response.getCourseId());
        body.setCategoryId(response.getCategoryId());
        body.setCategoryName(response.getCategoryName());
        body.setRelationId(loreDataItem.getRelaId());

        body.setName(loreDataItem.getTitle());
        body.setSubtitle(loreDataItem.getSubTitle());

        body.setContentId(loreDataItem.getContentId());
        body.setSourceId(loreDataItem.getSourceId());

        body.setTag(loreDataItem.getTag());

        // Category cover, then course cover, then the fixed fallback cover address, the same rule
        // as the header above.
        if (!TextUtils.isEmpty(response.getCategoryFrontCover())) {
            body.setFrontCover(response.getCategoryFrontCover());
        } else if (!TextUtils.isEmpty(response.getCourseFrontCover())) {
            body.setFrontCover(response.getCourseFrontCover());
        } else {
            body.setFrontCover("https://cdn.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png");
        }

        body.setDuration(loreDataItem.getDuration());
        return body;
    }

    /**
     * [轻课程]歌词列表数据转换
     */
    public static AudioListBean convertWeekBookNodeList(WeekBookNodeListBean nodeListBean) {
        // A null or empty data list returns null; the list bean itself must be non-null.
        List<WeekBookNodeListBean.NodeBean> dataList = nodeListBean.getDataList();
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(4);
        audioListBean.setCourseId(nodeListBean.getCourseId());
        audioListBean.setCourseTitle(nodeListBean.getCourseTitle());
        audioListBean.setCategoryId(nodeListBean.getCategoryId());
        audioListBean.setName(nodeListBean.getCategoryName());

        // Only the category cover is consulted, and when it is empty the fixed fallback cover
        // address is used; the course cover plays no part in this conversion.
        String categoryFrontCover = nodeListBean.getCategoryFrontCover();
        if (TextUtils.isEmpty(categoryFrontCover)) {
            categoryFrontCover = "https://cdn.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png";
        }
        audioListBean.setFrontCover(categoryFrontCover);

        List<AudioBean> bodies = new ArrayList<>();
        for (WeekBookNodeListBean.NodeBean nodeBean : dataList) {
            // Each node is converted with the same list bean as parent, so category and course
            // fields are shared by every track.
            bodies.add(convertWeekBookNode(nodeListBean, nodeBean));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [轻课程]歌词列表中内容转换
     */
    public static AudioBean convertWeekBookNode(WeekBookNodeListBean nodeListBean, WeekBookNodeListBean.NodeBean nodeBean) {
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(4);

        body.setParentName(nodeListBean.getCategoryName());
        body.setCourseId(nodeListBean.getCourseId());
        body.setCategoryId(nodeListBean.getCategoryId());
        body.setCategoryName(nodeListBean.getCategoryName());

        body.setRelationId(nodeBean.getRelaId());

        body.setName(nodeBean.getTitle());
        body.setSubtitle(nodeBean.getSubTitle());
        body.setContentId(nodeBean.getContentId());
        body.setSourceId(nodeBean.getSourceId());


        body.setTag(nodeBean.getTag());

        // The same category-or-fallback rule as convertWeekBookNodeList, so tracks and header
        // share one cover.
        String categoryFrontCover = nodeListBean.getCategoryFrontCover();
        if (TextUtils.isEmpty(categoryFrontCover)) {
            categoryFrontCover = "https://cdn.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png";
        }
        body.setFrontCover(categoryFrontCover);

        // Unlike the image-and-text week book conversions, this one also copies type, publish
        // date, create and update times and play percent from the node.
        body.setType(nodeBean.getType());
        body.setDuration(nodeBean.getDuration());
        body.setPublishDate(nodeBean.getPublishDate());
        body.setCreateTime(nodeBean.getCreateTime());
        body.setUpdateTime(nodeBean.getUpdateTime());
        body.setPlayPercent(nodeBean.getPlayPercent());
        return body;
    }


    /**
     * Wraps a single week book detail into a one-track list; the track is built first by
     * convertWeekBookNodeDetailBean and the header fields are then taken from the same detail
     * bean.
     */
    public static AudioListBean convertWeekBookNodeDetailBean2List(WeekBookNodeDetailBean nodeDetailBean) {
        AudioBean body = convertWeekBookNodeDetailBean(nodeDetailBean);
        List<AudioBean> bodyList = new ArrayList<>();
        bodyList.add(body);
        AudioListBean listBean = new AudioListBean();
        listBean.setData(bodyList);
        listBean.setBizType(5);
        listBean.setBizTypeExpand1(4);
        listBean.setCourseId(nodeDetailBean.getCourseId());
        listBean.setCategoryId(nodeDetailBean.getCategoryId());
        // The header takes the category cover as returned, while the track built above replaces an
        // empty category cover with the fixed fallback cover address.
        listBean.setFrontCover(nodeDetailBean.getCategoryFrontCover());
        listBean.setName(nodeDetailBean.getCategoryName());
        listBean.setCourseTitle(nodeDetailBean.getCategoryName());
        listBean.setCourseSubTitle(nodeDetailBean.getCategorySubName());
        return listBean;
    }


    /**
     * 轻课程详情
     */
    public static AudioBean convertWeekBookNodeDetailBean(WeekBookNodeDetailBean nodeDetailBean) {
        // Turns one week book detail into a track with category and course ids, category name as
        // parent name, and a tag-prefixed title.
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(4);

        body.setParentName(nodeDetailBean.getCategoryName());
        body.setCourseId(nodeDetailBean.getCourseId());
        body.setCategoryId(nodeDetailBean.getCategoryId());
        body.setCategoryName(nodeDetailBean.getCategoryName());
        body.setRelationId(nodeDetailBean.getRelaId());

        String title = nodeDetailBean.getTitle();
        String tag = nodeDetailBean.getTag();
        if (!TextUtils.isEmpty(tag)) {
            // A non-empty tag is combined with the title through the content_tag_title string
            // resource, with tag and title as its two format arguments in that order. This reads
            // resources from BaseApplication.appContext, so it must already be set when this runs.
            title = String.format(BaseApplication.appContext.getResources().getString(R.string.content_tag_title), tag, title);
        }
        body.setName(title);
        body.setSubtitle(nodeDetailBean.getSubTitle());

        body.setType(nodeDetailBean.getType());
        body.setSourceId(nodeDetailBean.getSourceId());
        body.setContentId(nodeDetailBean.getContentId());
        body.setCreateTime(nodeDetailBean.getCreateTime());
        body.setPublishDate(nodeDetailBean.getPublishDate());
        // Duration and play percent are not copied here, unlike convertWeekBookNode.
        body.setUpdateTime(nodeDetailBean.getUpdateTime());

        String categoryFrontCover = nodeDetailBean.getCategoryFrontCover();
        if (TextUtils.isEmpty(categoryFrontCover)) {
            categoryFrontCover = "https://cdn.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png";
        }
        body.setFrontCover(categoryFrontCover);
        return body;
    }


    /**
     * [我的收藏列表]进入列表和当前播放列表请求的数据转换
     */
    public static AudioListBean convertPlayList(PlayListBean playListBean) {
        // Converts a collection playlist: bizType 1 with the goods type as bizTypeExpand1 on both
        // header and tracks. There is no empty check, so an empty data list gives a header with no
        // tracks rather than null.
        AudioListBean audioListBean = new AudioListBean();
        ArrayList<AudioBean> bodies = new ArrayList<>();

        audioListBean.setCourseId(playListBean.getGoodsId());
        audioListBean.setFrontCover(playListBean.getGoodsFrontCover());
        audioListBean.setName(playListBean.getGoodsName());

        audioListBean.setBizType(1);
        audioListBean.setBizTypeExpand1(playListBean.getGoodsType());

        // getData() is iterated directly and so must be non-null.
        for (PlayListItemBean listItemBean : playListBean.getData()) {
            AudioBean body = new AudioBean();

            body.setCourseId(playListBean.getGoodsId());

            // Goods type 2 gives each track its own item name with the goods name as parent; goods
            // type 1 names every track after the goods itself. For any other goods type, name,
            // parent name and cover stay unset on the track.
            if (playListBean.getGoodsType() == 2) {
                body.setName(listItemBean.getName());
                body.setParentName(playListBean.getGoodsName());

                body.setFrontCover(playListBean.getGoodsFrontCover());
            } else if (playListBean.getGoodsType() == 1) {
                body.setName(playListBean.getGoodsName());

                body.setFrontCover(playListBean.getGoodsFrontCover());
            }
            body.setContentId(listItemBean.getContentId());
            body.setCreateTime(listItemBean.getCreateTime());
            body.setDuration(listItemBean.getDuration());

            // The item's own id becomes the relation id, where other conversions use a relation-id
            // field from the item.
            body.setRelationId(listItemBean.getId());

            body.setPublishDate(listItemBean.getPublishDate());
            body.setSubtitle(listItemBean.getSubtitle());
            body.setTag(listItemBean.getTag());
            body.setType(listItemBean.getType());

            body.setBizType(1);
            body.setBizTypeExpand1(playListBean.getGoodsType());
            body.setUpdateTime(listItemBean.getUpdateTime());
            body.setPlayPercent(listItemBean.getPlayPercent());

            body.setSourceId(listItemBean.getSourceId());

            bodies.add(body);
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * [家庭任务]进入详情和列表播放的内容转换
     */
    public static AudioBean convertParentChildtaskBean(ParentChildTaskIndexBean parentIndexBean,
                                                       ParentChildTaskIndexBean.TaskBean task) {
        // Non-audio tasks produce null instead of a track, so callers building a list from tasks
        // must skip null results.
        if (!task.isAudio()) {
            return null;
        }
        AudioBean body = new AudioBean();
        body.setBizType(5);
        // bizTypeExpand1 10001 marks these tracks apart from the course-based ones sharing bizType
        // 5.
        body.setBizTypeExpand1(10001);
        body.setParentName(parentIndexBean.getTitle());

        body.setCourseId(parentIndexBean.getCourseId());

        // The task's lore id is used as the relation id, and the cover comes from the task rather
        // than the parent index.
        body.setRelationId(task.getLoreId());

        body.setName(task.getTitle());
        body.setSubtitle(task.getDetail());

        body.setSourceId(task.getSourceId());
        body.setContentId(task.getContentId());

        body.setDuration(task.getDuration());
        body.setFrontCover(task.getFrontCover());
        return body;
    }

    /**
     * 单个音频转列表
     */
    public static AudioListBean convertAudioListBean(AudioBean audioBean) {
        // A null track gives a null list.
        if (audioBean == null) {
            return null;
        }

        AudioListBean audioListBean = new AudioListBean();
        // The header copies the track's bizType pair, course id and cover, and uses the track's
        // parent name as the list name, so the one-track list is consistent with its only entry.
        audioListBean.setBizType(audioBean.getBizType());
        audioListBean.setBizTypeExpand1(audioBean.getBizTypeExpand1());
        audioListBean.setCourseId(audioBean.getCourseId());
        audioListBean.setName(audioBean.getParentName());
        audioListBean.setFrontCover(audioBean.getFrontCover());

        List<AudioBean> bodies = new ArrayList<>();
        bodies.add(audioBean);
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * 小故事
     */
    public static AudioListBean convertLittleStoryList(List<SleepStoryBean> sleepStoryBeans) {
        // No null or empty check: an empty input list yields a header with no tracks, and the
        // header carries no course id, name or cover, only the bizType pair 5 / 10002 shared with
        // the album story lists.
        AudioListBean audioListBean = new AudioListBean();

        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(10002);

        List<AudioBean> bodies = new ArrayList<>();
        for (SleepStoryBean storyBean : sleepStoryBeans) {
            bodies.add(convertLittleStoryBean(storyBean));
        }
        audioListBean.setData(bodies);
        return audioListBean;
    }

    /**
     * 小故事内容转换
     */
    public static AudioBean convertLittleStoryBean(SleepStoryBean bean) {
        AudioBean body = new AudioBean();

        body.setBizType(5);
        body.setBizTypeExpand1(10002);

        body.setName(bean.getTitle());
        body.setSubtitle(bean.getSubTitle());

        body.setRelationId(bean.getRelaId());
        body.setContentId(bean.getContentId());
        // The story's server id is stored as the course id.
        body.setCourseId(bean.getServerId());
        body.setSourceId(bean.getSourceId());

        body.setDuration(bean.getDuration());
        body.setFrontCover(bean.getFrontCover());
        return body;
    }

    /**
     * 绘本精读
     */
    public static AudioListBean convertAlbumStoryList(AlbumStoryListBean albumBean,
            ArrayList<AlbumStoryBean> bodyList) {
        // Shares the bizType pair 5 / 10002 with the little story conversion; the album's server
        // id becomes the course id and its title the list name.
        AudioListBean audioListBean = new AudioListBean();

        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(10002);
        audioListBean.setFrontCover(albumBean.getFrontCover());
        audioListBean.setCourseId(albumBean.getServerId());
        audioListBean.setName(albumBean.getTitle());

        List<AudioBean> audioBeans = new ArrayList<>();
        // bodyList must be non-null; each story is converted with the album so the album title
        // becomes every track's parent name.
        for (AlbumStoryBean storyBean : bodyList) {
            audioBeans.add(convertAlbumStoryBean(storyBean, albumBean));
        }
        audioListBean.setData(audioBeans);
        return audioListBean;
    }

    /**
     * 绘本精读
     */
    public static AudioBean convertAlbumStoryBean(AlbumStoryBean bean, AlbumStoryListBean albumBean) {
        AudioBean body = new AudioBean();

        body.setBizType(5);
        body.setBizTypeExpand1(10002);

        // The story id serves as the relation id. The cover is the story's own cover, so tracks
        // can show different artwork from the album header.
        body.setRelationId(bean.getStoryId());
        body.setSourceId(bean.getSourceId());
        body.setCourseId(albumBean.getServerId());
        body.setContentId(bean.getContentId());

        body.setParentName(albumBean.getTitle());
        body.setName(bean.getStoryTitle());
        body.setSubtitle(bean.getStorySubTitle());

        body.setFrontCover(bean.getStoryFrontCover());

        body.setDuration(bean.getDuration());
        return body;
    }


    /**
     * 内容详情bean转音频
     */
    public static AudioBean coverParentChannelDetailBean(NodeDetailRes res) {
        // Only duration, content id, cover, title and introduction are set: relation id, source id
        // and course id stay unset. The content id comes from the child-rearing audio field.
        AudioBean body = new AudioBean();
        body.setBizType(5);
        body.setBizTypeExpand1(5);

        body.setDuration(res.getChildRearingAudioDuration());
        body.setContentId(res.getChildRearingAudio());
        body.setFrontCover(res.getFrontCover());
        body.setName(res.getTitle());
        body.setSubtitle(res.getIntroduction());
        return body;
    }

    /**
     * Wraps the detail into a one-track list whose header repeats the track's cover and title and
     * the bizType pair 5 / 5.
     */
    public static AudioListBean coverParentChannelListBean(NodeDetailRes res) {
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        audioListBean.setBizTypeExpand1(5);

        audioListBean.setFrontCover(res.getFrontCover());
        audioListBean.setName(res.getTitle());

        List<AudioBean> audioBeans = new ArrayList<>();
        audioBeans.add(coverParentChannelDetailBean(res));
        audioListBean.setData(audioBeans);
        return audioListBean;
    }


    /**
     * 学习胎教音乐
     */
    public static AudioListBean convertLearnMusicList(List<LearnMusicBean> learnMusicBeans) {
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(5);
        // The course id is taken from the first element only when the list has at least one
        // element and that element is non-null. The loop below still converts every element, so
        // each one must be non-null.
        if (CollectionUtils.size(learnMusicBeans) > 0 && learnMusicBeans.get(0) != null) {
            audioListBean.setCourseId(learnMusicBeans.get(0).getCourseId());
        }
        audioListBean.setBizTypeExpand1(6);
        List<AudioBean> audioBeans = new ArrayList<>();
        for (LearnMusicBean microVideoBean : learnMusicBeans) {
            audioBeans.add(convertLearnMusicBean(microVideoBean));
        }
        audioListBean.setData(audioBeans);
        return audioListBean;
    }

    /**
     * Builds one track from a music bean, using the fixed fallback cover address when the bean has
     * no cover URL. Lyric location and month phase are carried so convertAudioBeanToMusic can
     * restore them.
     */
    public static AudioBean convertLearnMusicBean(LearnMusicBean microVideoBean) {
        AudioBean audioBean = new AudioBean();

        audioBean.setBizType(5);
        audioBean.setBizTypeExpand1(6);

        audioBean.setDuration(microVideoBean.getDuration());

        if (!TextUtils.isEmpty(microVideoBean.getFrontCoverUrl())) {
            audioBean.setFrontCover(microVideoBean.getFrontCoverUrl());
        } else {
            //兜底的封面
            audioBean.setFrontCover("https://cdn.example/d08057748d87621f0cfb58286aa7ce99-w180_h180.png");
        }

        audioBean.setName(microVideoBean.getTitle());
        audioBean.setLyricOss(microVideoBean.getLyricOss());

        audioBean.setRelationId(microVideoBean.getRelaId());
        audioBean.setContentId(microVideoBean.getContentId());
        audioBean.setCourseId(microVideoBean.getCourseId());
        audioBean.setSourceId(microVideoBean.getSourceId());
        audioBean.setMonthPhase(microVideoBean.getMonthPhase());
        return audioBean;
    }

    /**
     * audio转音乐对象
     */
    public static LearnMusicBean convertAudioBeanToMusic(AudioBean audioBean) {
        // Copies back only content id, course id, title, relation id, duration, lyric location and
        // month phase; cover, source id and bizType are not carried. After a round trip through
        // convertLearnMusicBean and back, the returned bean therefore has no cover URL or source
        // id.
        if (audioBean == null) {
            return null;
        }
        LearnMusicBean learnMusicBean = new LearnMusicBean();
        learnMusicBean.setContentId(audioBean.getContentId());
        learnMusicBean.setCourseId(audioBean.getCourseId());
        learnMusicBean.setTitle(audioBean.getName());
        learnMusicBean.setRelaId(audioBean.getRelationId());
        learnMusicBean.setDuration(audioBean.getDuration());
        learnMusicBean.setLyricOss(audioBean.getLyricOss());
        learnMusicBean.setMonthPhase(audioBean.getMonthPhase());
        return learnMusicBean;
    }


    /**
     * 新生儿护理详情数据转音频数据
     */
    public static AudioBean convertBabyCareCourseBean(BabyCareCourseDetailRes babyCareCourseDetailRes) {
        // bizType and bizTypeExpand1 are both 11, and the parent name is a fixed label rather than
        // a value from the response.
        AudioBean body = new AudioBean();
        body.setBizType(11);
        body.setBizTypeExpand1(11);
        body.setDuration(babyCareCourseDetailRes.getDuration());
        body.setFrontCover(babyCareCourseDetailRes.getFrontCover());
        body.setName(babyCareCourseDetailRes.getTitle());
        body.setSubtitle(babyCareCourseDetailRes.getSubTitle());
        // The node id is stored as the relation id.
        body.setRelationId(babyCareCourseDetailRes.getNodeId());
        body.setContentId(babyCareCourseDetailRes.getContentId());
        body.setCourseId(babyCareCourseDetailRes.getCourseId());
        body.setSourceId(babyCareCourseDetailRes.getSourceId());
        body.setParentName("新生儿护理");
        return body;
    }


    /**
     * 新生儿护理详情数据转音频列表数据
     */
    public static AudioListBean convertBabyCareCourseBeanToList(BabyCareCourseDetailRes babyCareCourseDetailRes) {
        // The header gets the fixed label as course title but no name or cover; its bizType pair
        // 11 / 11 matches the single track added below.
        AudioListBean audioListBean = new AudioListBean();
        audioListBean.setBizType(11);
        audioListBean.setCourseTitle("新生儿护理");
        audioListBean.setCourseId(babyCareCourseDetailRes.getCourseId());
        audioListBean.setBizTypeExpand1(11);
        List<AudioBean> bodyList = new ArrayList<>();
        bodyList.add(convertBabyCareCourseBean(babyCareCourseDetailRes));
        audioListBean.setData(bodyList);
        return audioListBean;
    }

    /**
     * 跟我读课程
     */
    public static AudioListBean convertReadcategoryListBean(FollowReadcategoryListRes bean, boolean isAddAll, long relationId) {
        // Follow-read course list with bizType 10 / 7. The course title is used both as the list
        // name and as courseTitle.
        AudioListBean audioListBean = new AudioListBean();

        audioListBean.setBizType(10);
        audioListBean.setBizTypeExpand1(7);

        audioListBean.setFrontCover(bean.getCourseFrontCover());
        audioListBean.setCourseId(bean.getCourseId());
        audioListBean.setName(bean.getCourseTitle());
        audioListBean.setCourseTitle(bean.getCourseTitle());

        List<AudioBean> audioBeans = new ArrayList<>();
        // With isAddAll true, every item is added and relationId is ignored. Otherwise only items
        // whose relation id equals relationId are kept. For example relationId 42 over items 41,
        // 42, 43 gives a one-track list, and no match gives an empty list rather than null.
        if (isAddAll) {
            for (ReadcategoryListBean listBean : bean.getData()) {
                audioBeans.add(convertReadcategoryBean(listBean, bean));
            }
        } else {
            //单个新增
            for (ReadcategoryListBean listBean : bean.getData()) {
                if (listBean.getRelaId() == relationId) {
                    audioBeans.add(convertReadcategoryBean(listBean, bean));
                }
            }
        }
        audioListBean.setData(audioBeans);
        return audioListBean;
    }

    /**
     * 跟我读课程转换
     */
    public static AudioBean convertReadcategoryBean(ReadcategoryListBean bean, FollowReadcategoryListRes parentBean) {
        AudioBean body = new AudioBean();
        body.setBizType(10);
        body.setBizTypeExpand1(7);

        body.setRelationId(bean.getRelaId());
        body.setSourceId(bean.getSourceId());

        body.setCourseId(parentBean.getCourseId());
        body.setContentId(bean.getContentId());
        body.setCategoryId(bean.getCategoryId());
        body.setCategoryName(bean.getCategoryTitle());
        body.setParentName(parentBean.getCourseTitle());
        body.setName(bean.getTitle());
        body.setSubtitle(bean.getSubTitle());

        // The cover is the item's category cover, and playFree is copied only in this conversion,
        // so only follow-read course tracks carry that flag.
        body.setFrontCover(bean.getCategoryFrontCover());

        body.setDuration(bean.getDuration());

        body.setPlayFree(bean.isPlayFree());
        return body;
    }

    /**
     * 学习记录的转换
     */
    public static AudioBean convertColumnGoodsRelationBean(ColumnGoodsRelationBean entity) {
        // A null record returns null before any field is read.
        if (entity == null) {
            return null;
        }
        // Everything runs inside one try: Long.parseLong throws NumberFormatException for a null
        // or non-numeric create, publish or update time, and intValue() fails on a null source id.
        // Either case prints the stack trace and returns null; for example a create time of "abc"
        // gives null.
        try {
            AudioBean body = new AudioBean();

            body.setCourseId(entity.getGoodsId());

            // Same goods-type rule as convertPlayList: type 2 keeps the item name with the goods
            // name as parent, type 1 uses the goods name, and other types leave name and cover
            // unset.
            if (entity.getGoodsType() == 2) {
                body.setName(entity.getName());
                body.setParentName(entity.getGoodsName());
                body.setFrontCover(entity.getGoodsFrontCover());
            } else if (entity.getGoodsType() == 1) {
                body.setName(entity.getGoodsName());
                body.setFrontCover(entity.getGoodsFrontCover());
            }
            body.setContentId(entity.getContentId());
            body.setCreateTime(Long.parseLong(entity.getCreateTime()));
            body.setDuration(entity.getDuration());

            body.setRelationId(entity.getId());

            body.setPublishDate(Long.parseLong(entity.getPublishDate()));
            body.setSubtitle(entity.getSubtitle());
            body.setTag(entity.getTag());
            body.setType(entity.getType());

            // bizType 1 with the goods type as expansion matches what convertPlayList writes, so a
            // record converted here matches tracks from a collection playlist.
            body.setBizType(1);
            body.setBizTypeExpand1(entity.getGoodsType());
            body.setUpdateTime(Long.parseLong(entity.getUpdateTime()));
            body.setPlayPercent(entity.getPlayPercent());

            // The boxed source id is narrowed with intValue() before storing.
            body.setSourceId(entity.getSourceId().intValue());
            return body;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * 跟我读古诗
     */
    @Nonnull
    public static AudioListBean convertFollowReadPoetryDetailRes2List(FollowReadPoetryDetailRes bean) {
        // Wraps a poem detail into a one-track list. The header uses the category title as both
        // name and courseTitle and the category cover as its cover, matching the track's cover.
        AudioListBean audioListBean = new AudioListBean();
        AudioBean body = convertFollowReadPoetryDetailRes(bean);
        body.setCategoryId(bean.getCategoryId());

        audioListBean.setCourseId(bean.getCourseId());
        audioListBean.setCategoryId(bean.getCategoryId());
        audioListBean.setFrontCover(bean.getCategoryFrontCover());
        audioListBean.setCourseTitle(bean.getCategoryTitle());
        audioListBean.setCourseSubTitle(bean.getCategorySubTitle());
        audioListBean.setName(bean.getCategoryTitle());

        List<AudioBean> bodyList = new ArrayList<>();
        bodyList.add(body);
        audioListBean.setData(bodyList);

        // The bizType pair 10 / 10 is set on the header to match the track, which separates poems
        // from follow-read courses, which use 10 / 7.
        audioListBean.setBizType(10);
        audioListBean.setBizTypeExpand1(10);
        return audioListBean;
    }


    /**
     * 跟我读古诗
     */
    @Nonnull
    public static AudioBean convertFollowReadPoetryDetailRes(FollowReadPoetryDetailRes bean) {
        // Any exception thrown while reading the detail bean is caught and printed, and the method
        // then returns null.
        try {
            AudioBean body = new AudioBean();
            body.setCourseId(bean.getCourseId());
            body.setSourceId(bean.getSourceId());

            body.setFrontCover(bean.getCategoryFrontCover());
            body.setName(bean.getTitle());
            body.setContentId(bean.getContentId());
            body.setCreateTime(bean.getCreateTime());
            body.setCategoryName(bean.getCategoryTitle());
            body.setCategoryId(bean.getCategoryId());
            body.setDuration(bean.getDuration());
            body.setRelationId(bean.getRelaId());
            body.setPublishDate(bean.getPublishDate());
            body.setSubtitle(bean.getSubTitle());

            // The track carries bizType 10 / 10, the same pair
            // convertFollowReadPoetryDetailRes2List writes on the header.
            body.setBizType(10);
            body.setBizTypeExpand1(10);
            body.setUpdateTime(bean.getUpdateTime());
            body.setSourceId(bean.getSourceId());
            return body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
