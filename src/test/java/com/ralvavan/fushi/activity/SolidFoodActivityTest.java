/*
 * Tests the solid-food home in Robolectric. Each test reaches SolidFoodActivity the way the app
 * does: it fires the router navigation against the application, takes the started intent back from
 * the shadow application and builds the activity from it, with settle() letting posted work
 * finish. signedIn saves user 1001 with a token and refreshes the current baby before a screen
 * opens, while the visitor test clears the shared info instead. A test may edit the StandIn store
 * before opening the page. texts and nowMark walk the view tree to read what reached the screen.
 */
package com.ralvavan.fushi.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.base_lib.base.BabyDataManager;
import com.dorrotor.base_lib.base.BaseApplication;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.google.gson.JsonObject;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.FushiHomeFragment;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalTime;

import signin.SignInActivity;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The solid-food home shows the baby's menu with the meal due now marked, the food tips and the recipe categories from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SolidFoodActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule and
     * store of server records.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void homeShowsTheSectionsFromTheServer() throws Exception {
        Application app = signedIn();
        // %tT formats as HH:mm:ss, so at 14:06:30 this gives 14:07:30, one minute ahead; that
        // becomes the time of each menu's second entry, the meal the red now mark should flag.
        String dueNow = String.format("%tT", LocalTime.now().plusMinutes(1));
        // The predicate accepts every record, so every food menu is edited, and this happens
        // before open so the page's first load already sees the new time.
        for (JsonObject menu : server.store().where("foodMenus", m -> true)) {
            menu.getAsJsonArray("detailList").get(1).getAsJsonObject().addProperty("time", dueNow);
        }
        Activity activity = open(app);

        // The collected text doubles as the failure message, so a failed contains check prints
        // everything that was on screen.
        String texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("西梅泥"));
        assertTrue(texts, texts.contains("第一口辅食吃什么"));
        assertTrue(texts, texts.contains("胡萝卜"));
        // nowMark returns null when no visible redNow view exists, so a missing mark fails here
        // with an exception rather than a false assertion.
        assertTrue(nowMark(activity.getWindow().getDecorView()).isShown());
    }

    @Test
    public void changeGivesTodayAnotherMenu() throws Exception {
        Application app = signedIn();
        Activity activity = open(app);
        ImageView change = activity.findViewById(R.id.ivChange);
        View menu = activity.findViewById(R.id.recyclerview);
        // Captured before the click so the comparison after it catches any changed entry in the
        // list.
        String today = texts(menu);

        assertTrue(change.isShown() && change.getDrawable() != null);
        change.performClick();
        // Lets the change request and the list refresh run before the texts are read a second
        // time.
        settle();
        assertNotEquals(today, texts(menu));
    }

    @Test
    public void aVisitorIsAskedForTheBabyInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.getShareInfo().clearAllData(); // no baby kept from an earlier test's sign-in
        View guide = open(app).findViewById(R.id.guideRoot);
        assertTrue(guide.isShown());
        // texts appends a newline after each TextView, so this exact match means the guide holds
        // one text view with that text and nothing else.
        assertEquals("添加宝宝信息\n", texts(guide));

        guide.performClick();
        // The tap only starts an intent; the shadow application records it, and its component must
        // name the sign-in screen.
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedHomeKeepsOneSolidFoodPage() throws Exception {
        // signedIn returns the application, so the route is fired with user 1001 already saved.
        ARouterEx.FuShi.skipToFuShiActivity().navigation(signedIn());
        settle();
        ActivityController<SolidFoodActivity> home = Robolectric.buildActivity(SolidFoodActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle();
        // recreate destroys the activity and builds a new one from its saved state, when restored
        // fragments and freshly added ones could both end up in the manager.
        home.recreate();
        settle();
        // Every FushiHomeFragment in the manager is counted, so a second copy from the restore
        // makes the count 2 and fails.
        int pages = 0;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FushiHomeFragment) pages++;
        }
        assertEquals(1, pages);
    }

    /** User 1001 signed in, with the baby the store gives that user. */
    private static Application signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001L);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        // Runs after the id and token are saved, so the baby refresh is made for user 1001.
        BabyDataManager.INSTANCE.updateCurrentBabyInfo();
        return app;
    }

    private static Activity open(Application app) {
        ARouterEx.FuShi.skipToFuShiActivity().navigation(app);
        settle();
        // Under Robolectric the route only records a started intent; it is read back here so the
        // extras the route set reach the activity built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup drives create, start, resume and visible; the settle after it lets the server
        // replies render.
        Activity activity = Robolectric.buildActivity(SolidFoodActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static View nowMark(View view) {
        // Depth-first search: a redNow view that exists but is not VISIBLE is passed over, and the
        // search goes on into its children.
        if (view.getId() == R.id.redNow && view.getVisibility() == View.VISIBLE) return view;
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = nowMark(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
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
