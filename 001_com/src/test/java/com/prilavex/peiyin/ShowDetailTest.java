package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.fz.module.dub.showDetail.ShowDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.webview.intercept.PlayDubbingArtIntercept;

/** J5: the app's link englishtalk://play_dubbing_art?dubbingArtId=.. goes through the work's entry screen to the show page of that work. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailTest {

    @Test
    public void linkOpensTheWork() {
        AppSteps.start();
        Map<String, String> args = new HashMap<>();
        args.put("dubbingArtId", "8192");
        new PlayDubbingArtIntercept().intercept(((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity(), "englishtalk://play_dubbing_art?dubbingArtId=8192", args);
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZShowDubActivity.class.getName(), entry.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(FZShowDubActivity.class, entry).setup().get().isFinishing());
        Activity show = AppSteps.opened(ShowDetailActivity.class);
        assertEquals("8192", show.getIntent().getStringExtra("showId"));
        assertEquals(0, show.getIntent().getIntExtra("selectedTab", -1));
    }
}
