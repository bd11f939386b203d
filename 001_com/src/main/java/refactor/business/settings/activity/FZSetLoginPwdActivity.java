/*
 * Shows the set-login-password screen with a "跳过" (skip) button on the right of the title bar.
 * onCreate sets up a presenter and a QQ SDK instance and wires the button. Pressing the button
 * logs the user out of QQ and the app, stops audio playback, resets the user, clears red-point
 * counts, and finishes the screen with a success result. createFragment supplies the hosted
 * fragment. Each method defers to a Robust patch when one reports that it handles the call.
 */
package refactor.business.settings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.Tencent;

import refactor.business.FZRedPointManager;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.presenter.FZSetLoginPwdPresenter;
import refactor.business.settings.view.FZSetLoginPwdFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

public class FZSetLoginPwdActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The instance is created in onCreate and kept here so that the skip listener can log out the
     * QQ session later.
     */
    private Tencent tencent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45060, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        new FZSetLoginPwdPresenter(new FZSetLoginPwdFragment(), new FZSettingsModel());
        mTvTitle.setText("设置登录密码");
        mTvRight.setText("跳过");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        // The right-hand title view is made visible here, after its text is set.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            // The anonymous listener has its own patch hook, separate from the activity's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Even when a patch handles the click, the click is still reported to Sensors
                // tracking before the method returns.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45063, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The QQ session is logged out first, then audio is stopped, then the app login is
                // logged out and the user is reset. Red-point counts are cleared last, before the
                // screen closes.
                tencent.logout(FZSetLoginPwdActivity.this);
                FZAudioPlayManager.getInstance().stop();
                FZLoginManager.getInstance().logout(FZSetLoginPwdActivity.this);
                FZLoginManager.getInstance().resetUser();
                FZRedPointManager.getInstance().clearCounts();
                // -1 is Activity.RESULT_OK, so a caller that used startActivityForResult receives
                // success.
                setResult(-1);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The return type narrows the base Fragment to FZSetLoginPwdFragment.
     */
    public FZSetLoginPwdFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45061, new Class[0], FZSetLoginPwdFragment.class);
        return proxyResult.isSupported ? (FZSetLoginPwdFragment) proxyResult.result : new FZSetLoginPwdFragment();
    }
}
