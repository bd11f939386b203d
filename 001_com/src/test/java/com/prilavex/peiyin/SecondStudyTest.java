package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.secondstudy.home.SecondStudyHomeFragment;
import com.fz.module.secondstudy.homeRoll.SecondStudyRollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.webview.intercept.SecondStudyIntercept;

/** J16: the app's link englishtalk://play_secondLearn opens the second-study pager on the linked course; offline the course page shows its error view. */
@RunWith(RobolectricTestRunner.class)
public class SecondStudyTest {

    @Test
    public void linkOpensTheCoursePage() {
        AppSteps.start();
        Map<String, String> params = new HashMap<>();
        params.put("couserId", "1024");
        new SecondStudyIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://play_secondLearn?couserId=1024", params);
        FragmentActivity roll = AppSteps.opened(SecondStudyRollActivity.class, SecondStudyHomeFragment.class);
        TextView placeHolder = roll.findViewById(R.id.layout_root).findViewById(R.id.tv_text);
        String error = roll.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}
