/*
 * An abstract ListView that pages in items as the user scrolls, with subclasses supplying row
 * views, the row count, per-item cursors and the page loader. Reaching the last visible row starts
 * a LoadTask, which calls loadItems with the current page index, the cursor and a page size of 20
 * through ProgressTask, then hands the list back to appendData. appendData advances the page,
 * takes the new cursor from the last item, appends to items and refreshes the inner adapter; a
 * null or short page ends paging and drops the loading footer. reset clears this state so paging
 * restarts from page 0.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreListView<T> extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inner adapter that delegates the count and row views to the subclass, while getItem reads
     * items directly.
     */
    public MyAdapter adapter;
    protected Context context;
    /**
     * Every loaded page is appended here; each constructor creates it before init so it exists
     * when the adapter is attached.
     */
    protected List<T> items;

    /**
     * Builds the row for a position; MyAdapter.getView calls it for every row the list asks for.
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * Called from LoadTask.loadPage with the page index, the cursor of the last loaded item (0
     * before the first page) and a page size of 20; a null return ends paging as a failure.
     */
    public abstract List<T> loadItems(int page, int cursor, int count) throws Exception;

    public LoadMoreListView(Context context) {
        super(context);
        this.items = new ArrayList();
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.items = new ArrayList();
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.items = new ArrayList();
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27036, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        setOnScrollListener(this.scrollListener);
        // The footer row counts in totalItemCount, so while it is attached the end-of-list check
        // in onScroll sees at least one row.
        this.footerView = LayoutInflater.from(context).inflate(2131493152, null);
        addFooterView(this.footerView);
        this.adapter = new MyAdapter();
        setAdapter(this.adapter);
    }

    public class MyAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.widget.Adapter
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27045, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The count comes from getListItemCount rather than items.size(), so the subclass
            // decides how many rows show.
            return LoadMoreListView.this.getListItemCount();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27046, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return LoadMoreListView.this.items.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            // Every row reports id 0, so rows carry no distinguishing ids.
            return 0;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 27047, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            return LoadMoreListView.this.getItemView(position, convertView, parent);
        }
    }

    public abstract int getListItemCount();

    public class LoadTask extends ProgressTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadTask(Context context) {
            super(context, false);
        }

        @Override // com.prilavex.peiyin.task.ProgressTask
        public Object requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27044, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return loadPage();
        }

        @Override // com.prilavex.peiyin.task.ProgressTask
        public void notifyListener(Object o) {
            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 27043, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // The result object is cast to the page list; a null result passes through to
            // appendData and is handled there as a failure.
            deliverResult((List) o);
        }

        public List<T> loadPage() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27041, new Class[0], List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            // The page size 20 must match the threshold in appendData, which treats any shorter
            // page as the last one.
            return LoadMoreListView.this.loadItems(LoadMoreListView.this.pageIndex, LoadMoreListView.this.nextCursor, 20);
        }

        public void deliverResult(List<T> result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27042, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // reset sets loadTask to null without stopping the task, so a task started before
            // reset fails this identity check and its page is dropped instead of being mixed into
            // the new list.
            if (LoadMoreListView.this.loadTask != this) {
                return;
            }
            LoadMoreListView.this.appendData(result);
        }
    }

    // A null page means loading failed; a page shorter than 20 items is the last one
    private void appendData(List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27037, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // On failure the footer is removed and noMoreData blocks further loads until reset;
        // returning here skips notifyDataSetChanged and leaves items untouched.
        if (data == null) {
            this.noMoreData = true;
            this.loadPending = true;
            removeFooterView(this.footerView);
            return;
        } else {
            // Example: a full page of 20 at pageIndex 0 moves pageIndex to 1, takes nextCursor
            // from the 20th item, keeps the footer and appends, so the next scroll to the end
            // requests page 1 with that cursor.
            this.pageIndex++;
            // An empty page leaves nextCursor unchanged, and being shorter than 20 it still ends
            // paging below.
            if (data.size() > 0) {
                this.nextCursor = getCursor(data.get(data.size() - 1));
            }
            if (data.size() < 20) {
                this.noMoreData = true;
                removeFooterView(this.footerView);
            }
            this.items.addAll(data);
        }
        this.adapter.notifyDataSetChanged();
    }

    public abstract int getCursor(T item);

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.loadTask = null;
        this.pageIndex = 0;
        this.nextCursor = 0;
        this.noMoreData = false;
        this.loadPending = false;
        // When the footer was attached it is removed and re-added; when it was missing and the
        // list has no footers it is added back; when another footer remains it stays off.
        if (removeFooterView(this.footerView) || getFooterViewsCount() == 0) {
            addFooterView(this.footerView);
        }
        this.items.clear();
        // Reattaching the adapter redraws the emptied list; with only the footer visible, 0 + 1 ==
        // 1 in onScroll then starts loading page 0.
        setAdapter(this.adapter);
    }

    private int pageIndex;
    private int nextCursor;
    private View footerView;
    /**
     * onScroll starts a new task only when this is null or FINISHED, and deliverResult accepts
     * results only from the task stored here.
     */
    private AsyncTask<?, ?, ?> loadTask;
    private boolean loadPending;
    /**
     * Set once a page fails or comes back short; onScroll starts no load while it is true, and
     * only reset clears it.
     */
    private boolean noMoreData;
    private android.widget.AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.widget.AbsListView.OnScrollListener
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        // Starts loading the next page once the last row becomes visible
        @Override // android.widget.AbsListView.OnScrollListener
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 27040, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            } else if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                if (!LoadMoreListView.this.noMoreData) {
                    if (LoadMoreListView.this.loadTask == null || LoadMoreListView.this.loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                        LoadMoreListView listView = LoadMoreListView.this;
                        listView.loadTask = new LoadTask(listView.context).execute(new Void[0]);
                    }
                } else if (!LoadMoreListView.this.loadPending) {
                    LoadMoreListView.this.loadPending = true;
                }
            }
        }
    };
}
