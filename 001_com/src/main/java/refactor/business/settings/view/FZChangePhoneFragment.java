/*
 * Lets the signed-in user change their phone number: it shows the old number masked, collects the
 * old number, new number and code, and sends requests through the presenter, whose callbacks
 * update the screen. Two separate countdowns gate the code buttons: a handler loop of about 60
 * steps started by the get-code button, and an AppCountDownTimer started once a voice code is
 * confirmed. The flags countingDown and canRequestCode, shared by these countdowns and the text
 * watcher, stop typing from re-enabling buttons while a countdown runs. On success the new number
 * is stored masked on the user, a broadcast is sent and the screen finishes.
 */
package refactor.business.settings.view;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.util.AppCountDownTimer;
import com.prilavex.peiyin.util.WeakHandler;
import com.prilavex.peiyin.view.ClearEditText;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import refactor.business.settings.contract.FZChangePhoneContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.presenter.FZChangePhonePresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTextShowUtils;

public class FZChangePhoneFragment extends FZBaseFragment<FZChangePhoneContract.Presenter>
        implements OnButtonClick, FZChangePhoneContract.View {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_old_phone) TextView tvOldPhone;
    @BindView(R.id.et_old_phone) ClearEditText etOldPhone;
    @BindView(R.id.et_new_phone) ClearEditText etNewPhone;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_get_code) TextView tvGetCode;// 获取验证码按钮
    @BindView(R.id.tv_no_code) TextView tvNoCode;// 没有收到验证码
    @BindView(R.id.btn_complete) Button btnComplete;// 完成按钮

    private AppCountDownTimer countDownTimer;
    /**
     * True while the handler loop counts down; it is set on each message of what 0 and cleared
     * when message 1 resets the get-code label or an exception is caught.
     */
    private boolean countingDown = false;
    private WaitDialog waitDialog;
    /**
     * False only while the voice-code timer ticks; it blocks the watcher's button updates and
     * makes the no-code link show a toast instead of the dialog.
     */
    private boolean canRequestCode = true;
    private SimpleAlertDialog alertDialog;
    /**
     * Holds the raw number from the intent, then the masked form once initViews runs.
     */
    private String oldPhone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built with this view and a new settings model; it is not kept in a
        // field here, and later calls go through mPresenter.
        new FZChangePhonePresenter(this, new FZSettingsModel());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_change_phone, container, false);
        // Binding must come first because initViews writes to the bound views and attaches
        // watchers to them; readOldPhone must run before initViews, which masks the number it
        // read.
        unbinder = ButterKnife.bind(this, rootView);
        readOldPhone();
        initViews();
        waitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // Not cancelable, so Back does not close it; only onCodeRequested or onCodeRequestFailed
        // dismiss it.
        waitDialog.setCancelable(false);
        return rootView;
    }

    private void readOldPhone() {
        // Null when the extra is absent, and initViews then fails on substring.
        oldPhone = mActivity.getIntent().getStringExtra("old_phone");
    }

    private void initViews() {
        // Masks digits 3 to 6 of the old number by position, for example 13812341234 becomes
        // 138****1234. The number needs at least 7 characters, or this throws.
        oldPhone = oldPhone.substring(0, 3) + "****" + oldPhone.substring(7);
        // 设置原手机号码
        tvOldPhone.setText(getString(R.string.change_mobile_phone_tip_2, oldPhone));
        // 设置按钮和输入框状态监听
        etOldPhone.addTextChangedListener(inputWatcher);
        etNewPhone.addTextChangedListener(inputWatcher);
        etCode.addTextChangedListener(inputWatcher);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The complete button needs all three fields non-empty; this check runs after every
            // edit of any of them.
            btnComplete.setEnabled(etCode.getText().length() > 0 && etNewPhone.getText().length() > 0 && etOldPhone.getText().length() > 0);
            // While either countdown runs, the buttons keep the state the countdown set, and
            // typing does not change them.
            if (!countingDown && canRequestCode) {
                if (!countingDown){
                    tvGetCode.setEnabled(etNewPhone.getText().length() > 0);
                }
                // The voice-code link is only updated while the new-number field has focus:
                // enabled and yellow when it has text, disabled and gray when it is empty.
                if (etNewPhone.hasFocus()){
                    tvNoCode.setEnabled(etNewPhone.getText().length() > 0);
                    if (etNewPhone.getText().length() > 0) {
                        FZTextShowUtils.highlightText(getResources().getString(R.string.no_code_tip), getResources().getString(R.string.verify_code),tvNoCode, getResources().getColor(R.color.yellow));
                    }else {
                        FZTextShowUtils.highlightText(getResources().getString(R.string.no_code_tip),getResources().getString(R.string.verify_code), tvNoCode, getResources().getColor(R.color.gray));
                    }
                }
            }
        }
    };

    @OnClick({R.id.tv_get_code, R.id.btn_complete, R.id.tv_no_code})
    public void onClick(View v) {
        // Quick repeated taps are dropped before any request is sent.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The countdown starts at 60 before the request returns; onCodeRequestFailed cuts
                // it short.
                secondsLeft = 60;
                timerHandler.sendEmptyMessage(0);
                waitDialog.setTitleText(getResources().getString(R.string.requesting));
                waitDialog.show();
                // The uid is turned into a string by concatenation; the fixed numeric arguments
                // are passed as they stand.
                mPresenter.requestCode(etNewPhone.getText().toString(), 0, 4, 0, FZLoginManager.getInstance().getUser().uid + "", FZLoginManager.getInstance().getUser().mobile);
                break;
            case R.id.btn_complete:// 完成按钮
                mPresenter.changePhone(etOldPhone.getText().toString(), etNewPhone.getText().toString(), etCode.getText().toString());
                break;
            case R.id.tv_no_code:
                if (canRequestCode) {
                    // The fragment itself is the dialog's listener, so its own onNegativeClick and
                    // onPositiveClick handle the dialog's buttons.
                    alertDialog = new SimpleAlertDialog(mActivity, this, getString(R.string.send_voice_code), getString(R.string.OK_desc), getString(R.string.cancel));
                    alertDialog.show();
                } else {
                    ToastUtils.show(mActivity, getString(R.string.request_sended));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNegativeClick() {
        // The timer is created once and reused by later requests; it is started only in
        // onVoiceCodeRequested, after the presenter reports success.
        if (countDownTimer == null) {
            countDownTimer = new AppCountDownTimer(1000 * 60, 1000, new AppCountDownTimer.CountDownTimerListener() {
                @Override
                public void onCountdownTick(long millisUntilFinished) {
                    canRequestCode = false;
                    tvGetCode.setEnabled(false);
                    tvNoCode.setEnabled(false);
                    // The tick shows whole seconds left by integer division; for example, 59400 ms
                    // shows 59.
                    tvNoCode.setText(getString(R.string.count_down_tip, millisUntilFinished / 1000));
                    tvNoCode.setTextColor(getResources().getColor(R.color.gray));
                    FZTextShowUtils.highlightText(getResources().getString(R.string.no_code_tip),getResources().getString(R.string.verify_code),tvNoCode,getResources().getColor(R.color.gray));
                }

                @Override
                public void onCountdownFinish() {
                    tvGetCode.setEnabled(true);
                    tvNoCode.setEnabled(true);
                    FZTextShowUtils.highlightText(getResources().getString(R.string.no_code_tip),getResources().getString(R.string.verify_code),tvNoCode,getResources().getColor(R.color.yellow));
                    canRequestCode = true;
                }
            });
        }
        // Unlike the get-code path, no wait dialog is shown and the handler loop is not started
        // here.
        mPresenter.resendCode(etNewPhone.getText().toString(), 0, 4, 1);
    }

    /**
     * Seconds shown by the handler loop; it is 60 at rest, counts down while messages of what 0
     * run, and is forced to 0 when a code request fails.
     */
    int secondsLeft = 60;
    WeakHandler timerHandler = new WeakHandler(new Handler.Callback() {
        @Override
        @TargetApi(17)
        public boolean handleMessage(Message msg) {
            try {
                // isDestroyed needs API 17, hence the annotation; the loop stops early only when
                // the activity is both finishing and destroyed.
                if (mActivity.isFinishing() && mActivity.isDestroyed()) return true;
                if (msg.what == 0) {
                    countingDown = true;
                    // Trace from 60: each message shows the current value, decrements it and
                    // reschedules, so labels 60 down to 1 appear a second apart. The next message
                    // finds 0, re-enables the voice-code link and posts message 1.
                    if (secondsLeft > 0) {
                        tvNoCode.setEnabled(false);
                        FZTextShowUtils.highlightText(getResources().getString(R.string.no_code_tip),getResources().getString(R.string.verify_code),tvNoCode,getResources().getColor(R.color.gray));
                        tvGetCode.setText(getString(R.string.count_down_tip, secondsLeft));
                        tvGetCode.setEnabled(false);
                        secondsLeft--;
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        if (secondsLeft == 0){
                            tvNoCode.setEnabled(true);
                            FZTextShowUtils.highlightText(getResources().getString(R.string.no_code_tip),getResources().getString(R.string.verify_code),tvNoCode,getResources().getColor(R.color.yellow));
                        }
                        timerHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                } else if (msg.what == 1 && secondsLeft == 0) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText(R.string.get_code);
                    secondsLeft = 60;
                    countingDown = false;
                }
            } catch (Exception ignored) {
                // Any failure while updating the views ends the countdown state, so the watcher
                // can manage the buttons again.
                countingDown = false;
            }
            return true;
        }
    });

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer exists only if the voice-code dialog was confirmed at least once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void onCodeRequested(VerifyCode verifyCode) {
        // This path closes the wait dialog and tells the user the code was sent.
        waitDialog.dismiss();
        ToastUtils.showRes(mActivity, R.string.request_sended);
    }

    @Override
    public void onPhoneChanged(Result result) {
        ToastUtils.showRes(mActivity, R.string.phone_modify_success);
        // 修改成功, 保存用户信息
        String newPhone = etNewPhone.getText().toString().trim();
        // s holds digits 3 to 6 of the new number, so the number must have at least 11 characters
        // or the substring calls throw.
        String s = newPhone.substring(3, 7);
        // String.replace changes every occurrence, so when digits 7 to 10 repeat s the mask is
        // built by position instead. For 13812341234, s is 1234 and equals the tail, giving
        // 138****1234; for 13956781234, s is 5678 and replace gives 139****1234.
        if (newPhone.substring(3, 7).equals(newPhone.substring(7, 11))) {
            newPhone = newPhone.substring(0, 3) + "****" + newPhone.substring(7, 11);
        } else {
            newPhone = newPhone.replace(s, "****");
        }
        // The user record keeps the masked number, not the full one.
        getUser().mobile = newPhone;
        // Receivers registered for this action string are notified of the change; the string is
        // used as written.
        BroadCastReceiverUtil.sendBroadcast(mActivity, "com.prilavex.peiyin.intent.action.CHANGE_PHON");
        finish();
    }

    @Override
    public void onVoiceCodeRequested(VerifyCode verifyCode) {
        // Relies on onNegativeClick having created the timer before it asked for the voice code.
        countDownTimer.start();
    }

    @Override
    public void onCodeRequestFailed() {
        waitDialog.dismiss();
        // Setting 0 ends the handler loop: a pending tick sees 0 and posts message 1, and the
        // message posted here resets the get-code label after one second.
        secondsLeft = 0;
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }
}
