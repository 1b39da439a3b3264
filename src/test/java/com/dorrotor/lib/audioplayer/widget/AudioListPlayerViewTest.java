/*
 * Tests the mini player bar of a playing column, the play-queue sheet it opens, and the old and
 * new player pages. setUp resets the player's static singletons, logs in user 1001, loads column
 * 5001's playlist, starts its first item and waits until it plays. Robolectric does not launch
 * activities, so started() takes the recorded start intent, checks its target class, and the test
 * builds that activity from it. layout() measures and lays out a page at a fixed size before its
 * texts are read.
 */
package com.dorrotor.lib.audioplayer.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ScreenUtils;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.widget.expand.AudioListExpandActivity;
import com.dorrotor.lib.audioplayer.widget.playing.AudioPlayingActivity;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.AudioPlayingActivity2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.idle;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mini player bar of a playing column, the play-queue sheet it opens, and the old player page. */
@RunWith(RobolectricTestRunner.class)
public class AudioListPlayerViewTest {

    @Rule
    public final StandIn server = new StandIn();
    private Application app;
    private AudioPlayClient client;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // These static fields keep a player alive across tests, so they are cleared before the
        // client is created.
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayerServer"), "ourInstance");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "aliyunVodPlayer");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "currentWorker");
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");

        final PlayListBean[] got = new PlayListBean[1];
        KnowledgeContentModel.getPlayList(5001).subscribe(b -> got[0] = b, Throwable::printStackTrace);
        await(() -> got[0] != null);
        AudioListBean list = AudioBeanConvertUtil.convertPlayList(got[0]);
        client = AudioPlayClient.getInstance();
        // Lets main-looper work queued by getInstance run before the playlist is set.
        idle();
        client.setPlayList(list);
        client.startPlayAudio1(list.getData().get(0));
        await(client::isPlaying);
    }

    @Test
    public void barShowsTheItemAndOpensTheQueueAndThePlayerPages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioListPlayerView bar = new AudioListPlayerView(host);
        host.setContentView(bar);
        idle();
        assertEquals("脐带护理", text(bar, R.id.tv_content_audio_list_player_title));
        assertEquals("新生儿护理全攻略", text(bar, R.id.tv_content_audio_list_player_goods_name));

        // the open button: the queue sheet lists the column with each item's length
        bar.findViewById(R.id.iv_content_audio_list_player_open_container).performClick();
        // Building the sheet from the recorded intent gives it the extras the bar put there.
        Activity sheet = Robolectric.buildActivity(AudioListExpandActivity.class,
                started(AudioListExpandActivity.class)).setup().get();
        // The play-mode label fills in later, so it is polled, and each poll lays the page out
        // again.
        await(() -> "列表循环".equals(text(layout(sheet), R.id.tv_playmode)));
        assertEquals("新生儿护理全攻略", text(layout(sheet), R.id.tv_dialog_audio_list_expand_name));
        assertEquals("时长 05:30", text(layout(sheet), R.id.tv_content_audio_list_expand_time));

        // the item info opens the new player page; the old page, by its path, shows the item and its times
        bar.findViewById(R.id.ll_content_audio_list_info).performClick();
        // Consumes and checks the new page's start, so the next started() call sees the old page's
        // start.
        started(AudioPlayingActivity2.class);
        ARouter.getInstance().build("/ngmmplayer/AudioPlayingActivity").navigation();
        Activity old = Robolectric.buildActivity(AudioPlayingActivity.class,
                started(AudioPlayingActivity.class)).setup().get();
        // The duration text is polled because it appears only once the player reports the item's
        // length.
        await(() -> "01:00".equals(text(layout(old), R.id.content_activity_audio_playing_duration_time)));
        assertEquals("脐带护理", text(old.getWindow().getDecorView(), R.id.content_activity_audio_playing_info));
    }

    @Test
    public void playerPageProgressBarShowsAndMovesWhilePlaying() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioListPlayerView bar = new AudioListPlayerView(host);
        host.setContentView(bar);
        idle();
        bar.findViewById(R.id.ll_content_audio_list_info).performClick();
        Activity page = Robolectric.buildActivity(AudioPlayingActivity2.class, started(AudioPlayingActivity2.class)).setup().get();
        settle(500);
        SeekBar progress = page.findViewById(R.id.sb_audio_playing_control_progress);
        // The bar's height is expected to be 48 dp converted to pixels for this screen's density.
        assertEquals(ScreenUtils.dip2px(page, 48), progress.getHeight());
        int at = progress.getProgress();
        // Two more seconds of play must move the seek bar forward.
        settle(2000);
        assertTrue(progress.getProgress() > at);
    }

    private Intent started(Class<?> page) {
        // peek waits without consuming; get then consumes exactly one intent, so successive calls
        // match starts in order.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String text(View root, int id) {
        TextView t = root.findViewById(id);
        // Returns null when no view with that id is in the tree.
        return t == null ? null : t.getText().toString();
    }

    private static View layout(Activity page) {
        View root = page.getWindow().getDecorView();
        // A fixed 1080 by 6000 exact size lays the page out here, giving views sizes and letting
        // list rows bind before their texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return root;
    }

    private static void clearStatic(Class<?> c, String name) throws Exception {
        // Sets the named static field to null through reflection; a missing field name throws and
        // fails setUp.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
