/*
 * Drives the search screen: it loads filter tags, hot words, search history, hot users, groups,
 * recommended courses and adverts through FZMainModel, keeps the results in lists the views read
 * through getters, and then tells the views to refresh. Each load is registered in the inherited
 * subscriptions and fills its list on its callback, so the getters return whatever the latest
 * response left there. The home list in searches is built once by loadFilterAndHotWords, and
 * currentSearch points at its history entry, which recordHistory and clearHistory later edit in
 * memory and through the model. saveSearchHistory ties a query together: it runs the search,
 * records history and loads the result-page advert.
 */
package refactor.business.main.presenter;

import android.text.TextUtils;

import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationGlobalData;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.business.main.model.bean.FZHotSearchGroup;
import refactor.business.main.model.bean.FZHotSearchUser;
import refactor.business.main.model.bean.FZNewHotSearch;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func3;

public class FZSearchPresenter extends FZBasePresenter implements FZSearchContract.Presenter {

    private FZSearchContract.View view;
    private FZMainModel model;
    private FZSearchContract.MainView mainView;
    /**
     * Sections of the search home; loadFilterAndHotWords only loads while this is empty, so after
     * a successful load it stays filled and later calls do nothing.
     */
    private List<FZSearch> searches = new ArrayList<>();
    /**
     * Replaced by each searchCourseTitles result, sorted by where the keyword first appears.
     */
    private List<FZCourseTitle> courseTitles = new ArrayList<>();
    /**
     * The history section inside searches; it is set from loaded history or created by
     * recordHistory, and cleared by clearHistory so the next record creates a new one.
     */
    private FZSearch currentSearch;
    /**
     * Filled by putExtra and handed out by getExtraParams; no other code here reads it.
     */
    private Map<String, Object> extraParams = new HashMap<>();
    /**
     * Fallback words from the hot-search response, served in turn by nextDefaultWord using
     * defaultWordIndex as the cursor.
     */
    private List<String> defaultWords = new ArrayList<>();
    private int defaultWordIndex;
    private List<FZCourseFilterTag> filterTags = new ArrayList<>();
    private List<FZHotSearchUser> hotUsers = new ArrayList<>();
    private List<FZHotSearchGroup> hotGroups = new ArrayList<>();
    private List<MoreMainCourse> recommendCourses = new ArrayList<>();
    /**
     * The group_add value from the last task-status response, read through getGroupAdd.
     */
    private int groupAdd;

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    @Override
    public List<FZSearch> getSearches() {
        // searches starts as an empty list and is never set to null here, so this fallback with a
        // single FZSearch(0) only runs if that changes.
        if (searches == null) {
            FZSearch search = new FZSearch(0); // default data
            searches = new ArrayList<>();
            searches.add(search);
        }
        return searches;
    }

