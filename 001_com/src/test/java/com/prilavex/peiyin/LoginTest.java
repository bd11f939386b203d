package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.service.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.login.normalLogin.NormalLoginActivity;
import refactor.business.login.normalLogin.NormalLoginFragment;

/**
 * J20: login opens the one-key screen, which (one-key login not set up) hands over to the phone login page; there a
 * code is not asked for before the user agreement is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginFallsBackToPhoneLoginAndWantsTheAgreement() {
        AppSteps.start();
        Router.getInstance().openLogin(true);
        AppSteps.opened(NoPasswordLoginActivity.class);
        FragmentActivity login = AppSteps.opened(NormalLoginActivity.class, NormalLoginFragment.class);
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800138000");
        login.findViewById(R.id.btn_get_auth_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
