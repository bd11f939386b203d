package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.view.FZCourseAlbumFragment;
import refactor.business.webview.intercept.GotoAlbumIntercept;

/** J2: the app's link englishtalk://goto_album?albumId=.. opens that course album. */
@RunWith(RobolectricTestRunner.class)
public class CourseAlbumTest {

    @Test
    public void linkOpensTheAlbum() {
        AppSteps.start();
        Map<String, String> args = new HashMap<>();
        args.put("albumId", "305");
        new GotoAlbumIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://goto_album?albumId=305", args);
        FragmentActivity album = AppSteps.opened(FZCourseAlbumActivity.class, FZCourseAlbumFragment.class);
        assertEquals("305", album.getIntent().getStringExtra("album_id"));
    }
}
