package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.main.seriesList.SeriesListActivity;
import refactor.business.main.seriesList.SeriesListFragment;
import refactor.business.webview.intercept.SeriesDetailIntercept;

/** J2: the app's link englishtalk://series_detail?id=..&title=.. opens the course series under the link's title; offline its categories give way to the no-network view. */
@RunWith(RobolectricTestRunner.class)
public class SeriesListTest {

    @Test
    public void linkOpensTheSeries() {
        AppSteps.start();
        Map<String, String> args = new HashMap<>();
        args.put("id", "77");
        args.put("title", "Peppa Pig");
        new SeriesDetailIntercept().intercept(((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity(), "englishtalk://series_detail?id=77&title=Peppa%20Pig", args);
        FragmentActivity series = AppSteps.opened(SeriesListActivity.class, SeriesListFragment.class);
        assertEquals("Peppa Pig", ((TextView) series.findViewById(R.id.toolbar_title)).getText().toString());
        View noNetwork = series.findViewById(R.id.iv_no_net_icon);
        AppSteps.waitWhile(() -> !noNetwork.isShown());
        assertTrue(noNetwork.isShown());
    }
}
