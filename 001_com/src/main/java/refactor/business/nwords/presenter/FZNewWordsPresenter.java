/*
 * Presenter for a paged new-words screen that keeps three word lists, each fetched from the model
 * by type in pages of 20. The view's list actions (loadData, loadMore, reload, hasMore) go to the
 * list of the current tab: tab 0 maps to type 0, tab 1 to type 2 and tab 2 to type 1. Each request
 * is registered in the inherited subscriptions, and its error messages are shown as toasts. When a
 * grasp or delete call returns, the word is dropped from the list getWords yields, the statistics
 * are fetched again and the view redraws. Settings and statistics are kept from the latest
 * responses for the view to read.
 */
package refactor.business.nwords.presenter;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.FZNewWordsModel;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * Keeps one paged word list per tab (dataOne, dataTwo, dataThree), and currentTab selects which
 * one fetchPage, loadMore, reload, hasMore, getWords and getStudyMode act on.
 */
public class FZNewWordsPresenter extends
        FZListDataPresenter<FZNewWordsContract.View, FZNewWordsModel, FZNewWordsBean> implements FZNewWordsContract.Presenter {

    /**
     * Set by markPosition and advanced by getWords; values 0 to 2 pick a list, and any other value
     * makes the per-tab methods do nothing and return false, 0 or null.
     */
    private int currentTab;
    /**
     * Set by the first getWords call made while on tab 2; from then on getWords no longer moves
     * currentTab.
     */
    private boolean cycleDone;
    /**
     * Null until loadSettings gets a response with data, so getSettings may return null and
     * submitResult skips its local update before then.
     */
    private FZNewWordsSettingBean settings;
    /**
     * Starts as an empty bean and is replaced by each statistics response before it is passed to
     * the view.
     */
    private FZNewWordsStatisticalBean statistics = new FZNewWordsStatisticalBean();

    public FZNewWordsPresenter(FZNewWordsContract.View view, FZNewWordsModel m) {
        super(view, m);
    }

    @Override
    public void loadData() {

        // Fetches at the list's current offset without resetting it, so a second call appends the
        // following page rather than starting over; reload is the way back to offset 0.
        if (currentTab == 0) {
            dataOne.fetchPage();
        } else if (currentTab == 1) {
            dataThree.fetchPage();
        } else if (currentTab == 2) {
            dataTwo.fetchPage();
        }
    }

    /**
     * Starting over is the current tab's reload, which a reload already under way does not repeat.
     */
    @Override
    public void refresh() {
        reload();
    }

    /**
     * The list's load-more: the current tab's next page.
     */
    @Override
    public void loadMore() {

        // Each list ignores this while its own request is in flight, or once an empty or short
        // page has ended its paging.
        if (currentTab == 0) {
            dataOne.loadMore();
        } else if (currentTab == 1) {
            dataThree.loadMore();
        } else if (currentTab == 2) {
            dataTwo.loadMore();
        }
    }

    @Override
    public void reload() {

        if (currentTab == 0) {
            dataOne.reload();
        } else if (currentTab == 1) {
            dataThree.reload();
        } else if (currentTab == 2) {
            dataTwo.reload();
        }
    }

    public void onDestroy() {

    }

    @Override
    public void markPosition(int position) {

        currentTab = position;
    }

    @Override
    public List<FZNewWordsBean> getWords() {

        // The first three calls step through the three tabs once and then return to tab 0;
        // after that the current tab is left unchanged.
        List<FZNewWordsBean> words = null;
        if (currentTab == 0) {
            words = dataOne.items;
        } else if (currentTab == 1) {
            words = dataThree.items;
        } else if (currentTab == 2) {
            words = dataTwo.items;
            if (!cycleDone) currentTab = 0;
            cycleDone = true;
        }
        if (!cycleDone) currentTab++;

        return words;
    }

    /**
     * Each tab's page lists the words of its tab: the pages, made in tab order, take their lists through getWords.
     */
    @Override
    public List<FZNewWordsBean> getDataList() {
        return getWords();
    }

    @Override
    public int getStudyMode() {

        if (currentTab == 0) {
            return dataOne.offset;
        } else if (currentTab == 1) {
            return dataThree.offset;
        } else if (currentTab == 2) {

            return dataTwo.offset;
        }
        return 0;
    }

    @Override
    public int getWordCount() {
        return currentTab;
    }

    @Override
    public boolean hasMore() {

        boolean hasMore = false;
        if (currentTab == 0) {
            hasMore = dataOne.hasMore;
        } else if (currentTab == 1) {
            hasMore = dataThree.hasMore;
        } else if (currentTab == 2) {
            hasMore = dataTwo.hasMore;
        }
        return hasMore;
    }

    @Override
    public FZNewWordsSettingBean getSettings() {
        return settings;
    }

    /**
     * 更新单词掌握程度(一次性消灭)
     */
    @Override
    public void updateGrasp(int isKnow, final String word_id) {

        // On response, the first item whose id equals word_id is taken out of the local list so
        // the view can redraw without refetching; the statistics are fetched again because the
        // counts have changed.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.updateGrasp(isKnow, word_id), new FZNetBaseSubscriber<FZResponse>() {
            @Override public void showToast(String msg) {

                ToastUtils.show(msg);
            }

            @Override public void showMiniToastDialog(FZResponse response) {

                FZNewWordsBean newWord = null;
                // getWords may advance currentTab, so the removal below applies to the list read
                // before that change, while hasMore afterwards uses the new tab.
                List<FZNewWordsBean> items = getWords();
                for (FZNewWordsBean word : items) {
                    if (word.id.equals(word_id)) {
                        newWord = word;
                        break;
                    }
                }
                if (newWord != null) items.remove(newWord);

                loadStatistics();
                view.showList(hasMore());
            }
        }));
    }

    @Override
    public void deleteWord(final String word_id) {

        // Deletion is sent to the model as a setting update with the value "0" for this word; the
        // response is handled the same way as in updateGrasp.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.updateSetting(word_id, "0"), new FZNetBaseSubscriber<FZResponse>() {
            @Override public void showToast(String msg) {

                ToastUtils.show(msg);
            }

            @Override public void showMiniToastDialog(FZResponse response) {

                FZNewWordsBean newWord = null;
                List<FZNewWordsBean> items = getWords();
                for (FZNewWordsBean word : items) {
                    if (word.id.equals(word_id)) {
                        newWord = word;
                        break;
                    }
                }
                if (newWord != null) items.remove(newWord);

                loadStatistics();
                view.showList(hasMore());
            }
        }));
    }

    @Override
    public void submitResult(final int read_grasp, final int score_low_add,
            final int score_high_grasp, final int reviews) {

        // The four values are written into the cached settings only once the response arrives, so
        // if no response arrives the cached settings keep their old values; view.finish is also
        // called only then.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitResult(read_grasp, score_low_add, score_high_grasp,
                reviews), new FZNetBaseSubscriber<FZResponse>() {
            @Override public void showToast(String msg) {

                ToastUtils.show(msg);
            }

            @Override public void showMiniToastDialog(FZResponse response) {

                if (settings != null) {
                    settings.read_grasp = read_grasp;
                    settings.score_low_add = score_low_add;
                    settings.score_high_grasp = score_high_grasp;
                    settings.reviews = reviews;
                }

                view.finish();
            }
        }));
    }

    @Override
    public void loadSettings() {

        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSettings(),
                new FZNetBaseSubscriber<FZResponse<FZNewWordsSettingBean>>() {
                    @Override public void showToast(String msg) {

                        ToastUtils.show(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZNewWordsSettingBean> response) {

                        // A response with no data keeps the previous settings and does not notify
                        // the view.
                        if (response.data != null) {
                            settings = response.data;
                            view.showEmpty();
                        }
                    }
                }));
    }

    @Override
    public void loadStatistics() {

        // Called again after each word removal, so the view's counts follow the local list
        // changes.
        subscriptions.add(
                FZNetBaseSubscription.subscribe(model.fetchStatistics(), new FZNetBaseSubscriber<FZResponse<FZNewWordsStatisticalBean>>() {
                    @Override public void showToast(String msg) {

                        ToastUtils.show(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZNewWordsStatisticalBean> response) {

                        statistics = response.data;
                        view.showStatistics(statistics);
                    }
                }));
    }

    /**
     * Each list passes its request type to the constructor and builds its page request from its
     * own offset and pageSize, with null as the second argument; the three instances differ only
     * in type 0, 1 and 2.
     */
    Data<FZNewWordsBean> dataOne = new Data<FZNewWordsBean>(0) {
        @Override public Observable<FZResponse<List<FZNewWordsBean>>> buildRequest() {

            return model.getWordList(type, null, offset, pageSize);
        }
    };
    Data<FZNewWordsBean> dataTwo = new Data<FZNewWordsBean>(1) {
        @Override public Observable<FZResponse<List<FZNewWordsBean>>> buildRequest() {

            return model.getWordList(type, null, offset, pageSize);
        }
    };
    Data<FZNewWordsBean> dataThree = new Data<FZNewWordsBean>(2) {
        @Override public Observable<FZResponse<List<FZNewWordsBean>>> buildRequest() {

            return model.getWordList(type, null, offset, pageSize);
        }
    };

    /**
     * Inner class, so each list uses the presenter's subscriptions and view. offset counts the
     * items already requested and moves by pageSize per response; hasMore turns false on an empty
     * or short page; loading and refreshing keep calls from overlapping.
     */
    public abstract class Data<D> {
        boolean loading;
        protected int offset;
        protected ArrayList<D> items = new ArrayList<>();
        protected int pageSize = 20;
        protected boolean refreshing = false;
        protected boolean hasMore = true;
        int type;

        public Data(int type) {
            this.type = type;
        }

        /**
         * Resets offset and hasMore so the first page is requested again; setting refreshing makes
         * onDataLoaded replace the items instead of appending, and a second reload is ignored
         * until the first one ends.
         */
        public void reload() {

            if (refreshing) return;
            offset = 0;
            hasMore = true;
            refreshing = true;
            fetchPage();
        }

        public void loadMore() {

            if (!hasMore || loading) return;
            fetchPage();
        }

        public void fetchPage() {

            // Cleared again in onCompleted or onError, so loadMore stays blocked until the request
            // completes or fails.
            loading = true;
            subscriptions.add(FZNetBaseSubscription.subscribe(buildRequest(), new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                @Override public void showToast(String msg) {

                    showError(msg);
                }

                @Override public void showMiniToastDialog(FZResponse<List<D>> response) {

                    super.showMiniToastDialog(response);
                    // Offset advances by the page size, not by the number of items returned: with
                    // pageSize 20, after two pages the next request uses offset 40 even if the
                    // second page held 13 items, though that short page also ends paging.
                    offset += pageSize;
                    onDataLoaded(response.data);
                }

                @Override public void onCompleted() {

                    super.onCompleted();
                    loading = false;
                    refreshing = false;
                }

                @Override public void onError(Throwable e) {

                    super.onError(e);
                    // Cleared on error as well, so a failed request does not leave loadMore and
                    // reload blocked.
                    loading = false;
                    refreshing = false;
                }
            }));
        }

        public boolean isRefreshing() {

            return refreshing;
        }

        public void onDataLoaded(List<D> d) {

            // refreshing is cleared only in onCompleted or onError, so while it is still set the
            // response of a reload replaces the old items here instead of adding to them.
            if (isRefreshing()) {
                items.clear();
            }
            if (d == null || d.isEmpty()) {
                hasMore = false;
            } else {
                items.addAll(d);
                // For pageSize 20: a page of 20 leaves hasMore true and allows another loadMore; a
                // page of 13 adds its 13 items and ends paging; an empty or null page ends paging
                // and adds nothing.
                if (d.size() < pageSize) hasMore = false;
            }
            // The list state is updated even without a view; only the redraw is skipped.
            if (view == null) return;
            view.showList(hasMore);
        }

        public void showError(String msg) {

            ToastUtils.show(msg);
        }

        /**
         * Called again on each fetch, so every request is built with the offset as it stands at
         * that moment.
         */
        public abstract Observable<FZResponse<List<D>>> buildRequest();
    }
}
