package com.prilavex.peiyin;


import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.business.settings.view.FZSettingsFragment;

/** J22: the settings screen opens as the Me tab's settings item opens it, and shows its page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsOpen() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        main.startActivity(AptIntent.create(FZIntentCreator.class).FZSettingsActivity(main));
        AppSteps.opened(FZSettingsActivity.class, FZSettingsFragment.class);
    }
}
