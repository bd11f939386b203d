package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.dub.works.WorksMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import refactor.business.circle.main.SquareFragment;
import refactor.business.circle.main.SquareViewModel;
import refactor.business.circle.main.bean.SquareTab;
import refactor.business.webview.intercept.GroupIndexIntercept;

/** J8: the app's link englishtalk://group_index with no index brings the main screen to the square tab on its works page, the dubbed-works feed. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    @Test
    public void linkOpensTheSquareOnItsWorks() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        new GroupIndexIntercept().intercept(main, "englishtalk://group_index", new HashMap<>());
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        assertEquals(SquareTab.SHOW, new ViewModelProvider(main).get(SquareViewModel.class).getCurrentTab().getValue());
        assertEquals(SquareTab.SHOW.ordinal(), ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
        boolean worksShown = false;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab instanceof SquareFragment ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                worksShown |= page instanceof WorksMainFragment && page.isVisible();
            }
        }
        assertTrue(worksShown);
    }
}
