/*
 * Loads the user's words of one type from the words API, ROWS at a time, into one list. The view
 * reads that list through getWords and redraws it on refreshAdapter. start is the offset of the
 * next page: refresh sets it to 0, each answer moves it past the rows that arrived, and each
 * removed row moves it back one. Row actions go to the server first, and RemoveSubscriber drops
 * the row only when that call answers with success.
 */
package refactor.business.word.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.word.contract.FZWordContract;
import refactor.business.word.model.bean.FZWordInfo;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

/**
 * Loads the user's words of one type page by page and handles the row actions.
 */
public class FZWordPresenter extends FZBasePresenter implements FZWordContract.Presenter {
    private static final int ROWS = 20;

    private final FZWordContract.View view;
    private final int type;
    private final List<FZWordInfo> words = new ArrayList<>();
    private final FZRequestApi api = FZNetManager.getInstance().getRequestApi();
    /**
     * Rows loaded minus rows removed. For example, it is 40 after two full pages and 39 after one
     * grasp, so the next request starts at the word that moved up into the freed slot instead of
     * skipping it.
     */
    private int start;

    public FZWordPresenter(FZWordContract.View view, int type) {
        this.view = view;
        this.type = type;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The first load is the same as a refresh: it starts from offset 0.
        refresh();
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(api.wordsIndexByType(type, start, ROWS), new FZNetBaseSubscriber<FZResponse<List<FZWordInfo>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZWordInfo>> response) {
                super.showMiniToastDialog(response);
                // Only an answer to a request from offset 0 replaces the list; every later page is
                // appended.
                if (start == 0) {
                    words.clear();
                }
                List<FZWordInfo> data = response.data;
                if (data != null) {
                    words.addAll(data);
                    // A null page leaves start unchanged, so load more asks for the same offset
                    // again.
                    start += data.size();
                }
                view.hideLoading();
                if (words.isEmpty()) {
                    view.showEmpty();
                }
                // A short or missing page ends load more. For example, 7 rows out of 20 means no
                // further page is requested.
                view.setLoadMoreEnabled(data != null && data.size() >= ROWS);
                view.refreshAdapter();
            }

            @Override
            public void showToast(String message) {
                // On failure the loaded rows stay, and the empty state shows only if nothing was
                // ever loaded.
                super.showToast(message);
                view.hideLoading();
                if (words.isEmpty()) {
                    view.showEmpty();
                }
            }
        }));
    }

    @Override
    public List<FZWordInfo> getWords() {
        return words;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void refresh() {
        // Resetting start first makes the answer clear the list before adding.
        start = 0;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void deleteWord(int position, String word) {
        Map<String, String> params = new HashMap<>();
        params.put("word", word);
        subscriptions.add(FZNetBaseSubscription.subscribe(api.wordsGrasp(params), new RemoveSubscriber(position)));
    }

    @Override
    public void deleteWordRecord(int position, String word) {
        Map<String, String> params = new HashMap<>();
        params.put("word", word);
        subscriptions.add(FZNetBaseSubscription.subscribe(api.wordsDeleteQuery(params), new RemoveSubscriber(position)));
    }

    /**
     * Takes the word at position off the list once the server has accepted the action.
     */
    private class RemoveSubscriber extends FZNetBaseSubscriber<FZResponse> {
        private final int position;

        RemoveSubscriber(int position) {
            this.position = position;
        }

        @Override
        public void showMiniToastDialog(FZResponse response) {
            super.showMiniToastDialog(response);
            // The bounds check skips the removal if the list has since shrunk below the position,
            // for example after a refresh answered first.
            if (position >= 0 && position < words.size()) {
                words.remove(position);
                start--;
            }
            if (words.isEmpty()) {
                view.showEmpty();
            }
            // The adapter is redrawn even when nothing was removed.
            view.refreshAdapter();
        }
    }
}
