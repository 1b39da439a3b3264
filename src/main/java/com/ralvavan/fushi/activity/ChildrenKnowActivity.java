/*
 * Shows the children's encyclopedia screen, reachable through ARouter at
 * "/fushi/ChildrenKnowActivity". onCreate sets up the status bar and the title bar, then picks one
 * of two fragments from a stored wiki config flag. When the flag is set, it hides the activity's
 * title bar and shows the node home fragment. Otherwise it keeps the title and shows the
 * encyclopedia index fragment. The status bar helper is created once and destroyed with the
 * activity.
 */
package com.ralvavan.fushi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.base.BaseFragment;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.utils.SharePreferenceUtils;
import com.dorrotor.base_lib.widget.title.TitleBar;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.baike.BaikeIndexFragment;
import com.ralvavan.fushi.node.NodeHomeFragment;

/**
 * 儿童百科知识
 */
@Route(path = "/fushi/ChildrenKnowActivity")
public class ChildrenKnowActivity extends BaseStatusActivity {

    private ImmersionBar immersionBar;
    private TitleBar tbTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fushi_activity_children_know);
        ARouter.getInstance().inject(this);

        initImmersionBar();
        // initView must run before addFragment, which toggles tbTitle's visibility and would hit a
        // null field otherwise.
        initView();
        addFragment();
    }

    private void addFragment() {

        BaseFragment fragment;
        // A true flag gives NodeHomeFragment with newInstance(true) and hides the title; false
        // gives BaikeIndexFragment under the visible title.
        if (SharePreferenceUtils.WIKI.getWikiConfig()) {
            tbTitle.setVisibility(View.GONE);
            fragment =  NodeHomeFragment.Companion.newInstance(true);
        }
        else {
            tbTitle.setVisibility(View.VISIBLE);
            fragment = new BaikeIndexFragment();
        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Plain commit() is enough here because this runs from onCreate, before any instance state
        // is saved. A fragment restored with the saved state is kept as it is.
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            transaction.add(R.id.fragment_container, fragment).commit();
        }
    }

    private void initImmersionBar() {
        // Reuses an existing helper, so calling this again only reapplies the settings.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        // The status bar gets a white background with dark icons, and the content is padded to
        // clear system windows.
        immersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.base_whiteFFF)
                .statusBarDarkFont(true)
                .init();
    }

    private void initView() {
        tbTitle = findViewById(R.id.tbTitle);

        tbTitle.setLeftImg(R.drawable.fushi_activity_food_kind_back);
        tbTitle.setCenterStr("百科知识");
        tbTitle.setItemClickListener(new TitleBar.SimpleItemClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });


    }

    @Override
    public View generateMultiStatusPage() {
        // Returning null provides no multi-status page, and getRetryAction below likewise supplies
        // no retry.
        return null;
    }

    @Override
    public Runnable getRetryAction() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (immersionBar != null) {
            // Released before super.onDestroy so the helper lets go of this activity while it is
            // still valid.
            immersionBar.destroy();
        }

        super.onDestroy();
    }
}
