package com.prilavex.peiyin;

import com.fz.module.customlearn.learnhome.LearnHomeActivity;
import com.fz.module.customlearn.learnhome.LearnHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.webview.intercept.CustomLearnHomeIntercept;

/** J11: the app's link englishtalk://custom_learning starts the custom-learning service, which opens its home. */
@RunWith(RobolectricTestRunner.class)
public class CustomLearnHomeTest {

    @Test
    public void linkOpensTheLearnHome() {
        AppSteps.start();
        new CustomLearnHomeIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://custom_learning", new HashMap<>());
        AppSteps.opened(LearnHomeActivity.class, LearnHomeFragment.class);
    }
}
