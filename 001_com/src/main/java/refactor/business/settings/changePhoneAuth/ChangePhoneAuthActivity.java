/*
 * Hosts the code-entry screen for changing the bound phone number. createFragment supplies a new
 * ChangePhoneAuthFragment, and onCreate, after super.onCreate, casts the inherited fragment field
 * to the auth-code view contract and hands it to a ChangePhoneAuthPresenter backed by a fresh
 * FZLoginModel. The presenter then drives the fragment, which sets RESULT_OK and finishes this
 * activity once the change goes through, the code that ChangeAuthActivity waits for.
 */
package refactor.business.settings.changePhoneAuth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZLoginModel;
import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;
import refactor.common.base.FZBaseFragmentActivity;

public class ChangePhoneAuthActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent buildIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 45144, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // No extras are added; this screen needs no input from its caller.
        Intent intent = new Intent(context, ChangePhoneAuthActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45145, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter casts this view to ChangePhoneAuthContract.View as well, so the fragment
        // from createFragment must implement both contracts. ChangePhoneAuthFragment does. The
        // presenter is not stored in a field here.
        mTvTitle.setText(R.string.my_secure_level);
        //创建控制器
        new ChangePhoneAuthPresenter((PhoneAuthCodeContract.View) fragment, new FZLoginModel());
    }

    @Override
    public Fragment createFragment() {
        // Robust check as elsewhere: an installed patch may supply a different fragment, which
        // must still implement both view contracts for the presenter cast in onCreate.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45147, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        //创建view
        return createPhoneAuthFragment();
    }

    /**
     * Kept separate from createFragment so its return type is the concrete
     * ChangePhoneAuthFragment; each call returns a new instance.
     */
    public ChangePhoneAuthFragment createPhoneAuthFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45146, new Class[0], ChangePhoneAuthFragment.class);
        if (result.isSupported) {
            return (ChangePhoneAuthFragment) result.result;
        }
        return new ChangePhoneAuthFragment();
    }
}
