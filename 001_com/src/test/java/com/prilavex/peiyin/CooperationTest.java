package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.main.home.cooperation.CooperationActivity;
import refactor.business.main.home.cooperation.show.CooperationShowListFragment;
import refactor.business.webview.intercept.CooperationIntercept;

/** J4: the app's link englishtalk://cooperate_show opens the co-dubbing screen on its list of shows waiting for a partner, beside its list of videos. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {

    @Test
    public void linkOpensTheCoDubbingShows() {
        AppSteps.start();
        new CooperationIntercept().intercept(((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity(), "englishtalk://cooperate_show", new HashMap<>());
        FragmentActivity cooperation = AppSteps.opened(CooperationActivity.class, CooperationShowListFragment.class);
        assertEquals(2, ((SlidingTabLayout) cooperation.findViewById(R.id.indicator)).getTabCount());
    }
}
