package com.dorrotor.lib.audioplayer.widget.comment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.model.KnowledgeContentModel;
import com.dorrotor.base_lib.net.res.PlayListBean;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.dorrotor.base_lib.utils.TimeFormatterUtils;
import com.dorrotor.base_lib.widget.ReplyCommentDialog;
import com.dorrotor.lib.audioplayer.base.converter.AudioBeanConvertUtil;
import com.dorrotor.lib.audioplayer.protocol.bean.AudioBean;
import com.dorrotor.lib.audioplayer.widget.playing.audioplay2.model.AudioPlayingModel;
import com.dorrotor.lib.base.component.bean.CourseDetailBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dorrotor.base_lib.testing.Wait.await;
import static com.dorrotor.base_lib.testing.Wait.idle;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment page of a bought knowledge column: every change is shown once the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseCommentActivityTest {

    @Rule
    public final StandIn server = new StandIn();
    private Application app;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
    }

    @Test
    public void listAddReplyLikeAndDeleteReachTheServerAndThePage() throws Exception {
        Activity page = openCommentPage();
        list = page.findViewById(com.dorrotor.lib.audioplayer.R.id.rv_audio_comment_recyclerview);
        await(() -> row("脐带护理这节讲得细") != null && row("我家宝宝也是这样") != null);
        assertTrue(((View) list.getParent()).getHeight() > 0);
        assertEquals(TimeFormatterUtils.getTimeSpanDesc(1704067204000L), ((TextView) row("脐带护理这节讲得细").findViewById(R.id.tv_user_time)).getText().toString());

        // add: typed in the bottom input and sent
        page.findViewById(com.dorrotor.lib.audioplayer.R.id.ll_bottom_input_container).performClick();
        send(page, "第一次听就很喜欢");
        await(() -> stored("第一次听就很喜欢") != null && row("第一次听就很喜欢") != null);
        assertEquals(5001, stored("第一次听就很喜欢").get("targetId").getAsLong());

        // reply to another user's comment through its reply button
        Thread.sleep(1100); // the send button takes one tap a second
        row("脐带护理这节讲得细").findViewById(R.id.iv_comment_reply).performClick();
        idle();
        send(page, "同意楼上");
        await(() -> stored("同意楼上") != null && row("同意楼上") != null);
        assertEquals(90011, stored("同意楼上").get("replyCommentId").getAsLong());

        // like through the floor's like area: the server marks it and the count shows
        View liked = row("脐带护理这节讲得细");
        liked.findViewById(R.id.ll_comment_like_area).performClick();
        await(() -> marked(90011));
        assertEquals("1", ((TextView) liked.findViewById(R.id.tv_comment_like_amount)).getText().toString());

        // delete one's own comment: reply button opens the dialog, delete removes it everywhere
        Thread.sleep(1100); // the row may reuse the reply button tapped above, which takes one tap a second
        row("我家宝宝也是这样").findViewById(R.id.iv_comment_reply).performClick();
        idle();
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ReplyCommentDialog && d.isShowing()) dialog = d;
        }
        assertNotNull("no reply/delete dialog", dialog);
        dialog.findViewById(R.id.tv_reply_comment_delete).performClick();
        await(() -> stored("我家宝宝也是这样").get("status").getAsInt() == 2 && row("我家宝宝也是这样") == null);
        assertNull(row("我家宝宝也是这样"));
    }

    @Test
    public void theBarOpensTheFieldAndSendPostsTwoCharactersOrMore() throws Exception {
        Activity page = openCommentPage();
        list = page.findViewById(com.dorrotor.lib.audioplayer.R.id.rv_audio_comment_recyclerview);
        tap(page, com.dorrotor.lib.audioplayer.R.id.ll_bottom_input_container);
        EditText field = page.findViewById(R.id.et_base_input_edit);
        tap(page, R.id.et_base_input_edit);
        field.append("好");
        tap(page, R.id.tv_base_input_send);
        assertEquals("最少评论2个字哦~", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the send button takes one tap a second
        field.append("听");
        tap(page, R.id.tv_base_input_send);
        // stored, and the first comment row on screen (every row holds "")
        await(() -> stored("好听") != null && row("好听") != null && row("好听") == row(""));
    }

    /** A finger's tap on the middle of the view, through the page's window as a device delivers it. */
    private static void tap(Activity page, int id) {
        settle(100);
        View view = page.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // the focused view, as a device's activity reports it (Robolectric's reports none unless told)
        shadowOf(page).setCurrentFocus(page.getWindow().getDecorView().findFocus());
        long t = SystemClock.uptimeMillis();
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The course of the first item of the bought column, read as the player page reads it, opened by its path. */
    private Activity openCommentPage() {
        final PlayListBean[] got = new PlayListBean[1];
        KnowledgeContentModel.getPlayList(5001).subscribe(b -> got[0] = b, Throwable::printStackTrace);
        await(() -> got[0] != null);
        AudioBean first = AudioBeanConvertUtil.convertPlayList(got[0]).getData().get(0);
        final CourseDetailBean[] course = new CourseDetailBean[1];
        AudioPlayingModel.getCourseDetailBeanObservable(first).subscribe(c -> course[0] = c, Throwable::printStackTrace);
        await(() -> course[0] != null);

        ARouter.getInstance().build("/ngmmplayer/comment").withSerializable("courseDetailBean", course[0]).navigation();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioCourseCommentActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AudioCourseCommentActivity.class, started).setup().get();
    }

    private void send(Activity page, String text) {
        EditText input = page.findViewById(R.id.et_base_input_edit);
        input.setText(text);
        page.findViewById(R.id.tv_base_input_send).performClick();
        idle();
    }

    private JsonObject stored(String text) {
        List<JsonObject> found = server.store().where("comments", c -> c.has("comment") && text.equals(c.get("comment").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean marked(long commentId) {
        return !server.store().where("marks", m -> m.has("kind") && "comment".equals(m.get("kind").getAsString())
                && m.get("targetId").getAsLong() == commentId && m.get("userId").getAsLong() == 1001).isEmpty();
    }

    /** The comment row on screen whose own comment (not a quoted one) holds the given words. */
    private View row(String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View comment = child.findViewById(R.id.etv_comment);
            if (comment != null && holds(comment, text)) {
                return child;
            }
        }
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
