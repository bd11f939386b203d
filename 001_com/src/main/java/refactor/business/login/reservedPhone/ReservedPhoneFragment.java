/*
 * Reuses the phone auth-code screen for the reserved phone step. It supplies the tip and the
 * operation text, and it handles the result that the presenter delivers through showUnBindSuccess.
 */
package refactor.business.login.reservedPhone;

import android.view.View;
import android.widget.TextView;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeFragment;
import refactor.common.login.FZLoginManager;

public class ReservedPhoneFragment extends PhoneAuthCodeFragment implements ReservedPhoneContract.View {

    @Override
    public void initTip(TextView tvTip) {
        tvTip.setVisibility(View.VISIBLE);
        tvTip.setText(2131824009);
    }

    @Override
    public String getOperationText() {
        return getString(2131824214);
    }

    @Override
    public void showUnBindSuccess(UnBindInfo unBindInfo) {
        // The user's type is blanked and the session logged out before the dialog appears, so the
        // dialog shows the credentials after sign-out. The activity finishes only when the dialog
        // is dismissed.
        FZLoginManager.getInstance().getUser().type = "";
        //退出登录
        FZLoginManager.getInstance().logout(mActivity);
        new UnBindSuccessDialog(
                mActivity,
                unBindInfo.userNumber,
                unBindInfo.password,
                unBindInfo.reserveMobile,
                new UnBindSuccessDialog.UnBindSuccessListener() {
                    @Override
                    public void onDismissed() {
                        mActivity.finish();
                    }
                }
        ).show();
    }
}
