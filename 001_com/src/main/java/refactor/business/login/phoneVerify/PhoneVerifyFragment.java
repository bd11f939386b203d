/*
 * Adapts the shared phone auth-code screen to check the logged-in user's own number. onCreateView
 * shows the user's number in a locked field and initTip hides the voice-code option. getPhone
 * reports the user's mobile_total, while the field displays the user's mobile. onAuthCodeVerified,
 * called by PhoneVerifyPresenter after the server responds to the code check, opens
 * SettingPasswordActivity with the phone number and code and then finishes.
 */
package refactor.business.login.phoneVerify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeFragment;
import refactor.common.login.FZLoginManager;

public class PhoneVerifyFragment extends PhoneAuthCodeFragment implements PhoneVerifyContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initTip(TextView tvGetVoiceAuthCode) {
        // When a patch handles the call, the voice-code view keeps whatever visibility it already
        // had.
        if (PatchProxy.proxy(new Object[]{tvGetVoiceAuthCode}, this, changeQuickRedirect, false, 35469,
                new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }
        //去掉语音验证码
        tvGetVoiceAuthCode.setVisibility(View.GONE);
    }

    @Override
    public String getOperationText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35470, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(2131823537);
    }

    @Override
    public String getPhone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35472, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the current user from FZLoginManager on each call instead of caching it, so it
        // reflects the user at the time of the call.
        return FZLoginManager.getInstance().getUser().mobile_total;
    }

    @Override
    public void onAuthCodeVerified(String phoneNumber, String authCode) {
        if (PatchProxy.proxy(new Object[]{phoneNumber, authCode}, this, changeQuickRedirect, false, 35471,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.show(2131824271);
        // The phone number and code are handed over as intent extras before finish runs, so the
        // password screen gets them even though this screen closes.
        startActivity(SettingPasswordActivity.createStartIntent(mActivity, phoneNumber, authCode));
        finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 35468,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base class builds the layout and sets mEtPhone, so the lines below must follow this
        // call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.mEtPhone.setText(FZLoginManager.getInstance().getUser().mobile);
        // Places the cursor after the last digit; for an 11-character number the selection index
        // is 11.
        this.mEtPhone.setSelection(mEtPhone.length());
        // Disabling the field keeps the user from editing the number whose code is being checked.
        this.mEtPhone.setEnabled(false);
        return view;
    }
}