    /**
     * view and model go through FZUtils.requireNonNull, but mainView does not; the view gets this
     * presenter as the last step.
     */
    public FZSearchPresenter(FZSearchContract.View view, FZMainModel model, FZSearchContract.MainView mainView) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.mainView = mainView;
        this.view.setPresenter(this);
    }

    /**
     * Called after a follow request succeeds. It flips is_following of every hot user whose uid,
     * as a string, equals the given id, then asks the view to redraw. For example, 0 becomes 1 and
     * 1 becomes 0.
     */
    private void updateFollowState(String uid) {
        for (FZHotSearchUser user : hotUsers) {
            if (uid.equals(String.valueOf(user.uid))) {
                user.is_following = 1 - user.is_following;
            }
        }
        view.onRecommendChanged();
    }

    /**
     * 根据<code>key</code>加载广告资源位广告
     */
    private void loadAdvert(String key) {
        // Only the first advert of the response is shown, and its impression is tracked with a
        // fixed position label. An empty list, a null list or an error binds null, so an advert
        // from a previous query does not stay on screen.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchAdvertsByPosition(key), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {

            @Override
            public void onError(Throwable e) {
                mainView.bindAd((FZAdvertBean) null);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                super.showMiniToastDialog(response);
                List<FZAdvertBean> advertListInner = response.data;
                if (FZUtils.isNotEmpty(advertListInner)) {
                    FZAdvertBean advertBean = advertListInner.get(0);
                    mainView.bindAd(advertBean);
                    AdTrack.trackAdImpression("搜索结果页资源位", advertBean.title, advertBean.id, -1);
                } else {
                    mainView.bindAd((FZAdvertBean) null);
                }
            }
        }));
    }

    /**
     * 查询用户的加群状态
     */
    private void loadTaskStatus() {
        // Stores group_add for getGroupAdd when the response has data; with no data the previous
        // value stays.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {

            // Overridden with an empty body that does not call super, so no toast is shown for
            // this request.
            @Override
            public void showToast(String toastMsg) {
            }

            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> response) {
                super.showMiniToastDialog(response);
                TaskNetEntity.TaskEntity.TaskStatusEntity taskStatusEntity = response.data;
                if (taskStatusEntity != null) {
                    groupAdd = taskStatusEntity.getGroup_add();
                }
            }
        }));
    }

    /**
     * The search home's 'No net' was tapped (FZBaseRecyclerFragment.reload): the load that failed is asked again.
     */
    @Override
    public void loadData() {
        // Retries the home load. This only works while searches is still empty, which is the case
        // after a failure.
        loadFilterAndHotWords();
    }

    @Override
    public void loadFilterAndHotWords() {
        // The guard keeps a second call from appending the same sections to searches again.
        if (searches.isEmpty()) {
            view.showLoading();

            Observable searchObservable = model.fetchCourseFilterTags()
                    .flatMap(new Func1<FZResponse<List<FZCourseFilterTag>>, Observable<?>>() {
                        @Override
                        public Observable<?> call(FZResponse<List<FZCourseFilterTag>> response) {
                            // The previous tags are replaced, and the first value of each tag is
                            // selected as the default choice.
                            filterTags.clear();
                            filterTags.addAll(response.data);
                            for (FZCourseFilterTag filterTag : filterTags) {
                                if (FZUtils.isNotEmpty(filterTag.list)) {
                                    filterTag.list.get(0).isSelected = true;
                                }
                            }

                            // Runs after the tags arrive. It zips hot search, the last 10 history
                            // entries and the new hot-search lists into one list of sections. zip
                            // emits only when all three sources have produced a value.
                            return Observable.zip(model.fetchHotSearch(), model.loadSearchHistory(10L), model.fetchNewHotSearch(), new Func3() {
                                @Override
                                public Object call(Object o1, Object o2, Object o3) {
                                    return buildSearchList((FZSearch) o1, (FZSearch) o2, (FZNewHotSearch) o3);
                                }

                                // Builds up to two sections: one FZSearch(1) holding every
                                // hot-word category, then the history. The list.isEmpty checks add
                                // newHot once, as the first item, if any category has words.
                                public List<FZSearch> buildSearchList(FZSearch hotSearch, FZSearch historySearch, FZNewHotSearch newHotSearch) {
                                    List<FZSearch> list = new ArrayList<>();
                                    FZSearch newHot = new FZSearch(1);
                                    if (newHotSearch != null) {
                                        List<FZNewHotSearch.HotWord> video = newHotSearch.video;
                                        if (video != null && !video.isEmpty()) {
                                            for (FZNewHotSearch.HotWord hw : newHotSearch.video) {
                                                String keyword = hw.keyword;
                                                // A word that has a link is stored as keyword +
                                                // ",#," + url. For example, "cat" with url "u"
                                                // becomes "cat,#,u".
                                                if (!TextUtils.isEmpty(hw.url)) {
                                                    keyword += ",#," + hw.url;
                                                }
                                                newHot.searchWords.add(keyword);
                                            }
                                            list.add(newHot);
                                        }
                                    }
                                    // Subtitle words go into the same newHot object, so one
                                    // section carries all the categories.
                                    if (newHotSearch != null) {
                                        List<FZNewHotSearch.HotWord> srt = newHotSearch.srt;
                                        if (srt != null && !srt.isEmpty()) {
                                            for (FZNewHotSearch.HotWord hw : newHotSearch.srt) {
                                                String keyword = hw.keyword;
                                                if (!TextUtils.isEmpty(hw.url)) {
                                                    keyword += ",#," + hw.url;
                                                }
                                                newHot.srtWords.add(keyword);
                                            }
                                            if (list.isEmpty()) {
                                                list.add(newHot);
                                            }
                                        }
                                    }
                                    if (newHotSearch != null) {
                                        List<FZNewHotSearch.HotWord> audio = newHotSearch.audio;
                                        if (audio != null && !audio.isEmpty()) {
                                            for (FZNewHotSearch.HotWord hw : newHotSearch.audio) {
                                                String keyword = hw.keyword;
                                                if (!TextUtils.isEmpty(hw.url)) {
                                                    keyword += ",#," + hw.url;
                                                }
                                                newHot.audioWords.add(keyword);
                                            }
                                            if (list.isEmpty()) {
                                                list.add(newHot);
                                            }
                                        }
                                    }
                                    if (newHotSearch != null) {
                                        List<FZNewHotSearch.HotWord> mini_course = newHotSearch.mini_course;
                                        if (mini_course != null && !mini_course.isEmpty()) {
                                            for (FZNewHotSearch.HotWord hw : newHotSearch.mini_course) {
                                                String keyword = hw.keyword;
                                                if (!TextUtils.isEmpty(hw.url)) {
                                                    keyword += ",#," + hw.url;
                                                }
                                                newHot.miniVideoWords.add(keyword);
                                            }
                                            if (list.isEmpty()) {
                                                list.add(newHot);
                                            }
                                        }
                                    }
                                    if (newHotSearch != null) {
                                        List<FZNewHotSearch.HotWord> unite = newHotSearch.unite;
                                        if (unite != null && !unite.isEmpty()) {
                                            for (FZNewHotSearch.HotWord hw : newHotSearch.unite) {
                                                String keyword = hw.keyword;
                                                if (!TextUtils.isEmpty(hw.url)) {
                                                    keyword += ",#," + hw.url;
                                                }
                                                newHot.uniteWords.add(keyword);
                                            }
                                            if (list.isEmpty()) {
                                                list.add(newHot);
                                            }
                                        }
                                    }
                                    if (hotSearch != null && FZUtils.isNotEmpty(hotSearch.defaultWords)) {
                                        // Default words are appended and the list is not cleared
                                        // first.
                                        FZSearchPresenter.this.defaultWords.addAll(hotSearch.defaultWords);
                                    }

                                    // History is added only when it has words. Making it
                                    // currentSearch lets recordHistory and clearHistory edit this
                                    // same object later.
                                    if (historySearch != null && historySearch.searchWords != null && !historySearch.searchWords.isEmpty()) {
                                        currentSearch = historySearch;
                                        list.add(historySearch);
                                    }

                                    return list;
                                }
                            });
                        }
                    })
                    ;

            subscriptions.add(FZNetBaseSubscription.subscribe(searchObservable, new Subscriber<List<FZSearch>>() {
                @Override
                public void onCompleted() {
                    // Runs after onNext on success, even when onNext found an empty list and
                    // showed the error. It shows the home list, refreshes the main view and shows
                    // the tags loaded in the flatMap step.
                    view.showDefaultList();
                    mainView.refreshViews();
                    mainView.showFilterTags(filterTags);
                }

                @Override
                public void onError(Throwable e) {
                    // A failure in the tags request or in any of the zipped requests ends here,
                    // and searches stays empty, so loadData can retry.
                    view.showError();
                }

                @Override
                public void onNext(List<FZSearch> o) {
                    addSearches(o);
                }

                private void addSearches(List<FZSearch> o) {
                    // An empty result leaves searches empty and shows the error view, so the next
                    // load attempt runs again.
                    if (!o.isEmpty()) {
                        searches.addAll(o);
                    } else {
                        view.showError();
                    }
                }

            }));
        }
    }


    @Override
    public void loadHotSearchGroups() {
        // The task status is refreshed every time hot groups are requested.
        loadTaskStatus();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHotSearchGroups(FZApplicationGlobalData.getInstance().getUserId(), 1), new FZNetBaseSubscriber<FZResponse<List<FZHotSearchGroup>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHotSearchGroup>> response) {
                super.showMiniToastDialog(response);
                List<FZHotSearchGroup> groups = response.data;
                // hotGroups is only replaced by a non-empty response, so an empty reply keeps the
                // groups already shown.
                if (groups != null && !groups.isEmpty()) {
                    hotGroups.clear();
                    hotGroups.addAll(groups);
                    view.onRecommendChanged();
                }
            }

            @Override
            public void showToast(String toastMsg) {
                super.showToast(toastMsg);
                // Besides the base handling, the message is shown through ToastUtils.
                ToastUtils.show(toastMsg);
            }
        }));
    }


    @Override
    public List<MoreMainCourse> getRecommendCourses() {
        return recommendCourses;
    }

    @Override
    public void searchCourseTitles(String query) {
        // The keyword is captured once and used both for the cached lookup and for sorting the
        // result.
        final String keyword = query;
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.loadCachedCourseTitles(keyword)
                        .map(new FZSearchPresenter$TitleSortFunc(keyword)),
                new Subscriber<List<FZCourseTitle>>() {
                    @Override
                    public void onCompleted() {
                        view.showSearchPage();
                    }

                    // Errors are ignored, so the current titles and page stay as they are.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<FZCourseTitle> list) {
                        updateCourseTitles(list);
                    }

                    private void updateCourseTitles(List<FZCourseTitle> list) {
                        // Cleared before filling, so a null result leaves an empty title list
                        // rather than the old one.
                        courseTitles.clear();
                        if (list != null) {
                            courseTitles.addAll(list);
                        }
                        view.showCourseTitles();
                    }
                }));
    }

    @Override
    public void loadRecommendCourses() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchMoreMainCourses(1),
                new FZNetBaseSubscriber<FZResponse<List<MoreMainCourse>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<MoreMainCourse>> response) {
                        super.showMiniToastDialog(response);
                        List<MoreMainCourse> courses = response.data;
                        // As with groups and users, only a non-empty response replaces the
                        // recommended courses.
                        if (courses != null && !courses.isEmpty()) {
                            recommendCourses.clear();
                            recommendCourses.addAll(courses);
                            view.onRecommendChanged();
                        }
                    }

                    @Override
                    public void showToast(String toastMsg) {
                        super.showToast(toastMsg);
                        ToastUtils.show(toastMsg);
                    }
                }));
    }

    @Override
    public List<FZHotSearchGroup> getHotGroups() {
        return hotGroups;
    }

    /**
     * Selects the first value of every tag and unselects the rest, then shows the tags again.
     * Selection uses indexOf, so a later value that equals the first one is also selected.
     */
    public void resetFilterSelection() {
        for (FZCourseFilterTag filterTag : filterTags) {
            if (FZUtils.isNotEmpty(filterTag.list)) {
                for (FZCourseFilterTag.FZTagValue tagValue : filterTag.list) {
                    tagValue.isSelected = filterTag.list.indexOf(tagValue) == 0;
                }
            }
        }
        mainView.showFilterTags(filterTags);
    }

    /**
     * Only position 0 takes a word; any other position returns an empty string and leaves the
     * cursor alone. The cursor wraps before reading. For example, with 3 words, successive calls
     * return indices 0, 1, 2, then 0 again.
     */
    public String nextDefaultWord(int position) {
        String defWord = "";
        if (position == 0) {
            if (FZUtils.isNotEmpty(defaultWords)) {
                if (defaultWordIndex >= defaultWords.size()) {
                    defaultWordIndex = 0;
                }
                defWord = defaultWords.get(defaultWordIndex);
                defaultWordIndex++;
            }
        }
        return defWord;
    }

    @Override
    public List<FZHotSearchUser> getHotUsers() {
        return hotUsers;
    }

    @Override
    public List<FZCourseTitle> getCourseTitles() {
        return courseTitles;
    }

    @Override
    public void loadHotUsers() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHotSearchUsers(1), new FZNetBaseSubscriber<FZResponse<List<FZHotSearchUser>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHotSearchUser>> response) {
                super.showMiniToastDialog(response);
                List<FZHotSearchUser> users = response.data;
                if (users != null && !users.isEmpty()) {
                    hotUsers.clear();
                    hotUsers.addAll(users);
                    view.onRecommendChanged();
                }
            }

            @Override
            public void showToast(String toastMsg) {
                super.showToast(toastMsg);
                ToastUtils.show(toastMsg);
            }
        }));
    }

    @Override
    public void clearHistory() {
        // Dropping currentSearch makes the next recordHistory create and append a new history
        // section.
        currentSearch = null;

        model.clearSearchHistory();
        // count ends as the 1-based position of the first search with type 2, and that search is
        // removed. If there is none, nothing is removed and count is the list size. The view
        // receives this count.
        int count = 0;
        for (Iterator<FZSearch> iterator = searches.iterator(); iterator.hasNext(); ) {
            count++;
            FZSearch search = iterator.next();
            if (search.type == 2) {
                iterator.remove();
                break;
            }
        }
        view.onItemRemoved(count);
    }

    @Override
    public void saveSearchHistory(String keyword) {
        // The search runs first, then history is recorded with the current time, then the
        // result-page advert for this keyword is loaded.
        mainView.doSearch(keyword);
        recordHistory(new FZSearchHistory(keyword, System.currentTimeMillis()));
        loadAdvert(keyword);
    }

    @Override
    public void trackSearchClick(String elementContent, String elementRelationalContent) {
        Map<String, Object> datas = new HashMap<>();
        String tab;
        // Maps FZSearchActivity.searchType to the tab label sent with the event; values other than
        // 1 to 7 use the default label.
        switch (FZSearchActivity.searchType) {
            default:
                tab = "视频";
                break;

            case 2:
                tab = "课程";
                break;

            case 5:
                tab = "音频";
                break;

            case 3:
                tab = "圈子";
                break;

            case 1:
                tab = "字幕";
                break;

            case 4:
                tab = "用户";
                break;

            case 6:
                tab = "小视频";
                break;

            case 7:
                tab = "综合";
                break;
        }
        datas.put("page", "搜索");
        datas.put("page_tab", tab);
        datas.put("event_type", "点击");
        datas.put("elements_content", elementContent);
        datas.put("elements_relational_content", elementRelationalContent);
        FZSensorsTrack.trackEventMap("app_page_click", datas);

    }

    @Override
    public int getGroupAdd() {
        return groupAdd;
    }

    /**
     * Puts the keyword at the front of the history section, creating that section at the end of
     * searches if none exists. It removes older entries for the same keyword, keeps at most 10
     * entries, saves the new entry through the model and notifies the view.
     */
    private void recordHistory(final FZSearchHistory searchHistory) {
        if (currentSearch == null) {
            currentSearch = new FZSearch(2);
            searches.add(currentSearch);
        }
        // 将已经存在的记录删除
        for (int i = 0; i < currentSearch.searchWords.size(); i++) {
            String searchKey = currentSearch.searchWords.get(i);
            // Stored entries look like keyword,#,type. Only the text before the first comma is
            // compared, so a keyword saved under another search type is also removed, from memory
            // and from the model.
            if (!FZUtils.isStringEmpty(searchKey) && searchKey.contains(",")) {
                String key = searchKey.substring(0, searchKey.indexOf(","));
                if (searchHistory.searchKey.equals(key)) {
                    currentSearch.searchWords.remove(currentSearch.searchWords.get(i));
                    model.deleteSearchKeyword(searchKey);
                }
            }
        }
        // searchKey is rewritten here, before model.addSearchHistory, so the stored entry includes
        // the type. For example, "cat" with searchType 3 is saved as "cat,#,3".
        searchHistory.searchKey = searchHistory.searchKey + ",#," + FZSearchActivity.searchType;
        if (currentSearch.searchWords.contains(searchHistory.searchKey)) {
            currentSearch.searchWords.remove(searchHistory.searchKey);
        }
        // 最多保存10条
        if (currentSearch.searchWords.size() >= 10) {
            currentSearch.searchWords.remove(currentSearch.searchWords.size() - 1);
        }
        currentSearch.searchWords.add(0, searchHistory.searchKey);
        model.addSearchHistory(searchHistory);
        view.onHistoryChanged();
    }

    @Override
    public void putExtra(String key, Object value) {
        extraParams.put(key, value);
    }

    @Override
    public void followUser(final String uid) {
        // getFansInfo (fans/add) is called for this uid, and on success the local is_following flag
        // of matching hot users is flipped.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFansInfo(uid), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                super.showMiniToastDialog(response);
                updateFollowState(uid);
            }
        }));
    }
}
