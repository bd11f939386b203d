package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fz.module.service.router.Router;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.login.activity.FZCodeEnterActivity;
import refactor.business.login.authPhone.AuthPhoneActivity;
import refactor.business.login.authPhone.AuthPhoneFragment;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.login.normalLogin.NormalLoginActivity;
import refactor.business.login.normalLogin.NormalLoginFragment;
import refactor.business.login.passwordLogin.PasswordLoginActivity;
import refactor.business.login.passwordLogin.PasswordLoginFragment;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.business.settings.view.FZSettingsFragment;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * J20: the phone login asks the stand-in for a code for the number typed (not for an empty or short one) and signs in
 * with the code; the served user and token are kept and later requests carry them; the user, who has no bound phone,
 * is sent to bind one, which posts the number; the Me tab shows the served name; logging out in the settings returns
 * to a guest; on the password page the password typed is masked until the eye shows it, and signing in again runs the login once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneLoginBindAndLogout() throws Exception {
        AppServer server = AppSteps.start("LoginTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Router.getInstance().openLogin(true);
        AppSteps.opened(NoPasswordLoginActivity.class);
        Activity login = AppSteps.opened(NormalLoginActivity.class, NormalLoginFragment.class);
        EditText phone = login.findViewById(R.id.et_phone_number);
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        phone.setText("");
        assertFalse("no code for an empty number", login.findViewById(R.id.btn_get_auth_code).isEnabled());
        phone.setText("1391234");
        assertFalse("no code for a short number", login.findViewById(R.id.btn_get_auth_code).isEnabled());
        phone.setText("13912345678");
        AppSteps.tap(login.findViewById(R.id.btn_get_auth_code));
        Activity enter = AppSteps.opened(FZCodeEnterActivity.class);
        assertEquals("13912345678", server.last("/user/mobile_code").params.get("mobile"));
        // Digits typed and then deleted all at once leave every box empty.
        ((EditText) enter.findViewById(R.id.et_focus)).setText("24");
        ((EditText) enter.findViewById(R.id.et_focus)).setText("");
        assertEquals("", ((TextView) enter.findViewById(R.id.text_num2)).getText().toString());
        ((EditText) enter.findViewById(R.id.et_focus)).setText("2468");
        AppSteps.waitWhile(() -> !enter.isFinishing());
        JSONObject signIn = new JSONObject(server.last("/user/codeLogin").body);
        assertEquals("13912345678", signIn.getString("mobile"));
        assertEquals("2468", signIn.getString("code"));
        assertEquals(52101, FZLoginManager.getInstance().getUser().uid);
        assertEquals("tok-52101", FZLoginManager.getInstance().getUser().auth_token);
        login.finish();

        // Back on the main screen: the served user has no bound phone, so the app asks for one.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Activity bind = AppSteps.opened(AuthPhoneActivity.class, AuthPhoneFragment.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13912345678");
        AppSteps.tap(bind.findViewById(R.id.tv_get_code));
        AppSteps.waitWhile(() -> !"2".equals(server.last("/user/mobile_code").params.get("type")));
        assertEquals("13912345678", server.last("/user/check_tieup_mobile").body.replaceAll(".*\"mobile\":\"(\\d+)\".*", "$1"));
        // The sent code starts the countdown; typing the code keeps the code buttons locked until it ends.
        AppSteps.waitWhile(() -> bind.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) bind.findViewById(R.id.et_code)).setText("1357");
        assertFalse("no second code during the countdown", bind.findViewById(R.id.tv_get_code).isEnabled());
        AppSteps.tap(bind.findViewById(R.id.btn_operation));
        AppSteps.waitWhile(() -> !bind.isFinishing());
        AppServer.Request bound = server.last("/user/register");
        assertEquals("13912345678", bound.params.get("mobile"));
        assertEquals("1357", bound.params.get("code"));
        assertEquals("13912345678", FZLoginManager.getInstance().getUser().auth_mobile);

        // Later requests carry the served user and token.
        AppSteps.tap(main.findViewById(R.id.layout_me));
        AppSteps.waitWhile(() -> server.last("/member/index") == null);
        AppServer.Request me = server.last("/member/index");
        assertEquals("52101", me.params.get("uid"));
        assertEquals("tok-52101", me.params.get("auth_token"));
        AppSteps.waitWhile(() -> !shows(main, "林小满"));
        assertTrue("the Me tab shows the served name", shows(main, "林小满"));

        main.startActivity(AptIntent.create(FZIntentCreator.class).FZSettingsActivity(main));
        Activity settings = AppSteps.opened(FZSettingsActivity.class, FZSettingsFragment.class);
        // The settings page handles a tap 300 ms after it (on the main looper's clock).
        AppSteps.tap(settings.findViewById(R.id.rl_exit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        AppSteps.waitWhile(() -> !settings.isFinishing());
        assertNotNull(server.last("/user/logout"));
        assertTrue(FZLoginManager.getInstance().isGuest());
        AppSteps.opened(NoPasswordLoginActivity.class);

        // Signing in again on the password page: the login runs once (its broadcast is sent once).
        AppSteps.tap(AppSteps.opened(NormalLoginActivity.class, NormalLoginFragment.class).findViewById(R.id.tv_account_login));
        Activity password = AppSteps.opened(PasswordLoginActivity.class, PasswordLoginFragment.class);
        ((EditText) password.findViewById(R.id.et_account)).setText("13912345678");
        ((EditText) password.findViewById(R.id.et_password)).setText("pass1357");
        assertTrue("the password masked", ((EditText) password.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye beside the password shows it as typed.
        AppSteps.tap(password.findViewById(R.id.img_show_password));
        assertTrue("the password shown", ((EditText) password.findViewById(R.id.et_password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        int[] logins = {0};
        password.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                assertEquals("the login runs once", 1, ++logins[0]);
            }
        }, new IntentFilter("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED"));
        AppSteps.tap(password.findViewById(R.id.btn_login));
        AppSteps.waitWhile(() -> logins[0] == 0);
        assertTrue(password.isFinishing() && server.last("/user/login").body.contains("\"mobile\":\"13912345678\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, logins[0]);
    }

    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
