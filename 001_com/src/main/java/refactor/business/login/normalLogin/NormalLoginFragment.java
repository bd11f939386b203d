/*
 * Runs the phone login screen. A text watcher keeps the code button tied to an 11-character
 * number, and onViewClicked routes taps: sends go either to the presenter or to LoginProxy with
 * the presenter as callback. The presenter answers through this class's contract methods.
 * Third-party results return through onActivityResult, which must forward them to LoginProxy or
 * the presenter never hears of them. Most taps are also logged through trackClick, and the phone
 * field is pre-filled from the presenter when the view is created.
 */
package refactor.business.login.normalLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.lib.loginshare.login.LoginProxy;
import com.prilavex.peiyin.R;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.login.passwordLogin.PasswordLoginActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 登录页: a phone number gets a code that the next screen takes; WeChat, QQ and Weibo sign in
 * directly; the account link opens the password login. Nothing is sent before the user agreement
 * is ticked.
 */
public class NormalLoginFragment extends FZBaseFragment<NormalLoginContract.Presenter> implements NormalLoginContract.View {

    EditText mEtPhoneNumber;
    Button mBtnGetAuthCode;
    TextView mTvUserAgreement;
    ImageView mImgClearPhone;
    TextView mTvLastLoginPhone;
    TextView mTvLastLogin;
    /**
     * onViewClicked reads this box before every send action; the clear icon and the account link
     * do not need it.
     */
    CheckBox mCbUserAgreement;
    View mLayoutAgreement;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_normal_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        mEtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code can be asked for an 11-digit number only.
                mBtnGetAuthCode.setEnabled(s.length() == 11);
                // The clear icon shows for any text at all, even a single character.
                mImgClearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The phone may be null or empty; TextUtils.isEmpty below treats both as having no last
        // number.
        String phone = mPresenter.getPhoneNumber();
        mEtPhoneNumber.setText(phone);
        // Puts the cursor after the pre-filled number so typing continues at its end.
        mEtPhoneNumber.setSelection(mEtPhoneNumber.length());
        mBtnGetAuthCode.setEnabled(mEtPhoneNumber.length() == 11);
        // The last number used is shown as a hint of which account was signed in before.
        boolean hasLast = !TextUtils.isEmpty(phone);
        mTvLastLoginPhone.setVisibility(hasLast ? View.VISIBLE : View.GONE);
        mTvLastLogin.setVisibility(hasLast ? View.VISIBLE : View.GONE);
        mTvLastLoginPhone.setText(phone);
        return view;
    }

    /**
     * Two passes over the id. The first handles the clear icon and the account link, which work
     * even without the agreement. Every other id must pass the agreement check first. For example,
     * tapping get code with 11 digits while the box is unticked only shows the toast, and nothing
     * is sent. An id matched by neither switch does nothing once the check passes.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear_phone:
                mEtPhoneNumber.setText("");
                return;
            case R.id.tv_account_login:
                // The typed text goes along as the account extra, which the password login
                // presenter returns from getAccount to pre-fill its field.
                startActivity(new Intent(mActivity, PasswordLoginActivity.class).putExtra("account", mEtPhoneNumber.getText().toString()));
                trackClick("账号密码登录");
                return;
        }
        if (!mCbUserAgreement.isChecked()) {
            showToast("请先阅读并同意用户协议");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_auth_code:
                // The button is only enabled at exactly 11 characters; on success onAuthCodeSent
                // opens the code screen.
                mPresenter.requestAuthCode(mEtPhoneNumber.getText().toString());
                trackClick("获取验证码");
                break;
            case R.id.tv_qq_login:
                // The presenter is passed as the callback because the contract's Presenter extends
                // LoginCallback; 1, 2 and 3 select the platform.
                LoginProxy.getInstance().loginByType(mActivity, 1, mPresenter);
                trackClick("QQ");
                break;
            case R.id.tv_wechat_login:
                LoginProxy.getInstance().loginByType(mActivity, 2, mPresenter);
                trackClick("微信");
                break;
            case R.id.tv_weibo_login:
                LoginProxy.getInstance().loginByType(mActivity, 3, mPresenter);
                trackClick("微博");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform SDKs deliver their sign-in results here.
        LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAuthCodeSent() {
        // Reads the field again at this point, so the code screen gets whatever text the field
        // holds now.
        startActivity(AptIntent.create(FZIntentCreator.class).fzCodeEnterActivity(mActivity, mEtPhoneNumber.getText().toString(), true, true));
    }

    @Override
    public void onLoginCancel() {
        showToast("已取消登录");
    }

    @Override
    public void showLoginError(String message) {
        // Any progress indicator is hidden before the message is shown.
        hideProgress();
        showToast(message);
    }

    @Override
    public String getLoginExtra() {
        return FZSensorsTrack.getAnonymousId();
    }

    /**
     * tag follows the presenter: 1 QQ, 2 Weibo, 3 WeChat.
     */
    @Override
    public void onLoginSuccess(int tag) {
        // Trace: tag 1 gives the QQ label, tag 3 the WeChat label, and any other value, including
        // 2, the Weibo label.
        int way = tag == 1 ? R.string.login_type_qq : tag == 3 ? R.string.login_type_wechat : R.string.login_type_weibo;
        // The stored value is the display text of the label, not the tag number.
        FZPreferenceHelper.getInstance().setLastLoginWay(getString(way));
        showToast(R.string.login_succeed);
        // The login manager is told first, then the screen closes.
        FZLoginManager.getInstance().onLogin(mActivity);
        finish();
    }

    /**
     * Each call sends one login_page_click event whose single property, click_location, names the
     * tapped control.
     */
    private void trackClick(String location) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", location);
        FZSensorsTrack.trackEventMap("login_page_click", map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding after the view is destroyed; the view fields must not
        // be used after this.
        unbinder.unbind();
    }
}
