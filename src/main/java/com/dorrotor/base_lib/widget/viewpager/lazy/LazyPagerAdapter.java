package com.dorrotor.base_lib.widget.viewpager.lazy;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose items are created when the pager asks for them but are only really added
 * (addLazyItem) once their page becomes the primary one, so pages next to the shown one stay
 * unloaded until the user reaches them.
 */
public abstract class LazyPagerAdapter<T> extends PagerAdapter {

    /**
     * Items created for a position but not added yet.
     */
    protected SparseArray<T> mLazyItems = new SparseArray<>();

    private T mCurrentItem;

    /**
     * Creates the item for position.
     */
    protected abstract T getItem(ViewGroup container, int position);

    /**
     * Adds the pending item of position; returns null when none is pending.
     */
    public abstract T addLazyItem(ViewGroup container, int position);

    public T getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        addLazyItem(container, position);
        mCurrentItem = (T) object;
    }
}
