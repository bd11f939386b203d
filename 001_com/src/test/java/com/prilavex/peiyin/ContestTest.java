package com.prilavex.peiyin;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.ui.fragment.FZContestDetailFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;

/** J26: the app's link englishtalk://dubmatch_detail?contestId=.. opens the contest's detail page. */
@RunWith(RobolectricTestRunner.class)
public class ContestTest {

    @Test
    public void linkOpensTheContestDetail() {
        AppSteps.start();
        ARouter.getInstance().build("/main/fzwebview").withString("url", "englishtalk://dubmatch_detail?contestId=12").navigation(RuntimeEnvironment.getApplication());
        AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class);
        AppSteps.opened(FZContestDetailActivity.class, FZContestDetailFragment.class);
    }
}
