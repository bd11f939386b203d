/*
 * Runs the screen where a user types a four-digit login code for the phone number read from the
 * launch intent. A hidden EditText takes the typed text, and a TextWatcher copies each character
 * into one of four TextViews and moves the highlight to the next empty box. At four characters it
 * sends the code to quickLogin and shows a wait dialog. A Handler ticks a 60-second countdown that
 * locks the resend controls; when the countdown runs out it unlocks them and opens the no-code
 * dialog. A successful resend restarts the countdown, and onDestroy drops network subscriptions
 * and pending ticks.
 */
package refactor.business.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylanix.library.R;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.ui.dialog.MainDialog;
import com.prilavex.peiyin.Room.Dub.WaitDialog;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTextShowUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

/**
 * 输入验证码
 */
public class FZCodeEnterActivity extends FZBaseActivity {

    @BindView(2131296948)
    EditText etFocus;       //获取焦点
    @BindView(2131300549)
    TextView textNum1;      //第一个数字
    @BindView(2131300550)
    TextView textNum2;      //第二个数字
    @BindView(2131300551)
    TextView textNum3;      //第三个数字
    @BindView(2131300552)
    TextView textNum4;      //第四个数字
    @BindView(2131301884)
    TextView tvNoCode;      //收不到验证码
    @BindView(2131296721)
    TextView codeTime;      //倒计时
    @BindView(2131298461)
    LinearLayout layoutEnterCode;

    /**
     * Index i holds the box for digit i+1; the text watcher relies on this order and on exactly
     * four entries.
     */
    private TextView[] codeViews;   //所有数字
    /**
     * Collects every network call so onDestroy can unsubscribe them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZLoginModel loginModel = new FZLoginModel();
    /**
     * Seconds left. It counts from 60 down to 0 and ends at -1 once the timer stops.
     */
    private int countdown;           // 倒计时
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread. It
     * carries the countdown ticks, and startCountdown and onDestroy clear its queue.
     */
    private Handler handler = new Handler();

    /**
     * Filled from the launch intent's extras by FZCodeEnterActivity_Binder during AptIntent.bind,
     * and used for every send and login request.
     */
    String phone;
    boolean boolFlag;
    boolean needBack;           //标示是否需要返回

    /**
     * Starts at 1 and is raised right after each SMS resend request is started, whether or not the
     * request succeeds.
     */
    private int resendCount = 1;//每次点击重新获取短信验证码时加一

    private WaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        // AptIntent.bind runs first so phone is set before any request.
        setContentView(2131493248);
        AptIntent.bind(this);
        ButterKnife.bind(this);
        waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mTvTitle.setText("登录");

