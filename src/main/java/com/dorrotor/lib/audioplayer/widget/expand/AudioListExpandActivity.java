/*
 * Hosts the audio list panel: it sets the layout, applies the immersive status bar and puts the
 * shared AudioListExpandFragment into its container. The fragment closes the page through
 * closePage, and every finish slides the page out downward.
 */
package com.dorrotor.lib.audioplayer.widget.expand;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.lib.audioplayer.R;

@Route(path = "/ngmmplayer/audioListExpand")
public class AudioListExpandActivity extends BaseActivity implements AudioListExpandInteraction {

    private ImmersionBar mImmersionBar;

    @Override
    protected boolean needLifeCycle() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ngmm_player_audio_list_expand_activity);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();

        FragmentManager             fm = getSupportFragmentManager();
        FragmentTransaction         ft = fm.beginTransaction();
        AudioListExpandFragment fragment = AudioListExpandFragment.newInstance();
        ft.replace(R.id.fl_content_audio_list_expand_root, fragment);
        // commitAllowingStateLoss lets the transaction run even after the state has been saved, at
        // the cost that it may not be restored if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the bottom slide animation replaces the default exit
        // transition, including when the fragment calls closePage.
        overridePendingTransition(R.anim.base_slide_bottom_in_400, R.anim.base_slide_bottom_out_400);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
