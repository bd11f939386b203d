package refactor.business.login.passwordLogin;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.settings.activity.FZChangePwdActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZStringUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class PasswordLoginFragment extends FZBaseFragment<PasswordLoginContact.Presenter>
        implements PasswordLoginContact.View {

    Unbinder unbinder;
    @BindView(R.id.et_account)
    ClearEditText mEtAccount;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.img_show_password)
    ImageView mImgShowPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        //初始化输入框监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields: login stays disabled until both the account and
                // the password are non-empty.
                if (mEtAccount.length()>0&&mEtPassword.length()>0){
                    mBtnLogin.setEnabled(true);
                }else {
                    mBtnLogin.setEnabled(false);
                }
            }
        };

        mEtAccount.addTextChangedListener(watcher);
        mEtPassword.addTextChangedListener(watcher);

        // The account is filled in after the watchers are added, so the button state is updated
        // for the pre-filled text; the cursor is moved to the end.
        if (!FZStringUtils.isEmpty(mPresenter.getAccount())){
            mEtAccount.setText(mPresenter.getAccount());
            mEtAccount.setSelection(mEtAccount.length());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are cleared here because the views do not outlive the fragment's view;
        // unbinding twice throws.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.tv_user_agreement,R.id.img_show_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The login request is sent only when both fields return text; otherwise it is
                // only logged.
                if(mEtAccount.getText()!=null&&mEtPassword.getText()!=null){
                    mPresenter.login(mEtAccount.getText().toString(),
                            mEtPassword.getText().toString(), FZSensorsTrack.getAnonymousId());
                }else {
                    FZLogger.log(FZLogger.formatTag(TAG), "getText() is null");
                }
                break;
            case R.id.tv_forget_password:
                if (mEtAccount.getText()!=null){
                    // The forgot-password screen gets the current account text, even when it is
                    // empty.
                    startActivity(FZChangePwdActivity.newIntent(mActivity,mEtAccount.getText().toString()));
                }else {
                    FZLogger.log(FZLogger.formatTag(TAG), "getText() is null");
                }

                Map<String, Object> map = new HashMap<>();
                map.put("click_location", "忘记密码");
                FZSensorsTrack.trackEventMap("password_login_click", map);
                break;
            case R.id.tv_user_agreement:
                startActivity(FZWebViewActivity.intentForUrl(mActivity,
                        "https://wap.dubbing.example/activity/accountBack/from/1").getIntent());
                break;
            case R.id.img_show_password:
                // The selected state of the eye icon is the visibility flag: selected shows plain
                // text, unselected masks it.
                mImgShowPassword.setSelected(!mImgShowPassword.isSelected());
                if (mImgShowPassword.isSelected()) {
                    //明文
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //密文
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the password.
                mEtPassword.setSelection(mEtPassword.length());

        }
    }

    @Override
    public void onPasswordLoginSuccess() {
        Map<String, Object> map = new HashMap<>();
        showToast(R.string.login_succeed);

        String lastLoginWay = getString(R.string.username);
        int loginType = 0;
        // Fewer than 11 characters counts as a user-name login, otherwise as a phone login; for
        // example "13800000000" has 11 and gives loginType 1.
        if (mEtAccount.length() < 11) {
            //用户名登录
            lastLoginWay = getString(R.string.account_id);
        } else {
            //手机号登录
            loginType = 1;
        }
        if (mEtAccount.getText()!=null){
            FZLoginManager.getInstance().setMobile(mEtAccount.getText().toString());
        }
        FZPreferenceHelper.getInstance().setLastLoginWay(lastLoginWay);
        // The account and login method are saved before the login flow is finished and this screen
        // is closed.
        FZLoginManager.getInstance().onLogin(mActivity);
        finish();
        // The success event is sent after finish(), so it still fires even though the screen is
        // closing.
        map.put("login_type", (loginType != 0 ? "手机号" : "示例应用id"));
        map.put("click_location", "登录");
        map.put("is_success", true);
        FZSensorsTrack.trackEventMap("password_login_click", map);
    }

    @Override
    public void onLoginError() {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "登录");
        map.put("is_success", false);
        FZSensorsTrack.trackEventMap("password_login_click", map);
    }
}
