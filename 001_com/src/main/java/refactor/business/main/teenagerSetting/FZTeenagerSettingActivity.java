/*
 * Runs the four-digit password screen that switches teenager mode on or off. A hidden EditText
 * takes the keyboard input, and a TextWatcher copies each typed character into one of four
 * TextView boxes and highlights the next empty box. When exactly four characters are present,
 * submitPassword sends them with the target state through FZLoginModel.switchGroupWhite. When the
 * subscriber receives the response, the screen updates preferences, the eye-protection service,
 * the cached user and analytics, then finishes with an "open" result for the caller. The target
 * state is fixed by the "teenager_isopen" extra read in onCreate.
 */
package refactor.business.main.teenagerSetting;

import com.prilavex.peiyin.R;
import android.app.Activity;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.service.ProtectEyesModeService;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

/**
 * 输入密码以开启或关闭青少年模式
 */
public class FZTeenagerSettingActivity extends FZBaseActivity {
    /**
     * Checked at the start of most methods here; when PatchProxy.proxy reports the call as
     * supported, the method's own body is skipped and the proxy's handling stands in its place.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.et_focus)
    EditText etFocus;
    @BindView(R.id.text_num_1)
    TextView textNum1;
    @BindView(R.id.text_num_2)
    TextView textNum2;
    @BindView(R.id.text_num_3)
    TextView textNum3;
    @BindView(R.id.text_num_4)
    TextView textNum4;
    @BindView(R.id.teenager_hint)
    TextView teenagerHint;
    @BindView(R.id.teenager_tip_hint)
    TextView teenagerTipHint;
    /**
     * Filled in onCreate in on-screen order, so index i shows the i-th typed character; the
     * watcher indexes it directly, which is why the listener is attached only after the array is
     * filled.
     */
    private TextView[] textNumViews;
    /**
     * Collects the network subscription started by submitPassword.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private FZLoginModel loginModel = new FZLoginModel();

    /**
     * Sends the analytics event with a click_results label; "0" maps to the close label and any
     * other non-null value maps to the open label.
     */
    private void trackModeClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 38761, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String str2 = str.equals("0") ? "关闭" : "开启";
        HashMap hashMap = new HashMap();
        hashMap.put("click_results", str2);
        FZSensorsTrack.trackEventMap("circle_adolescent_model_click", hashMap);
    }

    /**
     * Target state, not the current state: true means the password is being entered to turn the
     * mode on. It chooses the hint text, the "1"/"0" flag sent to the server and the branch taken
     * when the response arrives.
     */
    private boolean teenagerOpen = false;

    /**
     * Re-renders all four boxes from the full field text on every edit, so deletions and pastes
     * are handled the same way as single keystrokes.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 38765, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // The whole trimmed text is re-read each time instead of using the Editable delta, so
            // the boxes always match the field exactly.
            String sixNum = etFocus.getText().toString().trim();
            for (int i = 0; i < 4; i++) {
                // With the field empty, every box is blanked and only the first is highlighted,
                // marking where the next digit goes.
                if (sixNum.length() == 0) {
                    textNumViews[i].setText("");
                    if (i == 0) {
                        textNumViews[i].setSelected(true);
                    } else {
                        textNumViews[i].setSelected(false);
                    }
                } else {
                    // Each filled index i selects box i+1 and deselects the others, so the last
                    // pass leaves the box after the final digit highlighted. Example: text "12"
                    // selects box 1 at i=0, then box 2 at i=1, and boxes 2 and 3 are blanked, so
                    // the third box is marked. With four digits, j=4 never matches and no box
                    // stays selected.
                    if (i < sixNum.length()) {
                        for (int j = 0; j < 4; j++) {
                            if (j == i + 1) {
                                textNumViews[j].setSelected(true);
                            } else {
                                textNumViews[j].setSelected(false);
                            }
                        }
                        textNumViews[i].setText(String.valueOf(sixNum.charAt(i)));
                    } else {
                        textNumViews[i].setText("");
                    }
                }
            }
            // Submits only at exactly four characters; shorter input waits, and a longer string
            // does not submit, although the boxes still show its first four characters.
            if (sixNum.length() == 4) {
                submitPassword(sixNum);
            }
        }
    };

    /**
     * Tapping any box moves focus to the hidden field and raises the keyboard, so the boxes act as
     * one input. The tracking call runs on both exit paths.
     */
    @SensorsDataInstrumented
    @OnClick({R.id.text_num_1, R.id.text_num_2, R.id.text_num_3, R.id.text_num_4})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38762, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.text_num_1:
            case R.id.text_num_2:
            case R.id.text_num_3:
            case R.id.text_num_4:
                etFocus.requestFocus();
                showKeyboard();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38759, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_setting_layout);
        ButterKnife.bind(this);
        mTvTitle.setText("输入密码");
        // Defaults to false, so an intent without the extra runs the closing flow.
        teenagerOpen = getIntent().getBooleanExtra("teenager_isopen", false);
        if (teenagerOpen) {
            teenagerHint.setText(R.string.teenager_code_hint_open);
        } else {
            teenagerHint.setText(R.string.teenager_code_hint_close);
        }
        teenagerTipHint.setText(R.string.teenager_code_tip);
        textNumViews = new TextView[4];
        textNumViews[0] = textNum1;
        textNumViews[1] = textNum2;
        textNumViews[2] = textNum3;
        textNumViews[3] = textNum4;
        // Marks the first box before anything is typed; the watcher takes over highlighting after
        // the first edit.
        textNumViews[0].setSelected(true);
        // The cursor is hidden because the boxes, not the EditText, show the input.
        etFocus.setCursorVisible(false);
        etFocus.addTextChangedListener(textWatcher);
        showKeyboard();

    }

    /**
     * Posts the soft-keyboard request to textNum1 with a 200 ms delay, so it runs after the
     * current call returns; onCreate and every box tap go through here.
     */
    void showKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        textNum1.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38768, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .showSoftInput(etFocus, 0);
            }
        }, 200);
    }

    /**
     * Sends the four characters with "1" to turn the mode on or "0" to turn it off. Everything
     * after the request happens in the subscriber callbacks below, and the screen stays open until
     * showMiniToastDialog runs.
     */
    public void submitPassword(String sixNum) {
        if (PatchProxy.proxy(new Object[]{sixNum}, this, changeQuickRedirect, false, 38760, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String groupWhile = teenagerOpen ? "1" : "0";
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.switchGroupWhite(sixNum, groupWhile),
                new FZNetBaseSubscriber<FZResponse<FZUser>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Calls the base handling first, then applies the new state locally and
                    // returns it to the caller.
                    @Override
                    public void showMiniToastDialog(FZResponse<FZUser> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38766, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        Intent getData = new Intent();
                        if (teenagerOpen) {
                            //开启模式
                            FZToast.show(FZTeenagerSettingActivity.this, "青少年模式已开启");
                            EventBus.getDefault().post(new FZRefreshTeenagerEvent(true));
                            trackModeClick("1");
                            //开启则保护眼睛的强制接数系统
                            if (!FZPreferenceHelper.getInstance().consumeNewWordsFirstTips()) {
                                FZPreferenceHelper.getInstance().setProtectEyesMode(0);
                            }
                            activity.stopService(ProtectEyesModeService.createIntent(activity, true));
                            activity.startService(ProtectEyesModeService.createIntent(activity, true));
                            getData.putExtra("open", true);
                            // Updates the cached user's group_white, so later reads of the
                            // logged-in user see the new state without a refetch.
                            FZLoginManager.getInstance().getUser().group_white = "1";
                        } else {
                            //关闭模式
                            FZToast.show(FZTeenagerSettingActivity.this, "青少年模式已关闭");
                            EventBus.getDefault().post(new FZRefreshTeenagerEvent(false));
                            trackModeClick("0");
                            //关闭保护眼睛的强制接数系统
                            if (!FZPreferenceHelper.getInstance().consumeNewWordsFirstTips()) {
                                FZPreferenceHelper.getInstance().setProtectEyesMode(3);
                                activity.stopService(ProtectEyesModeService.createIntent(activity, true));
                            }
                            getData.putExtra("open", false);
                            FZLoginManager.getInstance().getUser().group_white = "0";
                        }
                        // The caller reads the "open" extra from this result; finish follows only
                        // here, so a failed request keeps the screen open.
                        setResult(Activity.RESULT_OK, getData);
                        finish();
                    }

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 38767, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                    }
                }));
    }

    /**
     * 青少年模式密码输入界面
     *
     * @param isOpen  true:开启青少年模式,false:关闭青少年模式
     */
    public static Intent newIntent(Context context, boolean isOpen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isOpen ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 38758, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // onCreate reads the extra back under the same key; isOpen true sets up the screen to turn
        // the mode on.
        Intent intent = new Intent(context, FZTeenagerSettingActivity.class);
        intent.putExtra("teenager_isopen", isOpen);
        return intent;
    }
}
