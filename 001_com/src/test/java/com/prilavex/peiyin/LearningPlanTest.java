package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.main.activity.FZMainActivity;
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
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZMainActivity.class.getName(), started.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, started);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager_19f2)).getCurrentItem());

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
