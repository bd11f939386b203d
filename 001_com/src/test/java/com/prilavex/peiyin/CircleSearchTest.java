package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import refactor.business.circle.search.FZCircleSearchActivity;
import refactor.business.group.view.FZGroupResultFragment;
import server.AppServer;

/**
 * J8: on the square's groups page (englishtalk://group_index?index=1) the search bar opens the circle search; a word
 * searched there with its Search button is sent to the group and the person search, and the groups and persons served
 * for it are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @Test
    public void searchShowsTheServedGroupsAndPersons() throws Exception {
        AppServer server = AppSteps.start("CircleSearchTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.link("englishtalk://group_index?index=1");
        AppSteps.tabShownAfterLink(main);
        AppSteps.tap(main.findViewById(R.id.ll_search_group));
        FragmentActivity search = AppSteps.opened(FZCircleSearchActivity.class, FZGroupResultFragment.class);

        EditText word = search.findViewById(R.id.et_search_2c6);
        word.setText("迪士尼");
        // The bar's button runs the search: it reads so.
        TextView button = search.findViewById(R.id.fz_circle_search_activity);
        assertEquals(search.getString(R.string.search), button.getText().toString());
        AppSteps.tap(button);
        View pages = search.findViewById(R.id.view_pager_19f2);
        // the groups and the persons are two requests, answered in either order
        String[] results = {"迪士尼配音团", "迪士尼英语角", "迪士尼小公主", "迪士尼老粉"};
        AppSteps.waitWhile(() -> !Arrays.stream(results).allMatch(served -> shown(pages, served)));
        for (String served : results) {
            assertTrue(served, shown(pages, served));
        }
        assertEquals("迪士尼", new JSONObject(server.last("/group/search").body).getString("keywords"));
        assertEquals("迪士尼", new JSONObject(server.last("/search/search_user").body).getString("keyword"));
    }

    /** Whether a text the screen shows under the view reads the given text. */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
