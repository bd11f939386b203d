package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.dub.originalVideo.single.SingleOriginalVideoActivity;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.webview.intercept.PlayCourseIntercept;

/** J3: the app's link englishtalk://play_course?couserId=.. opens that course's original video; offline its page shows why the course could not be had. */
@RunWith(RobolectricTestRunner.class)
public class OriginalVideoTest {

    @Test
    public void linkOpensTheOriginalVideo() {
        AppSteps.start();
        Map<String, String> args = new HashMap<>();
        args.put("couserId", "4096");
        new PlayCourseIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://play_course?couserId=4096", args);
        FragmentActivity video = AppSteps.opened(SingleOriginalVideoActivity.class, SingleOriginalVideoFragment.class);
        assertEquals("4096", video.getIntent().getStringExtra("videoId"));
        ViewGroup root = video.findViewById(R.id.layout_root);
        TextView placeHolder = AppSteps.ownPlaceHolder(root);
        AppSteps.waitWhile(() -> placeHolder.getText().length() == 0);
        assertNotEquals("", placeHolder.getText().toString());
        assertNotEquals(video.getString(R.string.lib_ui_place_hold_load), placeHolder.getText().toString());
    }
}
