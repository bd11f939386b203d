/*
 * Phone-code form for account recovery: it hides the tip line, supplies its own button text, and
 * opens the account chooser when the presenter delivers the found accounts.
 */
package refactor.business.login.findBack;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeFragment;

public class AccountFindBackFragment extends PhoneAuthCodeFragment implements AccountFindBackContract.View {

    @Override
    public void initTip(TextView tvTips) {
        // This form shows no tip at all, so the tip view is removed from layout rather than
        // filled.
        tvTips.setVisibility(View.GONE);
    }

    @Override
    public String getOperationText() {
        return getString(2131821217);
    }

    @Override
    public void showFindBackAccounts(List<FindBackAccount> accountList, String phoneNumber) {
        // The phone number goes along so the chooser can use it in its unbind-code request.
        startActivity(ChooseAccountActivity.newIntent(mActivity, accountList, phoneNumber));
    }
}