        // Built after binding; before that the fields are still null.
        codeViews = new TextView[]{textNum1, textNum2, textNum3, textNum4};
        // The first box starts highlighted as the place where the next digit goes.
        textNum1.setSelected(true);
        etFocus.setCursorVisible(false);  //是否显示光标
        etFocus.addTextChangedListener(codeTextWatcher);
        // No code request is made here. Only resends go through requestCode; the countdown simply
        // starts with the screen.
        showSoftInputDelayed();
        startCountdown();
        FZSensorsTrack.trackEvent("login_input_code_browse");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "返回");
        FZSensorsTrack.trackEventMap("login_input_code_click", map);
    }

    @OnClick({2131301884, 2131296721, 2131300549, 2131300550, 2131300551, 2131300552})
    public void onClick(View view) {
        switch (view.getId()) {
            // Resend by SMS.
            case 2131296721:
                requestCode(false);
                resendCount ++;
                break;
            // Asks for the code by voice call instead of SMS.
            case 2131301884:
                requestCode(true);
                Map<String, Object> map = new HashMap<>();
                map.put("click_location", "语音验证码");
                FZSensorsTrack.trackEventMap("login_input_code_click", map);
                break;
            // Tapping any digit box puts focus back on the hidden EditText and reopens the
            // keyboard, because the boxes only display text.
            case 2131300549:
            case 2131300550:
            case 2131300551:
            case 2131300552:
                etFocus.requestFocus();
                showSoftInputDelayed();
                break;
        }
    }

    /**
     * 监听输入验证码框
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        // Redraws all four boxes from the trimmed text. For "12", the boxes read 1, 2, empty,
        // empty, and box 3 is selected, because the last filled index (1) selects box i+1. At four
        // characters no box is selected, since j never reaches 4.
        public void afterTextChanged(Editable s) {
            String str = etFocus.getText().toString().trim();
            for (int i = 0; i < 4; i++) {
                if (str.length() == 0) {
                    codeViews[i].setText("");
                    if (i == 0) {
                        codeViews[i].setSelected(true);
                    } else
                        codeViews[i].setSelected(false);
                } else {
                    // Selection is reset for every filled box in turn, so only the box after the
                    // last filled one stays selected.
                    if (i < str.length()) {
                        for (int j = 0; j < 4; j++) {
                            if (j == i + 1) {
                                codeViews[j].setSelected(true);
                            } else {
                                codeViews[j].setSelected(false);
                            }
                        }
                        codeViews[i].setText(String.valueOf(str.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
            // Submits only at exactly four characters. Longer text fills the four boxes but is not
            // sent.
            if (str.length() == 4) {
                submitCode();
                waitDialog.setMessageText(getResources().getString(2131823812));
                waitDialog.show();
            }
        }
    };

    /**
     * “收不到验证码”对话框
     */
    private void showCancelDialog() {
        // The left button has no listener; the right one asks for a voice code.
        MainDialog.Builder builder = new MainDialog.Builder(activity);
        builder.setShowButtons(true);
        builder.setContentResId(2131821258);
        builder.setLeftColor(ContextCompat.getColor(activity, 2131099718));
        builder.setLeftButton(R.string.cancel, null);
        builder.setRightButton(2131821257, view -> {
            requestCode(true);
        });
        MainDialog dialog = builder.build();
        dialog.show();
    }


    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Resets to 60 seconds. Each call drops any runnable already ticking before posting a new
        // one, so repeated calls do not speed up the countdown.
        countdown = 60;
        handler.removeCallbacksAndMessages(null);
        // The first tick runs at once. With 60 it shows (60s), reposts itself in 1 s and drops to
        // 59. The tick that sees 0 unlocks the controls, opens the dialog and stops reposting,
        // about 60 s after the start.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (countdown <= 0) {
                        // Time is up: the resend controls become usable again and the no-code
                        // dialog opens.
                        tvNoCode.setEnabled(true);
                        codeTime.setClickable(true);
                        codeTime.setText(getString(2131823740));
                        FZTextShowUtils.highlightText(getResources().getString(2131823853),
                                getResources().getString(2131823982), tvNoCode,
                                getResources().getColor(2131099714));
                        codeTime.setTextColor(getResources().getColor(2131099714));
                        showCancelDialog();
                    } else {
                        codeTime.setText("(" + countdown + "s)");
                        codeTime.setClickable(false);
                        tvNoCode.setEnabled(false);
                        FZTextShowUtils.highlightText(getResources().getString(2131823853),
                                getResources().getString(2131823982), tvNoCode,
                                getResources().getColor(2131099735));
                        codeTime.setTextColor(getResources().getColor(2131099735));
                        handler.postDelayed(this, 1000);
                    }
                    // Runs on both branches, so countdown ends at -1 after the final tick.
                    countdown--;
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 验证验证码是否正确
     */
    private void submitCode() {
        // Sends the phone number and the trimmed four-character code. The subscription is kept so
        // onDestroy can cancel it.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.quickLogin(
                phone,
                etFocus.getText().toString().trim(),
                this), new FZNetBaseSubscriber<FZResponse<FZUser>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZUser> response) {
                super.showMiniToastDialog(response);
                waitDialog.dismiss();
                onLoginSuccess(response.data);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                waitDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("click_location", "提交");
                map.put("is_success", false);
                FZSensorsTrack.trackEventMap("login_input_code_click", map);
            }
        }));
    }

    /**
     * @param isVoice true - 语音短信   false -短信
     */
    private void requestCode(boolean isVoice) {
        // Requests a new code for phone; isVoice picks a voice call over SMS.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.sendAuthCode(phone, false, 5, isVoice), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                startCountdown();
                ToastUtils.show(FZCodeEnterActivity.this, "验证码已发送");
            }

            @Override
            public void showToast(String msg) {
                tvNoCode.setText(msg);
                tvNoCode.setEnabled(false);
            }
        }));
    }

    /**
     * 显示键盘
     */
    void showSoftInputDelayed() {
        // Posted 200 ms later on textNum1's queue, so the request runs after the calling method
        // has returned, for example after onCreate.
        textNum1.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(FZCodeEnterActivity.this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etFocus, 0);
            }
        }, 200);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so they do not run against a finished activity. The
        // subscriptions are unsubscribed here too.
        if (handler != null && handler.getLooper() == Looper.getMainLooper())
            handler.removeCallbacksAndMessages(null);
        subscriptions.unsubscribe();
    }

    /**
     * 登录成功
     *
     * @param user 登录的用户
     */
    private void onLoginSuccess(FZUser user) {
        // Records a successful submit, then stores the user, phone number and login type before
        // calling onLogin and closing the screen.
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "提交");
        map.put("is_success", true);
        FZSensorsTrack.trackEventMap("login_input_code_click", map);
        waitDialog.dismiss();
        ToastUtils.show(activity, "登录成功");
        FZLoginManager.getInstance().setUser(user);
        FZLoginManager.getInstance().setMobile(phone);
        FZPreferenceHelper.getInstance().setLoginType(getString(2131821520));
        FZLoginManager.getInstance().onLogin(this);
        finish();
    }
}
