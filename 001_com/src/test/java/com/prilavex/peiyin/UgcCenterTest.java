package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fz.ugc.manager.UGCDraftsActivity;
import com.fz.ugc.manager.VideoManagerActivity;
import com.fz.ugc.manager.VideoManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.webview.intercept.UgcIntercept;

/** J7: the app's link englishtalk://ugc_center opens the own-video manager, whose draft box opens the drafts. */
@RunWith(RobolectricTestRunner.class)
public class UgcCenterTest {

    @Test
    public void linkOpensTheVideoManagerAndItsDrafts() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        new UgcIntercept().intercept(main, "englishtalk://ugc_center", new HashMap<>());
        Activity manager = AppSteps.opened(VideoManagerActivity.class, VideoManagerFragment.class);
        manager.findViewById(R.id.imgDraftBox).performClick();
        assertEquals(UGCDraftsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
