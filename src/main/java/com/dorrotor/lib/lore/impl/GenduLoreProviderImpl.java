/*
 * Builds a follow-read poetry detail request from the url's relaId, categoryId and courseId, and
 * fetches it through FollowReadModel. A permitted response is converted into an audio playlist.
 * Any response not bought opens the course's read-after detail screen as a side effect. Only
 * responses that are bought, or whose isOnTrail equals 2, reach the converter. A not-bought
 * response with any other trial value therefore ends the stream without an emission.
 */
package com.dorrotor.lib.lore.impl;

import android.net.Uri;

import com.dorrotor.base_lib.model.FollowReadModel;
import com.dorrotor.base_lib.net.req.FollowReadPoetryDetailReq;
import com.dorrotor.base_lib.net.res.FollowReadPoetryDetailRes;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.lore.IAudioLoreProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class GenduLoreProviderImpl implements IAudioLoreProvider {

    @Override
    public Observable<AudioListBean> getAudioPlayListBean(String url) {
        LauncherReq req = parseUrl(url);

        FollowReadPoetryDetailReq networkReq = new FollowReadPoetryDetailReq();
        // The business symbol is fixed to followRead for every request this provider sends.
        networkReq.setBizSymbol("followRead");
        networkReq.setCategoryId(req.getCategoryId());
        networkReq.setCourseId(req.getCourseId());
        networkReq.setRelaId(req.getRelaId());
        // throttleFirst keeps the first response in each one-second window and drops any further
        // emission inside that second.
        return FollowReadModel.newInstance().getFollowReadPoetryDetail2(networkReq)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(new Consumer<FollowReadPoetryDetailRes>() {
                    @Override
                    public void accept(FollowReadPoetryDetailRes followReadPoetryDetailBean) throws Exception {
                        // This navigation runs before the filter below, so a not-bought response
                        // on trial value 2 both opens the detail page and still goes on to play.
                        if (!followReadPoetryDetailBean.isBuy()) {
                            //未购买
                            ARouterEx.Content.skipToReadAfterDetail(networkReq.getCourseId()).navigation();
                        }
                    }
                })
                .filter(new Predicate<FollowReadPoetryDetailRes>() {
                    @Override
                    public boolean test(FollowReadPoetryDetailRes followReadPoetryDetailBean) throws Exception {
                        // For example, isBuy false with isOnTrail 2 passes, while isBuy false with
                        // isOnTrail 1 is dropped after the navigation above.
                        if (followReadPoetryDetailBean.isBuy() || (followReadPoetryDetailBean.getIsOnTrail() == 2)) {
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Function<FollowReadPoetryDetailRes, AudioListBean>() {
                    @Override
                    public AudioListBean apply(FollowReadPoetryDetailRes bean) throws Exception {
                        return AudioBeanConvertUtil.convertFollowReadPoetryDetailRes2List(bean);
                    }
                });

    }

    /**
     * Each id defaults to 0 when its name is absent from the url. When the name is present but its
     * value is missing or not a long, parseLong throws, the exception is printed and the id stays
     * 0. For example, relaId=abc yields 0. The ids sit in separate try blocks, so one bad value
     * does not stop the others from being parsed.
     */
    private LauncherReq parseUrl(String url) {
        Uri uri = Uri.parse(url);
        LauncherReq launcherReq = new LauncherReq();
        try {
            // The presence test looks at the whole url string, not just the query. A name found
            // only in the path makes getQueryParameter return null, and that case ends in the
            // catch.
            if (!url.contains("relaId")) {
                launcherReq.setRelaId(0);
            } else {
                launcherReq.setRelaId(Long.parseLong(uri.getQueryParameter("relaId")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!url.contains("categoryId")) {
                launcherReq.setCategoryId(0);
            } else {
                launcherReq.setCategoryId(Long.parseLong(uri.getQueryParameter("categoryId")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!url.contains("courseId")) {
                launcherReq.setCourseId(0);
            } else {
                launcherReq.setCourseId(Long.parseLong(uri.getQueryParameter("courseId")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launcherReq;
    }


    /**
     * Mutable holder for the three parsed ids. Each id reads 0 unless parseUrl sets a parsed
     * value.
     */
    static class LauncherReq {
        private long relaId;
        private long categoryId;
        private long courseId;

        public LauncherReq() {
        }

        public LauncherReq(long relaId, long categoryId, long courseId) {
            this.relaId = relaId;
            this.categoryId = categoryId;
            this.courseId = courseId;
        }

        public long getRelaId() {
            return relaId;
        }

        public void setRelaId(long relaId) {
            this.relaId = relaId;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }
    }


}
