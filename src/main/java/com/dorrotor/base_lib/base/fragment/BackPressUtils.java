package com.dorrotor.base_lib.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Gives the fragments of an activity the first chance at a back press: a visible fragment with
 * child fragments on its back stack pops one.
 */
public class BackPressUtils {

    /**
     * @return true when a fragment consumed the press
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isVisible()) {
                continue;
            }
            FragmentManager childManager = fragment.getChildFragmentManager();
            if (handleBackPress(childManager)) {
                return true;
            }
            if (childManager.getBackStackEntryCount() > 0) {
                childManager.popBackStack();
                return true;
            }
        }
        return false;
    }
}
