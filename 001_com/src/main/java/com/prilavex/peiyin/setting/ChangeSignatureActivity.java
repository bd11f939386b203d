/*
 * Edits the personal signature, with a live count of characters left out of 30. The stored
 * signature is cut to 30 characters before it fills the field, a text watcher updates the counter
 * on each change, and the complete button sends an FZUser carrying only the signature. On success
 * the screen simply closes.
 */
package com.prilavex.peiyin.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.task.ModifyUserInfoTask;

import refactor.business.login.model.FZUser;

public class ChangeSignatureActivity extends BaseInitActivity implements ModifyUserInfoTask.IOnSuccess {

    @BindView(R.id.etSignature)
    EditText etSignature;
    @BindView(R.id.tvLeftNum)
    TextView tvLeftNum;


    @Override
    public void bindListeners() {
        titleView.setText(R.string.personal_sign);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(R.string.complete);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }
                // No length or content check happens here, so an empty signature is sent as it is.
                FZUser user = new FZUser(0);
                user.signature = etSignature.getText().toString();
                new ModifyUserInfoTask(self, user, ChangeSignatureActivity.this).execute();
            }
        });

        FZUser user = getCurrentUser();
        if (user != null) {
            int MAX_TEXT_NUM = 30;
            // A stored signature over 30 characters is cut on the user object itself, so the field
            // starts within the limit.
            if (user.signature != null && user.signature.length() > MAX_TEXT_NUM) {
                user.signature = user.signature.substring(0, MAX_TEXT_NUM);
                tvLeftNum.setText("" + (MAX_TEXT_NUM - user.signature.length()));
            }
            etSignature.setText(user.signature == null ? "" : user.signature);
            // The counter shows characters left, e.g. a 12-character signature gives 18; a null
            // signature counts as 0.
            tvLeftNum.setText(MAX_TEXT_NUM - (user.signature == null ? 0 : user.signature.length()) + "");
        }

        etSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the literal 30, which must stay equal to MAX_TEXT_NUM above for the counter
                // to agree.
                tvLeftNum.setText(30 - s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound fields are already
        // assigned when it runs.
        setContentView(R.layout.activity_change_signature);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess() {
        finish();
    }
}
