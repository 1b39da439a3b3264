/*
 * Shows one advert image through AdvertView and turns its callbacks into analytics tracking plus
 * calls on an optional AdvertFragmentListener. When the image is ready, the display is recorded
 * and a five-step countdown starts that updates the skip label and then reports stopAdvertising.
 * Skip and click first dispose the countdown, so only one of the listener's ending callbacks runs.
 * The countdown subscription sits in compositeDisposable, which is shared by the observer, the
 * view callbacks and onDetach.
 */
package com.dorrotor.base_lib.advert.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.advert.AdSplashManager;
import com.dorrotor.base_lib.advert.AdvertDataTrack;
import com.dorrotor.base_lib.advert.widget.AdvertView;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.utils.nlog.NLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class AdvertFragment extends Fragment {

    public static final String TAG = "AdvertFragment";

    /**
     * Holds the countdown subscription. Once disposed, RxJava's CompositeDisposable immediately
     * disposes anything added later, so a countdown started after a skip never runs.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private AdvertView mAdvertView;

    private AdvertFragmentListener mFragmentListener;

    private AdInfoBean advertInfoData;


    /**
     * Only the first listener is kept; with none, every listener call below is skipped. The values
     * are set on fields directly.
     */
    public static AdvertFragment newInstance(AdInfoBean advertInfoData, AdvertFragmentListener...listener) {
        AdvertFragment fragment = new AdvertFragment();
        fragment.advertInfoData = advertInfoData;
        if(listener != null && listener.length > 0) {
            fragment.mFragmentListener = listener[0];
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_fragment_advert,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NLog.info(TAG, "onViewCreated");
        mAdvertView = view.findViewById(R.id.view_advert);
        // The listener is registered before setAdvertImage at the end of this method, so the
        // image-ready callback is always delivered here.
        mAdvertView.setOnAdvertViewListener(new AdvertView.OnAdvertViewListener() {
            @Override
            public void startAdvertising(AdInfoBean data) {
                AdvertDataTrack.trackSplashAdView(data, "广告", null);

                // Stores the display time and the advert id with AdSplashManager.
                AdSplashManager.getInstance().recordPopupAd(System.currentTimeMillis(), data.getId());

                // The countdown starts only after the image has loaded, not when the fragment
                // appears.
                startCountDown2Hide();
                if(mFragmentListener != null) {
                    mFragmentListener.startAdvertising(data);
                }
            }

            @Override
            public void skip(AdInfoBean data) {
                AdvertDataTrack.trackSplashSkip(data, "广告");

                // Cancels the countdown so onComplete cannot also call stopAdvertising after the
                // skip.
                if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
                    compositeDisposable.dispose();
                }
                if(mFragmentListener != null) {
                    mFragmentListener.skip(data);
                }
            }

            @Override
            public void clickAdvert(AdInfoBean data) {
                // Tracks with the fragment's own advertInfoData, not with the data argument.
                AdvertDataTrack.trackSplashAdClick(advertInfoData, "广告");

                if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
                    compositeDisposable.dispose();
                }
                if(mFragmentListener != null) {
                    mFragmentListener.clickAdvert(data);
                }
            }
        });
        mAdvertView.setAdvertImage(advertInfoData);
    }


    private void startCountDown2Hide() {
        // interval(0, 1 s) emits 0,1,2,3,4 at 0 s to 4 s. take(5) then completes, and map turns
        // these into 4,3,2,1,0, so the label counts down and onComplete follows the 0 at about 4
        // s. observeOn moves label updates to the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 4 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countDownObserver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown so the listener is not called after detach.
        if(compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void setFragmentListener(AdvertFragmentListener listener){
        mFragmentListener = listener;
    }

    /**
     * Adds the ending callback. isCatchError is true when the countdown failed and false when it
     * ran out normally.
     */
    public interface AdvertFragmentListener extends AdvertView.OnAdvertViewListener{
        void stopAdvertising(boolean isCatchError);
    }

    private Observer<Long> countDownObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Registers the subscription so skip, click and onDetach can cancel it.
            compositeDisposable.add(d);
        }

        @Override
        public void onNext(@NonNull Long aLong) {
            if(aLong != null) {
                NLog.info(TAG, "onNext countDownTime = " + aLong);
                // The view may not exist yet or may be gone, so the label update is guarded.
                if(mAdvertView != null) {
                    mAdvertView.setSkipTime(aLong);
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if(e != null) {
                NLog.info(TAG, "onError throwable = " + e.getMessage());
                e.printStackTrace();
            }

            if(mFragmentListener != null) {
                mFragmentListener.stopAdvertising(true);
            }
        }

        @Override
        public void onComplete() {
            NLog.info(TAG, "onComplete");

            if(mFragmentListener != null) {
                mFragmentListener.stopAdvertising(false);
            }
        }
    };

}
