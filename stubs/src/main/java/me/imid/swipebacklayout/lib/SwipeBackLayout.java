// Stand-in for SwipeBackLayout of SwipeBackLayout (me.imid.swipebacklayout): wraps an activity's content; a drag
// from the left edge moves the content aside and, past a third of the width, finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    /**
     * The library's default threshold is 0.3 of the width, not a third.
     */
    private static final float SCROLL_THRESHOLD = 1 / 3f;

    private final int edgeSize;
    private Activity activity;
    private View contentView;
    private boolean enable = true;
    private boolean dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable || contentView == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = downX <= edgeSize;
        }
        return dragging && event.getAction() == MotionEvent.ACTION_MOVE && event.getX() > downX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || !dragging || contentView == null) {
            return super.onTouchEvent(event);
        }
        float offset = Math.max(0, event.getX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Here the content jumps off-screen and the activity finishes at once, and a fast
                // short fling never counts; the library animates the settle and also finishes on a
                // rightward fling.
                if (event.getAction() == MotionEvent.ACTION_UP && offset > getWidth() * SCROLL_THRESHOLD) {
                    contentView.setTranslationX(getWidth());
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else {
                    contentView.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
