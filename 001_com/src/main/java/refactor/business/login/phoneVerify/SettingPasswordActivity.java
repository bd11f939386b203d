/*
 * Lets the user choose a new password after the code check. createStartIntent packs the phone
 * number and auth code as extras, and onCreate reads them back. onCreate also enables the confirm
 * button only while both password fields are non-empty. onViewClicked requires the two entries to
 * match and to pass FZUtils.isValidPassword, then sends model.resetPassword with the phone number,
 * code and password. The request is held in a CompositeSubscription that onDestroy unsubscribes,
 * and each callback dismisses the wait dialog and records a change_password event with its
 * outcome.
 */
package refactor.business.login.phoneVerify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class SettingPasswordActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Set in onCreate from the intent extras; both stay null if the activity is started without
     * createStartIntent.
     */
    private String phoneNumber;
    private String authCode;

    /**
     * Holds the reset request so onDestroy can cancel it if the screen closes before the response
     * arrives.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZLoginModel model = new FZLoginModel();

    public static Intent createStartIntent(Context context, String phoneNumber, String authCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, phoneNumber, authCode}, null,
                changeQuickRedirect, true, 35476,
                new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, SettingPasswordActivity.class);
        // These key strings must match the ones read in onCreate, or the fields come back null.
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("auth_code", authCode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35477,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493282);
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        mTvTitle.setText(2131823399);
        phoneNumber = getIntent().getStringExtra("phone_number");
        authCode = getIntent().getStringExtra("auth_code");
        // One watcher is shared by both fields, so an edit to either one re-checks both lengths.
        TextWatcher watcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35480,
                        new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                // The button is enabled only while both fields have text; with "abc" in one field
                // and the other empty, it stays disabled.
                mBtnSure.setEnabled(mEtConfirmPassword.length() > 0 && mEtPassword.length() > 0);
            }
        };
        mEtConfirmPassword.addTextChangedListener(watcher);
        mEtPassword.addTextChangedListener(watcher);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35478, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Unsubscribing drops any pending reset response, so its callbacks cannot touch this
        // activity after it is destroyed.
        subscriptions.unsubscribe();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35479, new Class[0],
                void.class).isSupported) {
            return;
        }
        String password = mEtPassword.getText().toString();
        // The mismatch check runs before the validity check, so a mismatched pair shows only this
        // toast and sends no request.
        if(!password.equals(mEtConfirmPassword.getText().toString())){
            ToastUtils.show(2131824080);
            return;
        }
        // If the password fails validation, nothing happens here and no request is sent.
        if(FZUtils.isValidPassword(activity, password)){
            // The wait dialog is shown before subscribing; both callbacks below dismiss it.
            showWaitDialog();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.resetPassword(phoneNumber,authCode,password), new FZNetBaseSubscriber<FZResponse<ChanagePwd>>(){
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35482,
                            new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.showToast(message);
                    SettingPasswordActivity.this.dismissWaitDialog();
                    Map<String, Object> map = new HashMap<>();
                    // Records a failed change_password event; this path leaves the screen open so
                    // the user can retry.
                    map.put("operating_results", false);
                    FZSensorsTrack.trackEventMap("change_password", map);
                }

                @Override
                public void showMiniToastDialog(FZResponse<ChanagePwd> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35481,
                            new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    SettingPasswordActivity.this.dismissWaitDialog();
                    ToastUtils.show(2131823396);
                    // Finishing after the success toast returns the user to the previous screen
                    // with the new password already set.
                    SettingPasswordActivity.this.finish();
                    Map<String, Object> map = new HashMap<>();
                    // Records a successful change_password event, the counterpart of the false
                    // value in showToast.
                    map.put("operating_results", true);
                    FZSensorsTrack.trackEventMap("change_password", map);
                }
            }));
        }
    }
}
