/*
 * Tests ReportPostDialog against StandIn's server. reportAs1001 logs in, shows the dialog in a
 * bare FragmentActivity under the tag report with postId and postType arguments, waits for the
 * reasons, taps 内容不实 and waits again. An accepted report for post 6002 is checked through the
 * store's single reports record, the toast and the dialog being gone. A report for an id the
 * server refuses leaves the server's message as the toast and the dialog still attached.
 */
package com.dorrotor.base_lib.widget.report;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Reporting a post: reasons from the server, the tapped reason kept by the server. Nothing in the
 * tree opens this dialog (no route, no caller); the post is passed in the arguments, which the
 * dialog's ARouter injection reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPostDialogTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void tappedReasonIsReportedAndTheDialogCloses() {
        FragmentActivity activity = reportAs1001(6002);

        // Exactly one report is kept, so a duplicate submit would fail here.
        assertEquals(1, server.store().all("reports").size());
        JsonObject report = server.store().all("reports").get(0).getAsJsonObject();
        assertEquals(6002, report.get("postId").getAsLong());
        assertEquals(2, report.get("reportTypeId").getAsLong());
        assertEquals(1001, report.get("userId").getAsLong());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Null by tag means the dialog dismissed itself after the server accepted the report.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("report"));
    }

    @Test
    public void aRefusedReportIsToldAndTheDialogStays() {
        // 999999 is a postId the server answers with post not found, the refusal case.
        FragmentActivity activity = reportAs1001(999999);

        // The toast shows the server's own refusal message as it was sent.
        assertEquals("post not found", ShadowToast.getTextOfLatestToast());
        // Still found by tag, so a refused report leaves the dialog open for another try.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("report"));
    }

    /** Signed in as user 1001, opens the dialog for postId and taps 内容不实. */
    private static FragmentActivity reportAs1001(long postId) {
        Application app = RuntimeEnvironment.getApplication();
        // The saved login is what the server records as the report's userId 1001.
        LoginUtils.saveUserId(app, 1001);
        LoginUtils.saveAccessToken(app, "stub-token-1001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportPostDialog dialog = new ReportPostDialog();
        Bundle args = new Bundle();
        args.putLong("postId", postId);
        args.putInt("postType", 1);
        // Arguments must be set before show, while the fragment is not yet added.
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "report");
        // Reasons come from the server, so the looper runs until they render before the search.
        settle();

        // The reason is searched in the dialog's own window, not among the activity's views.
        withText(dialog.getDialog().getWindow().getDecorView(), "内容不实").performClick();
        settle();
        return activity;
    }

    private static View withText(View view, String text) {
        View found = find(view, text);
        assertNotNull("no view with " + text, found);
        return found;
    }

    /**
     * Depth-first in child index order; returns the first view whose whole text equals text, or
     * null.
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
