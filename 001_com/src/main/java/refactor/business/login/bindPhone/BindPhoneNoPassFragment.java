/*
 * Variant of the bind-phone fragment that hides the tip and can continue to a set-password screen.
 * newInstance stores a boolean in the arguments, and onCreate copies it into needSetPassword. The
 * success override reads that field and, when it is true, starts SettingPasswordActivity with the
 * bound phone and code before closing. Neither the success nor the failure override calls super.
 * Both log account_management_click with a phone-number location instead of the parent's
 * bind_phone_number event.
 */
package refactor.business.login.bindPhone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.login.phoneVerify.SettingPasswordActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 绑定未设置密码手机Fragment
 */

public class BindPhoneNoPassFragment extends BindPhoneFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Example: newInstance(true) produces arguments holding is_need_set_password=true. After
     * onCreate, needSetPassword is true and a successful bind opens the password screen.
     */
    public static BindPhoneNoPassFragment newInstance(boolean action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(action ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 35234, new Class[]{boolean.class}, BindPhoneNoPassFragment.class);
        if (result.isSupported) {
            return (BindPhoneNoPassFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_need_set_password", action);
        BindPhoneNoPassFragment fragment = new BindPhoneNoPassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * False unless the arguments say otherwise. A fragment built with the plain constructor never
     * opens the password screen.
     */
    private boolean needSetPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35235, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        // The base fragment is set up first. The arguments are then read once per creation, so the
        // flag stays the same across a recreate.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Null arguments leave the flag false instead of throwing.
        if (bundle != null)
            needSetPassword = bundle.getBoolean("is_need_set_password");
    }

    @Override
    public void initTip(TextView tipView) {
        if (PatchProxy.proxy(new Object[]{tipView}, this, changeQuickRedirect, false, 35236, new Class[]{TextView.class},
                void.class).isSupported) {
            return;
        }
        // Hidden here, overriding the visible tip set by BindPhoneFragment.
        tipView.setVisibility(View.GONE);
    }

    /**
     * Replaces BindPhoneFragment.onBindSuccess completely. The bind_phone_number event is not
     * logged on this screen.
     */
    @Override
    public void onBindSuccess(String phone, String veriCode) {
        if (PatchProxy.proxy(new Object[]{phone, veriCode}, this, changeQuickRedirect, false, 35237,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.show(mActivity, 2131821399);
        // The password screen receives the just-verified phone and code. It is started before
        // finish() so it opens as this screen closes.
        if (needSetPassword)
            startActivity(SettingPasswordActivity.createStartIntent(mActivity, phone, veriCode));
        finish();

        Map<String, Object> props = new HashMap<>();
        // The values are plain Chinese labels meaning phone number, bind succeeded and bind
        // failed. They are logged as strings, not booleans.
        props.put("click_location", "手机号");
        props.put("operating_results", "绑定成功");
        FZSensorsTrack.trackEventMap("account_management_click", props);
    }

    /**
     * As on success, super is skipped, so only the account_management_click event is logged, with
     * the failed result.
     */
    @Override
    public void onBindFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35238, new Class[0], void.class).isSupported) {
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put("click_location", "手机号");
        props.put("operating_results", "绑定失败");
        FZSensorsTrack.trackEventMap("account_management_click", props);
    }
}
