/*
 * Gets the cast helper the way a web container does, from the player service that ARouter finds by
 * interface, and checks the device picker dialog that starting a cast shows. The dialog's title
 * and tip views are looked up by ids from the upnp module's R class.
 */
package com.dorrotor.lib.dlna;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.service.INgmmPlayerService;
import com.dorrotor.lib.upnp.facade.widget.DeviceSelectPortraitDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Casting a web page's video as the web container does: the device picker opens and tells that no device was found. */
@RunWith(RobolectricTestRunner.class)
public class DLNAHelperTest {

    /**
     * ARouter is a process-wide singleton, so destroying it after each test keeps its state out of
     * the next one.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void castOpensThePickerWithNoDeviceFound() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The delegate is bound to a plain resumed activity, which hosts the picker dialog.
        INgmmPlayerService.IDLNAHelperDelegate cast = ARouter.getInstance().navigation(INgmmPlayerService.class)
                .createDLNAHelperDelegate(page);
        cast.initDLNA();
        cast.startDLNAPlay(Collections.singletonList("http://127.0.0.1/media/v.mp4"));
        // The picker only exists after this idle runs the work queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof DeviceSelectPortraitDialog);
        assertTrue(picker.isShowing());
        TextView title = picker.findViewById(com.dorrotor.lib.videoplayer.upnp.R.id.tv_title_tip);
        assertEquals("未发现可投屏设备", title.getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(com.dorrotor.lib.videoplayer.upnp.R.id.tv_content_tips).getVisibility());
        cast.releaseDLNA();
    }
}
