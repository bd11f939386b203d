package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.maincourse.moreMainCourse.MoreMainCourseActivity;
import com.fz.module.maincourse.moreMainCourse.MoreMainCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.webview.intercept.MainCourseMoreIntercept;

/** J13: the app's link englishtalk://english_training_program opens the main-course list through the main-course service; offline the list shows its error view. */
@RunWith(RobolectricTestRunner.class)
public class MainCourseTest {

    @Test
    public void linkOpensTheCourseList() {
        AppSteps.start();
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", "5");
        params.put("title", "Grade 3");
        new MainCourseMoreIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://english_training_program?cate_id=5&title=Grade%203", params);
        FragmentActivity list = AppSteps.opened(MoreMainCourseActivity.class, MoreMainCourseFragment.class);
        TextView placeHolder = list.findViewById(R.id.tv_text);
        String error = list.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}
