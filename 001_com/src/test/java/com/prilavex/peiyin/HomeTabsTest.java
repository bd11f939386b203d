package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.main.home.HomeWebViewFragment;
import refactor.business.main.home.homepage.filterpage.FZHomeFilterFragment;
import refactor.business.main.home.homepage.filterpage.FZHomeFilterPresenter;
import refactor.business.webview.presenter.FZWebViewPresenter;

/**
 * J1: tabs the home tab builds from the tab list the server sends. A course tab ("cate") with no categories shows its
 * error view when its courses can't be fetched, not endless loading; a web tab ("url") shows its page above the
 * bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void courseTabAndWebTabOpen() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        // As FZTabHomeFragment builds them.
        FZHomeFilterFragment filter = FZHomeFilterFragment.newInstance("tab_course", "course");
        FZHomeFilterPresenter presenter = new FZHomeFilterPresenter(filter, null, "tab_course");
        presenter.initFilter("course", "", "0", "");
        presenter.setShowFilter(false);
        HomeWebViewFragment web = new HomeWebViewFragment();
        new FZWebViewPresenter(web, "https://www.example.com/");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, filter).add(android.R.id.content, web).commitNow();

        TextView placeHolder = AppSteps.ownPlaceHolder((ViewGroup) filter.getView().findViewById(R.id.refresh_view));
        String error = main.getString(R.string.lib_ui_place_hold_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());

        View page = web.getView().findViewById(R.id.web_view);
        assertTrue(page.isShown());
        assertTrue(((RelativeLayout.LayoutParams) page.getLayoutParams()).bottomMargin > 0);
    }
}
