package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.circle.main.SquareViewModel;
import refactor.business.circle.main.bean.SquareTab;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;

/** J25: the app's link englishtalk://class_group brings the running main screen to the circle tab's class page. */
@RunWith(RobolectricTestRunner.class)
public class SchoolClassTest {

    @Test
    public void linkOpensTheClassPage() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://class_group").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        assertEquals(SquareTab.CLASS, new ViewModelProvider(main).get(SquareViewModel.class).getCurrentTab().getValue());
    }
}
