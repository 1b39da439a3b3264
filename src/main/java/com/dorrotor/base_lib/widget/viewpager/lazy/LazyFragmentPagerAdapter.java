/*
 * Lets a ViewPager create fragment pages without adding them to the FragmentManager right away.
 * instantiateItem either shows a fragment already registered under its tag, or creates one and
 * parks it in the inherited mLazyItems map. addLazyItem later adds a parked fragment to the
 * container. destroyItem hides registered fragments instead of removing them, and drops parked
 * ones from the map. All of these share one transaction, begun on demand and committed in
 * finishUpdate.
 */
package com.dorrotor.base_lib.widget.viewpager.lazy;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotor.base_lib.utils.nlog.NLog;

/**
 * 懒加载fragmentPage
 */
public abstract class LazyFragmentPagerAdapter extends LazyPagerAdapter<Fragment> {

    private final FragmentManager mFragmentManager;
    /**
     * Shared by every item call between pager updates; null means none is open.
     */
    private FragmentTransaction mCurTransaction = null;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NLog.info(LazyViewPager.tag, "instantiateItem:position=" + position);
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);
        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            NLog.info(LazyViewPager.tag, "instantiateItem:Show item #" + itemId + ": f=" + fragment);
            mCurTransaction.show(fragment);
        } else {
            // 都是当前的 传进去的position
            fragment = getItem(container, position);
            // The new fragment is not added to the FragmentManager here; it stays parked until
            // addLazyItem is called for this position.
            mLazyItems.put(position, fragment);

        }
        // Every page other than the adapter's current item is marked hidden from the menu and from
        // the user.
        if (fragment != getCurrentItem()) {
            NLog.info(LazyViewPager.tag, "instantiateItem:隐藏了第=" + position + "个fragment");
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    /**
     * detech后的fragment并没有被销毁，而是隐藏起来了。
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        NLog.info(LazyViewPager.tag, "destroyItem Hide item #" + getItemId(position) + ": f=" + object + " v=" + ((Fragment) object).getView());
        long itemId = getItemId(position);
        //从fm中获取fragment, 如果存在，说明有保存过
        String name = makeFragmentName(container.getId(), itemId);
        // The tag lookup separates registered fragments from parked ones. Registered fragments are
        // hidden so their state survives, while parked ones only need to be dropped from the map.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            NLog.info(LazyViewPager.tag, "detach第:" + position + "个");
            mCurTransaction.hide((Fragment) object);
        } else {
            //根据position移除未加入到fm中的fragment
            mLazyItems.remove(position);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        NLog.info(LazyViewPager.tag, "finishUpdate");
        if (mCurTransaction != null) {
            // State loss is allowed so a commit after state saving does not throw. Executing
            // pending transactions right away makes newly added fragments visible to
            // findFragmentByTag on the next instantiateItem.
            mCurTransaction.commitAllowingStateLoss();
            mCurTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Builds the tag as android:switcher:<container id>:<item id>; container id 7 and item id 2
     * give android:switcher:7:2.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Return a unique identifier for the item at the given position.
     * <p>
     * <p>The default implementation returns the given position.
     * Subclasses should override this method if the positions of items can change.</p>
     *
     * @param position Position within this adapter
     * @return Unique identifier for the item at position
     */
    public long getItemId(int position) {
        // The fragment tag is built from this value, so an override must keep ids stable for the
        // same page.
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on each data set
        // change.
        return POSITION_NONE;
    }

    @Override
    public Fragment addLazyItem(ViewGroup container, int position) {
        NLog.info(LazyViewPager.tag, ":addLazyItem:position=" + position);
        // Returns null when the position has no parked fragment, for example when it was already
        // added or was dropped in destroyItem.
        Fragment fragment = mLazyItems.get(position);
        if (fragment == null) {
            NLog.info(LazyViewPager.tag, "fragment == null");
            return null;
        }

        //从fm中获取fragment, 如果存在，说明有保存过
        String name = makeFragmentName(container.getId(), getItemId(position));
        Fragment preFragment = mFragmentManager.findFragmentByTag(name);

        //如果从fm中获取到的fragment为空，说明之前未保存，则保存
        if (preFragment == null) {

            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }

            NLog.info(LazyViewPager.tag, "第" + position + "个fragment" + "加入到fragmentManager中");
            // Queued on the shared transaction only; it is committed in finishUpdate.
            mCurTransaction.add(container.getId(), fragment, name);
            //从懒加载中移除对象
            mLazyItems.remove(position);

        }
        return fragment;
    }

}
