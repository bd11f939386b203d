package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.plan.HomeTabPlanFragment;
import refactor.business.plan.HomeTabPlanViewModel;
import refactor.business.webview.intercept.StudyIndexIntercept;
import refactor.common.LoadingState;

/** J9: the app's link englishtalk://study_index brings the main screen to the plan tab, which asks for the guest's plan page. */
@RunWith(RobolectricTestRunner.class)
public class LearningPlanTest {

    @Test
    public void linkOpensThePlanTab() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        new StudyIndexIntercept().intercept(main, "englishtalk://study_index", new HashMap<>());
        assertEquals(1, AppSteps.tabShownAfterLink(main));

        // The guest's plan page asks for its adverts; offline the request fails and the page reports the error.
        Fragment plan = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            plan = fragment instanceof HomeTabPlanFragment ? fragment : plan;
        }
        HomeTabPlanViewModel viewModel = new ViewModelProvider(plan).get(HomeTabPlanViewModel.class);
        AppSteps.waitWhile(() -> viewModel.loadingStateLiveData.getValue() != LoadingState.ERROR);
        assertEquals(true, plan.getUserVisibleHint());
        assertEquals(LoadingState.ERROR, viewModel.loadingStateLiveData.getValue());
    }
}
