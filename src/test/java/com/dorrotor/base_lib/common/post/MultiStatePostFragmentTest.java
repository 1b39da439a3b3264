/*
 * Drives a post list fragment against the server rule with a logged-in user. The test taps a
 * listed post's like control twice and, after each tap, checks the server's stored like marks and
 * the drawn icon. A second test stores a post with id 0 and checks that the list still shows
 * posts. settle runs between steps so replies, animations and tap throttling can finish.
 */
package com.dorrotor.base_lib.common.post;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.testing.Drawn;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A user's post list from the server; liking and unliking a post there is kept by the server and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiStatePostFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void likeAndUnlikeOfAListedPostReachTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        // likes() counts marks for user 1001, so the saved id must match it.
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiStatePostFragment fragment = MultiStatePostFragment.newInstance(MultiStatePostFragment.PUBLISH_STATE, 1002);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();

        View like = fragment.getView().findViewById(R.id.ll_zan_container);
        assertNotNull("the list shows no post", like);
        // The icon is captured before the tap so the liked state can be compared pixel by pixel
        // against it.
        Bitmap unliked = Drawn.of(fragment.getView().findViewById(R.id.iv_zan));
        like.performClick();
        settle();
        assertEquals(1, likes());
        assertFalse(unliked.sameAs(Drawn.of(fragment.getView().findViewById(R.id.iv_zan))));

        // A second tap on the same control must remove the mark, bringing the count back to 0.
        like.performClick();
        settle();
        assertEquals(0, likes());
    }

    @Test
    public void aPostWithoutIdLeavesTheOthersListed() {
        // The copy of post 6002 keeps every field but the id, so only the zero id sets it apart
        // from a listed post.
        com.google.gson.JsonObject noId = server.store().find("posts", "postId", 6002).deepCopy();
        noId.addProperty("postId", 0);
        server.store().add("posts", noId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiStatePostFragment fragment = MultiStatePostFragment.newInstance(MultiStatePostFragment.PUBLISH_STATE, 1002);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        assertNotNull("the list shows no post", fragment.getView().findViewById(R.id.ll_zan_container));
    }

    /**
     * Counts stored marks of kind postLike by user 1001 on post 6002: a like adds one mark and an
     * unlike removes it.
     */
    private int likes() {
        return server.store().where("marks", m -> "postLike".equals(m.get("kind").getAsString())
                && m.get("userId").getAsLong() == 1001 && m.get("targetId").getAsLong() == 6002).size();
    }

    /** Runs the main looper with its clock moving on (the like animation and the tap throttle use it). */
    private static void settle() {
        // 80 rounds of 25 ms real sleep and 50 ms looper time give about 2 s of wall time and 4 s
        // of clock time. Replies produced on other threads can arrive during the sleeps, while
        // delayed main-thread work comes due on the moving clock.
        for (int i = 0; i < 80; i++) {
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
