/*
 * Hosts the rank list: createFragment returns a new FZRankFragment, and onCreate, after
 * super.onCreate, casts this.fragment to FZRankContract.IView and attaches a FZRankPresenter that
 * holds the index from the intent.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.rank.contract.FZRankContract;
import refactor.business.rank.presenter.FZRankPresenter;
import refactor.business.rank.view.FZRankFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 排行榜
 */
public class FZRankActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by FZRankActivity_Binder from the "index" extra; it stays 0 when there are no extras
     * or no such key.
     */
    int index;

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35726, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createRankFragment();
    }

    /**
     * The empty body skips super.onSaveInstanceState, so nothing is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before the fragment and presenter are created, or setIndex would get the
        // default 0 instead of the extra.
        AptIntent.bind(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 35724, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The cast throws ClassCastException if this.fragment does not implement
        // FZRankContract.IView; the presenter is not stored in any field here.
        new FZRankPresenter((FZRankContract.IView) this.fragment).setIndex(this.index);
    }

    public FZRankFragment createRankFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35725, new Class[0], FZRankFragment.class);
        return proxy.isSupported ? (FZRankFragment) proxy.result : new FZRankFragment();
    }
}
