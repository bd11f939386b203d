package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fz.module.dub.DubDependence;
import com.fz.module.service.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import refactor.business.dub.dub.DubActivity;
import refactor.business.dub.dub.DubError;
import refactor.business.dub.dubbing.FZDubbingActivity;

/** J4: "start dubbing" on a course goes through the dubbing entry to the dubbing screen, which fetches the course; offline it says the course could not be had. */
@RunWith(RobolectricTestRunner.class)
public class DubbingTest {

    @Test
    public void dubbingScreenFetchesTheCourse() {
        AppSteps.start();
        // what the original video's "start dubbing" does (J3 -> J4): the app's dub dependence opens the dubbing entry
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        ((DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub"))
                .openShare(main, "4096", "0", "", "", false, "", "", "视频页");
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZDubbingActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(FZDubbingActivity.class, entry).setup();
        AppSteps.opened(DubActivity.class);
        AppSteps.waitWhile(() -> ShadowToast.getTextOfLatestToast() == null);
        assertEquals(DubError.FETCH_COURSE.getMsg(), ShadowToast.getTextOfLatestToast());
    }
}
