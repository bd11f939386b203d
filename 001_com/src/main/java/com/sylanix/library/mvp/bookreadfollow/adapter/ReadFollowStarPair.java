/*
 * Splits a book's page scores into two vertical star columns, the left holding the larger half,
 * and sends page-indexed calls to the right column's adapter with a local index. The constructor
 * builds both adapters around one shared SplitSelection, plus their layout managers; bind then
 * attaches them to two RecyclerViews and, after layout, adds spacing decorations. getStarLocation
 * gives a star's on-screen centre, setScore and selectStar update one page, and setSidesVisible
 * hides or shows both lists.
 */
package com.sylanix.library.mvp.bookreadfollow.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.lib.widget.CommonItemDecoration;
import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookreadfollow.PageScore;

public class ReadFollowStarPair {

    private ReadFollowStarAdapter leftAdapter;
    private ReadFollowStarAdapter rightAdapter;
    private LinearLayoutManager leftLayoutManager;
    private LinearLayoutManager rightLayoutManager;
    private SplitSelection selection;
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;
    /**
     * Size of the left column, and so the page index where the right column starts.
     */
    private int leftCount;
    private int count;

    public ReadFollowStarPair(Context context, final int count, PageScore[] pageScores) {
        this.count = count;

        initAdapters(context, pageScores);
        initLayoutManagers(context);
    }

    public int[] getStarLocation(int index) {
        // A page index below leftCount is in the left column, otherwise it is right item index -
        // leftCount: with 5 pages, index 4 is right item 1.
        if (index < leftCount) {
            return getItemCenter(leftLayoutManager, index);
        }
        return getItemCenter(rightLayoutManager, index - leftCount);
    }

    private void initLayoutManagers(Context context) {
        leftLayoutManager = new LinearLayoutManager(context);
        rightLayoutManager = new LinearLayoutManager(context);
    }

    private void initAdapters(Context context, PageScore[] pageScores) {
        // With fewer than one page, no adapters or selection are created and leftCount stays 0.
        if (count < 1) return;
        // Rounds up so an odd page goes left: 5 gives 3, 4 gives 2.
        leftCount = count % 2 + count / 2;
        selection = new SplitSelection(leftCount);
        leftAdapter = new ReadFollowStarAdapter(context, leftCount, true, pageScores, selection);
        rightAdapter = new ReadFollowStarAdapter(context, count - leftCount, false, pageScores, selection);
    }

    public void selectStar(int index) {
        // Both columns refresh because the old and new selection may sit in different columns.
        selection.setSelectedIndex(index);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    public void bind(final RecyclerView leftView, final RecyclerView rightView) {
        leftRecyclerView = leftView;
        rightRecyclerView = rightView;
        leftView.setLayoutManager(leftLayoutManager);
        leftView.setAdapter(leftAdapter);
        rightView.setLayoutManager(rightLayoutManager);
        rightView.setAdapter(rightAdapter);

        // Posted so the decoration is computed after layout, when the list has its real height.
        leftView.post(new Runnable() {
            @Override
            public void run() {
                addDecoration(leftView);
            }
        });
        rightView.post(new Runnable() {
            @Override
            public void run() {
                addDecoration(rightView);
            }
        });
    }

    private void addDecoration(RecyclerView rv) {
        if (rv == null) {
            return;
        }
        Context context1 = rv.getContext();
        // Both columns divide by leftCount so their rows line up; a 700 px list with 3 left items
        // and 35 dp at 2x density gives 233 - 70 = 163 px.
        int offset = rv.getHeight() / (leftCount) - DensityUtils.dp2px(context1, 35);
        // No decoration is added when the rows would not fit in the height.
        if (offset > 0) {
            rv.addItemDecoration(new CommonItemDecoration(context1, offset, 0, false, RecyclerView.VERTICAL));
        }
    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener listener) {
        leftAdapter.setOnItemClickListener(listener);
        rightAdapter.setOnItemClickListener(listener);
    }

    public static class SplitSelection {

        public int splitIndex;
        /**
         * Page index of the highlighted star; starts at 0, so the first page is highlighted until
         * selectStar is called.
         */
        private int selectedIndex;

        SplitSelection(int splitIndex) {
            this.splitIndex = splitIndex;
        }

        boolean isSelected(boolean leftSide, int position) {
            // Left positions are already page indexes; right positions are shifted by splitIndex
            // before comparing.
            return selectedIndex == (leftSide ? position : position + splitIndex);
        }

        void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }

    private int[] getItemCenter(LinearLayoutManager layoutManager, int index) {
        int[] location = new int[2];
        // Looks up the index-th child currently attached to the list; with no such child the
        // location stays at (0, 0).
        View itemView = layoutManager.getChildAt(index);
        if (itemView == null) return location;

        View view = itemView.findViewById(R.id.layout_star);
        // Window coordinates of the star's top-left corner, moved by half its width and height to
        // reach its centre.
        view.getLocationInWindow(location);
        location[0] += view.getWidth() / 2;
        location[1] += view.getHeight() / 2;

        return location;
    }

    public void setScore(int index, String score) {
        // Same split as getStarLocation: below leftCount goes left, otherwise right with the local
        // index.
        if (index < leftCount) {
            leftAdapter.setScore(score, index);
        } else {
            rightAdapter.setScore(score, index - leftCount);
        }
    }

    public void clearScores() {
        leftAdapter.clearScores();
        rightAdapter.clearScores();
    }

    public void setSidesVisible(boolean show) {
        if (leftRecyclerView != null) {
            // INVISIBLE keeps both lists' space in the layout, so the screen does not shift when
            // stars are hidden.
            leftRecyclerView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        if (rightRecyclerView != null) {
            rightRecyclerView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
