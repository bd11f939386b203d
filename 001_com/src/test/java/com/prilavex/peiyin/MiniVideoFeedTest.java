package com.prilavex.peiyin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.minivideo.all.MiniVideoActivity;
import com.fz.module.minivideo.all.MiniVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: the mini-video feed opens from its route and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MiniVideoFeedTest {

    @Test
    public void feedOpensFromItsRoute() {
        AppSteps.start();
        ARouter.getInstance().build("/miniVideo/all").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(MiniVideoActivity.class, MiniVideoFragment.class);
    }
}
