/*
 * Edits a single string and returns it to the caller as an activity result. onCreate binds views
 * with ButterKnife, then lets AptIntent fill title, hint, defaultValue and limit from the launch
 * extras, and only after that pushes them into the title bar and the ClearEditText. The title
 * bar's save button puts the current text under the "data" extra with RESULT_OK and finishes. A
 * text watcher cuts input longer than limit and enables save only while there is text.
 */
package refactor.business.schoolClass.classDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZViewUtils;

public class ChangeNameActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.et_name)
    ClearEditText mEtName;

    /**
     * Package-private so ChangeNameActivity_Binder can write them directly; a limit of 0 or less
     * means no length cap.
     */
    String title;
    String hint;
    String defaultValue;
    int limit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44026, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        // Must run before the lines below, which read title, hint, defaultValue and limit.
        AptIntent.bind(this);

        mTvTitle.setText(title);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.save);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 44027, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Intent intent = new Intent();
                // If getText returns null, the result is still RESULT_OK but carries no "data"
                // extra.
                if (mEtName.getText() != null) {
                    intent.putExtra("data", mEtName.getText().toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        if (defaultValue != null) {
            mEtName.setText(defaultValue);
            // Places the cursor after the default text.
            mEtName.setSelection(defaultValue.length());
        }
        mEtName.setHint(hint);
        mEtName.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 44028, new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                // Example: with limit 10, pasting 12 characters calls setText with the first 10;
                // that call fires afterTextChanged again with length 10, which passes, so the loop
                // stops.
                if (limit > 0) {
                    if (editable.length() > limit) {
                        mEtName.setText(editable.subSequence(0, limit));
                    }
                }
                // Runs after any cut, so save is enabled only while at least one character
                // remains.
                mTvRight.setEnabled(editable.length() > 0);
            }
        });
        FZViewUtils.showSoftInput(mEtName);
    }
}
