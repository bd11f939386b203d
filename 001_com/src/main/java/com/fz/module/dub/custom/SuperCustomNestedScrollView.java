/*
 * Scrolls a header and a content area as one vertical unit, collapsing the header before any
 * nested child may scroll, then handing leftover fling momentum to a RecyclerView inside the
 * content. onFinishInflate captures the two areas, onMeasure sizes the content to the viewport,
 * and onNestedPreScroll takes drags toward the bottom while the header still shows. fling records
 * the starting velocity and clears scrollDistance; the scroll listener adds each step to
 * scrollDistance and, when the bottom is reached, settleFling compares the fling's expected travel
 * with what was already scrolled and flings the inner list with the rest. The overridden and
 * private methods return early when PatchProxy reports the call as supported.
 */
package com.fz.module.dub.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class SuperCustomNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * First child of the single direct child; its measured height is how far this view scrolls by
     * itself before nested scrolls pass through.
     */
    ViewGroup header;
    /**
     * Second child of the direct child; onMeasure gives it this view's height and settleFling
     * searches it for a RecyclerView.
     */
    ViewGroup content;
    /**
     * 计算 fling 距离
     */
    FlingHelper flingHelper;

    /**
     * Notified on every scroll change of this view, only from API 23 up, since the listener is
     * registered only there.
     */
    public interface OnScrollCallback {
        void onScroll();
    }

    public SuperCustomNestedScrollView(Context context) {
        this(context, null);
    }

    public SuperCustomNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 滑动
     */
    int flingVelocity;
    /**
     * 滚动距离
     */
    int scrollDistance;

    // 滑动回调
    private OnScrollCallback scrollCallback;

    public SuperCustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    public void setScrollCallback(OnScrollCallback callback) {
        scrollCallback = callback;
    }

    @Override
    public void fling(int velocityY) {
        if (PatchProxy.proxy(new Object[]{velocityY}, this, changeQuickRedirect, false, 4078, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts a new count, so scrollDistance holds only the scrolling done after this fling
        // begins.
        scrollDistance = 0;
        super.fling(velocityY);
        // A fling toward the top (velocity zero or below) stores 0, which makes settleFling hand
        // nothing on.
        if (velocityY <= 0) {
            flingVelocity = 0;
        } else {
            flingVelocity = velocityY;
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout must be one ViewGroup child holding the header at index 0 and the content at
        // index 1, both ViewGroups; any other shape fails with a cast or null error here.
        super.onFinishInflate();
        // 头布局
        header = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0);
        // 内容布局
        content = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 4076, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content is made exactly as tall as this view, so once the header has scrolled off it
        // fills the viewport; setLayoutParams requests another layout pass to apply the height.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = getMeasuredHeight();
        content.setLayoutParams(params);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, 4077, new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // dy > 0 scrolls toward the bottom, and while scrollY is below the header height part of
        // the header still shows. Example: header 300, scrollY 120, dy 40 gives true.
        boolean hiddenTop = dy > 0 && getScrollY() < header.getMeasuredHeight();
        if (hiddenTop) {
            // This view takes the whole dy and reports it consumed, so the target does not scroll
            // until the header is gone.
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    /**
     * 将剩余的 fling 交给内部可滑动的 RecyclerView
     */
    private void settleFling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (flingVelocity != 0) {
            // Example: if the velocity maps to 1200 px and 400 px were already scrolled, the
            // remaining 800 px go to getFlingDuration and its result to the RecyclerView's fling.
            double flingDistance = flingHelper.getFlingDistance(flingVelocity);
            if (flingDistance > scrollDistance) {
                RecyclerView recyclerView = findScrollableRecyclerView(content);
                if (recyclerView != null) {
                    int flingDuration = flingHelper.getFlingDuration(flingDistance - scrollDistance);
                    recyclerView.fling(0, flingDuration);
                }
            }
        }
        // Reset whether or not anything was handed on, so a later bottom hit without a new fling
        // does nothing.
        scrollDistance = 0;
        flingVelocity = 0;
    }

    /**
     * 监听滚动，滑到底部时将剩余的 fling 交给内部的 RecyclerView
     */
    private void initScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        flingHelper = new FlingHelper(getContext());
        // View.setOnScrollChangeListener exists from API 23; below that neither the callback nor
        // settleFling ever runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (PatchProxy.proxy(new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, changeQuickRedirect, false, 4081, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (scrollCallback != null) {
                        scrollCallback.onScroll();
                    }
                    // Equality with the child height minus the viewport height means this view has
                    // reached its bottom scroll limit.
                    if (scrollY == getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        settleFling();
                    }
                    // Signed sum of the step deltas since the last fling or settle.
                    scrollDistance += scrollY - oldScrollY;
                }
            });
        }
    }

    /**
     * 查找是否有能继续滑动的RecyclerView
     */
    private RecyclerView findScrollableRecyclerView(ViewGroup group) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 4079, new Class[]{ViewGroup.class}, RecyclerView.class);
        if (proxyResult.isSupported) {
            return (RecyclerView) proxyResult.result;
        }
        // Depth-first over the tree; a RecyclerView that cannot scroll vertically is still
        // searched as a ViewGroup, and null comes back when none is found.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                // requireNonNull throws NullPointerException for a RecyclerView that has no layout
                // manager.
                if (Objects.requireNonNull(((RecyclerView) child).getLayoutManager()).canScrollVertically()) {
                    return (RecyclerView) child;
                }
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                RecyclerView result = findScrollableRecyclerView((ViewGroup) group.getChildAt(i));
                if (result != null) {
                    if (Objects.requireNonNull(result.getLayoutManager()).canScrollVertically()) {
                        return result;
                    }
                }
            }
        }
        return null;
    }
}
