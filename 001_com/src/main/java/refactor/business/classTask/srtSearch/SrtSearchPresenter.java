/*
 * Drives a subtitle search screen: it loads the opening data, runs keyword searches with filters,
 * pages through results and keeps a short search history. loadData chains four requests: search
 * results (only when a keyword was given), then getGrades for hotWords, then course filter tags,
 * then cached school names that become the history. Each step's failure is turned into an empty
 * response so the next step still runs. search() restarts paging at offset 0, and loadNextPage()
 * appends pages of 10 using the keyword and filterParams stored by the last search. Results are
 * marked with the keyword and with whether ClassTaskModel already holds their id, and the view
 * reads the same results and categoryTags lists through the getters.
 */
package refactor.business.classTask.srtSearch;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.classTask.ClassTaskModel;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class SrtSearchPresenter extends FZBasePresenter implements SrtSearchContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Screen that this presenter updates. The constructor registers the presenter with it.
     */
    private SrtSearchContract.View view;
    private FZSchoolModel schoolModel;

    /**
     * Current query. It may be null or empty at construction, in which case loadData skips the
     * result request, and only a non-empty search() replaces it.
     */
    private String keyword;
    /**
     * Start index of the last requested page, in steps of 10. For example, search asks for 0, and
     * the next two loadNextPage calls ask for 10 and 20.
     */
    private int offset;
    /**
     * Every loaded page is appended here. getResults returns this same list, not a copy.
     */
    private List<SrtSearchResult> results = new ArrayList<>();
    private List<String> hotWords = new ArrayList<>();
    private List<String> historyWords = new ArrayList<>();
    private List<FZCourseFilterTag> categoryTags = new ArrayList<>();
    /**
     * Stays null until the first search, so loadNextPage before any search sends null filters.
     */
    private Map<String, String> filterParams;

    /**
     * setPresenter is called last, once view, model and keyword are all assigned.
     */
    SrtSearchPresenter(SrtSearchContract.View view, FZSchoolModel schoolModel, String keyword) {
        this.view = view;
        this.schoolModel = schoolModel;
        this.keyword = keyword;

        view.setPresenter(this);
    }

    /**
     * Keeps the history most recent first. A repeated word moves to the front without growing the
     * list. A new word is added at index 0 after any list of 4 or more is cut to 3, so the list
     * never exceeds 4. For example, [a,b,c,d] plus e becomes [e,a,b,c].
     */
    private void saveHistoryWord(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 28934, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (historyWords.contains(word)) {
            historyWords.remove(word);
            historyWords.add(0, word);
        } else {
            // A list of 4 or more (e.g. stored by an older version) keeps its first 3 words.
            if (historyWords.size() >= 4) {
                historyWords.subList(3, historyWords.size()).clear();
            }
            historyWords.add(0, word);
        }
        // The updated list is persisted before the view is told, so what is shown matches what is
        // stored.
        FZPreferenceHelper.getInstance().setHistorySearchWords(historyWords);
        view.showHistoryWords(historyWords);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each subscribe starts a fresh loadData, which appends to results, hotWords and
        // categoryTags.
        loadData();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        view.showProgress();
        // The keyword emptiness check seeds a chain of flatMaps. Each onErrorReturn replaces a
        // failed step with an empty FZResponse, so a failure only skips that step's data, and the
        // later requests still run. Only an error from getCachedSchoolNames reaches onError
        // unrecovered.
        Observable<List<String>> observable = Observable.just(FZUtils.isNullOrEmpty(keyword))
                .flatMap(new Func1<Boolean, Observable<FZResponse<List<SrtSearchResult>>>>() {
                    @Override
                    public Observable<FZResponse<List<SrtSearchResult>>> call(Boolean isKeywordEmpty) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{isKeywordEmpty}, this, changeQuickRedirect, false, 28953, new Class[]{Boolean.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable) result.result;
                        }
                        // With no keyword, no search is made; the empty response passes through,
                        // and the isNotEmpty check on its data decides whether anything is added.
                        if (isKeywordEmpty) {
                            return Observable.just(new FZResponse());
                        } else {
                            return schoolModel.searchSrtResults(keyword, offset, 10);
                        }
                    }
                }).onErrorReturn(new Func1<Throwable, FZResponse<List<SrtSearchResult>>>() {
                    @Override
                    public FZResponse<List<SrtSearchResult>> call(Throwable throwable) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 28951, new Class[]{Throwable.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse) result.result;
                        }
                        return new FZResponse<>();
                    }
                }).flatMap(new Func1<FZResponse<List<SrtSearchResult>>, Observable<FZResponse<List<String>>>>() {
                    @Override
                    public Observable<FZResponse<List<String>>> call(FZResponse<List<SrtSearchResult>> listFZResponse) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 28949, new Class[]{FZResponse.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable) result.result;
                        }
                        if (FZUtils.isNotEmpty(listFZResponse.data)) {
                            // The first page is requested at the current offset, normally 0, with
                            // 10 items. It is marked before being appended to results.
                            applyMatchState(listFZResponse.data);
                            results.addAll(listFZResponse.data);
                        }
                        // Data from getGrades becomes hotWords in the next step, whatever happened
                        // to the result request.
                        return schoolModel.getGrades();
                    }
                }).onErrorReturn(new Func1<Throwable, FZResponse<List<String>>>() {
                    @Override
                    public FZResponse<List<String>> call(Throwable throwable) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 28947, new Class[]{Throwable.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse) result.result;
                        }
                        return new FZResponse<>();
                    }
                }).flatMap(new Func1<FZResponse<List<String>>, Observable<FZResponse<List<FZCourseFilterTag>>>>() {
                    @Override
                    public Observable<FZResponse<List<FZCourseFilterTag>>> call(FZResponse<List<String>> listFZResponse) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 28945, new Class[]{FZResponse.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable) result.result;
                        }
                        if (FZUtils.isNotEmpty(listFZResponse.data)) {
                            hotWords.addAll(listFZResponse.data);
                        }
                        return schoolModel.getCourseFilterTags();
                    }
                }).onErrorReturn(new Func1<Throwable, FZResponse<List<FZCourseFilterTag>>>() {
                    @Override
                    public FZResponse<List<FZCourseFilterTag>> call(Throwable throwable) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 28943, new Class[]{Throwable.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse) result.result;
                        }
                        return new FZResponse<>();
                    }
                }).flatMap(new Func1<FZResponse<List<FZCourseFilterTag>>, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(FZResponse<List<FZCourseFilterTag>> listFZResponse) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 28941, new Class[]{FZResponse.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable) result.result;
                        }
                        if (FZUtils.isNotEmpty(listFZResponse.data)) {
                            // Filter tags are appended, and each tag then gets its first value
                            // preselected as the default filter.
                            categoryTags.addAll(listFZResponse.data);
                            selectFirstCategoryValues();
                        }
                        // The school-name list emitted here is what onNext receives and uses as
                        // history words.
                        return schoolModel.getCachedSchoolNames();
                    }
                });
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZDefaultSubscriber<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28937, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onNext(list);
                // History replaces the list, so calling loadData again does not repeat the words.
                historyWords.clear();
                if (FZUtils.isNotEmpty(list)) {
                    historyWords.addAll(list);
                }
                view.showHistoryAndHotWords(historyWords, hotWords);
                // When the screen opened with a keyword, the field is filled, the result state is
                // shown and the keyword is pushed to the front of the history. This happens after
                // the history list is loaded, so the stored words are not overwritten.
                if (!FZUtils.isNullOrEmpty(keyword)) {
                    view.setKeyword(keyword);
                    view.showResultState(true);
                    saveHistoryWord(keyword);
                }
                view.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 28938, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // On a failure of the last request the spinner is still hidden, but history and
                // hot words are not shown.
                view.hideProgress();
            }
        }));
    }

    @Override
    public void refreshResults() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recomputes the match word and the selected flag for every loaded result against
        // ClassTaskModel's current tasks, without a new request.
        applyMatchState(results);
        view.showResultState(true);
    }

    @Override
    public void selectFirstCategoryValues() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A value is marked selected exactly when indexOf finds it at position 0, so in a list of
        // distinct values only the first stays selected and all others are cleared. Tags with an
        // empty or null list are skipped.
        for (FZCourseFilterTag courseFilterTag : categoryTags) {
            if (refactor.common.utils.FZUtils.isNotEmpty(courseFilterTag.list)) {
                for (FZCourseFilterTag.FZTagValue tagValue : courseFilterTag.list) {
                    tagValue.isSelected = courseFilterTag.list.indexOf(tagValue) == 0;
                }
            }
        }
    }

    @Override
    public void clearHistory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty list is saved too, so the cleared history is also gone from preferences.
        historyWords.clear();
        FZPreferenceHelper.getInstance().setHistorySearchWords(historyWords);
        view.showHistoryWords(historyWords);
    }

    @Override
    public List<FZCourseFilterTag> getCategoryList() {
        // Returns the live list that loadData fills and selectFirstCategoryValues marks, so the
        // view's changes to it affect this presenter.
        return categoryTags;
    }

    @Override
    public void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offset is advanced before the request and is rolled back when the request fails,
        // so the next call asks for that page again.
        offset += 10;
        // Uses the keyword and filterParams stored by the last search, not values from the view.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                schoolModel.filterSrtResults(
                        keyword,
                        offset,
                        10,
                        filterParams
                ),
                new FZNetBaseSubscriber<FZResponse<List<SrtSearchResult>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<SrtSearchResult>> r) {
                        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 28940, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(r);
                        // A non-empty page is marked, appended after the earlier pages and shown.
                        // An empty page switches the view to its no-result state.
                        List<SrtSearchResult> list = r.data;
                        if (FZUtils.isNotEmpty(list)) {
                            applyMatchState(list);
                            for (SrtSearchResult result : list) {
                                result.setMatchWord(keyword);
                            }
                            results.addAll(list);
                            view.showResultState(true);
                        } else {
                            view.showResultState(false);
                        }
                    }

                    @Override
                    public void showToast(String toast) {
                        super.showToast(toast);
                        // For example, a failed request for offset 20 sets it back to 10. The
                        // offset > 0 check keeps it from going below 0.
                        if (offset > 0) offset -= 10;
                    }
                }
        ));
    }

    /**
     * 按关键词和筛选条件搜索
     */
    @Override
    public void search(String keyword, Map<String, String> filterParams) {
        if (PatchProxy.proxy(new Object[]{keyword, filterParams}, this, changeQuickRedirect, false, 28928, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null keyword is ignored entirely, so the previous keyword, filters, offset
        // and results stay as they were.
        if (FZUtils.isNullOrEmpty(keyword)) {
            return;
        }
        // The filters are stored so later loadNextPage calls page through the same filtered query.
        this.filterParams = filterParams;
        this.keyword = keyword;
        saveHistoryWord(keyword);
        // Paging restarts from the first page, and old results are cleared before the request so
        // pages from an earlier query are not mixed in.
        offset = 0;
        results.clear();
        view.stopLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(
                schoolModel.filterSrtResults(
                        keyword,
                        offset,
                        10,
                        this.filterParams
                ),
                new FZNetBaseSubscriber<FZResponse<List<SrtSearchResult>>>() {
                    @Override
                    public void showToast(String toast) {
                        if (PatchProxy.proxy(new Object[]{toast}, this, changeQuickRedirect, false, 28956, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(toast);
                    }
                    @Override
                    public void showMiniToastDialog(FZResponse<List<SrtSearchResult>> r) {
                        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 28955, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(r);
                        // The first page is marked and added to the emptied results list. An empty
                        // or missing page shows the no-result state, and the progress indicator is
                        // hidden in both cases.
                        List<SrtSearchResult> list = r.data;
                        if (FZUtils.isNotEmpty(list)) {
                            applyMatchState(list);
                            for(SrtSearchResult result: list){
                                result.setMatchWord(keyword);
                            }
                            results.addAll(list);
                            view.showResultState(true);
                        } else {
                            view.showResultState(false);
                        }
                        view.hideProgress();
                    }
                }
        ));
    }

    /**
     * Marks each result with the current keyword and selects it when ClassTaskModel already
     * contains its id. A null or empty list is left untouched.
     */
    private void applyMatchState(List<SrtSearchResult> listFZResponse) {
        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 28933, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if(FZUtils.isNotEmpty(listFZResponse)) {
            for (SrtSearchResult result : listFZResponse) {
                result.setMatchWord(keyword);
                // The selection comes from ClassTaskModel's current contents, so refreshResults
                // re-runs this to pick up tasks added or removed since loading.
                result.setIsSelected(ClassTaskModel.getInstance().containsTask(result.getId()));
            }
        }
    }

    @Override
    public List<SrtSearchResult> getResults() {
        // Returns the same list that search and loadNextPage append to.
        return results;
    }
}
