package refactor.common.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a list page by page: start is the offset of the next page, rows its size.
 */
public class FZListDataPresenter<V extends FZListDataContract.View, M, D> extends FZSimplePresenter<V, M>
        implements FZListDataContract.Presenter<D> {

    protected List<D> dataList = new ArrayList<>();

    protected int start;

    protected int rows = 10;

    public FZListDataPresenter(V view, M model) {
        super(view, model);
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
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    /**
     * True while the first page is being loaded.
     */
    protected boolean isRefresh() {
        return start == 0;
    }

    /**
     * A first page replaces the list, a later one is appended; start then moves to the next page.
     */
    protected void success(List<D> datas) {
        if (isRefresh()) {
            dataList.clear();
        }
        if (datas != null && !datas.isEmpty()) {
            dataList.addAll(datas);
            start += rows;
            view.showList(datas.size() >= rows);
        } else if (dataList.isEmpty()) {
            view.showEmpty();
        } else {
            view.showList(false);
        }
    }

    protected void fail(String msg) {
        if (isRefresh()) {
            view.showError();
        } else {
            view.showList(true);
        }
    }
}
