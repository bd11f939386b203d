package com.fz.lib.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions.
 */
class FZActivityUtils {

    static void replaceFragment(FragmentManager manager, Fragment fragment, int resId) {
        manager.beginTransaction().replace(resId, fragment).commitAllowingStateLoss();
    }
}
