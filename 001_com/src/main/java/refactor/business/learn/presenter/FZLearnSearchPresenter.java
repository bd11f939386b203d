/*
 * Runs keyword searches for the learning channel and keeps the search history for one search type.
 * The search type given at construction picks the request: 5 queries recorded TV courses, while 3
 * and 4 query FM courses of kind 1 or 2. search resets paging, clears the results, sends the
 * request and saves the keyword to history. loadMore repeats the stored keyword with the offset
 * moved on by one page of 10. Both request callbacks append to searchResults, the same list
 * getResultList returns, while start fills searchHistory and saveHistory and clearHistory edit it.
 */
package refactor.business.learn.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.contract.FZLearnSearchContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.recordCourse.model.FZTVModel;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * 学习频道：搜索
 */
public class FZLearnSearchPresenter extends FZBasePresenter implements FZLearnSearchContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnModel           model;
    private FZLearnSearchContract.View view;
    /**
     * Filled by loadSearchHistory, kept newest-first by saveHistory and trimmed there to 10
     * entries; getHistoryList hands out this list itself.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * Collects every page for the current keyword. Only search clears it, so pages from loadMore
     * are appended after the earlier ones.
     */
    private List<Object> searchResults = new ArrayList<>();
    private String keyword;
    /**
     * Item offset of the next page. search sets it to 0 and loadMore adds 10, matching the page
     * size of 10 passed to both requests.
     */
    private int    offset;
    //搜索类型
    private int searchType;

    public FZLearnSearchPresenter(FZLearnSearchContract.View view, FZLearnModel model, int searchType) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        // Registers with the view only after both references pass the null checks.
        this.view.setPresenter(this);
        this.searchType = searchType;
    }

    private void searchByType(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 33574, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A search type other than 5, 3 or 4 matches no case, so no request is sent, though search
        // still saves the keyword to history.
        switch (searchType) {
            case 5:
                searchRecordCourses(keyword);
                break;
            case 3:
                searchFmCourses(keyword, 1);
                break;
            case 4:
                searchFmCourses(keyword, 2);
                break;
        }
    }

    /**
     * 搜索录制课程
     *
     * @param keyword
     */
    private void searchRecordCourses(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 33579, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new FZTVModel is built for each request; the arguments "0" and 2 are fixed, and offset
        // selects the page.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZTVModel().fetchTVList("0", keyword, 2, offset, 10), new FZNetBaseSubscriber<FZResponse<List<FZTV>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 33584, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the recommend-list presenter, the default toast is not called; only the
                // error state is shown.
                view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZTV>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33583, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // A non-empty page has its need-buy items tagged, is appended, and gets
                // showList(true). An empty page with nothing collected shows the empty state. An
                // empty page after earlier pages passes false. For example, if a first page of 10
                // arrives and loadMore then returns nothing, searchResults still holds 10 items
                // and showList(false) runs.
                if (FZUtils.isNotEmpty(response.data)) {
                    for (FZICourseVideo video : response.data) {
                        if (video.isNeedBuy()) {
                            video.setTag(view.getNeedBuyTag());
                        }
                    }
                    searchResults.addAll(response.data);
                    view.showList(true);
                } else if (searchResults.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(false);
                }
            }
        }));
    }

    /**
     * 获取搜索历史
     */
    private void loadSearchHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getSearchKeys(searchType, 10), new FZDefaultSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void handleHistory(List<String> keys) {
                if (PatchProxy.proxy(new Object[]{keys}, this, changeQuickRedirect, false, 33580, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onNext(keys);
                // Appends rather than replaces, so entries already present stay. showSearchHistory
                // receives true only while the list is still empty.
                searchHistory.addAll(keys);
                view.showSearchHistory(searchHistory.isEmpty());
            }

            @Override
            public void onNext(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33581, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The default subscriber delivers an untyped object, which is cast to a raw List;
                // a value that is not a list would throw ClassCastException.
                handleHistory((List) obj);
            }
        }));
    }

    /**
     * 搜索fm课程
     *
     * @param keyword
     * @param fmType
     */
    private void searchFmCourses(String keyword, int fmType) {
        if (PatchProxy.proxy(new Object[]{keyword, new Integer(fmType)}, this, changeQuickRedirect, false, 33578, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseList(fmType, keyword, offset, 10), new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZFmCourse>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33582, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Same page handling as searchRecordCourses; only the request differs, with fmType
                // choosing the FM course kind.
                if (FZUtils.isNotEmpty(response.data)) {
                    for (FZICourseVideo video : response.data) {
                        if (video.isNeedBuy()) {
                            video.setTag(view.getNeedBuyTag());
                        }
                    }
                    searchResults.addAll(response.data);
                    view.showList(true);
                } else if (searchResults.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showList(false);
                }
            }
        }));
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.start();
        // History is requested only after the base class start has run.
        loadSearchHistory();
    }

    @Override
    public List<Object> getResultList() {
        // Returns the live list, not a copy, so later appends by the callbacks show through it.
        return searchResults;
    }

    @Override
    public List<String> getHistoryList() {
        return searchHistory;
    }

    @Override
    public void clearHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the local list and the view first, then asks the model to delete the stored
        // history for this search type only.
        searchHistory.clear();
        view.showSearchHistory(true);
        model.deleteSearchHistory(searchType);
    }

    @Override
    public int getSearchType() {
        return searchType;
    }

    /**
     * 保存搜索历史,最多保存10条
     */
    private void saveHistory(FZSearchHistory fzSearchHistory) {
        if (PatchProxy.proxy(new Object[]{fzSearchHistory}, this, changeQuickRedirect, false, 33577, new Class[]{FZSearchHistory.class}, Void.TYPE).isSupported) {
            return;
        }
        // This remove takes the String, so the key is removed by equality; a repeated keyword
        // moves to the front instead of appearing twice.
        if (searchHistory.contains(fzSearchHistory.searchKey)) {
            searchHistory.remove(fzSearchHistory.searchKey);
        }
        // Drops the last, oldest entry by index when 10 or more are held. Example: with 10 keys a
        // to j, saving k removes j and inserts k first, leaving 10. Saving c instead removes the
        // existing c, leaving 9, so nothing else is dropped.
        if (searchHistory.size() >= 10) {
            searchHistory.remove(searchHistory.size() - 1);
        }
        searchHistory.add(0, fzSearchHistory.searchKey);
        // The whole record, including its timestamp and search type, is persisted through the
        // model.
        model.saveSearchHistory(fzSearchHistory);
        view.showSearchHistory(searchHistory.isEmpty());
    }

    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 33573, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reset before sending, so the request starts at the first page and the callbacks append
        // to an empty list.
        offset = 0;
        this.keyword = keyword;
        searchResults.clear();
        searchByType(keyword);
        // The keyword is saved with the current time and the search type after the request is
        // sent, whether or not the type matched a case.
        saveHistory(new FZSearchHistory(keyword, System.currentTimeMillis(), searchType));
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Moves on by one page of 10 and repeats the last keyword; before any search the keyword
        // is still null.
        offset += 10;
        searchByType(keyword);
    }
}
