/*
 * Builds the list's refresh layout as an XSwipeRefreshLayout on the view's own context and keeps
 * it in a field. Callers that need SwipeRefreshLayout methods can then fetch it back typed,
 * instead of through RefreshLayoutInterface.
 */
package com.fz.lib.ui.refreshview.xSwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.fz.lib.ui.refreshview.base.BaseRefreshListView;
import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SwipeRefreshListView extends BaseRefreshListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private XSwipeRefreshLayout refreshLayout;

    public SwipeRefreshListView(Context context) {
        super(context);
    }

    @Override
    public RefreshLayoutInterface createRefreshLayout() {
        // A supported PatchProxy result is returned in place of the body, so in that case no
        // layout is stored here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1595, new Class[0], RefreshLayoutInterface.class);
        if (result.isSupported) {
            return (RefreshLayoutInterface) result.result;
        }
        refreshLayout = new XSwipeRefreshLayout(getContext());
        return refreshLayout;
    }

    /**
     * Null until createRefreshLayout has run its own body; it then returns the very instance that
     * method handed out.
     */
    public XSwipeRefreshLayout getXSwipeRefreshLayout() {
        return refreshLayout;
    }


    public SwipeRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
