/*
 * Hosts the purchased-collation screen as a single-fragment activity. createFragment supplies a
 * FZPurchasedCollationFragment through newCollationFragment. After the base onCreate, the activity
 * sets the title and attaches a FZPurchasedCollationPresenter to that fragment. Unlike the other
 * purchase activities in this package, it offers no createIntent helper, and it overrides
 * onDestroy only to add the patch guard in front of the base call.
 */
package refactor.business.me.purchase.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.purchase.contract.FZPurchasedCollationContract;
import refactor.business.me.purchase.presenter.FZPurchasedCollationPresenter;
import refactor.business.me.purchase.view.FZPurchasedCollationFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZPurchasedCollationActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // refactor.common.base.FZBaseFragmentActivity
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41154, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to newCollationFragment, so the fragment type is chosen in one place.
        return newCollationFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 41150, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // this.fragment is read only after super.onCreate, and the cast holds only if it
        // implements FZPurchasedCollationContract.View.
        super.onCreate(bundle);
        setTitleText(getResources().getString(2131823228));
        // The presenter is not stored here; it receives the fragment as its view.
        new FZPurchasedCollationPresenter((FZPurchasedCollationContract.View) this.fragment);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Adds no cleanup of its own beyond the base class.
        super.onDestroy();
    }

    public FZPurchasedCollationFragment newCollationFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41152, new Class[0], FZPurchasedCollationFragment.class);
        if (result.isSupported) {
            return (FZPurchasedCollationFragment) result.result;
        }
        return new FZPurchasedCollationFragment();
    }
}
