package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;


import com.fz.module.service.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import refactor.business.learn.activity.FZFmCourseDetailActivity;
import refactor.business.learn.view.FZFmCourseDetailFragment;
import refactor.service.net.FZNetBaseSubscriber;

/** J17: an audio (FM) course opens from the router's course postcard; offline its detail fails and the network error is told. */
@RunWith(RobolectricTestRunner.class)
public class FmCourseDetailTest {

    @Test
    public void audioCourseOpens() {
        AppSteps.start();
        Router.getInstance().buildCourseDetailPostcard().withString("id", "512").navigation();
        AppSteps.opened(FZFmCourseDetailActivity.class, FZFmCourseDetailFragment.class);
        AppSteps.waitWhile(() -> !FZNetBaseSubscriber.NET_ERROR_MSG.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FZNetBaseSubscriber.NET_ERROR_MSG, ShadowToast.getTextOfLatestToast());
    }
}
