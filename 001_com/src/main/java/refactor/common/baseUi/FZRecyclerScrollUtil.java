/*
 * Brings a list position to the top of a RecyclerView, either at once or animated; lists without a
 * LinearLayoutManager only get scrollToPosition. A target at or above the first visible row is
 * scrolled to directly. A visible target is moved by its child's top offset. A target below the
 * screen is scrolled into view with move set, and the owner must forward its scroll listener's
 * events to onScrolled and onScrollStateChanged so the final shift can happen.
 */
package refactor.common.baseUi;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list so that a position ends at its top. A position below the visible items is first
 * brought into view; the scroll events passed to onScrolled / onScrollStateChanged then finish
 * the move.
 */
public class FZRecyclerScrollUtil {

    /**
     * Set while a target below the screen still has to be shifted to the top.
     */
    private boolean move;
    private boolean smooth;
    private int targetPosition;

    public void scrollToPosition(int position, RecyclerView recyclerView) {
        scrollTo(position, recyclerView, false);
    }

    public void scrollTo(int position, RecyclerView recyclerView, boolean smooth) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            recyclerView.scrollToPosition(position);
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        this.smooth = smooth;
        // scrollToPosition already puts a row that lies above the screen at the top.
        if (position <= first) {
            if (smooth) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        } else if (position <= last) {
            // Children are counted from the first visible position: with first 3 and position 5,
            // child 2 is the target, and its top is the distance to scroll.
            int top = recyclerView.getChildAt(position - first).getTop();
            if (smooth) {
                recyclerView.smoothScrollBy(0, top);
            } else {
                recyclerView.scrollBy(0, top);
            }
        } else {
            // scrollToPosition only brings this row in at the bottom, so the second step is kept
            // for later.
            targetPosition = position;
            move = true;
            if (smooth) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    public void onScrolled(RecyclerView recyclerView) {
        // Without animation, the first scroll callback after the jump finishes the move.
        if (move && !smooth) {
            move = false;
            scrollTargetToTop(recyclerView);
        }
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With animation, the shift waits until the scroll comes to rest.
        if (move && smooth && newState == RecyclerView.SCROLL_STATE_IDLE) {
            move = false;
            scrollTargetToTop(recyclerView);
        }
    }

    private void scrollTargetToTop(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int n = targetPosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // If the target is not laid out among the children, nothing more happens.
        if (n >= 0 && n < recyclerView.getChildCount()) {
            int top = recyclerView.getChildAt(n).getTop();
            if (smooth) {
                recyclerView.smoothScrollBy(0, top);
            } else {
                recyclerView.scrollBy(0, top);
            }
        }
    }
}
