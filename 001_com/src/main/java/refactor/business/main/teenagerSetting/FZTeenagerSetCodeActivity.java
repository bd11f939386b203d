/*
 * A screen where the user types a four-character code into a hidden EditText, and each character
 * is mirrored into one of four TextView boxes. onCreate binds the intent extras and views, then
 * asks for the soft keyboard. Tapping any box refocuses the EditText and asks for the keyboard
 * again. Once exactly four characters are entered, the code is stored and
 * FZTeenagerSetCodeAgainActivity is started for a result. If that screen returns result code 2,
 * this one finishes with RESULT_OK and an "open" extra of true.
 */
package refactor.business.main.teenagerSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseActivity;

import rx.subscriptions.CompositeSubscription;

public class FZTeenagerSetCodeActivity extends FZBaseActivity {
    @BindView(R.id.tv_num1)
    TextView textNum1;
    @BindView(R.id.tv_num2)
    TextView textNum2;
    @BindView(R.id.tv_num3)
    TextView textNum3;
    @BindView(R.id.tv_num4)
    TextView textNum4;
    @BindView(R.id.et_focus)
    EditText etFocus;
    @BindView(R.id.layout_enter_code)
    LinearLayout layoutEnterCode;

    /**
     * Filled from the "bool" intent extra when AptIntent.bind runs in onCreate.
     */
    boolean flag;

    boolean needBack;  //需返回上一页面为true

    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private TextView[] codeViews;
    private FZLoginModel mLoginModel = new FZLoginModel();
    private Handler mHandler = new Handler();
    /**
     * Holds the last complete four-character input and stays empty until one is entered.
     */
    public String code = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_set_code);
        // AptIntent.bind fills flag and needBack, and ButterKnife.bind assigns the view fields, so
        // both calls must come before codeViews or etFocus are used.
        AptIntent.bind(this);
        ButterKnife.bind(this);
        new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);

        mTvTitle.setText("设置密码");

        // Array index equals character position: box i shows inputCode.charAt(i), and the first
        // box starts out highlighted.
        codeViews = new TextView[]{textNum1, textNum2, textNum3, textNum4};
        codeViews[0].setSelected(true);

        // The cursor is hidden so that the four boxes act as the visible input.
        etFocus.setCursorVisible(false);
        etFocus.addTextChangedListener(textWatcher);
        showKeyboard();
    }


    void showKeyboard() {
        // Posts the keyboard request to textNum1's queue to run 200 ms later instead of calling it
        // immediately.
        textNum1.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etFocus, 0);
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so only a result code of 2 from the started
        // screen closes this one.
        switch (resultCode) {
            case 2:
                Intent intent = new Intent();
                intent.putExtra("open",true);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The input is trimmed, so leading and trailing spaces don't count toward the four
            // characters.
            String inputCode = etFocus.getText().toString().trim();
            for (int i = 0; i < 4; i++) {
                // With empty input, every box is cleared and only the first is highlighted.
                if (inputCode.length() == 0) {
                    codeViews[i].setText("");
                    if (i == 0) {
                        codeViews[i].setSelected(true);
                    } else {
                        codeViews[i].setSelected(false);
                    }
                } else if (i < inputCode.length()) {
                    // For each filled position, only the box after it is highlighted, and the last
                    // filled index wins. With "12", index 2 (the third box) ends up highlighted.
                    // With four characters, j == 4 never matches, so no box is highlighted.
                    for (int j = 0; j < 4; j++) {
                        if (j == i + 1) {
                            codeViews[j].setSelected(true);
                        } else {
                            codeViews[j].setSelected(false);
                        }
                    }
                    codeViews[i].setText(String.valueOf(inputCode.charAt(i)));
                } else {
                    // Positions past the end of the input are cleared, which keeps the boxes
                    // correct after a deletion.
                    codeViews[i].setText("");
                }
            }

            // Input longer than four characters still fills only four boxes and does not start the
            // next screen.
            if (inputCode.length() == 4) {

                code = inputCode;

                // Uses request code 2; onActivityResult checks only the result code.
                startActivityForResult(FZTeenagerSetCodeAgainActivity.newIntent(FZTeenagerSetCodeActivity.this, inputCode), 2);

            }
        }
    };

    @OnClick(value = {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4})
    public void onClick(View view) {
        // All four boxes behave the same: they refocus the hidden EditText and ask for the
        // keyboard again.
        switch (view.getId()) {
            case R.id.tv_num1:
            case R.id.tv_num2:
            case R.id.tv_num3:
            case R.id.tv_num4:
                etFocus.requestFocus();
                showKeyboard();
                break;
        }
    }

}
