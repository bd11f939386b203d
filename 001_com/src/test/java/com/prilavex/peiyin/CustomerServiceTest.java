package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;
import refactor.thirdParty.qiyukf.QiyuServiceActivity;

/**
 * J31: the app's link englishtalk://faqrobot opens the customer service page; offline the service SDK refuses the
 * user's details, and the page closes instead of opening a chat without them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void linkOpensCustomerServiceWhichClosesWhenTheSdkFails() {
        AppSteps.start();
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://faqrobot").navigation(RuntimeEnvironment.getApplication());
        Activity web = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(QiyuServiceActivity.class.getName(), started.getComponent().getClassName());
        Activity service = Robolectric.buildActivity(QiyuServiceActivity.class, started).setup().get();
        assertTrue(service.isFinishing());
    }
}
