/*
 * Drives the launcher activity under Robolectric against the server filled by the StandIn rule,
 * editing that server's store before launch to pick each case: the privacy dialog, the forced
 * guide, a missing home page, config switches and the screen log. Each test starts the activity
 * through launch, presses dialog buttons through tap, which searches the root view of every window
 * because a dialog has a window of its own, and then reads the outcome from dialogs, preferences,
 * started intents and the text gathered by texts.
 */
package com.belrovex.completedictionary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrovex.completedictionary.setting.AboutUsActivity;
import com.dorrotor.base_lib.base.tourist.GuestEngine;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the guide or privacy dialog, then the home micro page from the server. */
@RunWith(RobolectricTestRunner.class)
public class BaikeMainActivityTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void agreeingToPrivacyIsKeptAndTheHomePageShows() throws Exception {
        // With no agreement stored yet, launch is expected to show the privacy dialog.
        BaikeMainActivity activity = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The right button agrees: the dialog must close and the agreement must be kept in
        // preferences before the home page is checked.
        tap(activity, R.id.dialog_normal_rightbtn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SharePreferenceUtils.BaikeApp.getAgreement());
        // page 9892: its components fill the list and its storeys the floor bar
        assertTrue(((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount() > 40);
        // texts joins the text of every TextView under the decor view; it doubles as the assertion
        // message, so a failure prints what was on screen.
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("辅食"));

        // The settings button belongs to the home layout rather than a dialog, so it is clicked
        // straight on the activity.
        activity.findViewById(R.id.ivSetting).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        BaikeMainActivity activity = launch();
        // The left button disagrees: the activity finishes and no agreement is stored.
        tap(activity, R.id.dialog_normal_leftbtn);
        assertTrue(activity.isFinishing());
        assertFalse(SharePreferenceUtils.BaikeApp.getAgreement());
    }

    @Test
    public void turningTheScreenKeepsOneHomePage() throws Exception {
        // Built by hand instead of through launch because the test needs the controller to
        // recreate the activity.
        ActivityController<BaikeMainActivity> controller = Robolectric.buildActivity(BaikeMainActivity.class).setup();
        settle();
        tap(controller.get(), R.id.dialog_normal_rightbtn);
        // After recreate, fl must hold exactly one child, so the home page is not added a second
        // time on top of the restored one.
        controller.recreate();
        settle();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fl)).getChildCount());
    }

    @Test
    public void anOlderVersionIsGuidedToTheMarket() throws Exception {
        // With openvserion in the store's forced-guide entry raised to 9.0.0, launch is expected
        // to show the guide dialog in place of the privacy dialog, which is why getPrivacyDialog
        // stays null.
        server.store().obj("appConfig").getAsJsonObject("forceguide").getAsJsonObject("baikeApp")
                .addProperty("openvserion", "9.0.0");
        BaikeMainActivity activity = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, activity.getPrivacyDialog());

        // The guide's left button must start a market intent for the app's own package.
        tap(activity, R.id.dialog_normal_leftbtn);
        assertEquals("market://details?id=com.belrovex.completedictionary",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGuideShowsItsBundledTextWhole() throws Exception {
        com.google.gson.JsonObject guide = server.store().obj("appConfig").getAsJsonObject("forceguide").getAsJsonObject("baikeApp");
        guide.addProperty("openvserion", "9.0.0");
        // An empty dialogcontent from the server must make the dialog show the bundled
        // dialog_content string instead.
        guide.addProperty("dialogcontent", "");
        launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_content);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_content), content.getText().toString());
        // The content view may not be taller than its parent, so the bundled text is shown whole
        // rather than cut off.
        assertTrue(content.getHeight() <= ((View) content.getParent()).getHeight());
    }

    @Test
    public void theSettingsOpenAfterThePageFailsToLoad() throws Exception {
        // Removing page 9892 from the store makes the home page request fail, so after agreeing
        // the retry text is expected on screen.
        server.store().remove("microPages", server.store().find("microPages", "id", 9892));
        BaikeMainActivity activity = launch();
        tap(activity, R.id.dialog_normal_rightbtn);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("点击重试"));

        // The settings button must still work from the failed state.
        tap(activity, R.id.ivSetting);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppConfigIsFetchedAndItsSwitchesStored() throws Exception {
        // Each switch is set in the store before launch; the assertions then read it back from
        // where the app keeps it: preferences, the guest engine and the saved config.
        com.google.gson.JsonObject config = server.store().obj("appConfig");
        config.addProperty("collectSLSData", "1");
        config.addProperty("distShareText", "stored");
        config.getAsJsonObject("guest_switch").addProperty("status", false);
        launch();
        assertTrue(SharePreferenceUtils.getCollectSLSData());
        assertFalse(GuestEngine.INSTANCE.isOpenGuest());
        assertEquals("stored", LoginUtils.getAppConfig().getDistShareText());
    }

    @Test
    public void withSlsOpenAScreenWritesItsLog() throws Exception {
        // With openSLSData set to "1", opening AboutUsActivity after launch must add a log line
        // naming it as the destination.
        server.store().obj("appConfig").addProperty("openSLSData", "1");
        launch();
        Robolectric.buildActivity(AboutUsActivity.class).setup();
        File logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sls/ngmm-app-log/app-log.jsonl");
        // Settles up to ten times and stops early once the file exists and names the activity,
        // since the line may be written after setup returns.
        for (int i = 0; i < 10 && !(logs.isFile() && new String(Files.readAllBytes(logs.toPath())).contains(AboutUsActivity.class.getName())); i++) {
            settle();
        }
        // Stricter than the loop condition: the class name must appear as the value of "to".
        assertTrue(new String(Files.readAllBytes(logs.toPath())).contains("\"to\":\"" + AboutUsActivity.class.getName()));
    }

    /**
     * setup takes the activity through create, start and resume; settle follows so the requests
     * made at start can complete before the test looks at the screen.
     */
    private static BaikeMainActivity launch() throws Exception {
        ActivityController<BaikeMainActivity> controller = Robolectric.buildActivity(BaikeMainActivity.class).setup();
        settle();
        return controller.get();
    }

    /**
     * Walks the root views in window order, clicks the first view with this id that is shown, then
     * settles; when no window shows it, the test fails here.
     */
    private static void tap(BaikeMainActivity activity, int id) throws Exception {
        for (View root : rootViews()) {
            View button = root.findViewById(id);
            // isShown passes over views that are hidden or belong to a window that is not visible.
            if (button != null && button.isShown()) {
                button.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no button on screen");
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<View> rootViews() throws Exception {
        // WindowManagerGlobal's private mViews list holds the root view of every window, dialogs
        // included; it is copied so that a click which opens or closes a window cannot change the
        // list tap is walking.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new java.util.ArrayList<>((java.util.List<View>) views.get(instance));
    }

    /**
     * Depth-first walk: each TextView adds its text and a newline, and a container adds the text
     * of its children in child order.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
