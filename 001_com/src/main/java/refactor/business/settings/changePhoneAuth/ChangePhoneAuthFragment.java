/*
 * Specialises the shared phone auth-code fragment for changing the bound number: it hides the tip
 * text, supplies the next-step string as its operation text, and as ChangePhoneAuthContract.View
 * handles onChangeSuccess by showing a toast, setting RESULT_OK and finishing the host activity.
 */
package refactor.business.settings.changePhoneAuth;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeFragment;

public class ChangePhoneAuthFragment extends PhoneAuthCodeFragment implements ChangePhoneAuthContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initTip(TextView tvTip) {
        if (PatchProxy.proxy(new Object[]{tvTip}, this, changeQuickRedirect, false, 45148, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the tip also takes no space in the layout.
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public String getOperationText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45149, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.next_step);
    }

    @Override
    public void onChangeSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(R.string.change_mobile_number_success);
        // setResult must come before finish so the caller receives RESULT_OK; ChangeAuthActivity
        // closes itself on that code.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
