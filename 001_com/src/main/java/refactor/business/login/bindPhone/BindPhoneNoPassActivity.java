/*
 * Screen for binding a phone number, where the user may also be sent on to set a password. A
 * boolean flag comes in as an intent extra. initData copies it into a field, and the fragment
 * factory passes that field into the fragment's arguments. onCreate sets the title and attaches a
 * BindPhonePresenter to the fragment. The presenter's isTask flag is always false on this screen.
 */
package refactor.business.login.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 绑定未设置密码手机
 */

public class BindPhoneNoPassActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxes the boolean as a Byte, 1 or 0, only to pass it through the patch proxy. The extra
     * itself is stored as a real boolean under is_need_set_password.
     */
    public static Intent createIntent(Context context, boolean isNeedSetPassword) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isNeedSetPassword ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 35229, new Class[]{Context.class, boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, BindPhoneNoPassActivity.class);
        intent.putExtra("is_need_set_password", isNeedSetPassword);
        return intent;
    }

    /**
     * Defaults to false. It keeps that value if the extra is missing or if it is read after the
     * fragment is created.
     */
    private boolean needSetPassword;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35230, new Class[0], void.class).isSupported) {
            return;
        }
        // The base data setup runs first, then the flag is read from the intent. A missing extra
        // yields false.
        super.initData();
        needSetPassword = getIntent().getBooleanExtra("is_need_set_password", false);
    }

    /**
     * The fragment receives the flag only if the base class calls initData before createFragment.
     * Otherwise newInstance gets the default false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35231, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        mTvTitle.setText(2131823636);
        // The cast needs BindPhoneNoPassFragment to implement BindPhoneContract.View, which it
        // does through BindPhoneFragment. isTask is fixed to false here, unlike BindPhoneActivity,
        // which reads it from the intent.
        new BindPhonePresenter((BindPhoneContract.View) fragment, new FZLoginModel(), false);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35233, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }

        return createBindPhoneNoPassFragment();
    }

    public BindPhoneNoPassFragment createBindPhoneNoPassFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35232, new Class[0],
                BindPhoneNoPassFragment.class);
        if (result.isSupported) {
            return (BindPhoneNoPassFragment) result.result;
        }

        // The flag travels in the fragment's arguments rather than through a setter. This lets the
        // fragment read it back in its own onCreate.
        return BindPhoneNoPassFragment.newInstance(needSetPassword);
    }
}
