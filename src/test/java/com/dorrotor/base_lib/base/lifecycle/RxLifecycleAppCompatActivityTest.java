/*
 * Checks on a Robolectric-driven activity that bindToLifecycle ends a never-ending stream at the
 * event paired with the state it was bound in. Bound while resumed, the stream completes at pause;
 * bound while paused, it completes at stop; bound after destroy, it completes at once.
 */
package com.dorrotor.base_lib.base.lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/** A stream bound to a screen's lifecycle runs until the event that matches the one it was bound in. */
@RunWith(RobolectricTestRunner.class)
public class RxLifecycleAppCompatActivityTest {

    @Test
    public void aStreamBoundWhileResumedEndsAtPauseAndOneBoundAfterDestroyAtOnce() {
        ActivityController<RxLifecycleAppCompatActivity> screen = Robolectric.buildActivity(RxLifecycleAppCompatActivity.class).setup();
        TestObserver<Object> resumed = Observable.never().compose(screen.get().bindToLifecycle()).test();
        resumed.assertNotComplete();
        screen.pause();
        resumed.assertComplete();

        TestObserver<Object> paused = Observable.never().compose(screen.get().bindToLifecycle()).test();
        // A full resume-then-pause cycle must not end the stream bound while paused; only the
        // later stop does.
        screen.resume().pause();
        paused.assertNotComplete();
        screen.stop();
        paused.assertComplete();

        screen.destroy();
        Observable.never().compose(screen.get().bindToLifecycle()).test().assertComplete();
    }
}
