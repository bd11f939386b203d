package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.lightlesson.moreLightlesson.MoreLightLessonActivity;
import com.fz.module.lightlesson.moreLightlesson.MoreLightLessonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.webview.intercept.LightLessonMoreIntercept54;

/** J12: the app's link englishtalk://light_course_list opens the light-lesson list through the light-lesson service; offline the list shows its error view. */
@RunWith(RobolectricTestRunner.class)
public class LightLessonTest {

    @Test
    public void linkOpensTheLessonList() {
        AppSteps.start();
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", "3");
        params.put("title", "Phonics");
        new LightLessonMoreIntercept54().intercept(RuntimeEnvironment.getApplication(), "englishtalk://light_course_list?cate_id=3&title=Phonics", params);
        FragmentActivity list = AppSteps.opened(MoreLightLessonActivity.class, MoreLightLessonFragment.class);
        TextView placeHolder = list.findViewById(R.id.tv_text);
        String error = list.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}
