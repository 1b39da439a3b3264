/*
 * A Fragment base class that holds back its lifecycle events until the fragment is first shown to
 * the user, for pages driven by setUserVisibleHint. initInternal emits ON_INIT and calls onInit
 * once the fragment is started or visible with its hint true. Start and resume that arrive earlier
 * are remembered in two flags and replayed right after ON_INIT, while pause and stop before init
 * clear those flags. After init, start, resume and pause are emitted only while the hint is true,
 * and hint changes themselves emit ON_RESUME or ON_PAUSE.
 */
package com.dorrotor.base_lib.base.lifecycle;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleFragment extends Fragment implements LifecycleView ,LifecycleProvider<LifecycleEvent> {

    public static final String TAG = "RxLifecycleFragment";

    /**
     * Created in onCreate, so lifecycle() and the bind methods must not be called before then.
     */
    private BehaviorSubject<LifecycleEvent> lifecycleSubject;


    private volatile boolean initialized = false;
    private volatile boolean callStartAfterInit = false;
    private volatile boolean callResumeAfterInit = false;


    @Override
    public Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, LifecycleEvent.END);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Checked before the init branch below. When this call is the one that initializes,
        // nothing is emitted here and resume comes from the replay, so it is not emitted twice.
        if(initialized){
            if(isVisibleToUser){
                lifecycleSubject.onNext(LifecycleEvent.ON_RESUME);
                onResumeFixed();
            }else{
                lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE);
                onPauseFixed();
            }
        }

        // isVisible() stays false until the fragment is added with its view attached, so a hint
        // set before that waits for onStart.
        if(!initialized && isVisibleToUser && isVisible()){
            initInternal();
        }
    }


    /**
     * For example, an offscreen page with hint false gets onStart and onResume, which only set
     * both flags. When the hint turns true, it emits ON_INIT, calls onInit, then replays ON_START
     * and ON_RESUME.
     */
    private void initInternal(){
        lifecycleSubject.onNext(LifecycleEvent.ON_INIT);
        onInit();
        initialized = true;

        if(callStartAfterInit){
            lifecycleSubject.onNext(LifecycleEvent.ON_START);
            onStartFixed();
            callStartAfterInit = false;
        }

        if(callResumeAfterInit){
            lifecycleSubject.onNext(LifecycleEvent.ON_RESUME);
            onResumeFixed();
            callResumeAfterInit = false;
        }
    }
    /**
     * 该生命周期方法当宿主和UserVisibleHint都true时调用,且只会调用一次
     * 泛型为ON_INIT的数据流都在这里发散,即调用 lifecycle() 方法时
     */
    public void onInit(){
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject = BehaviorSubject.create();
    }


    @Override
    public void onStart() {
        super.onStart();
        // When the hint is already true, init runs here with no start flag set yet, and the else
        // branch below then emits ON_START.
        if(!initialized && getUserVisibleHint()){
            initInternal();
        }

        if(!initialized){
            callStartAfterInit = true;
        }else{
            if(getUserVisibleHint()){
                lifecycleSubject.onNext(LifecycleEvent.ON_START);
                onStartFixed();
            }
        }

    }

    public void onStartFixed(){

    }

    @Override
    public void onResume() {
        super.onResume();

        if(!initialized){
            callResumeAfterInit = true;
        }else{
            if(getUserVisibleHint()){
                lifecycleSubject.onNext(LifecycleEvent.ON_RESUME);
                onResumeFixed();
            }
        }

    }

    public void onResumeFixed(){
    }


    @Override
    public void onPause() {
        if(!initialized){
            // A pause before init cancels a pending resume, so a later init does not replay a
            // resume the host has already left.
            callResumeAfterInit = false;
        }else{
            if(getUserVisibleHint()){
                lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE);
                onPauseFixed();
            }
        }

        super.onPause();
    }
    public void onPauseFixed(){

    }

    @Override
    public void onStop() {

        if(!initialized){
            callStartAfterInit = false;
        }else{
            // Unlike start, resume and pause, stop is emitted after init even when the hint is
            // false.
            lifecycleSubject.onNext(LifecycleEvent.ON_STOP);
            onStopFixed();
        }

        super.onStop();
    }
    public void onStopFixed(){

    }

    @Override
    public void onDestroy() {
        // Cleared before ON_DESTROY so that hint changes arriving afterwards emit nothing.
        initialized = false;
        lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY);
        super.onDestroy();

    }


    @Override
    public LifecycleProvider<LifecycleEvent> getLifecycleProvider() {
        return this;
    }
}
