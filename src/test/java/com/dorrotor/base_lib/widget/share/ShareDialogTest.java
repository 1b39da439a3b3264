/*
 * Builds a ShareDialog with two WX share items and a link, taps the item shown as 微信, and expects
 * WXServiceImpl's missing-app message as the latest toast and the sheet closed. No StandIn rule is
 * used here, so the only reset is ARouter's after each test. tapItem walks up from the matching
 * text to its RecyclerView row and clicks that row.
 */
package com.dorrotor.base_lib.widget.share;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.widget.share.params.ShareLinkParams;
import com.ralvavan.niangaomama.wxapi.service.WXServiceImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The share sheet hands a link share on to the WeChat provider, which finds no WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @After
    public void resetRouter() {
        // ARouter keeps static state; with no StandIn rule here, this is the only reset.
        ARouter.getInstance().destroy();
    }

    @Test
    public void aLinkShareReachesWeChatAndReportsItMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ShareDialog link = new ShareDialog.Builder(activity)
                .setShareItems(ShareConstants.WX_SESSION, ShareConstants.WX_TIMELINE)
                .setShareLinkParams(new ShareLinkParams("Title", "Desc", "http://127.0.0.1/page/1", null))
                .setShareListener(new ShareDialog.SimpleShareListener())
                .build();
        link.show();
        // Lets the sheet lay out its RecyclerView rows so the item text can be found.
        settle();
        tapItem(link, "微信");
        // The Robolectric environment has no such app installed, so the provider reports it
        // missing with this message.
        assertEquals(WXServiceImpl.MESSAGE_NO_WEIXIN, ShadowToast.getTextOfLatestToast());
        // The sheet closes even though the share could not go through.
        assertFalse(link.isShowing());

    }

    private static void tapItem(ShareDialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no item " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /**
     * Depth-first in child index order; the first view whose whole text equals text wins, else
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
