/*
 * Routes to the image preview through ARouterEx with two image URLs and position 1, builds the
 * started activity, and checks its counter and the save flow. Saving is observed through
 * Robolectric's ShadowContentResolver. The test records the number of insert statements before the
 * tap, polls until the count changes, and then checks only the new inserts.
 */
package com.dorrotor.base_lib.common.preview;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image preview opens at the asked image and saves the shown one to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void opensAtTheAskedImageAndSavesItToTheGallery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                server.baseUrl() + "img/placeholder.png?a", server.baseUrl() + "img/placeholder.png?b"));
        // Position 1 is the second of the two images, so both the current and the total counter
        // read 2.
        ARouterEx.Base.skipToPreviewImageActivity(1, images).navigation();
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the routed start is only recorded, so the activity is then built from
        // that same intent to receive its extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), started.getComponent().getClassName());

        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class, started).setup().get();
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        int before = resolver.getInsertStatements().size();
        assertEquals("保存", ((TextView) activity.findViewById(R.id.tv_save)).getText().toString());
        activity.findViewById(R.id.tv_save).performClick();
        // Polls up to 200 times with 25 ms real sleeps, about 5 s, because the insert arrives only
        // after work outside the main looper; the loop stops as soon as the count changes.
        for (int i = 0; i < 200 && resolver.getInsertStatements().size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // Inserts made before the tap are dropped so the check sees only the save's single insert.
        inserts = inserts.subList(before, inserts.size());
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/jpeg", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
