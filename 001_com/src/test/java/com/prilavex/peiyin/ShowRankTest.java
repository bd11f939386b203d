package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.module.dub.rank.RankShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.webview.intercept.ShowTopIntercept;

/** J5: the app's link englishtalk://show_top opens the works ranking, which asks for its categories; offline it shows its error view. */
@RunWith(RobolectricTestRunner.class)
public class ShowRankTest {

    @Test
    public void linkOpensTheRanking() throws InterruptedException {
        AppSteps.start();
        new ShowTopIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://show_top", new HashMap<>());
        Activity rank = AppSteps.opened(RankShowActivity.class);
        // the screen's own place-holder, added to its root
        ViewGroup root = (ViewGroup) ((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0);
        TextView placeHolder = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View text = root.getChildAt(i).findViewById(R.id.tv_text);
            placeHolder = text != null && text.getParent() == root.getChildAt(i) ? (TextView) text : placeHolder;
        }
        String error = rank.getString(R.string.lib_ui_place_hold_error);
        for (int i = 0; i < 500 && !error.contentEquals(placeHolder.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(error, placeHolder.getText().toString());
    }
}
