/*
 * Full-screen image viewer reached through the "/base/preview" route. It reads a list of image
 * URLs and a start position from the launching Intent, pages through them with a ViewPager backed
 * by PreviewPagerAdapter, and shows a current/total counter. onCreate reads the extras first and
 * finishes at once when the list is missing or empty, so the view, listener and data steps only
 * run with at least one URL. The page-change listener keeps currentIndex and the counter in step
 * with the visible page, and save() reads currentIndex to fetch that page's URL as a Bitmap
 * through Glide and hand it to BitmapUtils. Tapping the root container closes the screen.
 */
package com.dorrotor.base_lib.common.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.base.BaseActivity;
import com.dorrotor.base_lib.utils.ActivityUtils;
import com.dorrotor.base_lib.utils.BitmapUtils;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.ToastUtils;

import java.util.ArrayList;

@Route(path = "/base/preview")
public class PreviewImageActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView tvCurrent;
    private TextView tvTotal;
    /**
     * URL list from the "previewList" extra; stays null when that extra is absent.
     */
    private ArrayList<String> previewList;
    /**
     * Start page from the "position" extra; reset to 0 when outside the list, so position 5 with 3
     * URLs opens page 0.
     */
    private int currentPosition;
    /**
     * Zero-based index of the page last reported by onPageSelected; save() reads it to pick the
     * URL.
     */
    private int currentIndex;
    private TextView tvSave;
    private LinearLayout llRootContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_preview_image);
        initParams();
        // With nothing to show, finishing here also skips initView, initListener and initData, so
        // the adapter never gets an empty or null list.
        if(CollectionUtils.isEmpty(previewList)) {
            finish();
            return;
        }
        initView();
        initListener();
        initData();
    }

    private void initParams() {
        Intent intent = getIntent();
        if(intent != null) {
            if(intent.hasExtra("previewList")) {
                previewList = intent.getStringArrayListExtra("previewList");
            }
            if(intent.hasExtra("position")) {
                currentPosition = intent.getIntExtra("position", 0);
            }
            // Clamping is only done when a list exists, since onCreate finishes otherwise.
            if(!CollectionUtils.isEmpty(previewList)) {
                if(currentPosition < 0 || currentPosition >= previewList.size()) {
                    currentPosition = 0;
                }
            }
        }
    }

    private void initView() {
        viewPager = findViewById(R.id.vp);
        tvCurrent = findViewById(R.id.tv_current);
        tvTotal = findViewById(R.id.tv_total);
        llRootContainer = findViewById(R.id.ll_root_container);
        tvSave = findViewById(R.id.tv_save);
    }

    private void initListener() {
        llRootContainer.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    private void initData() {
        viewPager.setAdapter(new PreviewPagerAdapter(previewList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the zero-based index for save() and shows it one-based, so page 0
                // displays 1.
                setCurrentIndex(position);
                setCurrentPage(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The counter is set directly for the opening page; with currentPosition 2 of 5 URLs it
        // reads 3 and 5.
        viewPager.setCurrentItem(currentPosition);
        setCurrentPage(currentPosition + 1);
        setTotalPage(previewList.size());
    }

    public void setCurrentPage(int currentPage) {
        tvCurrent.setText(String.valueOf(currentPage));
    }

    public void setTotalPage(int totalPage) {
        tvTotal.setText(String.valueOf(totalPage));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.ll_root_container) {
            finish();
        } else if(viewId == R.id.tv_save) {
            save();
        }
    }

    private void save() {
        int index = getCurrentIndex();
        // Checks the index before reading the list; if the check fails, a failure toast is shown
        // and nothing is loaded.
        if(index < 0 || index > CollectionUtils.size(previewList)) {
            ToastUtils.toast(getApplicationContext(), "保存失败", ToastUtils.NO_BOTTOM_TAB);
            return;
        }
        String imgUrl = previewList.get(index);
        // Glide.with on a destroyed activity throws, so the request is only made while this
        // activity is alive.
        if(!isViewDestroy() && !ActivityUtils.isDestroy(this)) {
            // Loads the raw list URL as a Bitmap and saves it once decoded; only onResourceReady
            // is overridden, so a failed load gives no toast.
            Glide.with(this).asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ToastUtils.toast(getViewContext(), "保存成功", ToastUtils.NO_BOTTOM_TAB);
                            BitmapUtils.saveImageToGallery(getViewContext(), resource);
                        }
                    });
        }
    }

    /**
     * isDestroyed() exists only from API 17 (JELLY_BEAN_MR1); older devices fall back to
     * isFinishing().
     */
    private boolean isViewDestroy() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        }
        return isFinishing();
    }


    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns the activity itself so the anonymous Glide target can use it as a Context.
     */
    private Context getViewContext() {
        return this;
    }
}
