/*
 * Lets the user change a four-character password through a hidden EditText whose text is mirrored
 * into four TextView boxes. All typing is handled in afterTextChanged: in the first stage a
 * complete entry goes to verifyOldPassword, and a status of 1 from the server calls
 * showNewPasswordInput, which sets settingNewPassword. In that second stage the first complete
 * entry is stored in firstPassword and the field is cleared for confirmation. A matching second
 * entry is sent by changePassword, which closes the activity on success. Both requests run on the
 * io scheduler, report back on the main thread and are held in one CompositeDisposable that
 * onDestroy clears.
 */
package refactor.business.main.teenagerSetting;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZViewUtils;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

@Route(path = "/AppRouter/teenagerModifyPassword")
public class TeenagerModifyPasswordActivity extends FZBaseActivity implements View.OnClickListener {
    /**
     * Read by each PatchProxy.proxy call at the top of the methods; when that call reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText passwordInput;
    /**
     * Box i shows character i of passwordInput, and the selected box marks where the next
     * character will land.
     */
    private TextView[] passwordViews;
    private TextView tipView;
    private TextView titleView;


    private FZRequestApi requestApi;
    private String firstPassword;   //第一次输入的新密码
    private boolean settingNewPassword; //是否开始设置新密码
    /**
     * Collects the subscriptions of both server requests so onDestroy can drop any request still
     * pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private WaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38782, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_modify_password);

        // mTvTitle is the bar title from the base activity; titleView is a separate heading that
        // changes from stage to stage.
        mTvTitle.setText("修改密码");

        titleView = findViewById(R.id.fzTv_title);
        passwordInput = findViewById(R.id.et_password);
        TextView password1Tv = findViewById(R.id.tv_password1);
        TextView password2Tv = findViewById(R.id.tv_password2);
        TextView password3Tv = findViewById(R.id.tv_password3);
        TextView password4Tv = findViewById(R.id.tv_password4);
        tipView = findViewById(R.id.fzTv_forget_password);

        passwordViews = new TextView[4];
        passwordViews[0] = password1Tv;
        passwordViews[1] = password2Tv;
        passwordViews[2] = password3Tv;
        passwordViews[3] = password4Tv;

        // Marks the first box as the input position before anything is typed.
        passwordViews[0].setSelected(true);

        for (TextView passwordView : passwordViews) {
            passwordView.setOnClickListener(this);
        }

        // The EditText only collects keystrokes; the four boxes are what the user sees.
        passwordInput.setCursorVisible(false);  //不显示光标
        passwordInput.requestFocus();
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 38792, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Example: with "12", boxes 0 and 1 show '1' and '2', boxes 2 and 3 are blank, and
                // box 2 ends up selected because the i = 1 pass selects j = i + 1. With four
                // characters, the i = 3 pass selects no box. With empty text, only box 0 is
                // selected and every box is cleared.
                String password = passwordInput.getText().toString().trim();
                for (int i = 0; i < 4; i++) {
                    if (password.length() == 0) {
                        if (i == 0) {
                            passwordViews[i].setSelected(true);
                        } else {
                            passwordViews[i].setSelected(false);
                        }
                        passwordViews[i].setText("");
                    } else if (i < password.length()) {
                        for (int j = 0; j < 4; j++) {
                            if (j == i + 1) {
                                passwordViews[j].setSelected(true);
                            } else {
                                passwordViews[j].setSelected(false);
                            }
                        }
                        passwordViews[i].setText(String.valueOf(password.charAt(i)));
                    } else {
                        passwordViews[i].setText("");
                    }
                }
                // Only a complete four-character entry triggers the stage logic; shorter entries
                // just update the boxes.
                if (password.length() == 4) {
                    if (settingNewPassword) {
                        if (FZUtils.isEmpty(firstPassword)) {
                            firstPassword = password;
                            titleView.setText("确认新密码");
                            // Clearing the field runs this watcher again with empty text, which
                            // resets the boxes and does nothing else.
                            passwordInput.setText("");
                            FZViewUtils.showSoftInput(passwordInput);
                        } else {
                            if (firstPassword.equals(password)) {
                                changePassword(firstPassword);
                            } else {
                                // firstPassword is kept after a mismatch, so the next complete
                                // entry is compared with the same first entry again.
                                FZToast.show(activity, "密码错误，请重新输入");
                            }
                        }
                    } else {
                        verifyOldPassword(password);
                    }

                }
            }
        });
        passwordInput.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38788, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            FZViewUtils.showSoftInput(passwordInput);
        }, 300L);

        requestApi = FZNetManager.getInstance().getRequestApi();

        waitDialog = new WaitDialog(activity);
    }

    // 验证旧密码
    private void verifyOldPassword(String password) {
        if (PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 38784, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissed in both onSuccess and onError, so each way the request ends closes it.
        waitDialog.show();
        requestApi
                .userCheckWhitePassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 38793, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38794, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        waitDialog.dismiss();
                        if (fzResponse.status == 1) {
                            showNewPasswordInput();
                        } else {
                            FZToast.show(activity, fzResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 38795, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A network failure closes the dialog, tells the user and clears the
                        // field, so the 4 characters can be entered again.
                        waitDialog.dismiss();
                        FZToast.show(activity, "网络异常，请重试");
                        passwordInput.setText("");
                    }
                });
    }

    // 显示新密码输入
    private void showNewPasswordInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        settingNewPassword = true;
        passwordInput.setText("");
        passwordInput.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38787, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            FZViewUtils.showSoftInput(passwordInput);
        }, 300L);
        titleView.setText("请输入新密码");
        tipView.setVisibility(View.GONE);
    }

    // 修改密码
    private void changePassword(String newPassword) {
        if (PatchProxy.proxy(new Object[]{newPassword}, this, changeQuickRedirect, false, 38785, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        waitDialog.show();
        requestApi.userResetWhitePassword(newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 38797, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 38798, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        waitDialog.dismiss();
                        if (fzResponse.status == 1) {
                            FZToast.show(activity, "密码修改成功");
                            finish();
                        } else {
                            FZToast.show(activity, fzResponse.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 38799, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The field is cleared, but firstPassword stays set, so the next four
                        // characters go straight to confirmation against it.
                        waitDialog.dismiss();
                        FZToast.show(activity, "网络异常，请重试");
                        passwordInput.setText("");
                    }
                });
    }

    /**
     * Clearing the disposables first stops pending callbacks from touching the dialog or views of
     * a destroyed activity.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Tapping any of the four boxes refocuses the hidden field and opens the keyboard. The
     * tracking call runs on both return paths.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38783, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        for (TextView passwordView : passwordViews) {
            if (v == passwordView) {
                passwordInput.requestFocus();
                FZViewUtils.showSoftInput(passwordInput);
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
