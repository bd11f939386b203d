package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
    public void audioCourseOpens() throws InterruptedException {
        AppSteps.start();
        Router.getInstance().buildCourseDetailPostcard().withString("id", "512").navigation();
        AppSteps.opened(FZFmCourseDetailActivity.class, FZFmCourseDetailFragment.class);
        for (int i = 0; i < 500 && !FZNetBaseSubscriber.NET_ERROR_MSG.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FZNetBaseSubscriber.NET_ERROR_MSG, ShadowToast.getTextOfLatestToast());
    }
}
