/*
 * Opens the co-dubbing show list through a deep link under Robolectric and checks that the first
 * two rows show the served titles and nicknames. It then taps the sort control and checks that the
 * server received a request with the new sort. The helpers dig the list out of the fragment's view
 * tree and read a row's label by id.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.business.main.home.cooperation.CooperationActivity;
import refactor.business.main.home.cooperation.show.CooperationShowListFragment;
import server.AppServer;

/**
 * J4: the app's link englishtalk://cooperate_show opens the co-dubbing screen on the served shows waiting for a partner
 * (titles and dubbers); choosing "new" asks the server for the newest shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {

    @Test
    public void linkOpensTheCoDubbingShows() {
        AppServer server = AppSteps.start("CooperationTest");
        AppSteps.link("englishtalk://cooperate_show");
        FragmentActivity cooperation = AppSteps.opened(CooperationActivity.class, CooperationShowListFragment.class);
        // The activity can hold other fragments, so the list fragment is picked by type; get()
        // throws if none is attached.
        View page = cooperation.getSupportFragmentManager().getFragments().stream()
                .filter(CooperationShowListFragment.class::isInstance).findFirst().get().getView();
        RecyclerView shows = findList(page);
        // Rows appear only after the served data arrives, so waiting for two children keeps
        // getChildAt(1) from returning null.
        AppSteps.waitWhile(() -> shows.getChildCount() < 2);
        assertEquals("Morning at the Zoo", text(shows.getChildAt(0), R.id.tv_title));
        assertEquals("竹林配音员", text(shows.getChildAt(0), R.id.tv_nickname));
        assertEquals("A Rainy Day in London", text(shows.getChildAt(1), R.id.tv_title));
        assertEquals("Lily 的声音", text(shows.getChildAt(1), R.id.tv_nickname));

        AppSteps.tap(cooperation.findViewById(R.id.new_text));
        // server.last gives the latest request to that path, so polling until its sort reads "new"
        // covers the gap between the tap and the request.
        AppSteps.waitWhile(() -> !"new".equals(server.last("/cooperate/shows").params.get("sort")));
        assertEquals("new", server.last("/cooperate/shows").params.get("sort"));
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Assumes the id names a TextView inside the row; any other view type fails with a
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
