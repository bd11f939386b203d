/*
 * Changes the account password from three fields: old, new and confirmation. A click on the
 * toolbar subtitle ignores fast repeats, runs checkInput and then AppUtils.isValidPassword, logs
 * an analytics event, and starts a ChangePwdTask unless one is still running. The task sends the
 * old and new passwords through getNetInterface and closes the screen once it gets a non-null
 * result.
 */
package com.prilavex.peiyin.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.AppUtils;

public class ChangePwdActivity extends BaseInitActivity {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    /**
     * Last task started; kept so a second save click cannot launch another request while this one
     * runs.
     */
    private AsyncTask<?, ?, ?> modifyTask;

    @Override
    public void initData() {
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    public void bindListeners() {
	titleView.setText(R.string.change_password);
	AppUtils.setClickListeners(new int[]{R.id.right_subtitle}, this);
    }

    @Override
    public void initView() {
        oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_pwd_again);
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.right_subtitle:
                if (!checkInput()) {
                    return;
                }
                // A further rule check on the new password after checkInput; when it returns false
                // nothing is sent.
                if (!AppUtils.isValidPassword(this, newPwdEdit.getText().toString())) {
                    return;
                }
                YouMengEvent.trackEventWithParam("me_setting_accountmanagement", "click", "modifypassword_save");
                // Start a new request only when no previous one is still running
                if (TaskUtils.isNotRunning(modifyTask)) {
                    modifyTask = new ChangePwdTask(self, oldPwdEdit.getText().toString(),
                            newPwdEdit.getText().toString()).execute();
                }
                break;
            default:
                break;
        }
    }

    private boolean checkInput() {

        // All three fields must be filled; the checks run in order, and the first failure shows
        // its toast and returns false.
        if (StringUtils.isEmpty(oldPwdEdit.getText().toString()) || StringUtils.isEmpty((newPwdEdit.getText().toString()))
                || StringUtils.isEmpty((confirmPwdEdit.getText().toString()))) {
            ToastUtils.show(this, R.string.please_enter_completely);
            return false;
        }
        if (!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
            ToastUtils.show(this, R.string.inconformity_confirm_pwd);
            return false;
        }
        // The new password must mix kinds: all digits like "123456" or all letters like "abcdef"
        // is refused, and its length must be 6 to 18, so "abc123" passes.
        if (AppUtils.isDigits(newPwdEdit.getText().toString())) {
            ToastUtils.show(this, R.string.only_number);
            return false;
        } else if (AppUtils.isLettersOnly(newPwdEdit.getText().toString())) {
            ToastUtils.show(this, R.string.only_number);
            return false;
        } else if (newPwdEdit.getText().toString().length() < 6 || newPwdEdit.getText().toString().length() > 18) {
            ToastUtils.show(this, R.string.six_to_twenty);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Inner rather than static, so it can show toasts with the activity and call its finish.
     */
    public class ChangePwdTask extends ProgressTask {
        private String oldPassword;
        private String newPassword;
        public ChangePwdTask(Context context, String oldPassword, String newPassword) {
            super(context);
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        @Override
        public Object requestData() throws Exception {
            return requestChangePwd();
        }

        /**
         * Expects the ChanagePwd returned by requestChangePwd and casts it back before handling
         * it.
         */
        @Override
        public void notifyListener(Object result) {
            onPwdChanged((ChanagePwd) result);
        }

        public ChanagePwd requestChangePwd() throws Exception {
            return getNetInterface().changePassword(context, oldPassword, newPassword);
        }

        public void onPwdChanged(ChanagePwd result) {
            // A null result leaves the screen open, so the user can edit the fields and try again.
            if (result != null) {
                ToastUtils.show(ChangePwdActivity.this, R.string.pwd_change_succeed);
                finish();
            }
        }
    }
}
