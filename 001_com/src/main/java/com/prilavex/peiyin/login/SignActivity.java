/*
 * Runs a phone sign-up screen, and a rebind mode when the "type" extra is 1, where the user enters
 * a mobile number, a password and a verification code. A text code comes from GetCodeTask; when it
 * succeeds it sets codeSent and countdownPending, and the background timerThread polls for that
 * flag and posts a 60-second countdown to uiHandler. A voice code is requested through a
 * confirmation dialog and GetVoiceCodeTask, and its own AppCountDownTimer is started in
 * onLoadFinished. Submitting needs codeSent. In rebind mode CheckMobileTask must pass before
 * SignTask runs, and SignTask's result decides whether the screen stores the user or shows a
 * dialog.
 */
package com.prilavex.peiyin.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.DisclaimActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppCountDownTimer;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.ClearEditText;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTextShowUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SignActivity extends BaseInitActivity implements OnButtonClick, OnLoadFinishListener {
    private ClearEditText mobileInput;
    private EditText passwordInput, verifyCodeInput;
    private TextView getCodeButton, voiceCodeButton;
    private Button submitButton;

    /**
     * Copied from the "type" extra. The value 1 selects rebind mode throughout: the title, the
     * verification-code request arguments, the pre-check before signing, the network call and what
     * happens with the returned user.
     */
    private int signType;

    /**
     * Volatile because the UI thread writes these flags and timerThread reads them.
     * countdownPending is cleared by the timer thread once its countdown finishes.
     */
    private volatile boolean codeSent, countdownPending, destroyed;

    /**
     * Each handle is checked with TaskUtils.isNotRunning before a new task of the same kind
     * starts, so repeated taps don't start overlapping requests.
     */
    private AsyncTask<?, ?, ?> signTask, getCodeTask, voiceCodeTask;
    /**
     * False while the voice-code countdown is ticking. It blocks a new voice request and stops the
     * text watcher from re-enabling the buttons.
     */
    private boolean canRequestVoice = true;
    AppCountDownTimer countDownTimer;
    /**
     * Created on the activity's thread with the no-argument Handler constructor, so messages from
     * timerThread run on that thread and may touch views. Message 17 carries the seconds left in
     * arg1.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 17) {
                // A positive count shows the seconds left and disables both code buttons, so no
                // second request can start during the countdown.
                if (msg.arg1 > 0) {
                    counting = true;
                    getCodeButton.setText(getString(R.string.refresh_count, msg.arg1));
                    getCodeButton.setEnabled(false);
                    voiceCodeButton.setEnabled(false);
                    FZTextShowUtils.highlightText(getResources().getString(R.string.receive_voice_message), getResources().getString(R.string.receive_voice_message_by_phone),
                            voiceCodeButton, getResources().getColor(R.color.text_color_gray7));
                } else if (msg.arg1 == 0) {
                    voiceCodeButton.setEnabled(true);
                    FZTextShowUtils.highlightText(getResources().getString(R.string.receive_voice_message), getResources().getString(R.string.receive_voice_message_by_phone),
                            voiceCodeButton, getResources().getColor(R.color.text_color_black1));
                    counting = false;
                    getCodeButton.setText(getResources().getString(R.string.sign_getcode));
                    getCodeButton.setEnabled(true);
                } else {
                    counting = false;
                    getCodeButton.setText(getResources().getString(R.string.sign_getcode));
                    getCodeButton.setEnabled(true);
                }
            }
        }
    };

    /**
     * Set only by uiHandler and read by the text watcher, so typing can't re-enable the code
     * button mid-countdown.
     */
    private boolean counting = false;

    // Posts a 60-second countdown to the handler each time a code request has been sent
    private Thread timerThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (!destroyed) {
                if (countdownPending) {
                    // Each message is sent after a one-second sleep, so the labels show 60 after
                    // one second and 0 after 61 seconds: 61 messages in all.
                    int count = 60;
                    while (count > -1 && !destroyed) {
                        try {
                            Thread.sleep(1000);
                            Message message = uiHandler.obtainMessage(17);
                            message.arg1 = count;
                            uiHandler.sendMessage(message);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        count--;
                    }
                    // Cleared only after the whole countdown, so a second success while it is
                    // running doesn't restart it.
                    countdownPending = false;
                }
                try {
                    // Polls for countdownPending every 100 ms, so a countdown starts within about
                    // 0.1 s of a successful code request.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only when all three fields are non-empty. Validation of their
            // contents waits until the click.
            submitButton.setEnabled(mobileInput.getText().length() > 0 &&
                    passwordInput.getText().length() > 0 &&
                    verifyCodeInput.getText().length() > 0);
            // While either countdown is running, the code buttons keep the disabled state the
            // countdown set.
            if (counting || !canRequestVoice) {
                return;
            }
            if (!counting) {
                getCodeButton.setEnabled(mobileInput.getText().length() > 0);
            }
            // The voice button follows only edits made in the mobile field, not in the password or
            // code fields.
            if(!mobileInput.hasFocus()) return;
            voiceCodeButton.setEnabled(mobileInput.getText().length() > 0);
            if (mobileInput.getText().length() > 0) {
                FZTextShowUtils.highlightText(getResources().getString(R.string.receive_voice_message), getResources().getString(R.string.receive_voice_message_by_phone),
                        voiceCodeButton, getResources().getColor(R.color.text_color_black1));
            } else {
                FZTextShowUtils.highlightText(getResources().getString(R.string.receive_voice_message), getResources().getString(R.string.receive_voice_message_by_phone),
                        voiceCodeButton, getResources().getColor(R.color.text_color_gray7));
            }
        }

    };

    public static Intent newIntent(int type, boolean isFromHtml) {
        // Built with the application context, so callers can create the intent without their own
        // context.
        Intent i = new Intent(IShowDubbingApplication.getInstance().getAppContext(), SignActivity.class);
        i.putExtra("type", type);
        i.putExtra("is_from_html", isFromHtml);
        return i;
    }

    @Override
    public boolean initParams() {
        // Starts the thread that polls for countdowns. It runs until onDestroy sets destroyed.
        timerThread.start();
        signType = getIntent().getIntExtra("type", 0);
        getIntent().getBooleanExtra("is_from_html", false);
        return true;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.sign_title);
        // These lookups rely on the layout that initData sets having been applied already.
        mobileInput = (ClearEditText) findViewById(R.id.mobile_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
        getCodeButton = (TextView) findViewById(R.id.get_code_button);
        submitButton = (Button) findViewById(R.id.submit_button);
        voiceCodeButton = (TextView) findViewById(R.id.voice_code_button);
        mobileInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        verifyCodeInput.addTextChangedListener(inputWatcher);
        // Both buttons start disabled. The text watcher enables them as the fields are filled.
        getCodeButton.setEnabled(false);
        submitButton.setEnabled(false);

    }

    @Override
    public void bindListeners() {
        int[] listeners = new int[]{R.id.get_code_button, R.id.submit_button,
                R.id.disclaim_tip, R.id.voice_code_button};
        // Rebind mode relabels the title and submit button and hides the disclaimer. Only the
        // other mode sends the page-view tracking event, and any failure there is ignored so that
        // tracking can't stop the screen from opening.
        if (signType == 1) {
            titleView.setText(getResources().getString(R.string.rebind));
            ((TextView) findViewById(R.id.submit_button)).setText(R.string.ok);
            findViewById(R.id.disclaim_layout).setVisibility(View.INVISIBLE);
        } else {
            try {
                FZSensorsTrack.trackEventWithPairs("login_page", "login_page_type", "注册页");
            } catch (Exception e) {
                //ignore
            }
        }
        AppUtils.setOnClickListeners(listeners, this);
    }

    @Override
    public void initData() {
        setContentView(R.layout.sign);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.get_code_button:
                if (mobileInput.getText().toString().trim().length() == 0) {
                    ToastUtils.show(this, R.string.toast_input_mobile);
                    break;
                }
                if (TaskUtils.isNotRunning(getCodeTask)) {
                    getCodeTask = new GetCodeTask(self, mobileInput.getText().toString()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            case R.id.submit_button:
                // Submitting is refused until a text or voice code request has succeeded in this
                // screen.
                if (!codeSent) {
                    ToastUtils.show(this, R.string.toast_check_verifycode);
                    break;
                }
                if (!validateInput()) {
                    return;
                }
                if (!AppUtils.checkPassword(SignActivity.this, passwordInput.getText().toString())) {
                    return;
                }
                if (TaskUtils.isNotRunning(signTask)) {
                    // In rebind mode, the number, password and code first go through
                    // CheckMobileTask. SignTask starts only if Result.CheckResult accepts that
                    // result, and it reads the fields again at that moment.
                    if (signType == 1) {
                        new CheckMobileTask(self, mobileInput.getText().toString(),
                                passwordInput.getText().toString(), verifyCodeInput.getText().toString(), new OnLoadFinishListener() {
                            @Override
                            public void onLoadFinished(String tintTag, Object object) {
                                if (Result.CheckResult((Result) object, self)) {
                                    signTask = new SignTask(self, mobileInput.getText().toString(),
                                            passwordInput.getText().toString(), "", verifyCodeInput.getText().toString()).executeOnExecutor(
                                            AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }
                        }).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        signTask = new SignTask(self, mobileInput.getText().toString(),
                                passwordInput.getText().toString(), "", verifyCodeInput.getText().toString()).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                // Recorded whenever the checks above pass, even if a sign task was already running
                // and none was started.
                YouMengEvent.trackSimpleEvent("register");
                break;
            case R.id.disclaim_tip:
                startActivity(DisclaimActivity.createIntent(self, self.getString(R.string.disclaim_title), R.raw.disclaim));
                break;
            case R.id.voice_code_button:
                YouMengEvent.trackSimpleEvent("click_speech_verification");
                // A voice request is offered only when no voice countdown is running. The dialog
                // reports its buttons back to this activity.
                if (canRequestVoice) {
                    dialog = new SimpleAlertDialog(this, this, getString(R.string.voice_call), getString(R.string.confirm), getString(R.string.cancel));
                    dialog.show();
                } else {
                    ToastUtils.show(SignActivity.this, getString(R.string.send_voice_code));
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: any empty field, then the two
     * password-content checks (which share one message), then a length of 6 to 18 characters
     * inclusive. For example, "abc12" fails only on length, once it passes the content checks.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(mobileInput.getText().toString())
                || StringUtils.isEmpty(passwordInput.getText().toString()) || StringUtils.isEmpty(verifyCodeInput.getText().toString())) {
            ToastUtils.show(this, R.string.toast_fillall);
            return false;
        }
        if (AppUtils.isPasswordInvalid(passwordInput.getText().toString())) {
            ToastUtils.show(this, R.string.pwd_number);
            return false;
        }
        if (AppUtils.isPasswordUnsafe(passwordInput.getText().toString())) {
            ToastUtils.show(this, R.string.pwd_number);
            return false;
        }
        if (passwordInput.getText().toString().length() < 6 || passwordInput.getText().toString().length() > 18) {
            ToastUtils.show(this, R.string.toast_password_length);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Setting destroyed ends the polling loop, and a countdown that has already started stops
        // at its next tick.
        destroyed = true;
        // Interrupting wakes the timer thread from its sleep so it notices destroyed at once.
        // Cancelling the voice timer stops further ticks that would touch views.
        timerThread.interrupt();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private SimpleAlertDialog dialog;

    /**
     * The dialog's positive button does nothing, so the voice request starts only from
     * onNegativeClick.
     */
    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
        // The timer is built once and reused by later requests. It lasts 60 s with 1 s ticks, and
        // it starts only when the voice task reports back in onLoadFinished.
        if (countDownTimer == null) {
            countDownTimer = new AppCountDownTimer(60000L, 1000L, new AppCountDownTimer.CountDownTimerListener() {
                @Override
                public void onCountdownTick(long millisUntilFinished) {
                    canRequestVoice = false;
                    // The label shows whole seconds, rounded down: 59,400 ms left shows 59.
                    voiceCodeButton.setText(getString(R.string.refresh_count, millisUntilFinished / 1000));
                    getCodeButton.setEnabled(false);
                    voiceCodeButton.setTextColor(getResources().getColor(R.color.text_color_gray7));
                    voiceCodeButton.setEnabled(false);
                }

                @Override
                public void onCountdownFinish() {
                    getCodeButton.setEnabled(true);
                    FZTextShowUtils.highlightText(getResources().getString(R.string.receive_voice_message), getResources().getString(R.string.receive_voice_message_by_phone),
                            voiceCodeButton, getResources().getColor(R.color.text_color_black1));
                    voiceCodeButton.setEnabled(true);
                    canRequestVoice = true;
                }
            });
        }
        if (TaskUtils.isNotRunning(voiceCodeTask)) {
            voiceCodeTask = new GetVoiceCodeTask(self, mobileInput.getText().toString(), signType, this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onLoadFinished(String tintTag, Object object) {
        // Only a result tagged "GetVoiceCodeTask" counts. It unlocks submit and starts the voice
        // countdown built in onNegativeClick.
        if ("GetVoiceCodeTask".equals(tintTag)) {
            codeSent = true;
            countDownTimer.start();
        }
    }

    public class GetCodeTask extends ProgressTask {
        private String mobile;

        public GetCodeTask(Context context, String mobile) {
            super(context);
            this.mobile = mobile;
            setDialogMessageRes(R.string.waiting_verifycode);
        }

        @Override
        public Object requestData() throws Exception {
            return requestVerifyCode();
        }

        @Override
        public void notifyListener(Object object) {
            handleVerifyCode((VerifyCode) object);
        }

        public VerifyCode requestVerifyCode() throws Exception {
            // The first two arguments come from signType: type 0 sends 1 and 0 if flattened as (0,
            // 1), precisely (0, 1, 0); type 1 sends (1, 2, 0); any other type sends (0, 2, 0).
            return getNetInterface().getVerifyCode(mobile, signType == 1 ? 1 : 0, signType != 0 ? 2 : 1, 0);
        }

        public void handleVerifyCode(VerifyCode verifyCode) {
            // A null result leaves the code button enabled and starts no countdown, so the user
            // can simply ask again.
            if (verifyCode != null) {
                codeSent = true;
                // Picked up by timerThread within about 100 ms, which then drives the button
                // countdown through uiHandler.
                countdownPending = true;
                getCodeButton.setEnabled(false);
                ToastUtils.show(SignActivity.this, R.string.toast_get_verifycode);
            }
        }
    }


    public class SignTask extends ProgressTask {

        private String account;
        private String password;

        /**
         * Both callers in this activity pass an empty referrer.
         */
        private String referrer;

        private String verifyCode;

        public SignTask(Context context, String account, String password, String referrer, String verifyCode) {
            super(context);
            this.account = account;
            this.password = password;

            this.referrer = referrer;
            this.verifyCode = verifyCode;
        }

        private void saveUser(FZUser dbUser) {
            FZLoginManager.getInstance().setUser(dbUser);
        }

        @Override
        public Object requestData() throws Exception {
            return requestUser();
        }

        @Override
        public void notifyListener(Object object) {
            handleUser((FZUser) object);
        }

        public FZUser requestUser() throws Exception {
            // Any type other than 1 calls login, and type 1 calls register through the inherited
            // netInterface.
            if (signType != 1) {
                return getNetInterface().login(context, account, password, referrer, verifyCode);
            } else {
                return netInterface.register(context, account, password, referrer, verifyCode);
            }
        }


        public void handleUser(FZUser dbUser) {
            if (dbUser == null) {
                return;
            }
            // On this path the returned user is not stored here. The dialog can't be dismissed,
            // and its button logs out, broadcasts a login-status change with LOGIN_STATUS_KEY set
            // to 1, returns result code 100 and closes the screen.
            if (signType != 1) {
                SimpleAlertDialog dialog = new SimpleAlertDialog(SignActivity.this, new OnButtonClick() {
                    @Override
                    public void onPositiveClick() {

                    }

                    @Override
                    public void onNegativeClick() {
                        FZLoginManager.getInstance().logout(SignActivity.this);
                        Bundle bundle = new Bundle();
                        bundle.putInt("LOGIN_STATUS_KEY", 1);
                        Intent intent = new Intent("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
                        intent.putExtras(bundle);
                        sendBroadcast(intent);
                        setResult(100);
                        finish();
                    }
                }, getString(R.string.login_register), getString(R.string.login_now), getString(R.string.confirm), getString(R.string.set_info));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showSingleButton();
                dialog.show();
                IShowDubbingApplication.getInstance().trackEvent("event_id_mobile_user_register");
            } else {
                // In rebind mode the user is stored through the login manager, and the two
                // broadcasts tell other screens to refresh user data and that binding succeeded,
                // before the screen returns RESULT_OK.
                saveUser(dbUser);
                ToastUtils.show(SignActivity.this, R.string.toast_sign_successfully);
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.USER_DATA");
                BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.TIE_UP_SUCCESS");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public class CheckMobileTask extends ProgressTask {
        private String mobile;
        private String password;
        private String verifyCode;
        private OnLoadFinishListener listener;

        public CheckMobileTask(Context context, String mobile, String password, String verifyCode, OnLoadFinishListener onLoadFinishListener) {
            super(context);
            this.mobile = mobile;
            this.password = password;
            this.verifyCode = verifyCode;
            listener = onLoadFinishListener;
        }

        @Override
        public Object requestData() throws Exception {
            return requestCheck();
        }

        @Override
        public void notifyListener(Object object) {
            handleResult((Result) object);
        }

        public Result requestCheck() throws Exception {
            // Sends the mobile number, password and verification code to resetPassword. The
            // result, which may be null, is handed unchanged to the listener under the tag
            // "CheckMobileTask".
            return NetInterface.getInstance().resetPassword(mobile, password, verifyCode);
        }

        public void handleResult(Result result) {
            if (listener != null)
                listener.onLoadFinished("CheckMobileTask", result);
        }
    }
}
