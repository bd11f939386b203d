/*
 * Hosts a single-person list screen. onCreate first lets AptIntent.bind fill title from the
 * launching intent, then shows title in the base class's mTvTitle. It then attaches a
 * FZSinglePersonListPresenter with a new FZMainModel to the FZSinglePersonListFragment made by
 * createFragment.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.contract.FZSinglePersonListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZSinglePersonListPresenter;
import refactor.business.main.view.FZSinglePersonListFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 单人专辑列表
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZSinglePersonListActivity extends FZBaseFragmentActivity {
    /**
     * The title is filled from the launching intent by AptIntent.bind(this), not set in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field is package-private and stays null until AptIntent.bind assigns it.
     */
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35790,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This must run before setText on the next line, or the title view would show the unbound,
        // null value.
        AptIntent.bind(this);
        mTvTitle.setText(title);
        // The cast throws if the fragment from createFragment does not implement
        // FZSinglePersonListContract.View.
        new FZSinglePersonListPresenter((FZSinglePersonListContract.View) fragment, new FZMainModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35792,
                new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // Fragment creation is delegated, so a patch can replace either this method or
        // createSinglePersonListFragment.
        return createSinglePersonListFragment();
    }

    /**
     * A new fragment is made on each call, and the base class invokes it during super.onCreate.
     */
    public FZSinglePersonListFragment createSinglePersonListFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35791,
                new Class[0], FZSinglePersonListFragment.class);
        if (proxyResult.isSupported) {
            return (FZSinglePersonListFragment) proxyResult.result;
        }
        return new FZSinglePersonListFragment();
    }

}
