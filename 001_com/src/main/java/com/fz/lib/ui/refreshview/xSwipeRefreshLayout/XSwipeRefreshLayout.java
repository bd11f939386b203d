/*
 * Adapts the androidx SwipeRefreshLayout to RefreshLayoutInterface. getSelf exposes the layout as
 * its own ViewGroup, and setRefreshEnable maps onto setEnabled. The interface's refresh listener
 * is wrapped in a SwipeRefreshLayout listener that forwards each refresh. The enable setter, the
 * listener setter and the wrapper's onRefresh each let PatchProxy take over the call first.
 */
package com.fz.lib.ui.refreshview.xSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XSwipeRefreshLayout extends SwipeRefreshLayout implements RefreshLayoutInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewGroup getSelf() {
        return this;
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1598, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A disabled SwipeRefreshLayout does not react to the pull gesture, so false turns
        // swipe-to-refresh off.
        this.setEnabled(enable);
    }

    @Override
    public void setOnRefreshListener(final RefreshLayoutInterface.OnRefreshListener onRefreshListener) {
        if (PatchProxy.proxy(new Object[]{onRefreshListener}, this, changeQuickRedirect, false, 1597, new Class[]{RefreshLayoutInterface.OnRefreshListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The anonymous SwipeRefreshLayout.OnRefreshListener selects the inherited superclass
        // overload, not this method, so there is no recursion; each call replaces the previously
        // installed wrapper.
        this.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1599, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A null interface listener still installs a wrapper, which then does nothing on
                // refresh.
                if (onRefreshListener != null) onRefreshListener.onRefresh();
            }
        });
    }
}
