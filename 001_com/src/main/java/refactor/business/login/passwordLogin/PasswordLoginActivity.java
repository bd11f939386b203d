package refactor.business.login.passwordLogin;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.login.model.FZLoginModel;
import refactor.business.main.activity.FZMainActivity;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZAppUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Hosts the password-login fragment and wires it to a presenter; the optional "account" extra
 * pre-fills the account field.
 */
public class PasswordLoginActivity extends FZBaseFragmentActivity {

    public static Intent createIntent(Context context, String account) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        intent.putExtra("account", account);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return createPasswordLoginFragment();
    }

    @Override
    public void onBackPressed() {
        //主页面未在运行时先打开主页面
        if (!FZAppUtils.isTaskRunning(FZMainActivity.class.getName(), activity)) {
            startActivity(FZMainActivity.createIntent(activity, 0));
            finish();
        } else {
            super.onBackPressed();
        }
        // The back click is tracked on both paths, after navigation has started.
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", "返回");
        FZSensorsTrack.trackEventFromMap("password_login_click", map);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.login);
        // mFragment is assumed to be created by createFragment before this cast, so it must
        // implement the View contract.
        PasswordLoginContact.View fragment = (PasswordLoginContact.View) this.fragment;
        // The presenter registers itself with the fragment in its constructor, so no reference is
        // kept here.
        new PasswordLoginPresenter(new FZLoginModel(), fragment, getIntent().getStringExtra("account"));
        FZSensorsTrack.trackEvent("password_login_browse");
    }

    public PasswordLoginFragment createPasswordLoginFragment() {
        return new PasswordLoginFragment();
    }
}
