/*
 * Builds a pull-to-refresh list screen from an inflated layout and pages data into a
 * BaseListAdapter through a caller-supplied IHepler. Each load is a LoadTask: onPreExecute shows
 * the list, plus the progress bar on the first load, requestData calls loadPage with the current
 * pageIndex, cursor and pageSize, and onPostExecute hands the list to handleResult. handleResult
 * clears or appends to the adapter, advances pageIndex, takes the next cursor from the last item,
 * and shows or removes the loading footer. Through noMoreData, that footer state decides whether
 * reaching the bottom in onScroll starts another page. Pull-to-refresh and reload reset the paging
 * and set refreshing so that the next result replaces the list.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshListViewLayoutHelper2<T> implements AbsListView.OnScrollListener {
    /**
     * Static hook handed to PatchProxy.proxy; when its result isSupported, that result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseListAdapter<T> adapter;
    /**
     * Counts the non-empty pages received since the last reset; 0 means the next result is the
     * first page, which clears the adapter and fires the page-0 callbacks.
     */
    private int pageIndex;
    /**
     * Value getCursor returned for the last item of the latest non-empty page, passed back to
     * loadPage for the next page.
     */
    private int cursor;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private View statusView;
    /**
     * Inflated once and reused; setFooterShown adds it when a full page arrives and removes it
     * otherwise.
     */
    private View loadingFooter;
    /**
     * End-of-list footer, added after an empty page from scrolling and removed on pull-to-refresh.
     */
    private View noMoreView;
    private ProgressBar progressBar;
    private IResuleSuccess successCallback;
    /**
     * Set by reload and onRefresh when they start a load; handleResult clears it only after a
     * non-empty result that arrives after the first load.
     */
    private boolean refreshing;
    private IHepler<T> dataHelper;
    /**
     * Defaults to 10 unless the four-argument constructor sets it; a page with at least this many
     * items is taken to mean more may follow.
     */
    private int pageSize = 10;
    /**
     * Once reload sets it, every later empty result switches the status panel to the no-new-data
     * text and icon.
     */
    private boolean showEmptyHint = false;
    /**
     * Latest load task; reload, onRefresh and loadIfNeeded start a new one only when
     * TaskUtils.isIdle accepts it, and onScroll only when it is null or FINISHED.
     */
    public AsyncTask<?, ?, ?> loadTask;
    private List<PullToRefreshBase.OnRefreshListener> refreshListeners;
    /**
     * Set by showError so that handleResult does not replace the error text with the generic empty
     * text.
     */
    private boolean messageShown;
    /**
     * Running total of the counts passed to addHeader.
     */
    private int headerCount;
    /**
     * Starts true so that scrolling starts no load before a first result has shown a full page;
     * setFooterShown keeps it in step with the loading footer.
     */
    public boolean noMoreData = true;
    private View rootView;
    private View hintView;
    private Context context;
    /**
     * Set false after each non-empty page and back to true by onScroll at the bottom when no more
     * data is expected; the shown code only logs it.
     */
    public boolean hasNotify = true;
    private FirstData firstDataListener;
    private HaveDate dataListener;
    private GetResultData resultData;
    private GetResultListener resultListener;

    /**
     * True until the first result arrives; loadIfNeeded loads only while it is true, and the
     * progress bar is shown only then.
     */
    private boolean firstLoad = true;

    /**
     * Same as the three-argument constructor but with a caller-chosen page size.
     */
    public PullToRefreshListViewLayoutHelper2(Context paramContext,
                                              BaseListAdapter<T> paramBaseListAdapter, IHepler<T> paramIHepler,
                                              int paramInt) {
        context = paramContext;
        adapter = paramBaseListAdapter;
        dataHelper = paramIHepler;
        pageSize = paramInt;
        initViews();
    }

    /**
     * Keeps the default page size of 10.
     */
    public PullToRefreshListViewLayoutHelper2(Context paramContext,
                                              BaseListAdapter<T> paramBaseListAdapter, IHepler<T> paramIHepler) {
        context = paramContext;
        adapter = paramBaseListAdapter;
        dataHelper = paramIHepler;
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27100, new Class[0], void.class).isSupported) {
            return;
        }
        // All three layouts are inflated with no parent; the two footers are attached to the list
        // later as needed.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_pulltorefresh_listview, null);
        loadingFooter = LayoutInflater.from(context).inflate(
                R.layout.layout_load_more, null);
        noMoreView = LayoutInflater.from(context).inflate(
                R.layout.layout_no_more_data, null);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.pb_status);
        // 状态面板
        statusView = rootView.findViewById(R.id.status_view);
        pullToRefreshListView = ((PullToRefreshListView) rootView
                .findViewById(R.id.lv_grouplist));
        listView = pullToRefreshListView.getRefreshableView();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        // The adapter is set before any header or footer; addHeader and addFooter detach and
        // reattach it around their changes.
        listView.setAdapter(adapter);
        // This helper receives scroll callbacks so that reaching the bottom can start the next
        // page.
        listView.setOnScrollListener(this);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (PatchProxy.proxy(new Object[]{refreshView}, this, changeQuickRedirect, false, 27120,
                        new Class[]{PullToRefreshBase.class}, void.class).isSupported) {
                    return;
                }
                PullToRefreshListViewLayoutHelper2.this.onRefresh();
            }
        });
    }

    /**
     * Makes the next load request the first page with a cursor of 0.
     */
    private void resetPaging() {
        pageIndex = 0;
        cursor = 0;
    }

    private void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27103, new Class[0], void.class).isSupported) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27104, new Class[0], void.class).isSupported) {
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void loadIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27107, new Class[0], void.class).isSupported) {
            return;
        }
        // Starts the first load only if no task is running; after the first result, firstLoad is
        // false and further calls do nothing.
        if (firstLoad && TaskUtils.isIdle(loadTask)) {
            loadTask = new LoadTask(context).execute();
        }
    }

    public void onLoadStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27106, new Class[0], void.class).isSupported) {
            return;
        }
        if (firstLoad)
            showProgress();
        showList();
    }

    private void onEmptyResult() {

    }

    /**
     * Starts a load the same way a pull does but without notifying the extra refresh listeners; if
     * a task is still running it only closes the pull indicator.
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27112, new Class[0], void.class).isSupported) {
            return;
        }
        this.showEmptyHint = true;
        if (TaskUtils.isIdle(this.loadTask)) {
            resetPaging();
            refreshing = true;
            loadTask = new LoadTask(context).execute();
        } else
            pullToRefreshListView.onRefreshComplete();
    }

    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27101, new Class[0], void.class).isSupported) {
            return;
        }
        // The end marker is removed and the adapter reattached so a refresh starts without it.
        if (this.listView != null && adapter != null) {
            this.listView.removeFooterView(noMoreView);
            this.listView.setAdapter(this.adapter);
        }
        if (TaskUtils.isIdle(this.loadTask)) {
            resetPaging();
            this.refreshing = true;
            this.loadTask = new LoadTask(context).execute();
        } else
            pullToRefreshListView.onRefreshComplete();
        // Extra listeners are told of every pull, even when no new load was started because a task
        // was running.
        if (this.refreshListeners != null)
            for (PullToRefreshBase.OnRefreshListener refreshListener : refreshListeners)
                refreshListener.onRefresh(pullToRefreshListView);
    }

    /**
     * A ProgressTask whose data comes from IHepler.loadPage and whose result goes to handleResult.
     */
    public class LoadTask extends ProgressTask<List<T>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadTask(Context paramContext) {
            super(paramContext, false);
        }

        @Override
        public List<T> requestData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27125,
                    new Class[0], Object.class);
            if (result.isSupported) {
                return (List<T>) result.result;
            }
            return loadData();
        }

        @Override
        public void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27121, new Class[0], void.class).isSupported) {
                return;
            }
            super.onPreExecute();
            onLoadStart();
        }

        public List<T> loadData() throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27122,
                    new Class[0], List.class);
            if (result.isSupported) {
                return (List<T>) result.result;
            }
            // pageIndex and cursor are read when the load runs; only handleResult changes them, so
            // loads follow page order.
            return dataHelper.loadPage(pageIndex, cursor, pageSize);
        }

        @Override
        public void onPostExecute(List<T> paramObject) {
            if (PatchProxy.proxy(new Object[]{paramObject}, this, changeQuickRedirect, false, 27124,
                    new Class[]{Object.class}, void.class).isSupported) {
                return;
            }
            deliverResult(paramObject);

        }

        public void deliverResult(List<T> result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27123,
                    new Class[]{List.class}, void.class).isSupported) {
                return;
            }
            handleResult(result);
        }
    }

    public void disablePullToRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27102, new Class[0], void.class).isSupported) {
            return;
        }
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void onScroll(AbsListView paramAbsListView,
                         int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{paramAbsListView, new Integer(firstVisibleItem),
                        new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false,
                27109, new Class[]{AbsListView.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // True when the last visible row is the last row: firstVisibleItem 5 with 5 visible and 10
        // in total gives 5 + 5 = 10.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // Nothing more is loaded once the last page was short or empty.
            if (noMoreData) {
                if (!hasNotify)
                    hasNotify = true;
                CLog.logDebug("onScroll", "hasNotify=" + hasNotify);
                CLog.logDebug("onScroll", "noMoreData==>>" + noMoreData);
                return;
            }
            // The next page starts only when no task exists or the last one has finished, so
            // repeated scroll callbacks at the bottom start one load.
            if ((this.loadTask == null)
                    || (this.loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
                CLog.logDebug("onScroll",
                        "task==>>" + (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED));
                loadTask = new LoadTask(context).execute();
            }
        }
    }

    public void addFooter(View paramView) {
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 27095,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Footers are added with the adapter detached and then reattached.
        if (this.listView == null)
            return;
        this.listView.setAdapter(null);
        this.listView.addFooterView(paramView);
        this.listView.setAdapter(this.adapter);

    }

    public void hideNoMoreView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27117, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.noMoreView != null)
            this.noMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void showList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27105, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.hintView == null)
            statusView.setVisibility(View.GONE);
        else
            hintView.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.VISIBLE);
    }

    public void addHeader(View view, int count) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(count)}, this, changeQuickRedirect, false, 27094,
                new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        if (listView == null)
            return;
        // The adapter is detached while the header is added and reattached afterwards.
        headerCount += count;
        listView.setAdapter(null);
        listView.addHeaderView(view);
        listView.setAdapter(this.adapter);
    }

    public View getRootView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27099,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Tags the root view with this helper so code holding the view can reach it.
        rootView.setTag(this);
        return rootView;
    }

    public void setSuccessCallback(IResuleSuccess paramIResuleSuccess) {
        successCallback = paramIResuleSuccess;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener paramOnItemLongClickListener) {
        if (PatchProxy.proxy(new Object[]{paramOnItemLongClickListener}, this, changeQuickRedirect, false, 27097,
                new Class[]{AdapterView.OnItemLongClickListener.class}, void.class).isSupported) {
            return;
        }
        listView.setOnItemLongClickListener(paramOnItemLongClickListener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener paramItemClickListener) {
        if (PatchProxy.proxy(new Object[]{paramItemClickListener}, this, changeQuickRedirect, false, 27098,
                new Class[]{AdapterView.OnItemClickListener.class}, void.class).isSupported) {
            return;
        }
        listView.setOnItemClickListener(paramItemClickListener);
    }

    public void setEmptyText(String paramString) {
        if (PatchProxy.proxy(new Object[]{paramString}, this, changeQuickRedirect, false, 27108,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        ((TextView)statusView.findViewById(R.id.tv_text))
                .setText(paramString);
    }

    private void handleResult(List<T> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 27110,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Progress bar and pull indicator are closed before any branch, for empty and failed
        // results alike.
        hideProgress();
        pullToRefreshListView.onRefreshComplete();
        // The page-0 callbacks get the raw result, which may be null or empty, before the adapter
        // changes.
        if (dataListener != null && pageIndex == 0)
            dataListener.onDataUpdated((List) result);
        if (resultListener != null && pageIndex == 0)
            resultListener.onResultReady(result, "SelectSchoolActivity");
        // An empty or null result takes one of three paths: first load, refresh, or loading more
        // by scrolling.
        if ((result == null) || (result.size() == 0)) {
            if (firstLoad) {
                // An empty first load clears the list and sets noMoreData so that scrolling starts
                // nothing.
                adapter.clear();
                firstLoad = false;
                setFooterShown(false);
            } else if (refreshing) {
                // An empty refresh keeps the current items and only drops the end marker.
                if (result == null || result.size() == 0)
                    listView.removeFooterView(noMoreView);// 下拉刷新时无数据
            } else {
                // An empty page reached by scrolling removes the loading footer and adds the end
                // marker as a non-selectable row.
                setFooterShown(false);
                listView.addFooterView(noMoreView, null, false); // 上拉加载时没有数据
            }
            // A non-null empty list still reaches onFirstData; null does not.
            if (result != null && firstDataListener != null) {
                firstDataListener.onFirstData(result);
            }
        } else {
            // The first page replaces whatever the adapter held.
            if (pageIndex == 0)
                adapter.clear();
            if (resultData != null)
                resultData.onDataReady(result);
            // A page of 10 items whose last item gives cursor 57 moves pageIndex from 0 to 1, so
            // the next call is loadPage(1, 57, 10).
            pageIndex += 1;
            if (result.size() > 0) {
                cursor = dataHelper.getCursor(result.get(result.size() - 1));
            }
            if (firstLoad) {
                if (firstDataListener != null) {
                    firstDataListener.onFirstData(result);
                }
                firstLoad = false;
                // With pageSize 10, 10 items show the loading footer and allow more loads, while 7
                // items remove it and set noMoreData.
                if (result.size() >= pageSize) {
                    setFooterShown(true);
                } else {
                    setFooterShown(false);
                }
            } else {
                // A non-empty refresh after the first load clears the list, decides the footer as
                // above and ends the refresh state.
                if (refreshing) {
                    adapter.clear();
                    if (firstDataListener != null)
                        firstDataListener.onFirstData(result);
                    if (result.size() >= pageSize) {
                        setFooterShown(true);
                    } else {
                        setFooterShown(false);
                    }
                    refreshing = false;
                }
            }
            // Items are appended; after a clear above, they form the whole list.
            adapter.addAll(result);
            hasNotify = false;
        }
        // An empty adapter gets the generic empty text unless showError already set a message.
        if (adapter != null && adapter.getCount() == 0) {
            if (!messageShown) {
                setEmptyText(this.context.getString(R.string.data_empty));
            }
            onEmptyResult();
        } else {
            showList();
        }
        // Called after every result, empty or not.
        if (successCallback != null) {
            successCallback.onSuccess(this);
        }
        // After reload, an empty result switches the status panel to the no-new-data text and
        // icon.
        if (showEmptyHint && (result == null || result.size() == 0)) {
            ((TextView) statusView.findViewById(R.id.tv_text)).setText(R.string.no_new_data);
            ((ImageView) statusView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_status_nonewdata);
            onEmptyResult();
        }
    }

    /**
     * false marks that no more data is expected and removes the loading footer; true adds it and
     * clears noMoreData.
     */
    public void setFooterShown(boolean shown) {
        if (PatchProxy.proxy(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                27111, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (!shown) {
            noMoreData = true;
            listView.removeFooterView(loadingFooter);// 暂时没有更多的数据
        } else {
            // The loading footer is added only while at most one footer is present, and is removed
            // before it is added, so repeated calls do not stack it.
            if (listView.getFooterViewsCount() <= 1) {
                listView.removeFooterView(loadingFooter);
                listView.addFooterView(loadingFooter);// 底部可以加载
                listView.setAdapter(this.adapter);
            }
            noMoreData = false;
        }
    }

    /**
     * The second argument is a drawable resource id for the status icon; 0 keeps the current icon.
     */
    public void showError(String text, int pListener) {
        if (PatchProxy.proxy(new Object[]{text, new Integer(pListener)}, this, changeQuickRedirect, false, 27113,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        messageShown = true;
        if (hintView != null) {
            hintView.setVisibility(View.INVISIBLE);
            hintView = null;
        }
        ((TextView) statusView.findViewById(R.id.tv_text)).setText(text);
        if (pListener != 0) {
            ((ImageView) statusView.findViewById(R.id.iv_icon)).setImageResource(pListener);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public void addRefreshListener(PullToRefreshBase.OnRefreshListener paramRefreshListener) {
        if (PatchProxy.proxy(new Object[]{paramRefreshListener}, this, changeQuickRedirect, false, 27118,
                new Class[]{PullToRefreshBase.OnRefreshListener.class}, void.class).isSupported) {
            return;
        }
        // The list is created on first use; null listeners are ignored.
        if (this.refreshListeners == null)
            refreshListeners = new ArrayList<>();
        if (paramRefreshListener != null)
            refreshListeners.add(paramRefreshListener);
    }

    /**
     * loadPage receives the current pageIndex, cursor and pageSize; getCursor is called with the
     * last item of each non-empty page.
     */
    public static abstract interface IHepler<T> {
        public abstract List<T> loadPage(int pageIndex,
                                         int cursor, int pageSize) throws Exception;

        public abstract int getCursor(T entry);
    }

    public void setResultData(GetResultData resultData) {
        this.resultData = resultData;
    }

    public void setDataCallback(HaveDate dataCallback) {
        this.dataListener = dataCallback;
    }

    public void setResultListener(GetResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Receives the raw page-0 result through an unchecked cast.
     */
    public interface HaveDate {
        public void onDataUpdated(List<GroupWork> paramData);
    }

    public interface GetResultData {
        public void onDataReady(List paramData);
    }

    public interface GetResultListener {
        public void onResultReady(List paramData, String str);
    }

    public interface FirstData {
        public void onFirstData(List paramData);
    }
}
