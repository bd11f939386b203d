/*
 * Hosts the purchased-album screen as a single-fragment activity. Its base class obtains the
 * fragment from createFragment, and onCreate then sets the title and attaches a
 * FZPurchasedAlbumPresenter to that fragment. createIntent builds the explicit intent that opens
 * this activity. The annotation asks the analytics SDK to leave this screen out of its automatic
 * page-view tracking.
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

import refactor.business.me.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.me.purchase.presenter.FZPurchasedAlbumPresenter;
import refactor.business.me.purchase.view.FZPurchasedAlbumFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZPurchasedAlbumActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        // The method is static, so the proxy gets null as the receiver and true as the static
        // flag; a patched result replaces the intent built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 41146, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZPurchasedAlbumActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41149, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to newAlbumFragment, so the fragment type is chosen in one place.
        return newAlbumFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 41147, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // this.fragment is read only after super.onCreate. The cast below holds only if that
        // fragment implements FZPurchasedAlbumContract.View.
        super.onCreate(bundle);
        // The title text comes from a string resource.
        setTitleText(getResources().getString(2131823227));
        // The presenter is created for its effect on the fragment and is not kept in a field here.
        new FZPurchasedAlbumPresenter((FZPurchasedAlbumContract.View) this.fragment);
    }

    public FZPurchasedAlbumFragment newAlbumFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41148, new Class[0], FZPurchasedAlbumFragment.class);
        if (result.isSupported) {
            return (FZPurchasedAlbumFragment) result.result;
        }
        return new FZPurchasedAlbumFragment();
    }
}
