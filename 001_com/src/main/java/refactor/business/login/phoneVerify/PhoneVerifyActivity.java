/*
 * Shows the phone-verification step for the logged-in user. createFragment supplies a
 * PhoneVerifyFragment, and onCreate, after the base setup, sets the title and pairs the inherited
 * fragment with a PhoneVerifyPresenter backed by a new FZLoginModel. Every method first asks the
 * Robust PatchProxy whether a patch handles the call, and if so returns that result without
 * running its own body.
 */
package refactor.business.login.phoneVerify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;

public class PhoneVerifyActivity extends FZBaseFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createStartIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 35464,
                new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, PhoneVerifyActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35465,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // The title view and the inherited fragment are used only after the base setup has run.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823127);
        // The presenter is not kept in a field here; the cast assumes the inherited fragment
        // implements PhoneVerifyContract.View, as the PhoneVerifyFragment from createFragment
        // does.
        new PhoneVerifyPresenter((PhoneVerifyContract.View) fragment,new FZLoginModel());
    }

    public PhoneVerifyFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35466, new Class[0],
                PhoneVerifyFragment.class);
        if (result.isSupported) {
            return (PhoneVerifyFragment) result.result;
        }
        return new PhoneVerifyFragment();
    }
}
