/*
 * Launches the app, agrees to the privacy dialog and flushes the analytics SDK, then looks for the
 * posted events in the server's sensorsEvents store: an $AppStart event must be there, and a
 * micropage_view event must carry the home page id 9892 as a string.
 */
package com.belrovex.completedictionary;

import com.dorrotor.base_lib.testing.StandIn;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its home page reach the analytics receiver on the server, with their properties. */
@RunWith(RobolectricTestRunner.class)
public class SensorsEventsTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theStartAndTheHomePagePostTheirEvents() {
        // Granted before launch, so the permission is already in place when the app and the
        // analytics SDK start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.buildActivity(BaikeMainActivity.class).setup();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        settle();
        // flush asks the SDK to send its queued events now; the loop below then settles up to ten
        // times, stopping once micropage_view has reached the store.
        SensorsDataAPI.sharedInstance().flush();
        for (int i = 0; i < 10 && server.store().find("sensorsEvents", "event", "micropage_view") == null; i++) {
            settle();
        }
        assertNotNull(server.store().find("sensorsEvents", "event", "$AppStart"));
        JsonObject view = server.store().find("sensorsEvents", "event", "micropage_view");
        assertEquals("9892", view.getAsJsonObject("properties").get("micro_page_id").getAsString());
    }
}
