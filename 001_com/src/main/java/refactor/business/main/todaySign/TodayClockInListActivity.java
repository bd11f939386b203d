/*
 * Screen that hosts one TodayClockInListFragment, tints the status bar and sets light status-bar
 * mode. It connects a new TodayClockInListPresenter to that fragment. createFragment hands back
 * whatever createListFragment builds.
 */
package refactor.business.main.todaySign;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/AppRouter/todayClockIn")
public class TodayClockInListActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38801, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        SystemBarHelper.setStatusBarLightMode(this);
        // Runs after super.onCreate. fragment is cast to the contract's View and passed to the new
        // presenter, which this activity keeps in no field of its own.
        new TodayClockInListPresenter((TodayClockInListContract.View) fragment);
    }

    /**
     * Declared as BaseFragment for the base activity; the concrete instance comes from
     * createListFragment.
     */
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38803, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createListFragment();
    }

    /**
     * The fragment built here must implement TodayClockInListContract.View, or the cast in
     * onCreate fails.
     */
    public TodayClockInListFragment createListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38802, new Class[0], TodayClockInListFragment.class);
        if (result.isSupported) {
            return (TodayClockInListFragment) result.result;
        }
        return new TodayClockInListFragment();
    }
}
