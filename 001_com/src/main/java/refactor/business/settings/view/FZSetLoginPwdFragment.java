/*
 * Screen where a logged-in user sets a login password and is then logged out. The sign button is
 * enabled only while the password has at least six characters. Tapping it shows the wait dialog
 * and passes the user's uid, auth token and password to the presenter. On success the activity
 * result is set to OK and logout is requested from the presenter. onLogout then clears QQ, audio,
 * login and red-point state and closes the screen.
 */
package refactor.business.settings.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.tencent.tauth.Tencent;

import refactor.business.FZRedPointManager;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.settings.contract.FZSetLoginPwdContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.presenter.FZSetLoginPwdPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;

public class FZSetLoginPwdFragment extends FZBaseFragment<FZSetLoginPwdContract.Presenter> implements FZSetLoginPwdContract.View {

    @BindView(R.id.sign)
    Button sign;
    @BindView(R.id.password)
    EditText password;
    Unbinder unbinder;
    /**
     * Shared by setting the password and by logging out; dismissed in hideWaitDialog, onLogout and
     * onDestroyView.
     */
    protected WaitDialog waitDialog;
    private Tencent tencent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter with this view and a new settings model; the result is not
        // assigned to a field here.
        new FZSetLoginPwdPresenter(this, new FZSettingsModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_set_login_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        password.addTextChangedListener(textWatcher);
        // The dialog is created together with the view, and onDestroyView and the callbacks rely
        // on it existing after onCreateView.
        waitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // The Tencent instance is kept for the QQ logout in onLogout.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity
                .getApplicationContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        waitDialog.dismiss();
        unbinder.unbind();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only a lower bound of six characters is checked before the request. Example:
            // "abcdef" enables sign, while "abcde" disables it.
            if (password.getText().length() >= 6) {
                sign.setEnabled(true);
            } else {
                sign.setEnabled(false);
            }
        }
    };

    @OnClick({R.id.sign})
    public void onClick(View view) {
        if (view.getId() == R.id.sign) {
            waitDialog.setMessageText("正在设置密码");
            waitDialog.show();
            // uid and auth_token are turned into strings by concatenation with an empty string.
            mPresenter.setPassword("" + FZLoginManager.getInstance().getUser().uid, FZLoginManager.getInstance().getUser().auth_token + "", password.getText().toString());
        }
    }

    @Override
    public void onPasswordSetSuccess() {
        waitDialog.dismiss();
        ToastUtils.show(mActivity, "密码设置成功");
        // Lets the calling activity receive RESULT_OK once it finishes.
        mActivity.setResult(Activity.RESULT_OK);
        // The dialog is shown again for the logout request that follows.
        waitDialog.show();
        mPresenter.logout();

        // finish runs right after logout is requested, without waiting for onLogout.
        finish();
    }

    @Override
    public void onLogout() {
        // Steps run in order: QQ logout, stop audio, app logout, clear user info, clear red
        // points. An exception in the first steps is swallowed; app logout, clearing user info
        // and red points and finishing always run.
        try {
            waitDialog.dismiss();
            tencent.logout(mActivity);
            FZAudioPlayManager.getInstance().stop();
        } catch (Exception e) {
        } finally {
            FZLoginManager.getInstance().logout(mActivity);
            FZLoginManager.getInstance().resetUser();
            FZRedPointManager.getInstance().clearCounts();
            finish();
        }
    }

    @Override
    public void hideWaitDialog() {
        // Called through the view contract to hide the dialog without finishing or logging out.
        waitDialog.dismiss();
    }
}
