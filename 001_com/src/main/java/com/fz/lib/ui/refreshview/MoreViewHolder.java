/*
 * Abstract list footer holder that implements ILoadMoreView by writing a state code into one
 * shared LoadMore object and re-binding it through bindData. Subclasses decide how each code
 * looks.
 */
package com.fz.lib.ui.refreshview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class MoreViewHolder extends BaseViewHolder<MoreViewHolder.LoadMore> implements ILoadMoreView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor and reused for every state change.
     */
    protected LoadMore loadMore;

    public static class LoadMore {
        // 1 loading, 2 no more, 3 error, 4 hidden
        public int state;
    }

    public MoreViewHolder() {
        this.loadMore = new LoadMore();
    }

    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1514, new Class[0], Void.TYPE).isSupported) {
            this.loadMore.state = 3;
            // Always binds at position 0, whatever the holder's adapter position is.
            bindData(this.loadMore, 0);
        }
    }

    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1512, new Class[0], Void.TYPE).isSupported) {
            this.loadMore.state = 1;
            bindData(this.loadMore, 0);
        }
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1515, new Class[0], Void.TYPE).isSupported) {
            this.loadMore.state = 4;
            bindData(this.loadMore, 0);
        }
    }

    public void showNoMore() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1513, new Class[0], Void.TYPE).isSupported) {
            this.loadMore.state = 2;
            bindData(this.loadMore, 0);
        }
    }
}
