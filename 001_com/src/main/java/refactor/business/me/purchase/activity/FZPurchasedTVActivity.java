/*
 * Hosts the purchased-TV screen as a single-fragment activity. The base class takes its
 * FZPurchasedTVFragment from createFragment, and onCreate then sets the title and attaches a
 * FZPurchasedTVPresenter to that fragment. createIntent builds the explicit intent that opens this
 * activity. The annotation asks the analytics SDK to skip automatic page-view tracking here.
 */
package refactor.business.me.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.purchase.contract.FZPurchasedTVContract;
import refactor.business.me.purchase.presenter.FZPurchasedTVPresenter;
import refactor.business.me.purchase.view.FZPurchasedTVFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZPurchasedTVActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        // The method is static, so the proxy gets null as the receiver and true as the static
        // flag; a patched result replaces the intent built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 41159, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZPurchasedTVActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41162, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to newTVFragment, so the fragment type is chosen in one place.
        return newTVFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 41160, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // this.fragment is read only after super.onCreate. The cast below needs it to implement
        // FZPurchasedTVContract.IView.
        super.onCreate(bundle);
        setTitleText(getResources().getString(2131823226));
        // The presenter is created for its effect on the fragment and is not kept in a field here.
        new FZPurchasedTVPresenter((FZPurchasedTVContract.IView) this.fragment);
    }

    public FZPurchasedTVFragment newTVFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41161, new Class[0], FZPurchasedTVFragment.class);
        if (result.isSupported) {
            return (FZPurchasedTVFragment) result.result;
        }
        return new FZPurchasedTVFragment();
    }
}
