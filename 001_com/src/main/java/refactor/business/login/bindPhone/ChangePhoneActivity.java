/*
 * Screen for changing the phone number bound to the account. createIntent puts the current number
 * into the old_phone extra. onCreate sets the title and attaches a ChangePhonePresenter to a
 * ChangePhoneFragment, giving the presenter that old number. The presenter then sends the old
 * number, the new number and the code to change the binding.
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
import refactor.business.login.phoneAuthCode.PhoneAuthCodeContract;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 更改绑定手机号界面
 */

public class ChangePhoneActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * oldPhone is stored as given. A null value makes getStringExtra return null later, and that
     * null is what reaches the presenter.
     */
    public static Intent createIntent(Context context, String oldPhone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, oldPhone}, null, changeQuickRedirect, true, 35242,
                new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra("old_phone", oldPhone);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35243, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        // Must run first, because mTvTitle and fragment are only ready after the base onCreate.
        super.onCreate(savedInstanceState);

        // The title uses the same string resource that ChangePhoneFragment uses as its operation
        // label.
        mTvTitle.setText(2131820801);
        // The view is cast only to PhoneAuthCodeContract.View. ChangePhonePresenter later casts it
        // to BindPhoneContract.View, and ChangePhoneFragment satisfies both through
        // BindPhoneFragment.
        new ChangePhonePresenter((PhoneAuthCodeContract.View) fragment, new FZLoginModel(), getIntent().getStringExtra("old_phone"));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35245, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }

        return createChangePhoneFragment();
    }

    public ChangePhoneFragment createChangePhoneFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35244, new Class[0],
                ChangePhoneFragment.class);
        if (result.isSupported) {
            return (ChangePhoneFragment) result.result;
        }

        // The fragment type must stay a BindPhoneFragment subclass, or the presenter's success
        // cast fails.
        return new ChangePhoneFragment();
    }
}
