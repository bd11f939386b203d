/*
 * Stateless helpers that each run one fragment transaction on the given manager: add, replace, or
 * show one fragment while hiding the others. Every transaction commits with state loss allowed, so
 * it does not throw after the activity has saved its state, but the change may be dropped if that
 * state is later restored.
 */
package refactor.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts fragments into an activity's containers.
 */
public class FZActivityUtils {

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public static void addFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        // Same behaviour as addFragment.
        addFragment(manager, fragment, containerId);
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows fragment in the container (adding it the first time) and hides the other fragments
     * of the manager.
     */
    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Covers every fragment the manager holds, not only those in containerId, so fragments in
        // other containers are hidden too.
        for (Fragment other : manager.getFragments()) {
            if (other != fragment) {
                transaction.hide(other);
            }
        }
        // An already added fragment is only shown again, which keeps its view and state; adding it
        // a second time would throw.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
