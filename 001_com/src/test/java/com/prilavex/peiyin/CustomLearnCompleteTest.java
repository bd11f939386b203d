/*
 * Runs three custom-learning scenarios in order within one signed-in session. First, the
 * learn-complete page's next control, confirmed in its dialog, finishes that activity. Second, a
 * review-complete activity built from the recorded start intent is recreated and must still show
 * its back control. Third, a video host whose first fragment is detached and reattached must still
 * finish when an EventReviewComplete is posted to the default EventBus.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fz.module.customlearn.CustomLearnRouter;
import com.fz.module.customlearn.common.event.EventReviewComplete;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnCompleteBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentReviewCompleteBinding;
import com.fz.module.customlearn.learncomplete.LearnCompleteActivity;
import com.fz.module.customlearn.learncomplete.LearnCompleteFragment;
import com.fz.module.customlearn.reviewComplete.ReviewCompleteActivity;
import com.fz.module.customlearn.video.VideoHostActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom-learning screens that end a session: the learn-complete page with nothing next asks to confirm and
 * closes once confirmed; the review-complete page opened on its own keeps its back control when it is made again (a
 * rotation); the video lesson whose page was taken down and shown again still closes when the review completes.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLearnCompleteTest {

    @Test
    public void completePagesCloseAndSurviveBeingMadeAgain() {
        AppSteps.start("CustomLearnCompleteTest");
        AppSteps.signIn("13800138000", "1234");

        CustomLearnRouter.openLearnComplete("301");
        FragmentActivity complete = AppSteps.opened(LearnCompleteActivity.class, LearnCompleteFragment.class);
        // getBinding returns the binding already attached to layoutRoot, which gives typed access
        // to tvNext without looking up ids.
        ModuleCustomlearnFragmentLearnCompleteBinding page = DataBindingUtil.getBinding(complete.findViewById(R.id.layoutRoot));
        // tvNext becomes visible only once the page has loaded, so tapping it earlier could do
        // nothing.
        AppSteps.waitWhile(() -> !page.tvNext.isShown());
        AppSteps.tap(page.tvNext);
        // The confirmation appears as the latest dialog, and tv_right is its confirming button;
        // isFinishing is true as soon as finish() has been called.
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        assertTrue("confirmed learn-complete page closes", complete.isFinishing());

        CustomLearnRouter.openReviewComplete("301");
        // A one-element array lets the lambda hand the intent back out, because captured locals
        // must be effectively final.
        Intent[] started = {null};
        // getNextStartedActivity removes and returns the next recorded intent, so polling waits
        // until the router's start has been recorded.
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        // Building from the recorded intent keeps its extras; setup() takes the activity to
        // resumed and visible, and recreate() tears it down and rebuilds it as a configuration
        // change would.
        ActivityController<ReviewCompleteActivity> review = Robolectric.buildActivity(ReviewCompleteActivity.class, started[0]).setup();
        review.recreate();
        ModuleCustomlearnFragmentReviewCompleteBinding remade = DataBindingUtil.getBinding(
                review.get().getSupportFragmentManager().getFragments().get(0).getView());
        assertEquals("back control after the page is made again", View.VISIBLE, remade.ivBack.getVisibility());

        CustomLearnRouter.openVideo("301", new ArrayList<>(List.of("3201")));
        FragmentActivity video = (FragmentActivity) AppSteps.opened(VideoHostActivity.class);
        FragmentManager fragments = video.getSupportFragmentManager();
        Fragment host = fragments.getFragments().get(0);
        // Detaching and reattaching destroys and rebuilds the fragment's view while keeping the
        // fragment itself. commitNow applies each step at once, so the event is posted after the
        // rebuild.
        fragments.beginTransaction().detach(host).commitNow();
        fragments.beginTransaction().attach(host).commitNow();
        EventBus.getDefault().post(new EventReviewComplete());
        // The check runs straight after post, so it expects the subscriber to have finished the
        // activity before post returns.
        assertTrue("lesson closes when the review completes", video.isFinishing());
    }
}
