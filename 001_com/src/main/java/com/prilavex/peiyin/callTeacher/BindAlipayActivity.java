package com.prilavex.peiyin.callTeacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Binds an Alipay account using an SMS-style code. When it is opened with the old account and
 * code, it modifies an existing binding instead.
 */
@ContentView(R.layout.activity_bind_alipay_account)
public class BindAlipayActivity extends BaseActivity implements ActionBarViewHelper.OnActionBarButtonClick, View.OnClickListener {
    private final static String EXTRA_OLD_ALIPAY_ACCOUNT = "old_alipay_account";
    private final static String EXTRA_OLD_CODE = "old_code";
    public final static String KEY_ALIPAY_ACCOUNT = "alipay_account";

    @InjectView(R.id.btnBind)
    private Button btnBind;
    @InjectView(R.id.alipay_account)
    private EditText etAlipayAccount;
    @InjectView(R.id.code)
    private EditText etCode;
    @InjectView(R.id.get_code)
    private Button btnGetCode;

    private String oldAlipayAccount;
    private String oldCode;

    /**
     * Static, so the last successfully bound account stays visible to other classes after this
     * activity finishes.
     */
    public static String alipayAccount;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BindAlipayActivity.class);
        return intent;
    }

    /**
     * Use this overload to modify a binding; a non-null code switches the title to the modify
     * text.
     */
    public static Intent createIntent(Context context, String oldAlipAccount, String code) {
        Intent intent = new Intent(context, BindAlipayActivity.class);
        intent.putExtra(EXTRA_OLD_ALIPAY_ACCOUNT, oldAlipAccount);
        intent.putExtra(EXTRA_OLD_CODE, code);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        btnBind.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        initActionBar();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initParams() {
        oldAlipayAccount = getIntent().getStringExtra(EXTRA_OLD_ALIPAY_ACCOUNT);
        oldCode = getIntent().getStringExtra(EXTRA_OLD_CODE);
    }

    private void initActionBar() {
        // The title depends only on whether an old code was passed, not on the old account.
        ActionBarViewHelper actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, oldCode == null ? getString(R.string.title_bind_alipay_account) : getString(R.string.btn_text_modify_alipay_bind), R.drawable.ic_back_select, 0, null, null);
        actionBarViewHelper.show();
    }

    /**
     * Checks the account before the code, so only the first problem is shown as a toast. Input
     * made only of whitespace counts as empty.
     */
    private boolean checkInput() {
        if (StringUtils.isAllWhiteSpace(etAlipayAccount.getText().toString())) {
            ToastUtils.show(this, R.string.toast_alipay_input_error);
            return false;
        } else if (StringUtils.isAllWhiteSpace(etCode.getText().toString())) {
            ToastUtils.show(this, R.string.toast_code_null);
            return false;
        }
        return true;
    }

    private boolean checkAlipayAccountInput() {
        if (StringUtils.isAllWhiteSpace(etAlipayAccount.getText().toString())) {
            ToastUtils.show(this, R.string.toast_alipay_input_error);
            return false;
        }
        return true;
    }


    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }

    @Override
    public void onClick(View view) {
        if (view == btnBind) {
            if (checkInput()) {
                (new BindAlipayTask(this, etAlipayAccount.getText().toString(), etCode.getText().toString(), oldAlipayAccount, oldCode)).execute();
            }
        } else if (view == btnGetCode) {
            if (checkAlipayAccountInput()) {
                (new SendAlipayCodeTask(this, etAlipayAccount.getText().toString())).execute();
            }
        }
    }

    /**
     * Countdown state for the get-code button, counted in seconds. It is decremented only on the
     * handler's thread.
     */
    int time = 60;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 counts down once per second. Starting from 60, the button shows 60 down to
            // 1, and the message that finds 0 schedules message 1 a second later.
            if (msg.what == 0) {
                if (time > 0) {
                    btnGetCode.setText(time + getString(R.string.text_second_retry));
                    btnGetCode.setEnabled(false);
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 1) {
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.text_get_code);
                time = 60;
            }
        }
    };

    private class SendAlipayCodeTask extends ProgressTask<com.prilavex.peiyin.model.Result> {

        private String account;

        protected SendAlipayCodeTask(Context context, String account) {
            super(context);
            this.account = account;
        }

        @Override
        protected com.prilavex.peiyin.model.Result getData() throws Exception {
            return NetInterface.getInstance().sendAlipayAccountCode(account);
        }

        /**
         * A null result means the request failed; the countdown then does not start and the button
         * stays enabled.
         */
        @Override
        protected void onLoadFinished(com.prilavex.peiyin.model.Result t) {
            if (t != null) {
                ToastUtils.show(context, R.string.toast_code_success);
                // Any pending tick is removed before the countdown restarts from 60, so two
                // countdowns never run at once.
                handler.removeMessages(0);
                time = 60;
                handler.sendEmptyMessage(0);
            }
        }
    }

    private class BindAlipayTask extends ProgressTask<com.prilavex.peiyin.model.Result> {

        private String account;
        private String code;
        private String oldAccount;
        private String oldCode;

        protected BindAlipayTask(Context context, String account, String code, String oldAccount, String oldCode) {
            super(context);
            this.account = account;
            this.code = code;
            this.oldAccount = oldAccount;
            this.oldCode = oldCode;
        }

        @Override
        protected com.prilavex.peiyin.model.Result getData() throws Exception {
            return NetInterface.getInstance().bindAlipayAccount(account, code, oldAccount, oldCode);
        }

        @Override
        protected void onLoadFinished(com.prilavex.peiyin.model.Result t) {
            // On success, returns the account currently in the text field under
            // KEY_ALIPAY_ACCOUNT. This can differ from the account that was sent if the user
            // edited the field meanwhile.
            if (t != null) {
                alipayAccount = account;
                ToastUtils.show(context, R.string.toast_success);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(KEY_ALIPAY_ACCOUNT, etAlipayAccount.getText().toString());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                ToastUtils.show(context, R.string.toast_bind_failed);
            }
        }
    }

}
