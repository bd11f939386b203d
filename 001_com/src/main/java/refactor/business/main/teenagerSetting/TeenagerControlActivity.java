/*
 * Shows whether teenager mode is on and lets the user switch it. onCreate reads the state from the
 * logged-in user and draws the icon, label, button text and link visibility; the password button
 * opens either the code-entry screen or the code-setup screen with request code 2.
 * onActivityResult redraws the same views from the returned "open" extra and posts a refresh
 * event. Back and the title-bar back button return to the settings screen when the "from" extra
 * was set.
 */
package refactor.business.main.teenagerSetting;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import refactor.AppRouter;
import refactor.business.event.FZEventRefreshDubMainEvent;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;

/**
 * 青少年模式控制界面
 */
public class TeenagerControlActivity extends FZBaseActivity {
    /**
     * Read by each PatchProxy.proxy call in this class; when a call is reported as supported, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the back-button trace.
     */
    private final String tag = TeenagerControlActivity.class.getSimpleName();
    private ImageView statusIcon;
    private TextView statusLabel;
    private TextView passwordButton;
    private TextView linkButton;
    /**
     * Current mode as this screen shows it; set in onCreate from the user and replaced by each
     * result. The password button passes its inverse as the target state.
     */
    private boolean groupWhiteOpen = false;
    /**
     * True when opened from settings; back navigation then starts the settings screen instead of
     * only closing.
     */
    private boolean fromSettings = false;
    /**
     * Recomputed on every password-button tap, so a code set during this visit is picked up on the
     * next tap.
     */
    private boolean hasPassword = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 38778, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        //requestCode == 2表示设置或修改密码后返回来的
        if (requestCode == 2) {
            if (data != null) {
                // If the extra is missing the screen assumes the mode is on.
                groupWhiteOpen = data.getBooleanExtra("open", true);
                if (groupWhiteOpen) {
                    statusIcon.setBackgroundResource(R.drawable.ic_open);
                    statusLabel.setText(R.string.teenager_open);
                    passwordButton.setText(R.string.teenager_code_hint_close);
                    passwordButton.setBackgroundResource(R.drawable.bg_login_bind_ok);
                    linkButton.setVisibility(View.VISIBLE);
                } else {
                    statusIcon.setBackgroundResource(R.drawable.ic_close);
                    statusLabel.setText(R.string.teenager_close);
                    passwordButton.setText(R.string.teenager_code_hint_open);
                    passwordButton.setBackgroundResource(R.drawable.bg_login_bind);
                    linkButton.setVisibility(View.GONE);
                }

                // Posted only after a returned result, not in onCreate.
                EventBus.getDefault().post(new FZEventRefreshDubMainEvent());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The current screen is finished before the settings screen is started, so it is not left
        // on the back stack.
        if (fromSettings) {
            finish();
            startActivity(FZSettingsActivity.newIntent(activity));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38775, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager_control_layout);
        // The extra defaults to false, which keeps the normal back behaviour.
        if (getIntent() != null) {
            fromSettings = getIntent().getBooleanExtra("from", false);
        }

        statusIcon = findViewById(R.id.status_icon);
        passwordButton = findViewById(R.id.password_edit);
        statusLabel = findViewById(R.id.status_label);
        linkButton = findViewById(R.id.link_button);

        // The initial state comes from the cached user; the password screen updates that cache on
        // success, so reopening this screen shows the new state.
        groupWhiteOpen = FZLoginManager.getInstance().getUser().isOpenGroupWhite();
        if (groupWhiteOpen) {
            statusIcon.setBackgroundResource(R.drawable.ic_open);
            statusLabel.setText(R.string.teenager_open);
            passwordButton.setText(R.string.teenager_code_hint_close);
            passwordButton.setBackgroundResource(R.drawable.bg_login_bind_ok);
            linkButton.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setBackgroundResource(R.drawable.ic_close);
            statusLabel.setText(R.string.teenager_close);
            passwordButton.setText(R.string.teenager_code_hint_open);
            passwordButton.setBackgroundResource(R.drawable.bg_login_bind);
            linkButton.setVisibility(View.GONE);
        }

        mTvTitle.setText(R.string.teenager_title);
        backImageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38780, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZLogger.log(tag, fromSettings + "");
                if (fromSettings) { //如果是来自设置页的，则关闭该页面的同时跳转至设置页面
                    finish();
                    startActivity(FZSettingsActivity.newIntent(activity));
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        //点击此按钮时，如果未设置密码，则首先设置密码；如果已设置密码，则转到输入密码界面，对密码的正确性进行校验
        passwordButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38781, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Compared with "1".equals, so a null white_password counts as no password rather
                // than failing.
                hasPassword = "1".equals(FZLoginManager.getInstance().getUser().white_password);

                if (hasPassword) {
                    // The inverse is passed because that screen takes the state to switch to: when
                    // the mode is on, the password is entered to turn it off.
                    startActivityForResult(FZTeenagerSettingActivity.newIntent(activity, !groupWhiteOpen), 2);
                } else {
                    // Both paths use request code 2, so onActivityResult handles their results the
                    // same way.
                    startActivityForResult(new Intent(activity, FZTeenagerSetCodeActivity.class), 2);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This button is only visible while the mode is on, as set in onCreate and
        // onActivityResult.
        linkButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 38779, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AppRouter.openTeenagerLink();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only delegates to the base class once the patch check passes.
        super.onDestroy();
    }

    /**
     * 青少年模式控制界面
     *
     * @param fromSettings true:设置页面进入
     */
    public static Intent newIntent(Context context, boolean fromSettings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(fromSettings ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 38774, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // onCreate reads this flag back from the "from" key.
        Intent intent = new Intent(context, TeenagerControlActivity.class);
        intent.putExtra("from", fromSettings);
        return intent;
    }
}
