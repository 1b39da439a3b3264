package com.dorrotor.lib.audioplayer.client;

import android.app.Application;
import android.os.Looper;

import com.dorrotor.base_lib.testing.StandIn;
import com.google.gson.JsonParser;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.base.PlayRecordUtils;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.AudioChangeEvent;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A bought knowledge column played through the client bound to the real AudioPlayerService; the
 * Aliyun stand-in moves its play clock with the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayClientTest {

    private static final long GOODS = 5001;

    @Rule
    public final StandIn server = new StandIn();
    private Application app;
    private final List<Integer> actions = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The service's player singletons outlive a test; each test starts with none.
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayerServer"), "ourInstance");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "aliyunVodPlayer");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "currentWorker");
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        server.store().add("purchases", JsonParser.parseString("{\"userId\":1001,\"goodsId\":5001}").getAsJsonObject());

        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAudioChange(AudioChangeEvent event) {
        actions.add(event.getAction());
    }

    @Test
    public void playlistPlaysPausesSkipsSeeksAndReportsProgress() {
        AudioPlayClient client = AudioPlayClient.getInstance();
        AudioListBean list = loadPlayList();
        assertTrue(list.getData().size() >= 2);
        AudioBean first = list.getData().get(0);
        AudioBean second = list.getData().get(1);

        client.setPlayList(list);
        client.setCurrentPlayMode(1);
        client.startPlayAudio1(first);
        await(client::isPlaying);
        assertEquals(first, client.getCurrentAudioInfo());
        assertTrue(actions.contains(2));      // first frame
        assertFalse(client.hasPreAudio());    // mode 1: the first item has none before it
        assertTrue(client.hasNextAudio());

        // seven seconds of play: progress ticks and the play record is kept
        play(7);
        assertTrue(actions.contains(14));
        assertTrue(client.getCurrentAudioProgress() >= 7000);
        AudioBean record = PlayRecordUtils.getLastPlayRecord();
        assertNotNull(record);
        assertEquals(first, record);
        assertTrue(record.getPlayPercent() > 0.1f);

        // pause: playback stops and the progress reaches the server
        client.playPause();
        idle();
        assertFalse(client.isPlaying());
        assertTrue(actions.contains(10));
        await(() -> serverPercent(first.getRelationId()) > 0.1);
        long paused = client.getCurrentAudioProgress();
        play(3);
        assertEquals(paused, client.getCurrentAudioProgress());

        client.playResume();
        idle();
        assertTrue(client.isPlaying());

        // seek, then the next position update reports the seek (6)
        client.seekTo(30_000);
        play(1);
        assertTrue(actions.contains(6));
        assertTrue(client.getCurrentAudioProgress() >= 30_000);

        // next plays the second item, which has one before it
        client.playNext();
        await(() -> client.isPlaying() && second.equals(client.getCurrentAudioInfo()));
        assertTrue(client.hasPreAudio());
        assertEquals(1, client.getCurrentPlayMode());

        // previous goes back to the first
        client.playPre();
        await(() -> client.isPlaying() && first.equals(client.getCurrentAudioInfo()));

        // play mode 0 (list loop): previous from the first item wraps to the last
        client.setCurrentPlayMode(0);
        assertTrue(client.hasPreAudio());
        client.playPre();
        AudioBean last = list.getData().get(list.getData().size() - 1);
        await(() -> client.isPlaying() && last.equals(client.getCurrentAudioInfo()));
    }

    @Test
    public void aFinishedItemMovesOnByPlayModeAndStopsAtTheEndInMode1() {
        AudioPlayClient client = AudioPlayClient.getInstance();
        AudioListBean list = loadPlayList();
        AudioBean last = list.getData().get(list.getData().size() - 1);
        AudioBean beforeLast = list.getData().get(list.getData().size() - 2);
        client.setPlayList(list);

        // mode 1: the item before the last plays to its end, then the last one starts by itself
        client.setCurrentPlayMode(1);
        client.startPlayAudio1(beforeLast);
        await(client::isPlaying);
        play(61);
        assertTrue(actions.contains(3));      // completion
        await(() -> client.isPlaying() && last.equals(client.getCurrentAudioInfo()));

        // the last item ends and nothing follows
        actions.clear();
        play(62);
        assertTrue(actions.contains(3));
        assertFalse(client.isPlaying());
        assertEquals(last, client.getCurrentAudioInfo());

        // mode 2 (single loop): a finished item plays again
        client.setCurrentPlayMode(2);
        client.startPlayAudio1(beforeLast);
        await(() -> client.isPlaying() && beforeLast.equals(client.getCurrentAudioInfo()));
        actions.clear();
        play(61);
        assertTrue(actions.contains(3));
        await(client::isPlaying);
        assertEquals(beforeLast, client.getCurrentAudioInfo());
    }

    /** The playlist of the bought column, turned into the player's list as the app does. */
    private AudioListBean loadPlayList() {
        final PlayListBean[] got = new PlayListBean[1];
        KnowledgeContentModel.getPlayList(GOODS).subscribe(b -> got[0] = b, Throwable::printStackTrace);
        await(() -> got[0] != null);
        return AudioBeanConvertUtil.convertPlayList(got[0]);
    }

    private double serverPercent(long relationId) {
        for (JsonObject r : server.store().where("playRecords",
                o -> o.get("userId").getAsLong() == 1001 && o.get("relationId").getAsLong() == relationId)) {
            return r.get("playPercent").getAsDouble();
        }
        return 0;
    }

    /** Lets the given seconds pass on the main looper, one at a time. */
    private static void play(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
