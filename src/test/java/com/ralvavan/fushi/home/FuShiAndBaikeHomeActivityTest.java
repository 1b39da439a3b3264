/*
 * Tests FuShiAndBaikeHomeActivity in Robolectric. Its ViewPager must move to page 1 on a
 * FushiAnchor, whether the anchor is posted while the home is open or left sticky before it opens.
 * setUp uses reflection to null static fields that would otherwise carry player, wiki fragment and
 * resource state from one test into the next. The audio test first has user 1001 fetch playlist
 * 5001 and start it through AudioPlayClient. It then opens the home and polls with await until the
 * banner and the mini player swap visibility.
 */
package com.ralvavan.fushi.home;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.resource.ResourceManager;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioListBean;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.baike.BaikeIndexFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The two-tab parenting home: baike first, the solid-food tab after a FushiAnchor; the mini player
 * shows while audio plays, unless the visible tab shows its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class FuShiAndBaikeHomeActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Before
    public void setUp() throws Exception {
        // The player singletons outlive a test; each test starts with none.
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayerServer"), "ourInstance");
        // clearStatic sets a static field to null by reflection; a renamed field makes setUp throw
        // NoSuchFieldException rather than silently keep old state.
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "aliyunVodPlayer");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "currentWorker");
        // so are the wiki tab's fragment and the banner show history
        clearStatic(BaikeIndexFragment.class, "baikeIndexFragment");
        clearStatic(ResourceManager.class, "resourceManager");
    }

    @Test
    public void bothTabsShowAndAnAnchorSwitchesToSolidFood() throws Exception {
        // Built without an intent, so the home opens on its default tab.
        Activity activity = Robolectric.buildActivity(FuShiAndBaikeHomeActivity.class).setup().get();
        settle();
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("百科知识"));
        assertTrue(texts, texts.contains("0-1岁"));

        // Posted after setup, so the live activity's subscriber handles it.
        EventBusX.post(new FushiAnchor());
        settle();
        ViewPager pager = activity.findViewById(R.id.vp);
        // Index 1 is the second page, the solid-food tab.
        assertEquals(1, pager.getCurrentItem());
        texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("第一口辅食吃什么"));
    }

    @Test
    public void anAnchorSentBeforeTheHomeOpensShowsSolidFood() throws Exception {
        // A sticky event stays held by the default EventBus and is handed to subscribers that
        // register later asking for sticky events.
        EventBus.getDefault().postSticky(new FushiAnchor());
        try {
            Activity activity = Robolectric.buildActivity(FuShiAndBaikeHomeActivity.class).setup().get();
            settle();
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp)).getCurrentItem());
        } finally {
            // Removed in finally so even a failed assertion leaves no sticky anchor to open later
            // tests on the solid-food tab.
            EventBus.getDefault().removeStickyEvent(FushiAnchor.class);
        }
    }

    @Test
    public void withAudioPlayingTheMiniPlayerWaitsForTheWikiBannerToClose() throws Exception {
        // a bought column already plays when the home opens
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        AudioPlayClient client = AudioPlayClient.getInstance();
        // A one-element array lets the lambda store the result; await polls until it is set.
        PlayListBean[] got = new PlayListBean[1];
        // Errors are only printed, so a failed request leaves got[0] null for the await below.
        KnowledgeContentModel.getPlayList(5001).subscribe(b -> got[0] = b, Throwable::printStackTrace);
        await(() -> got[0] != null);
        AudioListBean list = AudioBeanConvertUtil.convertPlayList(got[0]);
        client.setPlayList(list);
        client.startPlayAudio1(list.getData().get(0));
        // Waits until playback has started, so the home opens with audio already playing.
        await(client::isPlaying);

        Activity activity = Robolectric.buildActivity(FuShiAndBaikeHomeActivity.class).setup().get();
        View player = activity.findViewById(R.id.view_audio_player_parent_channel_detail);
        View banner = activity.findViewById(R.id.resourceBannerView);
        // the wiki tab's banner comes up, and the player slides out of its way
        await(() -> banner.getVisibility() == View.VISIBLE && player.getVisibility() == View.GONE);

        // Closing the banner must bring the player back while the audio keeps playing.
        banner.findViewById(R.id.iv_close).performClick();
        await(() -> banner.getVisibility() == View.GONE && player.getVisibility() == View.VISIBLE);
        assertTrue(client.isPlaying());
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones.
     */
    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        // Needed because the fields are not public; set(null, ...) then targets the static field,
        // with no instance.
        f.setAccessible(true);
        f.set(null, null);
    }

    private static String texts(View view) {
        // A TextView ends the walk on that branch; a group yields its children's texts in order,
        // and any other view yields an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
