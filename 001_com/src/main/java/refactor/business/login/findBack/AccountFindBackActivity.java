/*
 * Screen for recovering an account by phone and verification code; it shows the shared phone-code
 * fragment under its own title and attaches a presenter that looks up the accounts.
 */
package refactor.business.login.findBack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 找回账号
 */

public class AccountFindBackActivity extends FZBaseFragmentActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, AccountFindBackActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823321);
        // The presenter is not kept in a field here; it is handed the hosted fragment as its view
        // and a new login model.
        new AccountFindBackPresenter((AccountFindBackContract.View) fragment, new FZLoginModel());
    }

    @Override
    public AccountFindBackFragment createFragment() {
        return new AccountFindBackFragment();
    }

}
