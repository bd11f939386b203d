/*
 * Shows a phone-number form with an auth-code field, two ways to request a code and one operation
 * button, and leaves the tip text and the button label to subclasses. Typing in either field
 * re-checks the length rules that enable the code links and the operation button. Clicks are
 * passed to the presenter. When it reports a non-voice code, a 60-second countdown runs on a
 * Handler and keeps the code links disabled until it reaches zero. The countdown value and the
 * destroyed flag are shared by the timer runnable and the text watcher, and the flag stops the
 * timer once the view is torn down.
 */
package refactor.business.login.phoneAuthCode;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.view.ClearEditText;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.common.base.FZBaseFragment;

public abstract class PhoneAuthCodeFragment extends FZBaseFragment<PhoneAuthCodeContract.Presenter> implements PhoneAuthCodeContract.View {

    /**
     * Redirect slot for PatchProxy: when the PatchProxy check at the top of a method reports a
     * supported redirect, that method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_root)
    protected LinearLayout mLayoutRoot;
    @BindView(R.id.et_phone)
    protected ClearEditText mEtPhone;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    Unbinder unbinder;
    @BindView(R.id.et_code)
    protected EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_no_code)
    TextView mTvNoCode;
    @BindView(R.id.btn_operation)
    protected Button mBtnOperation;
    /**
     * Posts to the Looper of the thread that constructs the fragment; it carries the countdown
     * ticks.
     */
    private Handler handler = new Handler();
    /**
     * Set in onDestroyView so that a pending countdown tick stops touching views that have been
     * unbound.
     */
    private boolean destroyed;
    /**
     * Seconds left in the countdown; -1 means none is running, which the text watcher requires
     * before it re-enables the code links.
     */
    private int countdown = -1;

    /**
     * Sets 60 and posts a runnable that reposts itself every second. Trace: ticks show 60, 59 … 1
     * with the links disabled. The tick at 0 re-enables them, restores the label and drops to -1
     * without reposting, so there are 61 ticks in all.
     */
    private void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        countdown = 60;
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35456, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Once destroyed is set, the tick returns without reposting, which ends the chain.
                if (!destroyed) {
                    if (countdown <= 0) {
                        setCodeButtonsEnabled(true);
                        mTvGetCode.setText(getString(R.string.get_auth_code));
                    } else {
                        setCodeButtonsEnabled(false);
                        mTvGetCode.setText(getString(R.string.get_auth_code_count_down, countdown));
                        handler.postDelayed(this, 1000);
                    }
                    // Decrementing after the check is what leaves -1 behind after the final tick.
                    countdown--;
                }
            }
        });
    }

    /**
     * Enables or disables both code links together and gives them the enabled or the greyed
     * resource color. The no-code link gets the color only on part of its text, through a span
     * rebuilt from its current text.
     */
    public void setCodeButtonsEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35454, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvGetCode.setEnabled(enabled);
        mTvNoCode.setEnabled(enabled);

        SpannableString spannableString = new SpannableString(mTvNoCode.getText());

        int color;
        if (enabled) {
            color = ContextCompat.getColor(mActivity, R.color.freeze_00bf6f);
        } else {
            color = ContextCompat.getColor(mActivity, R.color.freeze_999);
        }

        // Colors the text from the eighth character on
        spannableString.setSpan(new ForegroundColorSpan(color), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNoCode.setText(spannableString);
        mTvGetCode.setTextColor(color);
    }

    /**
     * Returns the typed phone number, or an empty string with a log line when the field yields no
     * text.
     */
    public String getPhone() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35453, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (mEtPhone.getText() != null) {
            return mEtPhone.getText().toString();
        } else {
            FZLogger.log(FZLogger.makeTag(TAG), "getText() is null");
            return "";
        }
    }

    public abstract void initTip(TextView textView);

    public abstract String getOperationText();

    /**
     * Inflates and binds the layout, resets per-view state and installs one watcher on both input
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 35448, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = inflater.inflate(R.layout.fragment_phone_auth_code, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Reset because the fragment can outlive its view, so a fresh view starts with no
        // countdown and not destroyed.
        destroyed = false;
        countdown = -1;
        // Runs after binding, since the bound fields stay null until ButterKnife.bind returns.
        initTip(mTvTip);
        mBtnOperation.setText(getOperationText());
        // One watcher is shared by both fields, so an edit to either one re-evaluates both enable
        // rules.
        TextWatcher textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean enabled = false;
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35455, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The code buttons are enabled only at exactly 11 characters and while no
                // countdown is running.
                setCodeButtonsEnabled(mEtPhone.length() == 11 && countdown < 0);
                Button button = mBtnOperation;
                // Example: an 11-digit phone with code 123 leaves the button off, and code 1234
                // turns it on.
                if (mEtPhone.length() == 11 && mEtCode.length() >= 4) {
                    enabled = true;
                }
                button.setEnabled(enabled);
            }
        };
        mEtCode.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        return inflate;
    }

    /**
     * Marks the view destroyed before unbinding, so the countdown's next tick exits instead of
     * using nulled views.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        destroyed = true;
        unbinder.unbind();
    }

    /**
     * tv_get_code asks for a non-voice code (isVoice false) and tv_no_code asks for a voice code
     * (true). The operation button hands the phone and the code to the presenter.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_no_code, R.id.btn_operation})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35451, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                case R.id.btn_operation:
                    mPresenter.operate(getPhone(), mEtCode.getText().toString());
                    return;
                case R.id.tv_get_code:
                    mPresenter.requestAuthCode(getPhone(), false);
                    return;
                case R.id.tv_no_code:
                    mPresenter.requestAuthCode(getPhone(), true);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A voice code only shows a toast. Any other code also starts the countdown, which locks the
     * code links.
     */
    @Override
    public void onAuthCodeResult(boolean isVoiceCode, FZAuthCodeInfo authCodeInfo) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVoiceCode ? (byte) 1 : (byte) 0), authCodeInfo}, this, changeQuickRedirect, false, 35449, new Class[]{Boolean.TYPE, FZAuthCodeInfo.class}, Void.TYPE).isSupported) {
            if (isVoiceCode) {
                ToastUtils.show(R.string.get_voice_auth_code_try_later);
            } else {
                ToastUtils.show(R.string.validate_code_sent_tip1);
                startCountdown();
            }
        }
    }

    @Override
    public void onAuthCodeCleared() {
    }
}
