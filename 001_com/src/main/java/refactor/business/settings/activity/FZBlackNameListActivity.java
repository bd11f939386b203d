/*
 * Shows the blacklist screen. newIntent builds the launch intent, and the base activity hosts the
 * fragment that createFragment returns. onCreate then sets the title and binds a presenter, backed
 * by a new settings model, to that fragment. Every method first asks Robust's PatchProxy whether a
 * patch handles the call; if it does, the patch's result is returned and the method's own body is
 * skipped.
 */
package refactor.business.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.settings.contract.FZBlackNameListContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.presenter.FZBlackNameListPresenter;
import refactor.business.settings.view.FZBlackNameListFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Description :黑名单列表
 */
public class FZBlackNameListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context) {
        // newIntent is static, so the call passes null as the target and true as the static flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 45046, new Class[]{Context.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return new Intent(context, FZBlackNameListActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45049, new Class[0], Fragment.class);
        return proxyResult.isSupported ? (Fragment) proxyResult.result : createBlackNameListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch handles onCreate, super.onCreate is skipped too, so the patch has to do the
        // base setup itself.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45047, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823640);
        // The inherited fragment field is cast to the contract view, which throws if a patched
        // createFragment returns some other type. The presenter reference is not kept by this
        // activity.
        new FZBlackNameListPresenter((FZBlackNameListContract.View) fragment, new FZSettingsModel());
    }

    public FZBlackNameListFragment createBlackNameListFragment() {
        // The fragment is created with no arguments, so it gets nothing from the launch intent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45048, new Class[0], FZBlackNameListFragment.class);
        return proxyResult.isSupported ? (FZBlackNameListFragment) proxyResult.result : new FZBlackNameListFragment();
    }
}
