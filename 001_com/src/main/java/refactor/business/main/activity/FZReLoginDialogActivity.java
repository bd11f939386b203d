/*
 * Shows a forced re-login prompt at route "/user/reLogin". Unless NoPasswordLoginActivity or
 * FZSplashActivity is reported running, it logs out the current session. A non-guest then sees a
 * non-cancelable dialog whose single button opens NoPasswordLoginActivity in a cleared task, while
 * a guest is sent straight to that activity. The activity finishes when the dialog is dismissed,
 * right after starting login for a guest, or at once when either of those screens is running.
 */
package refactor.business.main.activity;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvonor.publicutils.SystemUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.splash.FZSplashActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;

@Route(path = "/user/reLogin")
public class FZReLoginDialogActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 35729, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0f);
        // If either screen is reported running, the activity only finishes, with no logout and no
        // prompt.
        if (!SystemUtils.isActivityRunning(NoPasswordLoginActivity.class.getName(), this.activity) && !SystemUtils.isActivityRunning(FZSplashActivity.class.getName(), this.activity)) {
            if (!FZLoginManager.getInstance().isGuest()) {
                // Logout happens before the dialog is built, so the session is already gone
                // whatever the user does with the prompt.
                FZLoginManager.getInstance().logout(this.activity);
                FZMainDialog.Builder builder = new FZMainDialog.Builder(this);
                builder.setButtonsVisible(true);
                builder.setContentResId(R.string.me_login_dialog);
                builder.setSingleButton(R.string.me_login_now, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // trackViewOnClick runs even when the patch handles the click, so each
                        // click through this method is tracked once.
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35731, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        Intent createIntent = NoPasswordLoginActivity.createIntent(FZReLoginDialogActivity.this.activity);
                        // NEW_TASK with CLEAR_TASK removes the activities already in the task,
                        // this one included, so login starts on an empty back stack.
                        createIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        FZReLoginDialogActivity.this.activity.startActivity(createIntent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                Dialog create = builder.create();
                create.setOnDismissListener(dialogInterface -> {
                    if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 35730, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.activity.finish();
                });
                // Back presses and outside taps cannot close it, and any dismissal runs the
                // listener that finishes this activity.
                create.setCancelable(false);
                create.show();
            } else {
                // A guest gets no prompt: after logout, the login screen opens without clearing
                // the task, and this activity finishes.
                FZLoginManager.getInstance().logout(this.activity);
                this.activity.startActivity(NoPasswordLoginActivity.createIntent(this.activity));
                finish();
            }
        } else {
            finish();
        }
    }
}
