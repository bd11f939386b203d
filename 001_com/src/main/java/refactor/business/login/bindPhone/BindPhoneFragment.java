/*
 * Fragment for binding a phone number. It reuses the phone-and-code form from
 * PhoneAuthCodeFragment and adds a visible tip and its own operation label. BindPhonePresenter
 * calls back into it with the result of the bind. On success it shows a toast, closes and logs
 * bind_phone_number with operating_results true. On failure it only logs the same event with
 * false, because the presenter has already hidden the progress indicator.
 */
package refactor.business.login.bindPhone;

import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.login.phoneAuthCode.PhoneAuthCodeFragment;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 绑定手机Fragment
 */

public class BindPhoneFragment extends PhoneAuthCodeFragment implements BindPhoneContract.View {
    /**
     * Robust hot-patch hook. When a loaded patch supports a method, PatchProxy returns the patch's
     * result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initTip(TextView tipView) {
        if (PatchProxy.proxy(new Object[]{tipView}, this, changeQuickRedirect, false, 35225, new Class[]{TextView.class},
                void.class).isSupported) {
            return;
        }
        // The tip is made visible here. The subclasses BindPhoneNoPassFragment and
        // ChangePhoneFragment hide it instead.
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(2131824006);
    }

    @Override
    public String getOperationText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35226, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return getString(2131820884);
    }

    /**
     * BindPhonePresenter calls this only after it has stored the returned user in FZLoginManager.
     * phone and veriCode go unused here, but BindPhoneNoPassFragment's override needs them.
     */
    @Override
    public void onBindSuccess(String phone, String veriCode) {
        if (PatchProxy.proxy(new Object[]{phone, veriCode}, this, changeQuickRedirect, false, 35227,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.show(mActivity, 2131821399);
        // The fragment closes before the event is logged. The map built below is local, so logging
        // does not depend on the closed screen.
        finish();
        Map<String, Object> props = new HashMap<>();
        props.put("operating_results", true);
        FZSensorsTrack.trackEventMap("bind_phone_number", props);
    }

    /**
     * The presenter has already hidden progress before calling this, so nothing is shown to the
     * user here.
     */
    @Override
    public void onBindFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35228, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put("operating_results", false);
        FZSensorsTrack.trackEventMap("bind_phone_number", props);
    }
}
