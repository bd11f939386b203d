package com.prilavex.peiyin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.wordbook.home.HomeActivity;
import com.fz.module.wordbook.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: the word book's home opens from its route and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class WordBookHomeTest {

    @Test
    public void homeOpensFromItsRoute() {
        AppSteps.start();
        ARouter.getInstance().build("/wordbook/home").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(HomeActivity.class, HomeFragment.class);
    }
}
