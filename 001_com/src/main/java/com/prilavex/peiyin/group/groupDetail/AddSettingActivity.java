/*
 * Screen that edits a group's join setting. The value is -1 from the forbidden option, -2 from the
 * always option, or a count of at most 1000 from the limit option and its field. The starting
 * value comes from the intent built by newIntent, and the radio listener and text watcher keep
 * joinSetting current while the user edits. Nothing is sent until finish(): if joinSetting differs
 * from the starting value, it runs GroupEditTask and closes only after the task reports back, a
 * broadcast has been sent and a toast shown.
 */
package com.prilavex.peiyin.group.groupDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.groupEdit.GroupEditTask;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**群加入设置
 */
public class AddSettingActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String groupId;
    /**
     * Value taken from the intent; finish() compares it with joinSetting to decide whether
     * anything needs sending.
     */
    private int originalSetting;
    /**
     * Current choice: -1 or -2 from the two fixed options, otherwise the number in the count
     * field.
     */
    private int joinSetting;
    private EditText countEdit;
    /**
     * Set once the edit task succeeds, so the finish() it then triggers closes directly instead of
     * sending again.
     */
    private boolean settingChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24238,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_setting);

        // Missing extras give a null group id and a setting of 0.
        groupId = getIntent().getStringExtra("group_id");
        originalSetting = joinSetting = getIntent().getIntExtra("join_setting", 0);

        initDataHolders();
    }

    /**
     * Puts the two extras that onCreate reads; the keys must match the ones used there.
     */
    public static Intent newIntent(Context context, String groupId, int joinSetting) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, groupId, new Integer(joinSetting)}, null,
                changeQuickRedirect, true, 24237, new Class[]{Context.class, String.class, int.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, AddSettingActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("join_setting", joinSetting);
        return intent;
    }

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24239, new Class[0],
                void.class).isSupported) {
            return;
        }
        titleView.setText(R.string.batch_operation_group_member);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_setting_add);
        countEdit = (EditText) findViewById(R.id.et_count);
        // The two negative options show 0 in the field, so the limit option still has a number to
        // parse.
        if (joinSetting < 0) {
            countEdit.setText("0");
        } else {
            countEdit.setText(String.valueOf(joinSetting));
        }
        // setText inside this watcher triggers it again; the checks below stop after that one
        // extra pass, because 0 and 1000 both pass unchanged.
        countEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24241,
                        new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                // An emptied field is reset to 0, so the final parse reads "0" instead of nothing.
                if (TextUtils.isEmpty(s)) {
                    countEdit.setText("0");
                } else {
                    // Values above 1000 are clamped; the re-entrant call then sees 1000 and stops.
                    // Digits that overflow an int are clamped the same way.
                    try {
                        if (Integer.parseInt(s.toString()) > 1000) {
                            countEdit.setText(String.valueOf(1000));
                        }
                    } catch (NumberFormatException e) {
                        countEdit.setText(String.valueOf(1000));
                    }
                }
                // Moves the cursor to the end after any replacement, then stores the field's
                // number as the setting.
                countEdit.setSelection(countEdit.getText().length());
                joinSetting = Integer.parseInt(countEdit.getText().toString());
            }
        });
        // Each option also decides whether the count field is editable; the limit option takes the
        // field's current number, focuses the field and shows the keyboard.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, changeQuickRedirect, false,
                        24242, new Class[]{RadioGroup.class, int.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_setting_forbidden:
                        countEdit.setEnabled(false);
                        joinSetting = -1;
                        break;
                    case R.id.rb_setting_always:
                        countEdit.setEnabled(false);
                        joinSetting = -2;
                        break;
                    case R.id.rb_setting_with_limit:
                        countEdit.setEnabled(true);
                        countEdit.setSelection(countEdit.length());
                        // 限制人数
                        joinSetting = Integer.parseInt(countEdit.getText().toString());
                        AppUtils.showKeyboard(AddSettingActivity.this, countEdit);
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // check() runs the listener registered above, so field enablement and joinSetting are set
        // up the same way as on a user tap.
        if (joinSetting == -2) {
            radioGroup.check(R.id.rb_setting_always);
        } else if (joinSetting == -1) {
            radioGroup.check(R.id.rb_setting_forbidden);
        } else {
            radioGroup.check(R.id.rb_setting_with_limit);
            countEdit.setText(String.valueOf(joinSetting));
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24240, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Closes at once if the edit has already succeeded or the value is unchanged; otherwise it
        // starts GroupEditTask and stays open until the task's callback calls finish() again.
        if (settingChanged) {
            super.finish();
        } else if (originalSetting == joinSetting) {
            super.finish();
        } else {
            new GroupEditTask(this, groupId, joinSetting, new OnLoadFinishListener() {
                @Override
                public void onLoadFinished(String id, Object data) {
                    if (PatchProxy.proxy(new Object[]{id, data}, this, changeQuickRedirect, false, 24243,
                            new Class[]{String.class, Object.class}, void.class).isSupported) {
                        return;
                    }
                    // Must be set before the finish() below, or that call would start another edit
                    // task.
                    settingChanged = true;
                    GroupImConversation group = (GroupImConversation) data;
                    // Passes the group returned by the task, cast to GroupImConversation, to
                    // BroadCastReceiverUtil along with the action string and the ChatGroup key.
                    BroadCastReceiverUtil.sendBroadcast(AddSettingActivity.this,
                            "com.prilavex.peiyin.intent.action.CHANGE_GROUP_SUCCESS", "ChatGroup", group);
                    ToastUtils.show(AddSettingActivity.this, R.string.group_change_success);
                    AddSettingActivity.this.finish();
                }
            }).execute();
        }
    }
}
