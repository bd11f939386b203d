/*
 * Reads up to ten recent search words on subscribe and shows them when the result is not null.
 * search drops null or blank input, records the keyword with the current time and only then hands
 * it to the listener. deleteHistory clears both the model's history and the view.
 */
package refactor.business.group.presenter;

import refactor.business.group.contract.FZGroupSearchContract;
import refactor.business.group.model.FZGroupModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.db.bean.FZGroupSearchHistory;

/**
 * Group search page: shows the recent search words, stores each search and hands the keyword to
 * the listener that shows the results.
 */
public class FZGroupSearchPresenter extends FZBasePresenter implements FZGroupSearchContract.Presenter {

    private static final int HISTORY_COUNT = 10;

    private FZGroupSearchContract.View view;
    private FZGroupSearchContract.OnSearchListener listener;
    private FZGroupModel model;

    public FZGroupSearchPresenter(FZGroupSearchContract.View view, FZGroupSearchContract.OnSearchListener listener) {
        this.view = view;
        this.listener = listener;
        model = new FZGroupModel();
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // the history is read from the local database
        subscriptions.add(model.getSearchHistory(HISTORY_COUNT).subscribe(history -> {
            if (history != null) {
                view.showHistory(history);
            }
        }));
    }

    @Override
    public void search(String keyword) {
        // Blank text such as "  " is dropped, but a kept keyword is saved and passed on untrimmed,
        // so " cat" and "cat" are saved as different words.
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        model.saveSearchHistory(new FZGroupSearchHistory(keyword, System.currentTimeMillis()));
        if (listener != null) {
            listener.onSearch(keyword);
        }
    }

    @Override
    public void deleteHistory() {
        model.clearSearchHistory();
        // The view is cleared right away, without waiting on the model.
        view.clearHistory();
    }
}
