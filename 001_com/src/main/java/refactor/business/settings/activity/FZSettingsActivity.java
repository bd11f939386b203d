/*
 * Shows the main settings page. newIntent builds a launch intent with no extras, createFragment
 * delegates to createSettingsFragment to get a new FZSettingsFragment for the base activity to
 * host, and onCreate sets the title "设置" (settings). No presenter or model is created in this
 * activity. Each method first checks for a Robust patch and returns the patch's result when the
 * patch reports that it handles the call.
 */
package refactor.business.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.settings.view.FZSettingsFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Description :设置页面
 */
public class FZSettingsActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context) {
        // The method is static, so the target is null and the static flag is true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 45064, new Class[]{Context.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        return new Intent(context, FZSettingsActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45067, new Class[0], Fragment.class);
        // Unless patched, this always returns a new FZSettingsFragment through
        // createSettingsFragment.
        return proxyResult.isSupported ? (Fragment) proxyResult.result : createSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45065, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A literal string is used here, where the other settings screens use a resource id.
        mTvTitle.setText("设置");
    }

    public FZSettingsFragment createSettingsFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45066, new Class[0], FZSettingsFragment.class);
        return proxyResult.isSupported ? (FZSettingsFragment) proxyResult.result : new FZSettingsFragment();
    }
}
