/*
 * Drives the one-step video page end to end under Robolectric. The network is set to wifi, the
 * route built by ARouterEx is followed to the started intent, and that intent launches the page
 * twice. Play time is the main looper's clock, which play advances, so each position check is
 * exact to the millisecond. On destroy, the first run's final position is written to the history
 * store, and the second run starts from it.
 */
package com.dorrotor.lib.dist;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.lib.audioplayer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import dyp.com.library.data.HistoryDatabaseUtils;
import dyp.com.library.nico.view.NicoVideoView;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-step share page plays the shared video URL full screen, pauses with the page and resumes where it was left. */
@RunWith(RobolectricTestRunner.class)
public class OneStepVideoPlayActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void playsTheSharedUrlPausesWithThePageAndResumesWhereLeft() {
        Application app = RuntimeEnvironment.getApplication();
        // on wifi (on mobile data the player first asks before it plays)
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String url = server.baseUrl() + "media/share.mp4?duration=90";
        // Navigation only records a started activity on the application; idle lets queued routing
        // work finish before the intent is read.
        ARouterEx.Base.skipToOneStepVideoPlay(url).navigation();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OneStepVideoPlayActivity.class.getName(), started.getComponent().getClassName());

        // setup runs create, start and resume, so the player starts without any further call.
        ActivityController<OneStepVideoPlayActivity> page = Robolectric.buildActivity(OneStepVideoPlayActivity.class, started).setup();
        NicoVideoView video = page.get().findViewById(R.id.ngmm_player_one_step_video_playing_video);
        await(video::isPlaying);
        play(3);
        assertEquals(3000, video.getCurrentPositionWhenPlaying());
        TextView time = video.findViewById(R.id.nico_control_portrait_video_time);
        assertTrue(time.getText().toString(), time.getText().toString().contains("01:30"));

        // While the page is paused, two more looper seconds must leave the position at 3000.
        page.pause();
        assertEquals(5, video.getCurrentState());
        play(2);
        assertEquals(3000, video.getCurrentPositionWhenPlaying());
        page.resume();
        assertTrue(video.isPlaying());
        play(2);
        assertEquals(5000, video.getCurrentPositionWhenPlaying());

        // The history key is the URL with the "Ali_" prefix. 5000 ms is 3 s before the pause plus
        // 2 s after the resume.
        page.pause().stop().destroy();
        assertEquals(5000, HistoryDatabaseUtils.getVideoHistory(app, "Ali_" + url));

        // opened again: it starts where it was left
        OneStepVideoPlayActivity again = Robolectric.buildActivity(OneStepVideoPlayActivity.class, started).setup().get();
        NicoVideoView second = again.findViewById(R.id.ngmm_player_one_step_video_playing_video);
        await(second::isPlaying);
        play(1);
        // The restored 5000 ms plus play(1) gives 6000.
        assertEquals(6000, second.getCurrentPositionWhenPlaying());
    }

    /**
     * Moves the main looper's clock forward by the given seconds and runs each task due in that
     * span; player progress follows this clock.
     */
    private static void play(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
