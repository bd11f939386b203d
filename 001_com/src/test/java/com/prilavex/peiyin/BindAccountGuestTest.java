package com.prilavex.peiyin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;

/** J22: the app's link englishtalk://bind_account is handled (the web page closes) but opens no account binding for a guest. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountGuestTest {

    @Test
    public void aGuestGetsNoAccountBindingFromTheLink() {
        AppSteps.start();
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://bind_account").navigation(RuntimeEnvironment.getApplication());
        assertTrue(AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class).isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
