/*
 * A RecyclerView whose scrolling can be switched on and off with setCanScroll. While canScroll is
 * false, it neither intercepts nor consumes touch events, so touches go to its children and
 * dragging does not scroll it.
 */
package refactor.business.dub.dubbing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 对于上下滑动冲突 写自己的recyclerView 来看情况需不需要滑动了
 */

public class DubRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubRecyclerView(Context context) {
        super(context);
    }

    public DubRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DubRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to true, so the view acts as a plain RecyclerView until setCanScroll(false) is
     * called.
     */
    private boolean canScroll = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31086, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (canScroll) {
            return super.onInterceptTouchEvent(e);
        }
        // Not intercepting leaves the gesture with the touched child instead of this list.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 31087, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (canScroll) {
            return super.onTouchEvent(e);
        }
        // Returning false here means the list does not consume the event, so no drag scrolling
        // starts.
        return false;
    }

    /**
     * The change applies from the next touch event onward; touch handling is checked on each
     * event.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
