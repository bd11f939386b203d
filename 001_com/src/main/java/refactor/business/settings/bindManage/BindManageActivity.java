/*
 * Hosts the account-binding screen: the base activity gets its content from createFragment, which
 * returns a new BindManageFragment. onCreate then sets the title and builds a BindManagePresenter
 * that takes that fragment as its view, plus a FZLoginModel and this activity. Every method first
 * asks PatchProxy whether a patch handles the call; if isSupported is true, it returns the patch's
 * result and skips its own body.
 */
package refactor.business.settings.bindManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.loginshare.login.LoginProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class BindManageActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context) {
        // Builds an explicit intent for this activity with no extras; callers start it themselves.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 45090, new Class[]{Context.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, BindManageActivity.class);
    }

    public BindManageFragment newFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45092, new Class[0], BindManageFragment.class);
        return proxy.isSupported ? (BindManageFragment) proxy.result : new BindManageFragment();
    }

    @Override
    public Fragment createFragment() {
        // Delegates to newFragment, so a patch to either method changes which fragment the base
        // class hosts.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45095, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : newFragment();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 45093, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // super runs first, then LoginProxy gets the same request code, result code and data so a
        // third-party login launched from the fragment can finish.
        super.onActivityResult(i, i2, intent);
        LoginProxy.getInstance().onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 45091, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.mTvTitle.setText(2131823597);
        // Runs after super.onCreate so fragment already exists; the presenter takes the fragment
        // as its view.
        new BindManagePresenter((BindManageContract.View) this.fragment, new FZLoginModel(), this);
        FZSensorsTrack.trackEvent("account_management_browse");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Paired with the LoginProxy calls made through this activity and its fragment; runs after
        // super.onDestroy.
        LoginProxy.getInstance().detach();
    }
}
