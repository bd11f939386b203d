/*
 * Lets the user edit their nickname and save it through ModifyUserInfoTask. The complete button
 * runs format checks first, then a local sensitive-word check, then a remote censor request when
 * TextFilter is initialized and flags the text; only a name that clears every check reaches
 * updateNickname. A text watcher keeps lastText in step with the field, toggles the clear view and
 * the complete button, and cuts over-long input. On success the activity sends a user-data
 * broadcast and closes.
 */
package com.prilavex.peiyin.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zenbedex.cs.android.TextFilter;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.task.ModifyUserInfoTask;
import com.prilavex.peiyin.util.AppUtils;

import java.util.List;
import java.util.regex.Pattern;

import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZToast;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class ChangeNicknameActivity extends BaseInitActivity implements ModifyUserInfoTask.IOnSuccess {
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.vClearView)
    View vClear;

    /**
     * Full text as of the latest onTextChanged; afterTextChanged compares it with the truncated
     * text to tell whether anything was cut off.
     */
    private String lastText;

    @Override
    public void initData() {
        setContentView(R.layout.activity_change_nickename);
        ButterKnife.bind(this);
    }

    @Override
    public void bindListeners() {
        titleView.setText(R.string.change_nickname);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(R.string.complete);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isFastClick()) {
                    return;
                }

                String newName = etNickname.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    FZToast.show(self, R.string.nickname_error);
                    return;
                }
                // Rejects names made only of digits, e.g. "12345"; an empty name never gets here
                // because it returned just above.
                if (Pattern.compile("[0-9]*").matcher(newName).matches()) {
                    FZToast.show(self, R.string.pure_number_nick_name);
                    return;
                }
                // Allows only CJK ideographs, underscore, hyphen, ASCII letters and digits, one or
                // more of them, so "abc_1" passes while "a b" fails on the space.
                if (!Pattern.compile("^[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]+$").matcher(newName).matches()) {
                    FZToast.show(self, R.string.special_name);
                    return;
                }


                // 本地敏感词过滤
                if (SensitiveWordFilter.getInstance().containsSensitiveWord(newName)) {
                    ToastUtils.show("您填写的内容包含敏感词汇，请修改");
                    // Rewrites the field with the offending words wrapped in a colored span so the
                    // user sees what to change; this fires the watcher again, which only alters
                    // the text if it is too long.
                    etNickname.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(newName, () -> new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_fb6565))));
                    etNickname.setSelection(etNickname.length());

                } else {
                    // 同盾敏感词检测
                    if (TextFilter.initialized && TextFilter.check(newName)) {
                        FZNetBaseSubscription.subscribe(
                                FZNetManager.getInstance().createDefaultRequestApi("http://sensitive.api.example").textCensor(newName),
                                new FZNetBaseSubscriber<FZResponse<List<String>>>() {

                                    @Override
                                    public void showMiniToastDialog(FZResponse<List<String>> response) {
                                        super.showMiniToastDialog(response);
                                        // The response lists the flagged words; a null or empty
                                        // list means the name passed and is saved.
                                        List<String> words = response.data;
                                        if (!FZUtils.isEmpty(words)) {
                                            ToastUtils.show("您填写的内容包含敏感词汇，请修改");
                                            // A separate filter built from just the returned words
                                            // does the highlighting, so the shared instance's word
                                            // list is left as it was.
                                            SensitiveWordFilter filter = new SensitiveWordFilter();
                                            filter.updateWords(new ArraySet<>(words));
                                            filter.setPreFilter(new SimplePreFilter());
                                            etNickname.setText(filter.highlightSensitiveWords(newName, () -> new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_fb6565))));
                                            etNickname.setSelection(etNickname.length());
                                        } else {
                                            updateNickname(newName);
                                        }
                                    }
                                }
                        );
                    } else {
                        updateNickname(newName);
                    }
                }
            }
        });

        // Set before the watcher is attached, so the loaded nickname is neither truncated nor used
        // to set the clear view and button state.
        etNickname.setText(getCurrentUser().nickname);
        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s.toString();

                // Empty text hides the clear view and disables the complete button, so an empty
                // name cannot be submitted from the toolbar.
                if (s.length() == 0) {
                    vClear.setVisibility(View.INVISIBLE);
                    subtitleView.setEnabled(false);
                } else {
                    vClear.setVisibility(View.VISIBLE);
                    subtitleView.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cut the input down to the length limit and warn when something was cut off
                String s_after = AppUtils.truncateToByteLength(s.toString(), 20);
                // When truncation changed the text, the toast warns and setText re-enters the
                // watcher; that pass sets lastText to the shorter text, so the comparison then
                // matches and the recursion stops, provided truncating an already short string
                // leaves it unchanged.
                if (!s_after.equals(lastText)) {
                    FZToast.show(ChangeNicknameActivity.this, R.string.nickname_no_more_than_10);
                    etNickname.setText(s_after);
                    etNickname.setSelection(s_after.length());
                }

            }
        });
        AppUtils.setClickListeners(new int[]{R.id.right_subtitle, R.id.vClearView}, self);
    }

    @Override
    public void onClick(View v) {
        // Clearing the field fires the watcher, which hides this view and disables the complete
        // button.
        if (v.getId() == R.id.vClearView) {
            etNickname.setText("");
        }
    }

    @Override
    public void onSuccess() {
        // Tells other listeners the user data changed before this screen closes.
        BroadCastReceiverUtil.sendBroadcast(self, "com.prilavex.peiyin.intent.action.USER_DATA");
        finish();
    }

    private void updateNickname(String newName) {
        // A fresh FZUser carrying only the nickname is sent, and this activity receives the
        // success callback.
        FZUser user = new FZUser(0);
        user.nickname = newName;
        new ModifyUserInfoTask(self, user, this).execute();
    }
}
