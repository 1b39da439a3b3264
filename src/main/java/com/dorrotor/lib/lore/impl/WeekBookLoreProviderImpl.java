/*
 * Parses a weekBook url into a Params holder and fetches the node detail using its relaId and
 * categoryId. The detail is then converted into an audio playlist. throttleFirst keeps only the
 * first emission per second.
 */
package com.dorrotor.lib.lore.impl;

import android.net.Uri;

import com.dorrotor.base_lib.model.FreeCourseModel;
import com.dorrotor.base_lib.net.res.freecourse.WeekBookNodeDetailBean;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.lore.IAudioLoreProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class WeekBookLoreProviderImpl implements IAudioLoreProvider {
    @Override
    public Observable<AudioListBean> getAudioPlayListBean(String url) {
        Params params = parseUrlParams(url);
        // The Long values in Params come from primitive longs, so they are never null when built
        // by parseUrlParams.
        return FreeCourseModel.getWeekBookNodeDetail(params.getRelaId(), params.getCategoryId())
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(new Function<WeekBookNodeDetailBean, AudioListBean>() {
                    @Override
                    public AudioListBean apply(WeekBookNodeDetailBean nodeDetailBean) throws Exception {
                        return AudioBeanConvertUtil.convertWeekBookNodeDetailBean2List(nodeDetailBean);
                    }
                });
    }

    /**
     * Each field is parsed in its own try block, so a bad value affects only that field. An absent
     * numeric name leaves 0. A present but unparseable number is printed and leaves 0. For
     * example, relaId=1143&courseId=1110 yields 1143 and 1110. categoryName comes back
     * percent-decoded by Uri.getQueryParameter. If the name occurs in the url but not as a query
     * key, the result is null.
     */
    private Params parseUrlParams(String url){
        Uri uri = Uri.parse(url);

        long relaId = 0;
        try {
            if (!url.contains("relaId")) {
                relaId = 0;
            } else {
                relaId = Long.parseLong(uri.getQueryParameter("relaId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long courseId = 0;
        try {
            if (!url.contains("courseId")) {
                courseId = 0;
            } else {
                courseId = Long.parseLong(uri.getQueryParameter("courseId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long categoryId = 0;
        try {
            if (!url.contains("categoryId")) {
                categoryId = 0;
            } else {
                categoryId = Long.parseLong(uri.getQueryParameter("categoryId"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String categoryName = "";
        try {
            if (!url.contains("categoryName")) {
                categoryName = "";
            } else {
                categoryName = uri.getQueryParameter("categoryName");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Params(relaId, courseId, categoryId, categoryName);
    }

    /**
     * Mutable value holder for the four parsed url parameters, filled once through the
     * constructor.
     */
    static class Params{
        private Long relaId;
        private Long courseId;
        private Long categoryId;
        private String categoryName;

        public Params(Long relaId, Long courseId, Long categoryId, String categoryName) {
            this.relaId = relaId;
            this.courseId = courseId;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
        }

        public Long getRelaId() {
            return relaId;
        }

        public void setRelaId(Long relaId) {
            this.relaId = relaId;
        }

        public Long getCourseId() {
            return courseId;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
