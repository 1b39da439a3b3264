/*
 * Loads course details for an audio item and passes them to a view, which either builds its
 * fragments or refreshes them. loadAudioCourse drops null or repeated audio, sets a request tag,
 * and subscribes to the observable the model returns. A successful result stores both the audio
 * and its course detail on the presenter. The same tag lets cancelRequest drop a pending request
 * when the view is destroyed.
 */
package com.dorrotor.lib.audioplayer.widget.playing.audioplay2;

import com.dorrotor.base_lib.base.rx.RxManager;
import com.dorrotor.base_lib.base.rx.RxObserver;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.model.AudioPlayingModel;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AudioPlayingPresenter2 extends AudioPlayingContract2.Presenter{

    public AudioPlayingContract2.View mView;

    /**
     * Tag given to RxObserver and later used to cancel through RxManager; it is set before each
     * subscription.
     */
    private String getCourseDetail;

    public CourseDetailBean courseDetailBean;

    private AudioBean currentAudioBean;

    public AudioPlayingPresenter2(AudioPlayingContract2.View view){
        attachView(view);
        this.mView=view;
    }

    @Override
    public void init(AudioBean audio,boolean isRefresh) {
        loadAudioCourse(audio, isRefresh);
    }

    public void loadAudioCourse(AudioBean audioBean, boolean isRefresh){
        if (null == audioBean) {
            return;
        }

        // currentAudioBean is set only after success, so the same audio is requested again if an
        // earlier load failed or is still pending.
        if (currentAudioBean != null && currentAudioBean.equals(audioBean)) {
            return;
        }

        getCourseDetail = this.getClass() + "getCourseDetail";
        doGetCourseDetail(audioBean, isRefresh);
    }

    private void doGetCourseDetail(AudioBean audioBean, boolean isRefresh) {
        Observable<CourseDetailBean> observable = AudioPlayingModel.getCourseDetailBeanObservable(audioBean);
        // With no observable, nothing is subscribed and the view stays as it was.
        if (observable == null) {
            return;
        }
        observable.subscribe(new RxObserver<CourseDetailBean>(getCourseDetail) {
            @Override
            public void start(Disposable d) {
            }

            @Override
            public void success(CourseDetailBean courseDetailBean) {
                // A refresh reuses the existing fragments; otherwise the content is shown first
                // and the fragments are built from the result.
                if (isRefresh) {
                    mView.refreshFragment(courseDetailBean);
                } else {
                    mView.showContent();
                    mView.initFragments(courseDetailBean);
                }
                currentAudioBean = audioBean;
                AudioPlayingPresenter2.this.courseDetailBean = courseDetailBean;
            }

            @Override
            public void fail(Throwable e) {
                // Failures are only printed and tracked; the view gets no callback and
                // currentAudioBean stays unchanged.
                if (e != null) {
                    e.printStackTrace();
                    Tracker.Content.audioPlayTrack(null,null,"loadAudioCourse():" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onViewDestroy() {
        super.onViewDestroy();
        cancelRequest();
    }

    public void cancelRequest(){
        RxManager.newInstance().cancel(getCourseDetail);
    }
}
