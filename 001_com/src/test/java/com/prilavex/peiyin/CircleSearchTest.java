package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.circle.search.FZCircleSearchActivity;
import refactor.business.group.view.FZGroupResultFragment;
import refactor.business.webview.intercept.GroupIndexIntercept;

/** J8: on the square's groups page (englishtalk://group_index?index=1) the search bar opens the circle search: a search field over its group and person results. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @Test
    public void searchBarOpensTheCircleSearch() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Map<String, String> args = new HashMap<>();
        args.put("index", "1");
        new GroupIndexIntercept().intercept(main, "englishtalk://group_index?index=1", args);
        AppSteps.tabShownAfterLink(main);
        main.findViewById(R.id.ll_search_group).performClick();
        FragmentActivity search = AppSteps.opened(FZCircleSearchActivity.class, FZGroupResultFragment.class);
        assertTrue(search.findViewById(R.id.et_search_2c6).isShown());
        assertEquals(2, ((ViewPager) search.findViewById(R.id.view_pager_19f2)).getAdapter().getCount());
    }
}
