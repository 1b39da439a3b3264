/*
 * Drives the content feedback screen from its route to submission. The test logs in as user 1001,
 * follows the skipToDownVote route and builds the activity from the Intent ARouter started. It
 * then picks a tag, the call-back option and text, and submits, while StandIn's store records what
 * the server kept. Views are found by their exact shown text through a recursive walk of the decor
 * view, or by id, and settle lets network results render between steps. The call-back toggle is
 * checked by comparing drawn bitmaps, which needs native graphics mode.
 */
package com.dorrotor.base_lib.review;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.testing.Drawn;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Content feedback: tags from the server, a tag, text and call-back chosen, the feedback kept by the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnowledgeFeedbackActivityTest {

    /**
     * Gives each test a fresh store and network client; ServiceFactory and ARouter are reset after
     * it.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void chosenTagAndTextAreSubmitted() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        ARouterEx.Base.skipToDownVote(2001, 1, 1, "Course").navigation();
        // Idling runs ARouter's queued start so getNextStartedActivity returns its Intent; the
        // activity is then built from it, so its extras come from the route.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        KnowledgeFeedbackActivity activity = Robolectric.buildActivity(KnowledgeFeedbackActivity.class, started).setup().get();
        // Lets the tags load from the server and render before they are searched for by text.
        settle();

        View root = activity.getWindow().getDecorView();
        withText(root, "内容有错误").performClick();
        withText(root, "我有话说...").performClick();
        settle();
        // Snapshot of the call-back indicator before the tap; the assertion below needs only that
        // its drawing changes, not any state field.
        Bitmap noCallBack = Drawn.of(activity.findViewById(R.id.base_activity_course_down_vote_call_back_state));
        activity.findViewById(R.id.base_activity_course_down_vote_call_back_text).performClick();
        settle();
        assertFalse(noCallBack.sameAs(Drawn.of(activity.findViewById(R.id.base_activity_course_down_vote_call_back_state))));
        EditText content = activity.findViewById(R.id.base_activity_course_down_vote_edit_content);
        content.setText("声音太小");
        activity.findViewById(R.id.base_activity_course_down_vote_submit_zone).performClick();
        settle();

        // Exactly one record; a double submit would fail here.
        assertEquals(1, server.store().all("rates").size());
        JsonObject rate = server.store().all("rates").get(0).getAsJsonObject();
        String sent = rate.toString();
        // The record must contain the key content_error and the typed text; on failure the message
        // shows the whole record.
        assertTrue(sent, sent.contains("content_error") && sent.contains("声音太小"));
        assertEquals(1001, rate.get("userId").getAsLong());
        // Finishing shows the screen closes itself once the feedback is sent.
        assertTrue(activity.isFinishing());
    }

    /**
     * Fails with the searched text in the message rather than a NullPointerException at the click.
     */
    private static View withText(View view, String text) {
        View found = find(view, text);
        assertNotNull("no view with " + text, found);
        return found;
    }

    /**
     * Depth-first in child index order; returns the first view whose whole text equals text, or
     * null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
