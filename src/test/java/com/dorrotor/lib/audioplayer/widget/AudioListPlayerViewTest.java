package com.dorrotor.lib.audioplayer.widget;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.ServiceFactory;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.dorrotor.lib.audioplayer.server.AudioPlayerService;
import com.dorrotor.lib.audioplayer.widget.expand.AudioListExpandActivity;
import com.dorrotor.lib.audioplayer.widget.playing.AudioPlayingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mini player bar of a playing column, the play-queue sheet it opens, and the old player page. */
@RunWith(RobolectricTestRunner.class)
public class AudioListPlayerViewTest {

    private StubServer server;
    private Application app;
    private AudioPlayClient client;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field okClient = OkHttpClientFactory.class.getDeclaredField("defaultOkClient");
        okClient.setAccessible(true);
        okClient.set(null, null);
        clearStatic(AudioPlayClient.class, "ourInstance");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayerServer"), "ourInstance");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "aliyunVodPlayer");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "currentWorker");
        ServiceFactory.clear();
        server = StubServer.start(0);
        System.setProperty(AppUrlAddress.SERVER_PROPERTY, server.baseUrl());
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        IBinder binder = Robolectric.buildService(AudioPlayerService.class).create().get()
                .onBind(new Intent(app, AudioPlayerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), binder);

        final PlayListBean[] got = new PlayListBean[1];
        KnowledgeContentModel.getPlayList(5001).subscribe(b -> got[0] = b, Throwable::printStackTrace);
        await(() -> got[0] != null);
        AudioListBean list = AudioBeanConvertUtil.convertPlayList(got[0]);
        client = AudioPlayClient.getInstance();
        idle();
        client.setPlayList(list);
        client.startPlayAudio1(list.getData().get(0));
        await(client::isPlaying);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppUrlAddress.SERVER_PROPERTY);
        ServiceFactory.clear();
        ARouter.getInstance().destroy();
    }

    @Test
    public void barShowsTheItemAndOpensTheQueueAndThePlayerPages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AudioListPlayerView bar = new AudioListPlayerView(host);
        host.setContentView(bar);
        idle();
        dump(bar, "B");

        bar.findViewById(R.id.iv_content_audio_list_player_open_container).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent queue = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioListExpandActivity.class.getName(), queue.getComponent().getClassName());
        Activity sheet = Robolectric.buildActivity(AudioListExpandActivity.class, queue).setup().get();
        for (int k = 0; k < 20; k++) { idle(); try { Thread.sleep(100); } catch (Exception e) { } }
        layout(sheet);
        dump(sheet.getWindow().getDecorView(), "Q");

        bar.findViewById(R.id.ll_content_audio_list_info).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        System.out.println("DBGNEW " + shadowOf(app).getNextStartedActivity());

        ARouter.getInstance().build("/ngmmplayer/AudioPlayingActivity").navigation();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity old = Robolectric.buildActivity(AudioPlayingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int k = 0; k < 20; k++) { idle(); try { Thread.sleep(100); } catch (Exception e) { } }
        layout(old);
        dump(old.getWindow().getDecorView(), "O");
    }

    private static void layout(Activity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    private static void dump(View v, String p) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("DBG" + p + v.getClass().getSimpleName() + " " + id + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), p + "  ");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    private static void await(BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            idle();
            Thread.yield();
        }
        assertTrue("not reached within 10 s", done.getAsBoolean());
    }
}
