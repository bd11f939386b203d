package refactor.common.baseUi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout behavior that turns the fling velocity to match the last scroll direction.
 * When flinging toward the top of a RecyclerView, the fling counts as consumed
 * unless the first visible child sits at the very top.
 */

public final class FZFlingBehavior extends AppBarLayout.Behavior {

    /**
     * True when the last pre-scroll dy was positive. A dy of 0 counts as not down.
     */
    private boolean scrollingDown;

    public FZFlingBehavior() {
        super();
    }

    public FZFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Forces the fling sign to match the last scroll direction. For example, 1200 after a
        // negative dy becomes -1200.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = velocityY * -1;
        }

        // For a RecyclerView being flung with negative velocity, the fling counts as consumed
        // unless the first attached child's top is exactly 0. For example, top -30 means consumed.
        // With no children, the incoming flag is kept.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            if (firstChild != null) {
                consumed = firstChild.getTop() != 0;
            }
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
