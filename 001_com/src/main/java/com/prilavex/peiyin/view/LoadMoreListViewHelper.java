/*
 * Adds scroll-driven paging to an existing ListView by composition instead of subclassing. The
 * constructor attaches a loading footer, an adapter built from the view provider, whose item list
 * this helper fills, and a scroll listener. When the last row is visible and no load is running,
 * LoadTask calls the ILoadMore loader on a background thread with pageIndex, nextCursor and a page
 * size of 10, and onDataLoaded on the main thread appends the page, moves the cursor and reports
 * emptiness to the loader. The scroll listener also forwards to optional callbacks and a hint
 * view, each skipped when null, and reset restarts from page 0.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.model.CommentWrapper;
import com.prilavex.peiyin.util.ExceptionUtils;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.prilavex.peiyin.view.adapter.BaseListAdapterWithGetViewInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LoadMoreListViewHelper<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseListAdapter<T> adapter;
    private CommentListInterface commentListener;
    protected Context context;
    private String errorMessage;
    private View footerView;
    private HideHeadView headHider;
    private TextView hintView;
    private boolean firstLoad = true;
    /**
     * Set from adapter.getItems(); onDataLoaded appends to it and reset clears it before the
     * adapter is reattached.
     */
    public List<T> items;
    protected ILoadMore<T> loader;
    /**
     * Last started load; reset cancels it, and onScroll starts another only when it is null or
     * FINISHED.
     */
    private AsyncTask<?, ?, ?> loadTask;
    protected ListView listView;
    /**
     * Set after a failed or short page; while true, reaching the end starts no load until reset.
     */
    private boolean noMoreData = false;
    /**
     * Cursor of the last loaded item from loader.getCursor, 0 before the first page, widened to
     * long when passed to loadItems.
     */
    private int nextCursor;
    private boolean pendingScroll;
    private int pageIndex;
    private OnScrollListen scrollListener;
    private AbsListView.OnScrollListener scrollListener2 = new AbsListView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        // Notifies listeners, toggles the hint view and loads the next page at the end of the list
        @Override // android.widget.AbsListView.OnScrollListener
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 27056, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // These callbacks run on every scroll event before the paging check, so they fire
            // whether or not a load starts.
            if (LoadMoreListViewHelper.this.scrollListener != null) {
                LoadMoreListViewHelper.this.scrollListener.onScrolled();
            }
            if (LoadMoreListViewHelper.this.headHider != null) {
                LoadMoreListViewHelper.this.headHider.onScrolled(firstVisibleItem);
            }
            if (LoadMoreListViewHelper.this.hintView != null) {
                // The hint shows once the first row has scrolled off the top.
                if (firstVisibleItem >= 1) {
                    LoadMoreListViewHelper.this.hintView.setVisibility(View.VISIBLE);
                } else {
                    LoadMoreListViewHelper.this.hintView.setVisibility(View.GONE);
                }
            }
            // The footer counts in totalItemCount, so with no items and the footer showing, 0 + 1
            // == 1 triggers the first load.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (!LoadMoreListViewHelper.this.noMoreData) {
                    // A FINISHED task can be replaced, while a pending or running one blocks
                    // duplicate loads as scroll events keep arriving.
                    if (LoadMoreListViewHelper.this.loadTask == null || LoadMoreListViewHelper.this.loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                        LoadMoreListViewHelper helper = LoadMoreListViewHelper.this;
                        helper.loadTask = new LoadTask().execute(new Void[0]);
                    }
                } else if (!LoadMoreListViewHelper.this.pendingScroll) {
                    LoadMoreListViewHelper.this.pendingScroll = true;
                }
            }
        }
    };
    protected BaseListAdapterWithGetViewInterface.GetCountAndView<T> viewProvider;

    public interface ILoadMore<T> {
        /**
         * Maps an item to the cursor sent with the next request; called on the last item of every
         * non-empty page.
         */
        int getCursor(T item);

        /**
         * Called on a background thread with the page index, the last cursor and a page size of
         * 10; an exception becomes a toast and ends paging, and a list shorter than 10 is treated
         * as the last page.
         */
        List<T> loadItems(int page, long cursor, int count) throws Exception;

        /**
         * Receives true after a failed load; after a page is added it receives whether the
         * accumulated list is empty.
         */
        void setEmpty(boolean empty);
    }

    public interface OnScrollListen {
        void onScrolled();
    }

    public LoadMoreListViewHelper(Context context, BaseListAdapterWithGetViewInterface.GetCountAndView<T> viewProvider, ILoadMore<T> loader, ListView listView) {
        this.context = context;
        this.listView = listView;
        this.viewProvider = viewProvider;
        this.loader = loader;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.footerView = LayoutInflater.from(this.context).inflate(2131493152, null);
        this.listView.addFooterView(this.footerView);
        BaseListAdapterWithGetViewInterface.GetCountAndView<T> provider = this.viewProvider;
        if (provider != null) {
            this.adapter = new BaseListAdapterWithGetViewInterface<>(provider);
        }
        this.items = this.adapter.getItems();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnScrollListener(this.scrollListener2);
    }

    public class LoadTask extends AsyncTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LoadTask() {
        }

        public List<T> doLoad(Void... params) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 27058, new Class[]{Void[].class}, List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            try {
                // The log shows the page, cursor and fixed size 10 used in the call below.
                CLog.log("LoadTask", "doInBackground 1 " + LoadMoreListViewHelper.this.pageIndex + " " + LoadMoreListViewHelper.this.nextCursor + " 10");
                return LoadMoreListViewHelper.this.loader.loadItems(LoadMoreListViewHelper.this.pageIndex, LoadMoreListViewHelper.this.nextCursor, 10);
            } catch (Exception e) {
                CLog.log("LoadTask", "doInBackground 2 error " + e);
                e.printStackTrace();
                LoadMoreListViewHelper.this.errorMessage = ExceptionUtils.getErrorMessage(e);
                return null;
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 27061, new Class[]{Object[].class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // AsyncTask hands its untyped parameters here; execute is called with an empty Void
            // array.
            return doLoad((Void[]) objects);
        }

        @Override
        public void onPostExecute(Object o) {
            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 27060, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Runs on the main thread; the raw result is cast back to the page list, null
            // included.
            deliverResult((List) o);
        }

        public void deliverResult(List<T> result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27059, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onPostExecute(result);
            // There is no check that this is the current task; reset cancels the old one instead,
            // and a cancelled AsyncTask does not reach onPostExecute.
            LoadMoreListViewHelper.this.onDataLoaded(result);
        }
    }

    // A null page means loading failed; a page shorter than 10 items is the last one
    private void onDataLoaded(List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27049, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CLog.log("LoadTask", "OnLoadFinished" + data);
        if (data == null) {
            // The toast uses the last message stored by doLoad; with none stored, nothing is
            // shown.
            String message = this.errorMessage;
            if (message != null) {
                ToastUtils.show(this.context, message);
            }
            this.noMoreData = true;
            this.pendingScroll = true;
            ILoadMore<T> loader = this.loader;
            if (loader != null) {
                loader.setEmpty(true);
            }
            this.listView.removeFooterView(this.footerView);
            return;
        }
        if (data.size() > 0) {
            // The page is passed unchecked as a comment list, so this listener fits only lists
            // whose items are CommentWrapper.
            CommentListInterface listener = this.commentListener;
            if (listener != null) {
                listener.onCommentsLoaded((List) data);
            }
        }
        // Example: a page of 10 at pageIndex 2 moves pageIndex to 3, takes nextCursor from the
        // 10th item and keeps the footer; a page of 4 does the same but also sets noMoreData and
        // removes the footer.
        this.pageIndex++;
        if (data.size() > 0) {
            if (this.firstLoad) {
                this.firstLoad = false;
            }
            this.nextCursor = this.loader.getCursor(data.get(data.size() - 1));
        }
        if (data.size() < 10) {
            this.noMoreData = true;
            this.listView.removeFooterView(this.footerView);
        }
        // Items are appended before setEmpty, so the emptiness check counts this page.
        this.items.addAll(data);
        ILoadMore<T> loader = this.loader;
        if (loader != null) {
            loader.setEmpty(this.items.size() == 0);
        }
        this.adapter.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public interface HideHeadView {
        void onScrolled(int firstVisibleItem);
    }

    public interface CommentListInterface {
        void onCommentsLoaded(List<CommentWrapper> list);
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.pageIndex = 0;
        this.nextCursor = 0;
        this.noMoreData = false;
        this.firstLoad = true;
        this.pendingScroll = false;
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
        // When the footer was attached it is removed and re-added; when it was missing and the
        // list has no footers it is added; otherwise it stays off.
        if (this.listView.removeFooterView(this.footerView) || this.listView.getFooterViewsCount() == 0) {
            this.listView.addFooterView(this.footerView);
        }
        this.items.clear();
        // Reattaching the adapter redraws the emptied list, and with only the footer visible the
        // next scroll event starts loading page 0.
        this.listView.setAdapter(this.adapter);
    }
}
