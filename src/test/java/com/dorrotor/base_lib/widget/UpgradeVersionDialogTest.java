package com.dorrotor.base_lib.widget;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade dialog shows the new version and its changes, and its button opens the download.
 * No version check in the tree builds it (AppService.checkVersion has no caller), so it is built
 * as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeVersionDialogTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void upgradeOpensTheDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.baseUrl() + "media/app.apk";
        UpgradeVersionDialog dialog = new UpgradeVersionDialog(activity, "1.0.0", "修复已知问题", "体验优化", url);
        dialog.show();

        assertEquals("发现新版本 1.0.0",
                ((TextView) dialog.findViewById(R.id.tv_home_upgrade_dialog_find_upgrade)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_home_upgrade_dialog_first_change)).getText().toString());
        dialog.findViewById(R.id.tv_home_upgrade_dialog_upgrade).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }
}
