/*
 * A Robolectric test of the mall service found through ARouter. User 1001 is saved and the test
 * registers itself on EventBusX. Each updateShopCartNumber call must post one
 * ShopCartNumberChangeEvent, whose number the subscriber appends to posted. After two of goods
 * 1004 are added, both getShopCartNumber and the second posted event must be exactly two above the
 * first reading.
 */
package com.ralvavan.niangaomama.mall.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.event.EventBusX;
import com.dorrotor.base_lib.event.mall.ShopCartNumberChangeEvent;
import com.dorrotor.base_lib.model.ShopcartModel;
import com.dorrotor.base_lib.net.cart.AddCartReq;
import com.dorrotor.base_lib.service.IMallService;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.LoginUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.dorrotor.base_lib.testing.Wait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The cart number of the mall provider, read from the stand-in server before and after an add. */
@RunWith(RobolectricTestRunner.class)
public class MallServiceImplTest {

    @Rule
    public final StandIn server = new StandIn();
    private Context context;
    /**
     * One entry per event in arrival order; await polls its size to know an update finished.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        LoginUtils.saveUserId(context, 1001);
        LoginUtils.saveAccessToken(context, "stub-token-1001");
        // Registered before each test and unregistered after it, so one test instance never
        // receives another test's events.
        EventBusX.register(this);
    }

    @After
    public void tearDown() {
        EventBusX.unregister(this);
    }

    @Subscribe
    public void onShopCartNumberChangeEvent(ShopCartNumberChangeEvent event) {
        // With no thread mode given, EventBus calls this on the posting thread.
        posted.add(event.getShopCartNumber());
    }

    @Test
    public void cartNumberComesFromTheServerAndGrowsWhenGoodsAreAdded() {
        IMallService mall = ARouter.getInstance().navigation(IMallService.class);
        // A null result means ARouter has no provider registered for the interface.
        assertNotNull("IMallService provider not registered", mall);

        mall.updateShopCartNumber();
        // Read only once the first event has arrived, and the read value must match the posted
        // one.
        await(() -> posted.size() == 1);
        int before = mall.getShopCartNumber();
        assertEquals(before, (int) posted.get(0));

        final boolean[] added = new boolean[1];
        // itemNum 2 makes the expected count before + 2, so a cart of 3 must read 5.
        ShopcartModel.addCart(new AddCartReq.Builder().goodsId(1004).itemNum(2).build())
                .subscribe(n -> added[0] = true, Throwable::printStackTrace);
        await(() -> added[0]);

        mall.updateShopCartNumber();
        // The second event comes from the second update, so posted.get(1) is the number after the
        // add.
        await(() -> posted.size() == 2);
        assertEquals(before + 2, mall.getShopCartNumber());
        assertEquals(before + 2, (int) posted.get(1));
    }
}
