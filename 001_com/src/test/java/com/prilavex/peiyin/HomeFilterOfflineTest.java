package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.main.home.homepage.filterpage.FZHomeFilterFragment;
import refactor.business.main.home.homepage.filterpage.FZHomeFilterPresenter;

/** J1's course tab (a "cate" tab of the home tab): when its courses can't be fetched, the tab shows its error view, not endless loading. */
@RunWith(RobolectricTestRunner.class)
public class HomeFilterOfflineTest {

    @Test
    public void failedFetchShowsTheErrorView() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        // As the home tab builds a "cate" tab from the tab list the server sends.
        FZHomeFilterFragment filter = FZHomeFilterFragment.newInstance("tab_course", "course");
        FZHomeFilterPresenter presenter = new FZHomeFilterPresenter(filter, null, "tab_course");
        presenter.initFilter("course", "", "0", "");
        presenter.setShowFilter(false);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, filter).commitNow();

        TextView placeHolder = AppSteps.ownPlaceHolder((ViewGroup) filter.getView().findViewById(R.id.refresh_view));
        String error = main.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}
