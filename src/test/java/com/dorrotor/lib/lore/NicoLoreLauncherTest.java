package com.dorrotor.lib.lore;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotor.base_lib.testing.StandIn;
import com.google.gson.JsonParser;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.database.knowledge.KnowledgePlayRecordUtil;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.widget.share.ShareDialog;
import com.dorrotor.lib.audioplayer.R;
import com.dorrotor.lib.audioplayer.client.AudioPlayClient;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.AudioPlayingActivity2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An app link to a column item plays the column from that item and opens the new player page, which shares it. */
@RunWith(RobolectricTestRunner.class)
public class NicoLoreLauncherTest {

    @Rule
    public final StandIn server = new StandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reflection sets these private statics to null so that a player or worker left by an
        // earlier test in the same JVM is not reused. This must happen before the link starts
        // playback.
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayerServer"), "ourInstance");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "aliyunVodPlayer");
        clearStatic(Class.forName("com.dorrotor.lib.audioplayer.server.AudioPlayWorker"), "currentWorker");
        // The saved user id matches the purchase's userId, so the column counts as bought in this
        // session.
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        server.store().add("purchases", JsonParser.parseString("{\"userId\":1001,\"goodsId\":5001}").getAsJsonObject());
        server.store().add("comments", JsonParser.parseString("{\"commentId\":90051,\"biz\":\"knowledge\",\"targetId\":5001,\"subItemId\":51001,"
                + "\"userId\":1002,\"comment\":\"黄疸这节讲得细\",\"replyCommentId\":0,\"status\":1,\"createTime\":1704153604000}").getAsJsonObject());
    }

    @Test
    public void columnItemLinkPlaysTheColumnAndThePlayerPageShowsAndSharesIt() {
        // The link carries goodsId 5001 and relationId 51001, the ids that the play list and
        // current item are checked against.
        H5LinkSkipper.newInstance().skip(AppUrlAddress.getAppHostUrl() + "knowledge/detail/item?goodsId=5001&relationId=51001");
        AudioPlayClient client = AudioPlayClient.getInstance();
        await(() -> client.isPlaying() && client.getPlayList() != null);
        assertEquals(4, client.getPlayList().getData().size());
        assertEquals(5001, client.getCurrentAudioInfo().getCourseId());
        // the linked item starts, not the column's first, and is the play record
        assertEquals(51001, client.getCurrentAudioInfo().getRelationId());
        assertTrue(KnowledgePlayRecordUtil.isRecentPlay(app, 5001, 51001));

        // The player page starts after playback does, so the test waits until an intent is queued
        // before taking it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayingActivity2.class.getName(), started.getComponent().getClassName());

        // the page: description with banner above; play controls, related course, text and comments below
        Activity page = Robolectric.buildActivity(AudioPlayingActivity2.class, started).setup().get();
        // Both texts come from later loads, the related course title and the seeded comment, so
        // the page is searched again until both appear.
        await(() -> find(page, "新生儿护理全攻略") != null && find(page, "黄疸这节讲得细") != null);
        assertEquals("新生儿黄疸", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("新生儿黄疸", ((TextView) page.findViewById(R.id.tv_audio_desc_info)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_audio_desc_banner).getVisibility());
        assertNotNull("text of the item", page.findViewById(R.id.webView_container));
        assertEquals(R.id.tv_relate_course_title, find(page, "新生儿护理全攻略").getId());

        // share: the dialog copies the share link of this item
        page.findViewById(R.id.iv_audio_playing_share).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        ((View) find(share.getWindow().getDecorView(), "复制链接").getParent()).performClick();
        idle();
        // The copy action writes to the system clipboard, which is read back here.
        String link = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(link, link.contains("5001") && link.contains("51001") && link.contains("share=true"));
    }

    /**
     * Measures and lays out the decor view at exactly 1080 × 6000 px before searching, so views
     * that are only created or filled during layout, such as list rows, exist. The tall height
     * leaves room for content below the first screen, and repeating the layout on each call picks
     * up views added since the last search.
     */
    private static View find(Activity page, String text) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return find(root, text);
    }

    /** The text view showing exactly the given text, or null. */
    private static View find(View v, String text) {
        // The whole text must match: a view showing "ab" is no match for "a".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Children are searched in index order and the first hit returns at once, so with
        // duplicate texts the earliest in tree order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets a static field, private or not, to null. The field must be declared on c itself,
     * because getDeclaredField does not look in superclasses.
     */
    private static void clearStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
