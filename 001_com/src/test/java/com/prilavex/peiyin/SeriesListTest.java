/*
 * Opens a course series through the app's link and checks the requests the server records against
 * what the screen shows. The tab texts come from a recursive walk of the tab layout, and the list
 * under test is the first series item page among the pager's child fragments. Its rows are
 * scrolled into view one at a time until the expected titles have shown. A simulated upward drag
 * at the list's end must then send a second list request whose start moves from 0 to 10, with the
 * same category.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.seriesList.SeriesListActivity;
import refactor.business.main.seriesList.SeriesListFragment;
import refactor.business.main.seriesList.SeriesListItemFragment;
import server.AppServer;

/**
 * J2: the app's link englishtalk://series_detail?id=..&title=.. opens the course series under the link's title, with a tab
 * per served category; the first shows the served albums and courses and asks for the next page when the user pulls
 * the list up at its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesListTest {

    @Test
    public void linkOpensTheSeriesWhichPagesOnAtItsEnd() {
        AppServer server = AppSteps.start("SeriesListTest");
        AppSteps.link("englishtalk://series_detail?id=77&title=Peppa%20Pig");
        FragmentActivity series = AppSteps.opened(SeriesListActivity.class, SeriesListFragment.class);
        assertEquals("Peppa Pig", ((TextView) series.findViewById(R.id.toolbar_title)).getText().toString());

        // server.last gives null for a path not yet requested, so this waits for the first
        // category's list request.
        AppSteps.waitWhile(() -> server.last("/series/getLists") == null);
        assertEquals("77", server.last("/series/getCategory").params.get("series_id"));
        List<String> tabs = new ArrayList<>();
        texts(series.findViewById(R.id.tab_layout), tabs);
        assertTrue(tabs.toString(), tabs.containsAll(List.of("第一季", "第二季")));

        SeriesListItemFragment first = null;
        // The first SeriesListItemFragment found is kept; later matches leave it unchanged because
        // the ternary returns the current value once it is set.
        for (Fragment page : series.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            first = first == null && page instanceof SeriesListItemFragment ? (SeriesListItemFragment) page : first;
        }
        RecyclerView list = first.getView().findViewById(R.id.recycler_view);
        // Waits for a full first page of 10 rows, the size that the next request's start of 10
        // reflects.
        AppSteps.waitWhile(() -> list.getAdapter().getItemCount() < 10);
        assertShown(list, "Peppa Pig Season 1", "Muddy Puddles", "Mr Dinosaur Is Lost", "Daddy Loses His Glasses");
        AppServer.Request page = server.last("/series/getLists");
        assertEquals("301", page.params.get("cate_id"));
        assertEquals("0", page.params.get("start"));

        pullUp(list);
        // Loops while the latest list request still starts at 0, so it ends once the drag's
        // next-page request arrives.
        AppSteps.waitWhile(() -> "0".equals(server.last("/series/getLists").params.get("start")));
        assertEquals("10", server.last("/series/getLists").params.get("start"));
        assertEquals("301", server.last("/series/getLists").params.get("cate_id"));
    }

    /** The user's finger drags the list upwards and lets go. */
    private static void pullUp(RecyclerView list) {
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Worked example: on a list 800 high the finger goes down at y 600, moves 20 px every 100
        // ms to y 500, and lifts there 1000 ms after it went down.
        float y = list.getHeight() * 3 / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    /** Scrolls down the list, as the user does, until its rows have shown all the texts. */
    private static void assertShown(RecyclerView list, String... expected) {
        List<String> shown = new ArrayList<>();
        // Stops early once every expected text has shown, or once the adapter's rows run out.
        for (int i = 0; i < list.getAdapter().getItemCount() && !shown.containsAll(List.of(expected)); i++) {
            list.scrollToPosition(i);
            // Measuring and laying out after scrollToPosition binds the scrolled-to row, so the
            // view holder lookup below can find it.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, row);
            texts(row.itemView, shown);
        }
        assertTrue(shown.toString(), shown.containsAll(List.of(expected)));
    }

    private static void texts(View view, List<String> texts) {
        // Only visible TextViews count; children are visited depth first in their layout order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
