package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.circle.main.SquareViewModel;
import refactor.business.circle.main.bean.SquareTab;
import refactor.business.main.activity.FZMainActivity;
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
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZMainActivity.class.getName(), started.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager_19f2)).getCurrentItem());
        assertEquals(SquareTab.CLASS, new ViewModelProvider(main).get(SquareViewModel.class).getCurrentTab().getValue());
    }
}
