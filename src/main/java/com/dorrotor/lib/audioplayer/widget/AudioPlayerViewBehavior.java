package com.dorrotor.lib.audioplayer.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * Bottom sheet behaviour of the course drawer on the audio playing page. States are
 * BottomSheetBehavior's: 3 expanded, 4 collapsed, 5 hidden.
 */
public class AudioPlayerViewBehavior<V extends View> extends BottomSheetBehavior<V> {

    public interface BottomSheetCallback {
        void onStateChanged(View bottomSheet, int newState);

        void onSlide(View bottomSheet, float slideOffset);
    }

    private WeakReference<V> sheetRef;

    /**
     * Attaches a new behaviour to view, a direct child of a CoordinatorLayout, with the given peek
     * height and starting state.
     */
    public static <V extends View> AudioPlayerViewBehavior<V> create(V view, int peekHeight, int state) {
        AudioPlayerViewBehavior<V> behavior = new AudioPlayerViewBehavior<>();
        behavior.sheetRef = new WeakReference<>(view);
        behavior.setHideable(true);
        behavior.setPeekHeight(peekHeight);
        behavior.setState(state);
        ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).setBehavior(behavior);
        return behavior;
    }

    public void setBottomSheetCallback(final BottomSheetCallback callback) {
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    public boolean isStateHidden() {
        return getState() == STATE_HIDDEN;
    }

    public boolean isStateCollapsed() {
        return getState() == STATE_COLLAPSED;
    }

    /**
     * The sheet looks up its scrolling child when it is laid out; a page change lays it out
     * again so that the drag follows the page now shown.
     */
    public void associateViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                V sheet = sheetRef.get();
                if (sheet != null) {
                    sheet.requestLayout();
                }
            }
        });
    }
}
