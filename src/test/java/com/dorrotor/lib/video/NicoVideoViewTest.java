package com.dorrotor.lib.video;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.dorrotor.base_lib.testing.StandIn;
import com.google.gson.JsonParser;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.base.BaseMediaControlActivity;
import com.dorrotor.lib.video.expand.NicoVideoBuilder;
import com.dorrotor.lib.video.expand.player.ContentPlayerCreator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import dyp.com.library.R;
import dyp.com.library.nico.view.NicoVideoView;
import dyp.com.library.nico.view.hierachy.impl.gesture.GestureStageView;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The embeddable player with a play-auth source: mobile-data tip, full screen, speed, swipe seek, lock, pause with the host. */
@RunWith(RobolectricTestRunner.class)
public class NicoVideoViewTest {

    @Rule
    public final StandIn server = new StandIn();
    private ActivityController<BaseMediaControlActivity> host;
    private NicoVideoView video;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        // setup brings the host to resumed, so the later pause and stop calls act on a live page.
        host = Robolectric.buildActivity(BaseMediaControlActivity.class).setup();
        video = new NicoVideoView(host.get());
        ((ViewGroup) host.get().findViewById(android.R.id.content)).addView(video, new FrameLayout.LayoutParams(1000, 562));
    }

    private void play(String contentId) {
        // The builder attaches the player creator to this view, and prepare then starts loading.
        // The loading test reads the state right after this, before any looper time passes, and
        // sees 1.
        new NicoVideoBuilder(host.get()).videoView(video).videoPlayerCreator(new ContentPlayerCreator(contentId)).build();
        video.prepare();
    }

    @Test
    public void boughtItemPlaysAfterTheMobileDataTipWithSpeedSwipeAndLock() {
        server.store().add("purchases", JsonParser.parseString("{\"userId\":1001,\"goodsId\":5001}").getAsJsonObject());
        play("c51001");
        // on mobile data the first frame stops at the tip until the user agrees
        await(() -> video.findViewById(R.id.layout_4g).getVisibility() == View.VISIBLE);
        assertEquals(5, video.getCurrentState());
        // Agreeing at the tip starts play at once, with no looper time needed.
        video.findViewById(R.id.btn_unavailable_continue).performClick();
        assertTrue(video.isPlaying());

        host.get().findViewById(R.id.nico_control_portrait_fullscreen).performClick();
        assertTrue(video.isFullscreen());
        host.get().findViewById(R.id.tv_landscape_play_speed).performClick();
        // The speed dialog is the latest dialog shown. With the chosen entry, 2 looper seconds add
        // 4000 ms of video, which is twice the normal rate.
        ShadowDialog.getLatestDialog().findViewById(R.id.nico_player_video_dialog_speed_1).performClick();
        long before = video.getCurrentPositionWhenPlaying();
        seconds(2);
        assertEquals(before + 4000, video.getCurrentPositionWhenPlaying());

        // a swipe to the right seeks forward
        View gestures = find(host.get().getWindow().getDecorView(), GestureStageView.class);
        before = video.getCurrentPositionWhenPlaying();
        swipe((View) gestures.getParent());
        assertTrue(video.getCurrentPositionWhenPlaying() > before + 5000);

        // locked: the same swipe does nothing
        host.get().findViewById(R.id.lockScreenView).performClick();
        assertTrue(video.isLockPlayFlag());
        before = video.getCurrentPositionWhenPlaying();
        swipe((View) gestures.getParent());
        assertEquals(before, video.getCurrentPositionWhenPlaying());

        // the host page leaves the screen: the video pauses
        host.pause().stop();
        assertEquals(5, video.getCurrentState());
    }

    @Test
    public void aVideoStillLoadingWhenTheHostLeavesTheScreenStaysPaused() {
        server.store().add("purchases", JsonParser.parseString("{\"userId\":1001,\"goodsId\":5001}").getAsJsonObject());
        video.setCanPlayOn4G(true); // agreed to mobile data before
        play("c51001");
        assertEquals(1, video.getCurrentState());
        host.pause().stop();
        // Loading finishes after the host has stopped, so the test waits for the state to leave 1.
        // It then checks that the state settles where the other test's stop leaves it, not on
        // playing.
        await(() -> video.getCurrentState() != 1);
        assertEquals(5, video.getCurrentState());
    }

    @Test
    public void theFullScreenSeekBarHasItsTrack() {
        play("c51001");
        assertNotNull(((SeekBar) host.get().findViewById(R.id.sb_landscape)).getProgressDrawable());
    }

    @Test
    public void itemNotBoughtShowsTheError() {
        play("c51001");
        // With no purchase stored for user 1001, loading ends in state 7 and the error layout
        // shows.
        await(() -> video.getCurrentState() == 7);
        assertEquals(View.VISIBLE, video.findViewById(R.id.layout_error).getVisibility());
    }

    /**
     * Sends one horizontal drag at half the target's height: down at a quarter of its width, two
     * moves, then up at three quarters, 50 ms apart. For a 1000 px wide target that is 250 → 500 →
     * 750 px, a 500 px swipe to the right. idle then runs any work the gesture queued on the main
     * looper.
     */
    private static void swipe(View target) {
        long t = SystemClock.uptimeMillis();
        float y = target.getHeight() / 2f;
        float x = target.getWidth() / 4f;
        float w = target.getWidth() / 2f;
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + w / 2, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + w, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x + w, y, 0));
        idle();
    }

    /**
     * Depth-first search that returns the first view that is an instance of type, subclasses
     * included, or null if there is none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Advances the main looper's clock by n seconds and runs the tasks due in that span.
     */
    private static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }
}
