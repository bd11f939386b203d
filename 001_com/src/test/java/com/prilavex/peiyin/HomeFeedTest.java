package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.main.activity.FZMsgCenterActivity;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.message.msg_center.FZMsgCenterFragment;

/**
 * J1: the home tab from the app's link englishtalk://home_index asks for its course tabs; when the server has none for it
 * (the stand-in has no document: HTTP 404) it shows its error view, which retries on a tap; its message icon opens
 * the message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void linkOpensTheHomeTabWhichRetriesAfterAnError() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.link("englishtalk://home_index?index=1");
        assertEquals(0, AppSteps.tabShownAfterLink(main));

        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof FZTabHomeFragment ? fragment.getView() : home;
        }
        TextView placeHolder = home.findViewById(R.id.rl_content_mainhome).findViewById(R.id.tv_text);
        String error = main.getString(R.string.lib_ui_place_hold_error);
        waitFor(placeHolder, error);
        AppSteps.tap((View) placeHolder.getParent().getParent());
        assertEquals(main.getString(R.string.lib_ui_place_hold_load), placeHolder.getText().toString());
        waitFor(placeHolder, error);

        // The message icon of the search bar opens the message centre.
        AppSteps.tap(home.findViewById(R.id.tv_msg_icon));
        AppSteps.opened(FZMsgCenterActivity.class, FZMsgCenterFragment.class);
    }

    private static void waitFor(TextView view, String text) {
        AppSteps.waitWhile(() -> !text.contentEquals(view.getText()));
        assertEquals(text, view.getText().toString());
    }
}
