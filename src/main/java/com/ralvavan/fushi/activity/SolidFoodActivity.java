/*
 * Hosts the solid-food home screen, reachable through ARouter at "/fushi/SolidFoodActivity", under
 * a custom close button and title. onCreate logs a page view and adds FushiHomeFragment only on a
 * fresh start. It then registers a lifecycle callback that marks that fragment user-visible once
 * its view exists. Both the close button and the system back go through onBackPressed, which also
 * steps the yield trace back one node.
 */
package com.ralvavan.fushi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.base.BaseStatusActivity;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.nlog.NLog;
import com.dorrotor.base_lib.yieldtrace.YieldTrace;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.FushiHomeFragment;

/**
 * 辅食大全
 */
@Route(path = "/fushi/SolidFoodActivity")
public class SolidFoodActivity extends BaseStatusActivity {

    private ImageView ivClose;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fushi_activity_solid_food);
        ARouter.getInstance().inject(this);
        initView();
        Tracker.App.APPPageView("辅食大全主页", "辅食大全主页");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate; on that path an empty transaction is committed.
        if (savedInstanceState == null) {
            FushiHomeFragment fushiHomeFragment = (FushiHomeFragment) FushiHomeFragment.newInstance();
            transaction.add(R.id.fragment_container, fushiHomeFragment, "AssistedFragment");
        }
        // This commit does not throw if state has already been saved; any changes made after that
        // point may be lost.
        transaction.commitAllowingStateLoss();

        // commit runs asynchronously, so this callback is already registered when the new
        // fragment's view gets created. Passing false limits it to fragments directly in this
        // manager, not their child fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                NLog.info("AssistedFoodFragment", "onFragmentViewCreated");
                if (f instanceof FushiHomeFragment){
                    // Marks the home fragment visible as soon as its view exists.
                    f.setUserVisibleHint(true);
                }
            }
        }, false);
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);

        tvTitle.setText("辅食大全");

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the close button through onBackPressed makes it also reverse the trace
                // node.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so each back press, including the close button,
        // removes the last trace node.
        YieldTrace.INSTANCE.reverseLastNode();
    }

    @Override
    public View generateMultiStatusPage() {
        return null;
    }

    @Override
    public Runnable getRetryAction() {
        return null;
    }

    @Override
    protected boolean useDefaultToolBarStyle() {
        // Returning true asks the base activity for its default toolbar styling.
        return true;
    }
}
