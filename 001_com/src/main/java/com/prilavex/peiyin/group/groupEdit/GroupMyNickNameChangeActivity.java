/*
 * Lets the user edit their own nickname in one chat group, screens it for sensitive words, and
 * submits it through GroupMyNickNameChangeTask. onCreate reads the group id and starting nickname
 * from the extras that createIntent writes, then initDataHolders wires up the confirm button, the
 * clear icon and a text watcher that caps the input length. The confirm handler checks the shared
 * SensitiveWordFilter first, may then ask the server to censor the text, and calls changeNickName
 * only when no word is flagged. changeNickName stores the submitted value in nickName, and
 * onLoadFinished, called back by the task, saves and broadcasts that value before closing the
 * screen.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;

import cn.zenbedex.cs.android.TextFilter;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.sensitiveword.SimplePreFilter;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class GroupMyNickNameChangeActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener {
    /**
     * Robust hot-fix hook: when a patch is installed and PatchProxy reports isSupported, each
     * method returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText nickNameEdit;
    private String groupId;
    /**
     * Starts as the nickname from the intent, is overwritten with the submitted text in
     * changeNickName, and is read back in onLoadFinished.
     */
    private String nickName;
    private ImageView clearButton;

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The subtitle view in the title bar acts as the confirm button for this screen.
        this.titleView.setText(R.string.nickname);
        this.subtitleView.setVisibility(View.VISIBLE);
        this.subtitleView.setText(R.string.confirm);
        this.subtitleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // On the patched path the click is still reported to analytics before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24375, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Trimmed, so input made only of spaces counts as empty and ends at the
                // no-nickname toast instead of being submitted.
                final String nickName = nickNameEdit.getText().toString().trim();
                if (nickName.length() > 0) {
                    // A local match submits nothing: the field is replaced with a spanned copy of
                    // the text in which each flagged word is coloured R.color.c3, so the user can
                    // see what to change.
                    if (SensitiveWordFilter.getInstance().containsSensitiveWord(nickName)) {
                        ToastUtils.show("您填写的内容包含敏感词汇，请修改");
                        nickNameEdit.setText(SensitiveWordFilter.getInstance().highlightSensitiveWords(nickName, () -> {
                            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24376, new Class[0], Object.class);
                            if (result.isSupported) {
                                return result.result;
                            }
                            return new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c3));
                        }));
                        // Replacing the text moves the cursor, so it is put back at the end of the
                        // text.
                        nickNameEdit.setSelection(nickNameEdit.length());
                    } else if (TextFilter.initialized && TextFilter.check(nickName)) {
                        // Local filter passed; ask the server for further sensitive words
                        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().createDefaultRequestApi("http://sensitive-api.example").textCensor(nickName), new FZNetBaseSubscriber<FZResponse<List<String>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void showMiniToastDialog(FZResponse<List<String>> fzResponse) {
                                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 24377, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.showMiniToastDialog(fzResponse);
                                // The response data is cast without a check to a list of the words
                                // the server flagged.
                                List<String> sensitiveWords = (List) fzResponse.data;
                                // A non-empty list blocks the submit and highlights those words. A
                                // null or empty list falls through to changeNickName.
                                if (FZUtils.isNotEmpty(sensitiveWords)) {
                                    ToastUtils.show("您填写的内容包含敏感词汇，请修改");
                                    // A new filter is built that holds only the server's words, so
                                    // the shared singleton's word list is left unchanged.
                                    SensitiveWordFilter sensitiveWordFilter = new SensitiveWordFilter();
                                    sensitiveWordFilter.updateWords(new ArraySet(sensitiveWords));
                                    sensitiveWordFilter.setPreFilter(new SimplePreFilter());
                                    nickNameEdit.setText(sensitiveWordFilter.highlightSensitiveWords(nickName, () -> {
                                        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24378, new Class[0], Object.class);
                                        if (result.isSupported) {
                                            return result.result;
                                        }
                                        return new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c3));
                                    }));
                                    nickNameEdit.setSelection(nickNameEdit.length());
                                    return;
                                }
                                changeNickName(nickName);
                            }
                        });
                    } else {
                        // Reached when TextFilter is not initialized or its check returns false;
                        // the nickname is then submitted with no server call.
                        changeNickName(nickName);
                    }
                } else {
                    com.welvonor.publicutils.ToastUtils.show(activity, R.string.no_nickname_tip);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hides the layout's middle title so that only the title bar set above is shown.
        findViewById(R.id.top_middle_title).setVisibility(View.GONE);
        nickNameEdit = findViewById(R.id.et_nick_name);
        // The text is set before the watcher is added at 122, so the starting nickname is not
        // length-checked, does not set currentInput and does not change the confirm button's
        // enabled state.
        nickNameEdit.setText(nickName);
        clearButton = (ImageView) findViewById(R.id.iv_clear_nickName);
        clearButton.setOnClickListener(this);
        nickNameEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24380, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cut the input to the allowed length and warn when it was too long
                String text = AppUtils.truncateToByteLength(s.toString(), 20);
                // onTextChanged runs before afterTextChanged and records the full text in
                // currentInput. When the text is longer than 20 bytes, the cut copy differs, so a
                // toast is shown and the field is replaced. The setText call runs both callbacks
                // again with the shorter text.
                if (!text.equals(currentInput)) {
                    com.welvonor.publicutils.ToastUtils.show(GroupMyNickNameChangeActivity.this, R.string.nickname_limit);
                    nickNameEdit.setText(text);
                    nickNameEdit.setSelection(text.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 24379, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Kept for the comparison in afterTextChanged. The confirm button is enabled only
                // while the trimmed text is not empty, so clearing the field also disables it.
                currentInput = s.toString();
                if (s == null || s.toString().trim().length() == 0) {
                    subtitleView.setEnabled(false);
                } else {
                    subtitleView.setEnabled(true);
                }
            }
        });
    }

    /**
     * The last text seen by onTextChanged. It stays null until the first edit.
     */
    private String currentInput;
    private void changeNickName(String nickName) {
        if (PatchProxy.proxy(new Object[]{nickName}, this, changeQuickRedirect, false, 24370, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the task starts so that onLoadFinished saves and broadcasts the value that
        // was actually sent.
        this.nickName = nickName;
        // This activity is passed as the task's listener, so the result comes back through
        // onLoadFinished.
        new GroupMyNickNameChangeTask(this.activity, this, this.groupId, nickName).execute(new Void[0]);
    }

    public static Intent createIntent(Context context, String groupId, String nickName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, groupId, nickName}, null, changeQuickRedirect, true, 24367, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, GroupMyNickNameChangeActivity.class);
        // The "GroupId" and "NickName" keys must match the ones that onCreate reads.
        intent.putExtra("GroupId", groupId);
        intent.putExtra("NickName", nickName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24368, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_nick_name_change);
        this.groupId = getIntent().getStringExtra("GroupId");
        this.nickName = getIntent().getStringExtra("NickName");
        initDataHolders();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24372, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.iv_clear_nickName) {
            // Clearing the text fires the watcher, which disables the confirm button.
            nickNameEdit.setText((CharSequence) null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on every resume, so focus and the soft keyboard come back after the screen returns
        // to the foreground.
        nickNameEdit.requestFocus();
        AppUtils.showKeyboard(this, nickNameEdit);
        super.onResume();
    }

    @Override
    public void onLoadFinished(String taskId, Object retValue) {
        if (PatchProxy.proxy(new Object[]{taskId, retValue}, this, changeQuickRedirect, false, 24373, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result from the task leaves the screen open and shows no message.
        if (retValue != null) {
            com.welvonor.publicutils.ToastUtils.show(this, R.string.change_nickname_group_success);
            // Uses the submitted value, so text edited while the request was running is not
            // stored or broadcast.
            String newNickName = this.nickName;
            // The local chat-group record is updated under the current user's uid, converted to a
            // string.
            DataBaseHelper.getInstance().updateChatGroupNickName(this.groupId, this.getCurrentUser().uid + "", newNickName);
            // Other screens receive the new nickname and group id through this broadcast action,
            // under the extras "NickName" and "groupId".
            BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS", "NickName", newNickName, "groupId", this.groupId);
            finish();
        }
    }
}
