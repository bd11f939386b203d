package com.prilavex.peiyin;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.service.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.view.FZTVDetailFragment;

/** J17: a recorded (TV) course opens from the router's course postcard; offline the course cannot load and the no-network view shows. */
@RunWith(RobolectricTestRunner.class)
public class RecordedCourseTest {

    @Test
    public void recordedCourseOpens() {
        AppSteps.start();
        Router.getInstance().buildTvDetailPostcard().withString("course_id", "256").navigation();
        FragmentActivity course = AppSteps.opened(FZTVDetailActivity.class, FZTVDetailFragment.class);
        View noNetwork = course.findViewById(R.id.tv_no_net);
        AppSteps.waitWhile(() -> !noNetwork.isShown());
        assertTrue(noNetwork.isShown());
    }
}
