package com.ralvavan.fushi.node;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.testing.StandIn;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.activity.ChildrenKnowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dorrotor.base_lib.testing.Wait.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baike index with the wiki setting on: the wiki micro page (app type 4) and its wiki feed of nodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NodeHomeFragmentTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theWikiPageShowsItsTitleAndTheWikiNodes() throws Exception {
        SharePreferenceUtils.WIKI.saveWikiConfig(true);
        Application app = RuntimeEnvironment.getApplication();
        ARouterEx.FuShi.skipToChildrenKnowActivity().navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ChildrenKnowActivity.class, intent).setup().get();
        settle(2500);
        assertEquals("育儿百科首页", ((TextView) activity.findViewById(R.id.tv_node_page_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!"MicroWikiFeedStreamAdapter".equals(adapter.findAdapterByPosition(i).second.getClass().getSimpleName())) continue;
            list.scrollToPosition(i);
            settle(200);
            shown.append(texts(list.getLayoutManager().findViewByPosition(i)));
        }
        for (String node : new String[]{"母乳喂养的正确姿势", "如何判断宝宝吃饱了", "宝宝夜醒频繁怎么办", "宝宝说话晚怎么办"}) {
            assertTrue(shown.toString(), shown.toString().contains(node));
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
