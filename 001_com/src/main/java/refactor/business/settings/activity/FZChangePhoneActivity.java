/*
 * Opens the screen where the user enters a new phone number. newIntent stores the current number
 * under the "old_phone" extra, createFragment gives the base activity a new FZChangePhoneFragment
 * with no arguments, and onCreate only sets the title. Each method defers to a Robust patch first
 * whenever the patch reports that it handles the call. No presenter is created here, and the
 * activity never reads the extra itself.
 */
package refactor.business.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.settings.view.FZChangePhoneFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Description : 输入新手机号。 修改手机号
 */
public class FZChangePhoneActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context, String oldPhone) {
        // This is a static call, so the target passed is null and the static flag is true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, oldPhone}, null, changeQuickRedirect, true, 45050, new Class[]{Context.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, FZChangePhoneActivity.class);
        // The key is a plain string literal, so any reader must use exactly "old_phone". A null
        // oldPhone is stored as a null extra.
        intent.putExtra("old_phone", oldPhone);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45053, new Class[0], Fragment.class);
        return proxyResult.isSupported ? (Fragment) proxyResult.result : createChangePhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45051, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title is set after super.onCreate, so the base setup must already have initialised
        // mTvTitle.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131820719);
    }

    public FZChangePhoneFragment createChangePhoneFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45052, new Class[0], FZChangePhoneFragment.class);
        return proxyResult.isSupported ? (FZChangePhoneFragment) proxyResult.result : new FZChangePhoneFragment();
    }
}
