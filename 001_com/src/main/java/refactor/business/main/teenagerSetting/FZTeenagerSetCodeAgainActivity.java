/*
 * A hidden EditText takes the typing, and each change redraws four code boxes. Once four
 * characters are entered, they are compared with the code passed in from the first step. A match
 * sends the code with switchGroupWhite; on success the local user is updated,
 * FZRefreshTeenagerEvent is posted and the page closes. A mismatch shows a message and clears the
 * input.
 */
package refactor.business.main.teenagerSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.baseUi.FZToast;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * Second step of setting the four-digit code: the code is typed again, and when it matches the
 * first one the teenager mode is switched on with it. Result code 2 tells the first step.
 */
public class FZTeenagerSetCodeAgainActivity extends FZBaseActivity {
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

    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private FZLoginModel mLoginModel = new FZLoginModel();
    private TextView[] codeViews;
    /**
     * Read from the code extra set by newIntent; if it is missing it is null, and no input can
     * equal it.
     */
    private String firstCode;

    public static Intent newIntent(Context context, String code) {
        Intent intent = new Intent(context, FZTeenagerSetCodeAgainActivity.class);
        intent.putExtra("code", code);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_set_code);
        ButterKnife.bind(this);
        mTvTitle.setText("确认密码");
        firstCode = getIntent().getStringExtra("code");
        codeViews = new TextView[]{textNum1, textNum2, textNum3, textNum4};
        codeViews[0].setSelected(true);
        etFocus.setCursorVisible(false);
        etFocus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: input 12 fills boxes 0 and 1 and selects box 2, the next one to fill;
                // at four characters no box is selected.
                String inputCode = etFocus.getText().toString().trim();
                for (int i = 0; i < 4; i++) {
                    codeViews[i].setSelected(i == inputCode.length());
                    codeViews[i].setText(i < inputCode.length() ? String.valueOf(inputCode.charAt(i)) : "");
                }
                if (inputCode.length() == 4) {
                    if (inputCode.equals(firstCode)) {
                        openTeenagerMode(inputCode);
                    } else {
                        FZToast.show(activity, "两次输入的密码不一致");
                        // Clearing fires this watcher again with empty text, which blanks all the
                        // boxes and selects the first.
                        etFocus.setText("");
                    }
                }
            }
        });
        showKeyboard();
    }

    private void openTeenagerMode(String code) {
        compositeSubscription.add(FZNetBaseSubscription.subscribe(mLoginModel.switchGroupWhite(code, "1"), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                FZToast.show(activity, "青少年模式已开启");
                // Marks the local user as in this mode, so it matches the server without a reload.
                FZLoginManager.getInstance().getUser().group_white = "1";
                EventBus.getDefault().post(new FZRefreshTeenagerEvent(true));
                setResult(2);
                finish();
            }
        }));
    }

    void showKeyboard() {
        // Posted on the first box with a 200 ms delay, then requests the keyboard for the hidden
        // EditText that holds the typed code.
        textNum1.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etFocus, 0);
            }
        }, 200);
    }

    @OnClick(value = {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4})
    public void onClick(View view) {
        // The boxes only display digits; a tap gives focus back to the hidden EditText so typing
        // continues there.
        etFocus.requestFocus();
        showKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending switch request, so its success callback cannot finish or update a
        // destroyed activity.
        compositeSubscription.unsubscribe();
    }
}
