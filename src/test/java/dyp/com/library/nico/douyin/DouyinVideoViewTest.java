/*
 * Checks `DouyinVideoView` on a real activity, with a player created from a server URL. The play
 * button starts it, and the view is then asked to play. A tap on the gesture view pauses playback
 * and shows the button again, and a click on the button resumes. Playing time is checked against
 * looper time advanced by hand.
 */
package dyp.com.library.nico.douyin;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.lib.video.expand.player.UrlPlayerCreator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import dyp.com.library.R;

import static com.dorrotor.base_lib.testing.Wait.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The vertical feed video: prepared from a URL, played, paused by a tap on the picture and resumed by its play button. */
@RunWith(RobolectricTestRunner.class)
public class DouyinVideoViewTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void playsPausesOnTapAndResumesFromThePlayButton() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is added to the activity's content so it is attached and laid out like an
        // on-screen view.
        DouyinVideoView video = new DouyinVideoView(page);
        ((ViewGroup) page.findViewById(android.R.id.content)).addView(video);
        // The cover and the media are both fetched from the test server's base URL.
        video.init(new DouyinVideoBuilder().videoCover(server.baseUrl() + "img/placeholder.png")
                .playerAgent(new UrlPlayerCreator(server.baseUrl() + "media/feed.mp4?duration=15").createPlayer()));

        View playButton = video.findViewById(R.id.controlView).findViewById(R.id.iv_play);
        // Before playback the control layer shows its play button.
        assertEquals(View.VISIBLE, playButton.getVisibility());
        playButton.performClick();
        // Waits for the view to reach state 9 before `play()` is called.
        await(() -> video.getVideoState() == 9);
        video.play();
        await(video::isPlaying);
        // While playing, the play button is hidden.
        assertEquals(View.GONE, playButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The looper clock was advanced by exactly 2 s, and the position must match: 2000 ms.
        assertEquals(2000, video.getCurrentPositionWhenPlaying());

        View picture = video.findViewById(R.id.gestureView);
        long t = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and an up 50 ms apart at the same point (10, 10) make a single tap on the
        // picture.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances 500 ms so any delayed tap handling runs before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the tap the view is in state 5 and the play button is shown again.
        assertEquals(5, video.getVideoState());
        assertEquals(View.VISIBLE, playButton.getVisibility());
        playButton.performClick();
        await(video::isPlaying);
    }
}
