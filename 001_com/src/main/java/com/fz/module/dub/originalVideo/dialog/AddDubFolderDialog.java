/*
 * Collects a folder name and a privacy choice and passes them to the presenter's addCategory. The
 * views are looked up in onCreate, which runs on the first show. A text watcher keeps a character
 * counter and the clear button in step with the name field. Each show clears the field, so the
 * dialog opens empty with the counter at 0/20. Confirming with an empty name only shows a toast;
 * otherwise the presenter is called and the dialog stays open.
 */
package com.fz.module.dub.originalVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddDubFolderDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields stay null until onCreate has run.
     */
    EditText nameEdit;
    ImageView clearButton;
    CheckBox privacyCheck;
    TextView limitText;
    TextView cancelText;
    TextView sureText;
    BaseOriginalVideoContract.Presenter presenter;

    public AddDubFolderDialog(Context context, BaseOriginalVideoContract.Presenter presenter) {
        super(context, R.style.module_dub_TransparentDialog);
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5237, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == clearButton) {
            nameEdit.setText("");
        } else if (view == cancelText) {
            dismiss();
        } else if (view == sureText) {
            boolean priCheck = privacyCheck.isChecked();
            // The raw text is used as is, so a name made only of spaces is not empty and is passed
            // on.
            String eventCategory = nameEdit.getText().toString();
            if (TextUtils.isEmpty(eventCategory)) {
                ToastUtils.show("请输入名称");
                // Tracking is recorded before the early return so that this path still logs the
                // click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A checked privacy box sends 0 and an unchecked one sends 1. This branch does not
            // dismiss the dialog.
            presenter.addCategory(eventCategory, priCheck ? 0 : 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5235, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dub_dialog_add_folder);

        nameEdit = (EditText) findViewById(R.id.et_name);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        privacyCheck = (CheckBox) findViewById(R.id.cb_privacy);
        limitText = (TextView) findViewById(R.id.tv_limit);
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        sureText = (TextView) findViewById(R.id.tv_sure);

        nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 5238, new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // For example, typing five characters shows 5/20.
                int len = s.length();
                limitText.setText(String.format("%d/20", len));
                // The toast only warns once the length reaches 20. This watcher does not cut the
                // text, so longer input shows counts such as 21/20.
                if (len >= 20) {
                    ToastUtils.show("限制20字以内");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5239, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hides the clear button whenever the field is empty, including after the clear
                // button or show() empties it.
                if (s.toString().isEmpty()) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        clearButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.show();
        // The field is cleared after super.show() because the first show runs onCreate, which
        // assigns nameEdit. Clearing also resets the counter to 0/20 and hides the clear button
        // through the watcher.
        nameEdit.setText("");
    }
}
