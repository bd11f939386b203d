/*
 * Shows adapter items in one horizontally scrolling row and creates only the item views that cover
 * the visible width. Touches feed a GestureDetector, whose scroll and fling callbacks move scrollX
 * (flings through a Scroller) and request layout. onLayout turns the change since the previous
 * pass into an offset dx, moves children pushed past either edge into a recycler, adds adapter
 * items on both sides, and places the children. firstPosition, lastPosition and leftOffset carry
 * the visible window between passes. init resets them when the adapter is set, invalidated or
 * changed.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontialListView extends AdapterView {
    /**
     * Static, so shared by all instances; every PatchProxy.proxy call in this class is handed this
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ListAdapter adapter;
    // current scroll position
    protected int scrollX = 0;
    // scroll position of the previous layout pass
    protected int lastScrollX;
    // adapter position just before the first visible child
    private int firstPosition = -1;
    // adapter position just after the last visible child
    private int lastPosition = 0;
    /**
     * Replaced by init on every reset, which drops any running fling; onLayout reads its current x
     * while a fling animates.
     */
    protected Scroller scroller;
    /**
     * Stays at Integer.MAX_VALUE until fillRight places the last adapter item, so until then only
     * the clamp at 0 limits scrolling.
     */
    private int maxScrollX = Integer.MAX_VALUE;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemSelectedListener itemSelectedListener;
    /**
     * Also rebuilt by init, bound to gestureListener.
     */
    private GestureDetector gestureDetector;
    // left edge of the first visible child
    private int leftOffset = 0;
    // detached views kept for reuse by the adapter
    private Queue<View> recycler = new LinkedList<View>();
    /**
     * Set by the observer and consumed by the next onLayout, which rebuilds the children but keeps
     * the scroll position.
     */
    private boolean dataChanged = false;
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChanged() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27029, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Written under the view's monitor, the same lock the synchronized onLayout holds
            // while it reads and clears the flag.
            synchronized (HorizontialListView.this) {
                dataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27030, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            // Unlike onChanged, this resets the scroll position to 0 and starts again from the
            // first item.
            reload();
            invalidate();
            requestLayout();
        }
    };
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onDown(MotionEvent e) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 27032, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                // stopFling returns true, so the detector reports ACTION_DOWN as handled and the
                // rest of the gesture keeps arriving here.
                return stopFling(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 27033, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                return flingScroll(e1, e2, velocityX, velocityY);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 27034, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                synchronized (HorizontialListView.this) {
                    // distanceX is positive when the finger moves left, so dragging 30 px left
                    // raises scrollX from 100 to 130 and the next layout pass shifts the children
                    // by dx = -30.
                    scrollX += (int) distanceX;
                }
                requestLayout();

                return true;
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 27035, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                // Hit test over the visible children; the adapter position is firstPosition + 1 +
                // i because firstPosition sits just before the first child, so firstPosition 4 and
                // i 2 give item 7. Only the first child containing the tap is reported.
                Rect viewRect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int left = child.getLeft();
                    int right = child.getRight();
                    int top = child.getTop();
                    int bottom = child.getBottom();
                    viewRect.set(left, top, right, bottom);
                    if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(HorizontialListView.this, child, firstPosition + 1 + i, adapter.getItemId(firstPosition + 1 + i));
                        if (itemSelectedListener != null)
                            itemSelectedListener.onItemSelected(HorizontialListView.this, child, firstPosition + 1 + i, adapter.getItemId(firstPosition + 1 + i));
                        break;
                    }

                }
                // Reports the tap as consumed even when it falls between or outside children.
                return true;
            }
        }
    };

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets up the scroller and gesture detector that dispatchTouchEvent and onLayout use.
        init();
    }

    @Override
    public Adapter getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27027, new Class[]{}, Adapter.class);
        if (result.isSupported) {
            return (Adapter) result.result;
        } else {
            return getListAdapter();
        }
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 27026, new Class[]{Adapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument must be a ListAdapter, or the cast throws ClassCastException.
        this.setAdapter((ListAdapter) adapter);
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 27023, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Every event goes only to the gesture detector, never to super.dispatchTouchEvent, so
            // children never get touches; taps reach the listeners through onSingleTapConfirmed
            // instead.
            boolean handled = gestureDetector.onTouchEvent(ev);
            return handled;
        }
    }

    @Override
    public synchronized void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 27016, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);

        if (adapter == null) {
            return;
        }
        // Rebuilds from item 0 but restores the previous offset: init zeroes lastScrollX, so with
        // an old lastScrollX of 500 the pass gets dx = 0 - 500 = -500. fillRight then adds items
        // until their right edge passes 500 plus the width, and layoutChildren shifts them left by
        // 500.
        if (dataChanged) {
            int oldScrollX = lastScrollX;
            init();
            removeAllViewsInLayout();
            scrollX = oldScrollX;
            dataChanged = false;
        }
        // Returns true while a fling is animating, in which case the fling's position replaces
        // scrollX.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }
        // Clamping also ends the fling, so it does not keep pushing past the start or end.
        if (scrollX < 0) {
            scrollX = 0;
            scroller.forceFinished(true);
        }
        if (scrollX > maxScrollX) {
            scrollX = maxScrollX;
            scroller.forceFinished(true);
        }
        // Positive scrollX growth gives a negative dx, which moves children left; e.g. lastScrollX
        // 100 and scrollX 130 give dx = -30.
        int dx = lastScrollX - scrollX;
        // drop children that scrolled out of view
        removeOffscreenChildren(dx);
        // fill the empty space on both sides
        fillList(dx);
        // position the remaining children
        layoutChildren(dx);
        // Must follow the three steps above, which all measure against the previous pass's
        // coordinates.
        lastScrollX = scrollX;
        // keep laying out while a fling is running
        if (!scroller.isFinished()) {
            // Each pass posts another layout request until the scroller finishes, which advances
            // the fling frame by frame.
            post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27031, new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    requestLayout();
                }
            });
        }
    }


    private synchronized void reload() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27014, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        init();
        // Clears children without recycling them, so the next fill gets fresh views from the
        // adapter.
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * Removes views that should be offscreen.
     */
    private void removeOffscreenChildren(int dx) {
        if (PatchProxy.proxy(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, 27020, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Leading children whose right edge, after the shift, is at or left of 0 are recycled;
        // leftOffset grows by each removed width so the new first child keeps its place. Removing
        // a 200 px child moves leftOffset from -150 to 50.
        View firstChild = getChildAt(0);
        while (firstChild != null && firstChild.getRight() + dx <= 0) {
            leftOffset += firstChild.getMeasuredWidth();
            recycler.offer(firstChild);
            removeViewInLayout(firstChild);
            firstPosition++;

            firstChild = getChildAt(0);
        }

        View lastChild = getChildAt(getChildCount() - 1);
        // Trailing children whose left edge, after the shift, reaches the width or beyond are
        // recycled, and lastPosition steps back so fillRight can add them again later.
        while (lastChild != null && lastChild.getLeft() + dx >= getWidth()) {
            recycler.offer(lastChild);
            removeViewInLayout(lastChild);
            lastPosition--;

            lastChild = getChildAt(getChildCount() - 1);
        }
    }

    public ListAdapter getListAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 27013, new Class[]{ListAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter != null) {
            // Detaches the observer from the old adapter so its changes no longer trigger layouts
            // here.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        // Always starts the new adapter from item 0 at scroll 0.
        reload();

    }

    private synchronized void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 27012, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // -1 and 0 are the exclusive bounds of an empty window, so the next fillRight starts at
        // item 0 and fillLeft adds nothing.
        firstPosition = -1;
        lastPosition = 0;
        leftOffset = 0;
        lastScrollX = 0;
        scrollX = 0;
        maxScrollX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    /**
     * Adds views on the right until the visible width is filled,
     * reusing views from the recycler.
     *
     * @param rightEdge right edge of the last child
     * @param dx        scroll distance of this layout pass
     */
    private void fillRight(int rightEdge, int dx) {
        if (PatchProxy.proxy(new Object[]{new Integer(rightEdge), new Integer(dx)}, this, changeQuickRedirect, false, 27018, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Edges here are in the previous pass's coordinates, so dx is added before comparing with
        // the width; the loop also stops at the end of the adapter.
        while (rightEdge + dx < getWidth() && lastPosition < adapter.getCount()) {

            // poll returns null when the recycler is empty, leaving the adapter to create a new
            // view.
            View newRightChild = adapter.getView(lastPosition, recycler.poll(), this);
            addChildInLayout(newRightChild, -1);
            rightEdge += newRightChild.getMeasuredWidth();

            if (lastPosition == adapter.getCount() - 1) {
                // the last item is placed, so the scroll range is known
                maxScrollX = Math.max(0, lastScrollX + rightEdge - getWidth());
            }
            lastPosition++;
        }
    }

    /**
     * Adds a child at the given index and measures it.
     */
    private void addChildInLayout(View child, int position) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(position)}, this, changeQuickRedirect, false, 27015, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Children without their own params fill the list in both directions, though measuring
            // below still caps them at the list's size.
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
        }
        // The final true lets the child be added during layout without requesting another layout.
        addViewInLayout(child, position, params, true);
        // AT_MOST keeps each child no wider or taller than the list itself.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    /**
     * Lays the children out side by side, starting at the left offset.
     */
    private void layoutChildren(int dx) {
        if (PatchProxy.proxy(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, 27021, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Children are placed left to right from the first child's edge after the shift, and
        // leftOffset keeps that shifted edge for the next pass.
        int childLeft = leftOffset + dx;
        if (getChildCount() > 0) {
            leftOffset += dx;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childRight = childLeft + childWidth;
                // Every child is top-aligned at 0 with its measured height.
                child.layout(childLeft, 0, childRight, child.getMeasuredHeight());

                childLeft = childRight;
            }
        }
    }

    /**
     * Fills the empty space on the right and then on the left.
     */
    private void fillList(int dx) {
        if (PatchProxy.proxy(new Object[]{new Integer(dx)}, this, changeQuickRedirect, false, 27017, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Right is filled before left; with no children both edges start at 0.
        View lastChild = getChildAt(getChildCount() - 1);
        int lastChildRight = 0;
        if (lastChild != null) {
            lastChildRight = lastChild.getRight();
        }
        fillRight(lastChildRight, dx);

        View firstChild = getChildAt(0);
        int firstChildLeft = 0;
        if (firstChild != null) {
            firstChildLeft = firstChild.getLeft();
        }
        fillLeft(firstChildLeft, dx);
    }

    /**
     * Adds views on the left while there is space and earlier items remain,
     * reusing views from the recycler.
     *
     * @param leftEdge left edge of the first child
     * @param dx       scroll distance of this layout pass
     */
    private void fillLeft(int leftEdge, int dx) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftEdge), new Integer(dx)}, this, changeQuickRedirect, false, 27019, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adds earlier items while the shifted left edge is still inside the view and
        // firstPosition has not gone below 0.
        while (leftEdge + dx > 0 && firstPosition >= 0) {
            View newLeftChild = adapter.getView(firstPosition, recycler.poll(), this);
            addChildInLayout(newLeftChild, 0);
            leftEdge -= newLeftChild.getMeasuredWidth();
            firstPosition--;
            // Moves the start point left by the new child's width so layoutChildren places it
            // before the existing children.
            leftOffset -= newLeftChild.getMeasuredWidth();
        }
    }

    public boolean flingScroll(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 27024, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            synchronized (HorizontialListView.this) {
                // Velocity is negated because a leftward swipe must raise scrollX; the fling is
                // bounded by 0 and whatever maxScrollX is at that moment.
                scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
            }
            requestLayout();

            return true;
        }
    }

    public boolean stopFling(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 27025, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Ends any fling at once, so a touch down stops the row where it is.
            scroller.forceFinished(true);
            return true;
        }
    }

}
