package com.dorrotor.lib.audioplayer.server;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrotor.base_lib.testing.StandIn;
import com.google.gson.JsonParser;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.server.service.PhoneService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static com.dorrotor.base_lib.testing.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The playing notification (also of a week-book link) and its buttons, and the pause on a ringing call or lost focus. */
@RunWith(RobolectricTestRunner.class)
public class AudioNotificationServiceTest {

    @Rule
    public final StandIn server = new StandIn();
    private Application app;
    private AudioPlayClient client;
    private AudioListBean list;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These static fields keep a player alive across tests, so they are set to null before the
        // client is created.
        clearStatic(AudioPlayerServer.class, "ourInstance");
        clearStatic(AudioPlayWorker.class, "aliyunVodPlayer");
        clearStatic(AudioPlayWorker.class, "currentWorker");
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        server.store().add("purchases", JsonParser.parseString("{\"userId\":1001,\"goodsId\":5001}").getAsJsonObject());

        final PlayListBean[] got = new PlayListBean[1];
        KnowledgeContentModel.getPlayList(5001).subscribe(b -> got[0] = b, Throwable::printStackTrace);
        // The subscriber fills the one-slot array, and await keeps the main looper moving until it
        // does, failing after 10 s.
        await(() -> got[0] != null);
        list = AudioBeanConvertUtil.convertPlayList(got[0]);
        client = AudioPlayClient.getInstance();
        // Lets main-looper work queued by getInstance run before the playlist and play mode are
        // handed over.
        idle();
        client.setPlayList(list);
        client.setCurrentPlayMode(1);
        client.startPlayAudio1(list.getData().get(0));
        await(client::isPlaying);
    }

    @Test
    public void notificationShowsTheItemAndItsButtonsPauseAndSkip() {
        ServiceController<AudioNotificationService> service =
                Robolectric.buildService(AudioNotificationService.class).create();
        // The intent is the one the player itself started; delivering it to the built service is
        // what shows the notification.
        Intent notify = awaitStartedService("action_Notify_audio");
        // The second argument is the start id, and each delivery in this test uses a new one (1,
        // 2, 3).
        service.withIntent(notify).startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("no foreground notification", shown);
        // contentView is the collapsed RemoteViews; applying it inflates real views whose
        // visibility can be read and whose buttons can be clicked.
        View views = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, views.findViewById(R.id.iv_pause).getVisibility());
        assertEquals(View.GONE, views.findViewById(R.id.iv_start).getVisibility());

        // the pause button reaches the service, which pauses the player
        views.findViewById(R.id.iv_pause).performClick();
        service.withIntent(awaitStartedService("com.dorrotor.lib.audioplayer.notification.audio.pause"))
                .startCommand(0, 2);
        idle();
        assertFalse(client.isPlaying());

        // next: the second item plays
        View big = shown.bigContentView.apply(app, new FrameLayout(app));
        big.findViewById(R.id.iv_next).performClick();
        service.withIntent(awaitStartedService("com.dorrotor.lib.audioplayer.notification.audio.next"))
                .startCommand(0, 3);
        await(() -> client.isPlaying() && list.getData().get(1).equals(client.getCurrentAudioInfo()));
    }

    @Test
    public void aWeekBookLinkPlaysWithACoverFromTheServerAndItsNotification() {
        // Drains the column's notification intent so the later wait can only match the one started
        // for the week-book item.
        awaitStartedService("action_Notify_audio"); // the column's
        H5LinkSkipper.newInstance().skip(AppUrlAddress.getAppHostUrl() + "weekBook/detail?relaId=61021&courseId=6102&categoryId=6102");
        await(() -> client.isPlaying() && client.getCurrentAudioInfo().getRelationId() == 61021);
        assertTrue(client.getCurrentAudioInfo().getFrontCover().startsWith(server.baseUrl()));
        awaitStartedService("action_Notify_audio");
    }

    @Test
    public void ringingCallOrLostFocusPausesAndTheEndResumes() {
        // Creating PhoneService is what lets the call-state changes below reach the player.
        Robolectric.buildService(PhoneService.class).create();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(client.isPlaying());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertTrue(client.isPlaying());

        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The listener comes from the player's own last focus request, so calling it acts as the
        // system would on a focus change.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle();
        assertFalse(client.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertTrue(client.isPlaying());
    }

    /** The notification is built on the worker's own thread (cover fetched first), then started. */
    private Intent awaitStartedService(String action) {
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            // Drains every started service queued so far, keeping the last one with the wanted
            // action; the rest are discarded, so a later call never sees them.
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void await(BooleanSupplier done) {
        // The deadline uses real time rather than the looper clock, so work on other threads gets
        // real time to finish while idleFor moves the looper clock 10 ms per pass.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.yield();
        }
        // Checks once more after the loop so a timeout fails with a message instead of returning
        // quietly.
        assertTrue("not reached within 10 s", done.getAsBoolean());
    }
}
