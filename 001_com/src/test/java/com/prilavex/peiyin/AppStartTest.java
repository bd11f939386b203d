package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.plan.HomeTabPlanFragment;
import refactor.business.circle.main.SquareFragment;
import refactor.business.splash.FZSplashActivity;

/** The start (jobs §0): launcher, privacy agreement on a first start, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartGoesThroughTheAgreementToTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IShowDubbingApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FZSplashActivity.class.getName(), launch.getComponent().getClassName());

        // First start: the splash stops at the gate and hands over to the agreement.
        Activity splash = Robolectric.buildActivity(FZSplashActivity.class, launch).setup().get();
        assertTrue(splash.isFinishing());
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertFalse(FZPreferenceHelper.getInstance().isAgreePrivacy());

        Robolectric.buildActivity(PrivacyAgreementActivity.class, agreement).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FZPreferenceHelper.getInstance().isAgreePrivacy());
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZSplashActivity.class.getName(), again.getComponent().getClassName());

        // Agreed: the splash asks for its permissions, a guest gets no ad and goes on to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(FZSplashActivity.class, again).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(FZMainActivity.class.getName(), main.getComponent().getClassName());

        FragmentActivity mainActivity = (FragmentActivity) Robolectric.buildActivity(FZMainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Class<?>> tabs = new ArrayList<>();
        collect(mainActivity.getSupportFragmentManager().getFragments(), tabs);
        assertTrue(tabs.contains(FZTabHomeFragment.class));
        assertTrue(tabs.contains(HomeTabPlanFragment.class));
        assertTrue(tabs.contains(SquareFragment.class));
        assertTrue(tabs.contains(MyCenterFragment.class));
        assertEquals("首页", ((TextView) mainActivity.findViewById(R.id.text_home)).getText().toString());
    }

    private static void collect(List<Fragment> fragments, List<Class<?>> out) {
        for (Fragment fragment : fragments) {
            out.add(fragment.getClass());
            collect(fragment.getChildFragmentManager().getFragments(), out);
        }
    }
}
