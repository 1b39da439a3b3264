/*
 * Hosts the food-and-encyclopedia home screen: onCreate inflates the layout and then sets up the
 * status bar through ImmersionBar, and onDestroy releases that bar before the activity is torn
 * down.
 */
package com.ralvavan.fushi.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.ralvavan.fushi.R;

public class FuShiAndBaikeHomeActivity extends AppCompatActivity {
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fushi_home_activity);
        initStatusBar();
    }

    private void initStatusBar() {
        // If status-bar setup fails, the error is printed and swallowed, so the screen still opens
        // without the styled bar.
        try {
            mImmersionBar = ImmersionBar.with(this) //顶部状态栏
                    .navigationBarEnable(false);
            mImmersionBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }
}
