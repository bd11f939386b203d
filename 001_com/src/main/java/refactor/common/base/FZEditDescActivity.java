/*
 * Edits one text. The caller builds the intent with createIntent, onCreate reads the limits and
 * the start text from the extras, and the save button in the title bar returns the trimmed text.
 * maxLen caps typing through a length filter and is shown in the count under the field; minLen is
 * checked only on save. With confirmQuit set, pressing back over changed text asks before leaving.
 */
package refactor.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.peiyin.R;

import butterknife.ButterKnife;
import refactor.common.baseUi.FZToast;

/**
 * Edits a piece of text (a description, rule or prize) of at most maxLen and at least minLen
 * characters; the text comes back with RESULT_CODE under "result_value".
 */
public class FZEditDescActivity extends FZBaseActivity {

    /**
     * The caller has to compare against this code, since setResult uses it instead of RESULT_OK;
     * the text comes back under result_value.
     */
    public static final int RESULT_CODE = 1703210524;

    EditText editDesc;
    TextView textMax;

    private int maxLen;
    private int minLen;
    private String text;
    private boolean confirmQuit;
    private String confirmQuitMsg;

    /**
     * Full form of the intent. The shorter overloads pass no quit confirmation, and the shortest
     * also passes minLen 0.
     */
    public static Intent createIntent(Activity activity, int maxLen, int minLen, String text, String title, String hint,
                                      boolean confirmQuit, String confirmQuitMsg) {
        Intent intent = new Intent(activity, FZEditDescActivity.class);
        intent.putExtra("max_len", maxLen);
        intent.putExtra("min_len", minLen);
        intent.putExtra("text", text);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("confirm_quit", confirmQuit);
        intent.putExtra("confirm_quit_msg", confirmQuitMsg);
        return intent;
    }

    public static Intent createIntent(Activity activity, int maxLen, int minLen, String text, String title, String hint) {
        return createIntent(activity, maxLen, minLen, text, title, hint, false, null);
    }

    public static Intent createIntent(Activity activity, int maxLen, String text, String title, String hint) {
        return createIntent(activity, maxLen, 0, text, title, hint, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_edit_desc);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing max_len reads as 0, which turns off the length filter and shows the count as
        // n/0.
        maxLen = intent.getIntExtra("max_len", 0);
        minLen = intent.getIntExtra("min_len", 0);
        text = intent.getStringExtra("text");
        confirmQuit = intent.getBooleanExtra("confirm_quit", false);
        confirmQuitMsg = intent.getStringExtra("confirm_quit_msg");

        mTvTitle.setText(intent.getStringExtra("title"));
        mTvRight.setText("保存");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        editDesc.setHint(intent.getStringExtra("hint"));
        // setText below also goes through this filter, so a start text longer than maxLen is cut
        // to maxLen.
        if (maxLen > 0) {
            editDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
        editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        editDesc.setText(text);
        // The cursor is moved to the end only when there is a start text.
        if (text != null) {
            editDesc.setSelection(editDesc.getText().length());
        }
        // Sets the count once on open, whatever the watcher did during setText.
        showCount();
    }

    private void showCount() {
        textMax.setText(editDesc.getText().length() + "/" + maxLen);
    }

    private void save() {
        // Trimmed, so spaces do not count toward minLen. For example, with minLen 5, "  ab  " has
        // length 2 and is refused with a toast.
        String value = editDesc.getText().toString().trim();
        if (value.length() < minLen) {
            FZToast.show(this, "至少输入" + minLen + "个字");
            return;
        }
        Intent data = new Intent();
        data.putExtra("result_value", value);
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Compared untrimmed against the start text, with a null start read as empty, so adding
        // only a space counts as a change.
        String value = editDesc.getText().toString();
        if (confirmQuit && !value.equals(text == null ? "" : text)) {
            // OK finishes without setting a result; cancel stays on the page.
            new AlertDialog.Builder(this)
                    .setMessage(confirmQuitMsg)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        // Without confirmQuit, or with the text unchanged, back leaves at once.
        super.onBackPressed();
    }
}
