/*
 * Screen where the user requests a phone verification code and sets a new password, paced by a
 * 60-second countdown kept in the handler. The phone number comes in through the fragment
 * arguments and prefills the phone field. The text watcher enables the code controls only for an
 * 11-character number while no countdown runs, and enables the submit button only when a code of
 * at least four characters is also present. Tapping getCode or tvNoCode starts the countdown and
 * asks the presenter for a code. Tapping sign validates the input and asks the presenter to change
 * the password. The presenter answers through the three callbacks at the end.
 */
package refactor.business.settings.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.ui.view.ClearEditText;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.WeakHandler;

import refactor.business.settings.contract.FZChangePwdContract;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 修改密码页
 */
public class FZChangePwdFragment extends FZBaseFragment<FZChangePwdContract.Presenter> implements FZChangePwdContract.View {

    @BindView(R.id.phoneNum)
    ClearEditText phoneNum;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.sign)
    Button sign;
    @BindView(R.id.tvNoCode)
    TextView tvNoCode;
    Unbinder unbinder;
    /**
     * True from the first countdown tick until message 1 resets it; while true, the text watcher
     * keeps the code controls disabled even for a valid number.
     */
    private boolean countingDown = false;
    /**
     * Seconds left in the countdown; each message 0 shows the value and then decrements it. It is
     * set back to 60 when the countdown ends or a new code is requested.
     */
    int countdown = 60;
    private String phoneNumber;
    /**
     * Message 0 is one tick and reschedules itself every second; once countdown reaches 0 it
     * schedules message 1, which re-enables the controls. Example: starting from 60, the ticks
     * show 60秒 down to 1秒, the next tick sees 0, and about a second later message 1 restores the
     * button text.
     */
    WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Stops handling once the activity is both finishing and destroyed, so no view is
                // touched; returning true marks the message as handled.
                if (mActivity.isFinishing() && mActivity.isDestroyed()) {
                    return true;
                }
                if (msg.what == 0) {
                    countingDown = true;
                    if (countdown > 0) {
                        getCode.setText(countdown + "秒");
                        setCodeEnabled(false);
                        countdown--;
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else if (msg.what == 1 && countdown == 0) {
                    setCodeEnabled(true);
                    getCode.setText("重发验证码");
                    countdown = 60;
                    countingDown = false;
                }
            } catch (Exception e) {
                // Any exception, for example from a view cleared by unbind, ends the countdown
                // state so the text watcher can enable the controls again.
                countingDown = false;
            }
            return true;
        }
    });
    // 1：修改密码，其他：找回密码
    private int mode;

    /**
     * Stores the phone number under the phone_number argument key, which onCreate reads back.
     */
    public static FZChangePwdFragment newInstance(String phoneNumber) {

        Bundle args = new Bundle();
        args.putString("phone_number", phoneNumber);
        FZChangePwdFragment fragment = new FZChangePwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or null value becomes an empty string; if there are no arguments at all,
            // phoneNumber stays null.
            phoneNumber = bundle.getString("phone_number", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_change_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The watchers are attached before phoneNum.setText, so prefilling an 11-character number
        // fires afterTextChanged and enables the code controls again.
        setCodeEnabled(false);
        code.addTextChangedListener(textWatcher);
        phoneNum.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);
        mode = 0;
        phoneNum.setText(phoneNumber);
        // Places the cursor after the prefilled number.
        phoneNum.setSelection(phoneNum.length());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners, so no view may be used
        // after this.
        unbinder.unbind();
    }
    /**
     * Shared by the code, phoneNum and password fields; every edit recomputes both button states
     * from the current field lengths.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setCodeEnabled(phoneNum.length() == 11 && !countingDown);
            // Password length is not checked here; checkInput enforces it when sign is tapped.
            // Example: an 11-character number and a 4-character code enable sign even with an
            // empty password.
            if (phoneNum.length() == 11 && code.length() >= 4) {
                sign.setEnabled(true);
            } else {
                sign.setEnabled(false);
            }
        }
    };

    /**
     * 设置验证码按钮是否可用，样式
     *
     * @param enabled 是否可用
     */
    private void setCodeEnabled(boolean enabled) {
        getCode.setEnabled(enabled);
        tvNoCode.setEnabled(enabled);
        SpannableString spannableString = new SpannableString(tvNoCode.getText());
        int color;
        if (enabled) {
            color = ContextCompat.getColor(mActivity, R.color.c12);
        } else {
            color = ContextCompat.getColor(mActivity, R.color.c7);
        }
        // Colours the text from character index 7 to the end, leaving the first seven characters
        // as they are; the text must be at least seven characters long, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(color), 7, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoCode.setText(spannableString);
        // getCode gets the same colour, so both controls look enabled or disabled together.
        getCode.setTextColor(color);
    }

    /**
     * Shows a toast and returns false at the first failing check, in this order: any empty field,
     * password format, password content, then a length outside 6 to 18. Example: a 5-character
     * password that passes both AppUtils checks fails on length.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(phoneNum.getText().toString()) || StringUtils.isEmpty(code.getText().toString()) || StringUtils.isEmpty(password.getText()
                .toString())) {
            ToastUtils.show(mActivity, "手机号，验证码，密码不能为空");
            return false;
        }
        if (AppUtils.isInvalidPasswordFormat(password.getText().toString())) {
            ToastUtils.showRes(mActivity, R.string.password_error);
            return false;
        }
        if (AppUtils.isInvalidPasswordContent(password.getText().toString())) {
            ToastUtils.showRes(mActivity, R.string.password_error);
            return false;
        }
        if (password.getText().toString().length() < 6 || password.getText().toString().length() > 18) {
            ToastUtils.showRes(mActivity, R.string.length_limmit);
            return false;
        }
        return true;
    }

    @OnClick({R.id.sign, R.id.getCode, R.id.tvNoCode})
    public void onClick(View v) {
        // Ignores taps that ViewUtils.isFastClick flags, in addition to the debouncing done in the
        // binding.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.getCode:
                if (phoneNum.getText().length() != 11) {
                    ToastUtils.show(mActivity, "请填写有效的手机号码");
                    return;
                }
                // Restarts from 60 and starts ticking before the request is sent, so the controls
                // are disabled while the code is being requested.
                countdown = 60;
                handler.sendEmptyMessage(0);
                if (mode == 1) {
                    FZSensorsTrack.trackEventWithPairs("get_code", "get_code_from", "修改密码");
                    // The getCode and tvNoCode paths send the same request except for the last
                    // argument, which is 0 here and 1 for tvNoCode.
                    mPresenter.sendCode(phoneNum.getText().toString(), 1, 3, 0);
                } else {
                    FZSensorsTrack.trackEventWithPairs("get_code", "get_code_from", "找回密码");
                    // Passes the logged-in user's uid, converted to a string.
                    mPresenter.sendCodeWithUid(phoneNum.getText().toString(), 1, 3, 0, FZLoginManager.getInstance().getUser().uid + "");
                }
                break;
            case R.id.sign:
                if (!checkInput())
                    return;
                // A second password check in AppUtils that takes the activity; a false result
                // stops the request.
                if (!AppUtils.checkPassword(mActivity, password.getText().toString()))
                    return;
                mPresenter.changePassword(phoneNum.getText().toString(), password.getText().toString(), code.getText().toString());
                YouMengEvent.onEvent("me_setting_accountmanagement", "click", "modifypassword_save");
                break;
            case R.id.tvNoCode:
                if (phoneNum.getText().length() != 11) {
                    ToastUtils.show(mActivity, "请填写有效的手机号码");
                    return;
                }
                countdown = 60;
                handler.sendEmptyMessage(0);
                if (mode == 1) {
                    FZSensorsTrack.trackEventWithPairs("get_code", "get_code_from", "修改密码");
                    mPresenter.sendCode(phoneNum.getText().toString(), 1, 3, 1);
                } else {
                    FZSensorsTrack.trackEventWithPairs("get_code", "get_code_from", "找回密码");
                    mPresenter.sendCodeWithUid(phoneNum.getText().toString(), 1, 3, 1, FZLoginManager.getInstance().getUser().uid + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onChangePwdSuccess(ChanagePwd signModel) {
        ToastUtils.showRes(mActivity, R.string.refactor_update_pwd_success);
        finish();
    }

    @Override
    public void onCodeSendFailed() {
        ToastUtils.showRes(mActivity, R.string.refactor_chang_pwd_send_phonemsg_failed);
    }

    @Override
    public void onCodeError(String msg) {
        ToastUtils.show(mActivity, msg);
        // Setting countdown to 0 lets the message 1 sent a second later pass its countdown == 0
        // check and re-enable the code controls; a pending message 0 would also see 0 and schedule
        // another message 1.
        countdown = 0;
        handler.sendEmptyMessageDelayed(1, 1000);
    }
}
