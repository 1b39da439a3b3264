/*
 * Checks both ad entry points against the ads held in the StandIn server's store. The splash test
 * records a plain launcher activity with AdLaunchHelper, then polls until an AdvertActivity intent
 * appears, because the ads and their image have to be fetched first. The home test subscribes to
 * checkPopAd for the home scene on an IO thread and blocks until the first ad arrives.
 */
package com.dorrotor.base_lib.advert;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorrotor.base_lib.advert.view.AdvertActivity;
import com.dorrotor.base_lib.constant.AdConstant;
import com.dorrotor.base_lib.net.res.ad.AdInfoBean;
import com.dorrotor.base_lib.testing.StandIn;

import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad and the home pop-up ad, each from its own entry point, from the server's ad resources. */
@RunWith(RobolectricTestRunner.class)
public class AdvertTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void splashAdOpensOnTheRecordedActivity() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // add records the launcher activity and commit requests the splash ad for it; each call
        // goes through its own newInstance result.
        AdLaunchHelper.newInstance().add(launcher);
        AdLaunchHelper.newInstance().commit(launcher);

        // No ad is cached yet: the ads are fetched (image cached), then read again after the wait.
        Intent started = null;
        // Up to 320 rounds of 25 ms, about 8 seconds in total: real sleeps let the background
        // fetches advance, and idling the main looper runs whatever they post back.
        for (int i = 0; i < 320 && started == null; i++) {
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull("no splash ad started", started);
        assertEquals(AdvertActivity.class.getName(), started.getComponent().getClassName());
        AdInfoBean ad = (AdInfoBean) started.getSerializableExtra("adInfoBean");
        assertEquals(31, ad.getId());
        assertEquals(server.baseUrl() + "page/9495", ad.getUrl());
        // A cache path shows the ad image was saved locally before the ad screen was started.
        assertNotNull(ad.getCacheFilePath());
    }

    @Test
    public void homePopAdOfTheHomeScene() {
        // subscribeOn moves the work off the test thread, and blockingFirst waits for the first ad
        // the stream emits.
        AdInfoBean ad = AdMainHomeManager.getInstance().checkPopAd(AdConstant.AD_HOME_TERMINAL)
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(41, ad.getId());
        assertEquals(server.baseUrl() + "page/9892", ad.getUrl());
    }
}
