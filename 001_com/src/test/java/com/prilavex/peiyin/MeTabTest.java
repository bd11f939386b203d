package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;

/** J21: the app's link englishtalk://user_index brings the running main screen to the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void linkOpensTheMeTab() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://user_index").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        assertEquals(3, AppSteps.tabShownAfterLink(main));
    }
}
