/*
 * Opens a Flutter host page on the baike route and drives the app's method channels through
 * invokeFromDart on the engine, as Dart code would. Each test then checks the native result: a
 * toast, a started activity, clipboard text, music state or a reply. engineOf idles the main
 * looper so the FlutterFragment is attached, then takes its engine. Most calls pass a null reply;
 * one test passes a Result to see how an unknown method is answered. The router is destroyed after
 * each test.
 */
package com.ralvavan.android.flutterx.channel;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.common.preview.PreviewImageActivity;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.route.SpecialRouteHandleActivity;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.ralvavan.android.flutterx.page.FlutterCommonActivityF;
import com.ralvavan.android.flutterx.page.FlutterSeriesCourseLandscapeActivity;
import com.dorrotor.base_lib.utils.SeriesCourseMusicUtils;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.embedding.engine.FlutterEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A Flutter page host opened by the app; its channels answered as the Dart side would call them. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {

    /**
     * Channel name that the app's method handler is registered on; most calls below go to it.
     */
    private static final String APP = AppMethodHandler.Companion.getChannel_Method_App();

    private final Application app = RuntimeEnvironment.getApplication();
    private FlutterEngine engine;

    @Before
    public void openFlutterPage() {
        Intent intent = new Intent(app, FlutterCommonActivityF.class).putExtra("initialRoute", "/baike/index");
        // Each test gets a fresh page and engine, opened on the baike route.
        engine = engineOf(Robolectric.buildActivity(FlutterCommonActivityF.class, intent).setup().get());
    }

    private static FlutterEngine engineOf(androidx.fragment.app.FragmentActivity activity) {
        // Idling commits pending fragment transactions; before that, the fragment manager may not
        // list the Flutter fragment yet.
        shadowOf(Looper.getMainLooper()).idle();
        FlutterEngine found = null;
        // If more than one FlutterFragment is present, the last one in the list supplies the
        // engine.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlutterFragment) {
                found = ((FlutterFragment) fragment).getFlutterEngine();
            }
        }
        assertNotNull(found);
        return found;
    }

    @After
    public void resetRouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void toastAndGoNativePageDoTheirWork() {
        // The null last argument means no reply is expected; idle runs whatever the handler queued
        // on the main looper.
        engine.getDartExecutor().invokeFromDart(APP, "show_toast", args("message", "saved"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        // page names the native screen to open, and image is the argument passed to it.
        engine.getDartExecutor().invokeFromDart(APP, "goNativePage",
                args("page", "Page_PreviewImage", "image", "http://127.0.0.1/a.png"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void commonEventChannelTellsDartOfALoginChange() {
        // listen is sent first so the event channel has a subscriber before the login changes.
        engine.getDartExecutor().invokeFromDart(CommonEventHandler.Companion.getChannel_event_App(), "listen", null, null);
        // what reaches Dart is printed by the engine, as in the start
        ByteArrayOutputStream toDart = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for an autoflushing buffer. The finally block restores it even if
        // idle throws, so later output still reaches the console.
        System.setOut(new PrintStream(toDart, true));
        try {
            BaseApplication.getShareInfo().setUserIdLiveData(1001L);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertTrue(toDart.toString(), toDart.toString().contains("{\"name\":\"Event_UserInfo_Changed\"}"));
    }

    @Test
    public void seriesMusicSwitchTapAndStateFromDartAgreeOnTheLandscapePage() {
        // The landscape series page is started with BG_MUSIC_RES_ID set to 1 and starts background
        // music when created.
        FlutterSeriesCourseLandscapeActivity page = Robolectric.buildActivity(FlutterSeriesCourseLandscapeActivity.class,
                new Intent(app, FlutterSeriesCourseLandscapeActivity.class).putExtra(SeriesCourseMusicUtils.BG_MUSIC_RES_ID, 1)).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        // The music switch is taken as the last child added to the content view.
        View musicSwitch = content.getChildAt(content.getChildCount() - 1);
        assertTrue(SeriesCourseMusicUtils.INSTANCE.isSeriesCourseBgMusicPlaying());

        musicSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SeriesCourseMusicUtils.INSTANCE.isSeriesCourseBgMusicPlaying());
        // Dart turns it on again, and the page's switch shows it
        engineOf(page).getDartExecutor().invokeFromDart(APP, "changeBackgroudMusicState", args("state", "true"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SeriesCourseMusicUtils.INSTANCE.isSeriesCourseBgMusicPlaying());
        assertEquals(com.ralvavan.android.flutterx.R.drawable.series_bg_music_on, shadowOf(musicSwitch.getBackground()).getCreatedFromResId());
    }

    @Test
    public void seriesAudioFromDartPlays() {
        String url = "http://127.0.0.1/media/click.mp3";
        // Registers the URL with Robolectric's media player shadow as a 1000 ms clip with no
        // preparation delay, so the player can prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        engine.getDartExecutor().invokeFromDart(APP, "playAudio", args("audioName", url), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SeriesCourseMusicUtils.INSTANCE.isLevel3AudioPlaying());
    }

    @Test
    public void seriesBuyFromDartOpensThePresaleEntry() {
        engine.getDartExecutor().invokeFromDart(APP, "show_buySeriesCourse_dialog",
                args("courseId", "7001", "bizSymbol", "assembling_blocks"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialRouteHandleActivity.class.getName(), started.getComponent().getClassName());
        // courseId and bizSymbol end up in the path and query of the route URL.
        assertTrue(started.getStringExtra("url").endsWith("seriesCourse/presale/7001?bizSymbol=assembling_blocks"));
    }

    @Test
    public void seriesPostShareFromDartOffersThePostLink() throws Exception {
        engine.getDartExecutor().invokeFromDart(APP, "sharePost", args("postId", "42", "postTitle", "Day one",
                "postCover", "android.resource://" + app.getPackageName() + "/" + R.drawable.base_wiki_share), null);
        // The sheet only shows after work that idling the main looper alone does not finish, so
        // real time passes between idles. The loop waits up to 100 × 50 ms, about 5 s, before the
        // cast below.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ShareDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        // Picking copyLink on the sheet puts the post link on the clipboard, with postId 42 in its
        // path.
        sheet.share("copyLink");
        String link = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link, link.contains("app/postshare/42"));
    }

    @Test
    public void aMethodTheAppLacksIsAnsweredAsNotImplemented() {
        // A one-element array lets the anonymous Result set a flag that the test reads afterwards,
        // because a captured local cannot be reassigned.
        boolean[] notImplemented = new boolean[1];
        engine.getDartExecutor().invokeFromDart(APP, "no_such_method", null, new MethodChannel.Result() {
            @Override public void success(Object result) { }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { notImplemented[0] = true; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notImplemented[0]);
    }

    /**
     * Builds a map from alternating keys and values: args("a", "1", "b", "2") gives {a=1, b=2}. An
     * odd count throws ArrayIndexOutOfBoundsException at the last key, a repeated key keeps its
     * last value, and no arguments give an empty map.
     */
    private static Map<String, Object> args(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
