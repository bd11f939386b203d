package refactor.common.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page: start is the offset of the next page, rows its size.
 */
public class FZListDataPresenter<V extends FZListDataContract.View, M, D> extends FZSimplePresenter<V, M>
        implements FZListDataContract.Presenter<D> {

    protected List<D> dataList = new ArrayList<>();

    /**
     * The same list as dataList, under the name the older list presenters use.
     */
    protected List<D> mData = dataList;

    /**
     * True from the start of a page request until success or fail.
     */
    protected boolean loading;

    protected int start;

    protected int rows = 10;

    /**
     * The older list API: its presenters name the view and model dataView and dataModel, move
     * startIndex by pageSize themselves before asking for a page and hand it to onLoadSuccess, or
     * hand the page to addItems, which moves pageIndex. isRefresh holds until the first page after
     * a refresh arrives.
     */
    protected V dataView;

    protected M dataModel;

    protected int startIndex;

    protected int pageIndex;

    protected int pageSize = 10;

    protected boolean isRefresh = true;

    private boolean hasMore;

    /**
     * Set by refresh until the next loadMore: each answer till then is a first page and replaces
     * the list, however many refreshes overlap.
     */
    private boolean refreshing;

    public FZListDataPresenter(V view, M model) {
        super(view, model);
        dataView = view;
        dataModel = model;
    }

    @Override
    public void subscribe() {
        view.showLoading();
        refresh();
    }

    @Override
    public List<D> getDataList() {
        return dataList;
    }

    @Override
    public void refresh() {
        start = 0;
        startIndex = 0;
        pageIndex = 0;
        isRefresh = true;
        refreshing = true;
        loading = true;
        loadData();
    }

    /**
     * Older name of refresh: starts over from the first page.
     */
    public void reload() {
        refresh();
    }

    @Override
    public void loadMore() {
        refreshing = false;
        loading = true;
        loadData();
    }

    /**
     * True while the first page is being loaded.
     */
    protected boolean isRefresh() {
        return start == 0;
    }

    /**
     * A first page (an answer to a refresh) replaces the list, a later one is appended; start then
     * moves to the next page. A full page (rows) means more may follow.
     */
    protected void success(List<D> datas) {
        success(datas, datas != null && datas.size() >= rows);
    }

    /**
     * As success(datas), for a presenter that lists less than the server's page (e.g. the ranking,
     * whose first page gives three to the header): hasMore says whether the server's page was full.
     */
    protected void success(List<D> datas, boolean hasMore) {
        loading = false;
        if (isRefresh() || refreshing) {
            dataList.clear();
            start = 0;
        }
        if (datas != null && !datas.isEmpty()) {
            dataList.addAll(datas);
            start += rows;
            view.showList(hasMore);
        } else if (dataList.isEmpty()) {
            view.showEmpty();
        } else {
            view.showList(false);
        }
    }

    protected void fail(String msg) {
        loading = false;
        if (isRefresh()) {
            view.showError();
        } else {
            view.showList(true);
        }
    }

    /**
     * Older form of success, for presenters that moved startIndex themselves: the first page after
     * a refresh replaces the list, later ones are appended.
     */
    protected void onLoadSuccess(List<D> datas) {
        loading = false;
        if (isRefresh) {
            dataList.clear();
            isRefresh = false;
        }
        if (datas != null && !datas.isEmpty()) {
            dataList.addAll(datas);
            view.showList(datas.size() >= pageSize);
        } else if (dataList.isEmpty()) {
            view.showEmpty();
        } else {
            view.showList(false);
        }
    }

    /**
     * Appends a page the presenter loaded at pageIndex (the first page after a refresh replaces the
     * list) and moves pageIndex past it; a full page means another one may follow (hasMore).
     */
    protected void addItems(List<D> items) {
        loading = false;
        if (isRefresh) {
            dataList.clear();
            isRefresh = false;
        }
        dataList.addAll(items);
        pageIndex += items.size();
        hasMore = items.size() >= pageSize;
        view.showList(hasMore);
    }

    /**
     * Whether the last page given to addItems was full.
     */
    protected boolean hasMore() {
        return hasMore;
    }
}
