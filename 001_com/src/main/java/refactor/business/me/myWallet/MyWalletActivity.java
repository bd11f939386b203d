/*
 * Builds the launch intents for the wallet screen and, on creation, connects a MyWalletPresenter
 * to the hosted MyWalletFragment. createIntent stores a "from" string and, in the three-argument
 * form, a float "recharge_amount". onCreate reads both back and passes them to the presenter
 * together with a new FZMeModel. Each method first asks PatchProxy, and when the result reports
 * the call as supported, that result replaces the method's own body.
 */
package refactor.business.me.myWallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class MyWalletActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 40857, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return new Intent(context, MyWalletActivity.class).putExtra("from", str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 40859, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.mTvTitle.setText(2131822999);
        // The presenter takes this.fragment as its view, and the cast holds because createFragment
        // supplies a MyWalletFragment. recharge_amount falls back to 0 when the intent came from
        // the two-argument createIntent.
        new MyWalletPresenter(new FZMeModel(), (MyWalletContract.View) this.fragment, getIntent().getStringExtra("from"), getIntent().getFloatExtra("recharge_amount", 0.0f));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40861, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createWalletFragment();
    }

    public static Intent createIntent(Context context, String str, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str, new Float(f)}, null, changeQuickRedirect, true, 40858, new Class[]{Context.class, String.class, Float.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        // Builds on the two-argument version, so the intent carries both "from" and
        // "recharge_amount".
        return createIntent(context, str).putExtra("recharge_amount", f);
    }

    /**
     * createFragment delegates here, so changing this method changes which fragment the activity
     * hosts.
     */
    public MyWalletFragment createWalletFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40860, new Class[0], MyWalletFragment.class);
        return proxy.isSupported ? (MyWalletFragment) proxy.result : new MyWalletFragment();
    }
}
