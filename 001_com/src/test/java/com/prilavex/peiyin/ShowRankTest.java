package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
    public void linkOpensTheRanking() {
        AppSteps.start();
        new ShowTopIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://show_top", new HashMap<>());
        Activity rank = AppSteps.opened(RankShowActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) rank.findViewById(android.R.id.content)).getChildAt(0);
        TextView placeHolder = AppSteps.ownPlaceHolder(root);
        String error = rank.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}
