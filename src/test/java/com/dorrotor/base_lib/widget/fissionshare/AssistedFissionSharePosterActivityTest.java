/*
 * Checks the assisted-fission poster screen. The first test follows the
 * skipToShareAssistedFissionPoster route, builds the activity from the Intent it started and lets
 * settle run. It then expects the description and both images to be filled. The second test builds
 * the activity directly with a sharePosterParams extra, opens the invitation dialog and recreates
 * the activity as a rotation would. It expects the dialog, found again by tag, to still change the
 * invite text of the new activity.
 */
package com.dorrotor.base_lib.widget.fissionshare;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.constant.SharePosterParams;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.dorrotor.base_lib.testing.Wait.idle;
import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The assisted-fission poster, opened from its route, shows its text, picture and a QR code of its link. */
@RunWith(RobolectricTestRunner.class)
public class AssistedFissionSharePosterActivityTest {

    /**
     * Supplies the base URL used for the link and picture, plus per-test client and router resets.
     */
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void assistedFissionPosterShowsItsContent() {
        SharePosterParams params = new SharePosterParams();
        params.setDesc("Desc");
        params.setLink(server.baseUrl() + "page/9892");
        params.setImgUrl(server.baseUrl() + "img/placeholder.png");
        ARouterEx.Base.skipToShareAssistedFissionPoster(params).navigation();
        // Runs ARouter's queued start on the main looper so the Intent is recorded.
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms the route resolves to this activity before building it from the same Intent.
        assertEquals(AssistedFissionSharePosterActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(AssistedFissionSharePosterActivity.class, started).setup().get();
        // About two seconds of looper work so the picture and QR code can be set before the
        // asserts.
        settle();

        assertEquals("Desc", ((TextView) activity.findViewById(R.id.tv_share_assisted_fission_desc)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_share_assisted_fission_pic)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_share_assisted_fission_qrcode)).getDrawable());
    }

    @Test
    public void invitationDialogStillChangesThePosterAfterARotation() {
        SharePosterParams params = new SharePosterParams();
        params.setLink(server.baseUrl() + "page/9892");
        params.setImgUrl(server.baseUrl() + "img/placeholder.png");
        // Two entries, so a single change moves the shown text from First to Second.
        params.setInvitationList(new String[]{"First", "Second"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssistedFissionSharePosterActivity.class)
                .putExtra("sharePosterParams", params);
        ActivityController<AssistedFissionSharePosterActivity> controller =
                Robolectric.buildActivity(AssistedFissionSharePosterActivity.class, intent).setup();
        // Tapping the invite area shows the dialog found below under the tag CopyInviteDialog.
        controller.get().findViewById(R.id.ll_invite_container).performClick();
        idle();
        // recreate destroys the activity and builds a new one; the fragment manager restores the
        // dialog under the same tag.
        Activity rotated = controller.recreate().get();
        idle();

        DialogFragment dialog = (DialogFragment) rotated.getFragmentManager().findFragmentByTag("CopyInviteDialog");
        dialog.getDialog().findViewById(R.id.ll_change_invite).performClick();
        // The text is read from rotated, so a dialog still wired to the destroyed activity would
        // leave this at its old value and fail.
        assertEquals("Second", ((TextView) rotated.findViewById(R.id.tv_post_share_invite)).getText().toString());
    }
}
