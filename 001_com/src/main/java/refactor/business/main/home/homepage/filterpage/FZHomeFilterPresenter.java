/*
 * Drives a home-page course list that works in two modes. When category entries are given, it
 * pages through a per-category course API. Otherwise it loads filter tags once, puts a
 * HotSortEntity header holding those tags and their selected values at the top of items, and pages
 * filtered courses below it. All network callbacks write into the shared items list and the offset
 * counter, then tell the view whether more pages can be loaded. requestParams collects query keys
 * from initFilter, setShowFilter, setCategoryId, addParams, putParam and the paging methods, and
 * each filtered request sends the whole map; initFilter or setNatureId must set filterType before
 * the filtered path dereferences it.
 */
package refactor.business.main.home.homepage.filterpage;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.courseFilter.model.FZCourseFilterModel;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.home.HomeCategoryVH;
import refactor.business.main.home.homepage.bean.HomeNoMoreHintEntity;
import refactor.business.main.home.homepage.bean.HotSortEntity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeFilterPresenter extends FZBasePresenter implements FZHomeHotFilterContract.IPresenter {
    /**
     * When a Robust patch is installed for a method, PatchProxy runs the patched code, isSupported
     * is true and the method's own body is skipped; the same check opens most methods here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to each course recommendation report as the source page.
     */
    public String sourcePage;

    public String tabTitle;

    private FZHomeHotFilterContract.IView view;
    private String categoryId;
    private String natureId;
    private int isShow;
    /**
     * Current choice per filter tag; the same map object is stored into HotSortEntity.tagValues,
     * so the header and the presenter share one selection.
     */
    private Map<FZIFilterTag, FZIFilterTag.IValue> selectedValues = new HashMap<>();
    private String fromPage;
    private String filterType;
    /**
     * Query sent with loadCourses(requestParams, filterType) on the filtered path; the shown code
     * only adds or overwrites keys, never removes them.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    private List<FZIFilterTag> filterTags = new ArrayList<>();
    private List<FZICourseVideo> courseVideos = new ArrayList<>();
    private List<Object> sortItems = new ArrayList<>();
    /**
     * On the category path, offset advances by 20 per page and goes straight to the API; on the
     * filtered path, it counts courses actually received and is written as "start".
     */
    private int offset = 0;
    /**
     * Rows returned by getItems: an optional HotSortEntity header, then courses, then possibly a
     * HomeNoMoreHintEntity footer.
     */
    private List<Object> items = new ArrayList<>();
    private List<HomeCategoryVH.HomeCategory> categories;
    private FZCourseFilterModel filterModel = new FZCourseFilterModel();

    public FZHomeFilterPresenter(FZHomeHotFilterContract.IView view,
                                 List<HomeCategoryVH.HomeCategory> categories,
                                 String fromPage) {
        this.view = view;
        // Registers this presenter with the view before any load can be triggered.
        this.view.setPresenter(this);
        this.categories = categories;
        // With categories, natureId defaults to the first category's id; otherwise it stays unset
        // until setNatureId.
        if (hasCategories()) natureId = this.categories.get(0).getId();
        this.fromPage = fromPage;
    }

    /**
     * Requests one page of 20 newest courses for a category id at the current offset; callers set
     * offset first, 0 for a fresh list or +20 for the next page.
     */
    private void loadCourses(String naturalId) {
        if (PatchProxy.proxy(new Object[]{naturalId}, this, changeQuickRedirect, false, 36740, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.hideLoading();
        int level = -1;
        int grade = -1;
        // Grade mode sends the stored grade and leaves level at -1; otherwise the evaluated level
        // is sent, falling back to the account's dif_level when no evaluation is stored (-1), and
        // grade stays -1.
        if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
            grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
        } else {
            level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            level = level == -1 ? FZLoginManager.getInstance().getUser().dif_level : level;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(
                filterModel.getRequestApi()
                        .courseGetCourseList(naturalId, "new", offset, 20, fromPage, FZLoginManager.getInstance().getUser().study_stage, level, grade),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36754, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        // On failure, the toast is shown and then the view's showLoading is
                        // called.
                        view.showLoading();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36753, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        List<FZHomeWrapper.Course> courses = response.data;
                        // A response for offset 0 replaces the list; later pages append.
                        if (offset == 0) items.clear();
                        // A non-empty page is appended and more loading is allowed; an empty page
                        // with rows already present stops paging; an empty first page shows the
                        // empty state.
                        if (!FZUtils.isEmpty(courses)) {
                            items.addAll(courses);
                            view.setLoadMoreEnabled(true);
                        } else if (!FZUtils.isEmpty(items)) {
                            view.setLoadMoreEnabled(false);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }

    /**
     * Resets pronunciation, speed, role and duration to "all" and sort to "new", which overwrites
     * a role set by initFilter, then adds grade or level, chosen the same way as in loadCourses.
     */
    private void initDefaultParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestParams.put("pronunciation", "all");
        requestParams.put("speed", "all");
        requestParams.put("role", "all");
        requestParams.put("duration", "all");
        requestParams.put("sort", "new");
        if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
            int grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
            requestParams.put("grade", String.valueOf(grade));
        } else {
            int level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            level = level == -1 ? FZLoginManager.getInstance().getUser().dif_level : level;
            requestParams.put("level", String.valueOf(level));
        }
    }

    @Override
    public boolean hasCategories() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36738, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return !FZUtils.isEmpty(categories);
    }

    public List<FZIFilterTag> getFilterTags() {
        return filterTags;
    }

    @Override
    public void setNatureId(String natureId) {
        if (PatchProxy.proxy(new Object[]{natureId}, this, changeQuickRedirect, false, 36750, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(natureId)) return;
        this.natureId = natureId;
        this.filterType = "course";
    }

    @Override
    public void loadData(boolean reloadTags) {
        if (PatchProxy.proxy(new Object[]{reloadTags ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36744, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hasCategories()) {
            offset = 0;
            loadCourses(natureId);
        } else {
            if (reloadTags) {
                courseVideos.clear();
                offset = 0;
                requestParams.put("start", offset + "");
            } else {
                courseVideos.clear();
                offset = 0;
                requestParams.put("start", offset + "");
                // Rebuilding here replaces any choices made in the header with the tags' defaults.
                selectedValues = buildSelectedValues(getFilterTags());
                initDefaultParams();
            }
            // Keeps the first HotSortEntity header, with tagValues pointed at the current
            // selection, so it survives the list being cleared when the response arrives.
            sortItems = new ArrayList<>();
            if (!items.isEmpty()) {
                // back up
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof HotSortEntity) {
                        HotSortEntity origin = (HotSortEntity) (items.get(i));
                        origin.tagValues = selectedValues;
                        sortItems.add(origin);
                        break;
                    }
                }
            }
            // Besides start and the defaults, the request carries whatever else requestParams
            // already holds, such as rows, from and nature_id written by an earlier loadNextPage.
            subscriptions.add(FZNetBaseSubscription.subscribe(filterModel.loadCourses(requestParams, filterType),
                    new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showToast(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36757, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showToast(msg);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36758, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The list is cleared, then the saved header is re-added, then the
                            // courses; offset then equals the size of this first page, e.g. 20 for
                            // a full page.
                            items.clear();
                            items.addAll(sortItems);
                            if (response.data != null && response.data.size() > 0) {
                                List<FZHomeWrapper.Course> courses = response.data;
                                offset += courses.size();
                                // Reporting errors are caught and dropped, so they cannot stop the
                                // rows from being added.
                                try {
                                    FZSensorsTrack.reportCourseVideoRec(
                                            new ArrayList<FZICourseVideo>(response.data),
                                            response.data.size(),
                                            sourcePage);
                                } catch (Exception e) {
                                }
                                items.addAll(response.data);
                                view.setLoadMoreEnabled(true);
                            } else {
                                int loadedCount = offset;
                                view.setLoadMoreEnabled(false);
                            }
                        }

                    }));
        }
    }

    /**
     * Overwrites any earlier value for the key in the shared map that every filtered request
     * sends.
     */
    public void putParam(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 36748, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put(key, value);
    }

    @Override
    public void loadFilterTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!filterTags.isEmpty()) return;
        if (hasCategories()) {
            view.setCategories(categories);
            loadCourses(natureId);
            return;
        }
        view.hideLoading();
        String type = filterType;
        // blue_course asks for the month_hot_course tag set; filterType itself is left unchanged.
        if (filterType.equals("blue_course")) {
            type = "month_hot_course";
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(filterModel.loadFilterTags(type, categoryId),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36751, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On failure, only the view's showLoading is called; super is not invoked
                        // here.
                        view.showLoading();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZCourseFilterTag>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36752, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Success replaces items with a single header holding the tags and each
                        // tag's default choice, then loadNextPage(false) fetches the first page;
                        // since filterTags is now non-empty, that call takes the course branch
                        // rather than coming back here.
                        if (response.data != null && response.data.size() > 0) {
                            items.clear();
                            filterTags.clear();
                            filterTags.addAll(response.data);
                            selectedValues = buildSelectedValues(getFilterTags());
                            HotSortEntity entity = new HotSortEntity();
                            entity.filterTags = filterTags;
                            entity.tagValues = selectedValues;
                            items.add(entity);
                            loadNextPage(false);
                        } else {
                            // An empty tag list leaves filterTags empty, so the next loadNextPage
                            // asks for the tags again.
                            view.showLoading();
                        }
                    }
                }));
    }

    /**
     * Appends the next filtered page using requestParams as already prepared by loadNextPage.
     */
    public void loadMoreCourses(final boolean isOnVisibility) {
        if (PatchProxy.proxy(new Object[]{isOnVisibility ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36743, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(filterModel.loadCourses(requestParams, filterType),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36755, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 36756, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Offset grows by the received count, e.g. from 20 to 35 after a 15-course
                        // page, and the next loadNextPage writes it as start.
                        if (response.data != null && response.data.size() > 0) {
                            List<FZHomeWrapper.Course> courses = response.data;
                            offset += courses.size();
                            try {
                                FZSensorsTrack.reportCourseVideoRec(
                                        new ArrayList<FZICourseVideo>(response.data),
                                        response.data.size(),
                                        sourcePage);
                            } catch (Exception e) {
                            }
                            items.addAll(response.data);
                            view.setLoadMoreEnabled(true);
                        } else {
                            // An empty page after earlier results adds a no-more footer, while an
                            // empty first page adds nothing; both stop paging.
                            if (offset != 0) {
                                HomeNoMoreHintEntity entity = new HomeNoMoreHintEntity();
                                items.add(entity);
                            }
                            view.setLoadMoreEnabled(false);
                        }
                    }
                }));
    }

    /**
     * Maps each tag to a chosen value. A "level" tag first gets its default set to the user's
     * level (evaluation, or dif_level when that is -1). With no default, the tag's first value is
     * chosen, so each tag needs at least one value. With a default, the value whose param value
     * equals it is chosen, the last one if several match, and the tag is left out when none match.
     * Example: values "all", "3", "5" with default "5" select the "5" entry.
     */
    public Map<FZIFilterTag, FZIFilterTag.IValue> buildSelectedValues(List<FZIFilterTag> filterTags) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filterTags}, this, changeQuickRedirect, false, 36741, new Class[]{List.class}, Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<FZIFilterTag, FZIFilterTag.IValue> tagValueMap = new HashMap<>();
        for (FZIFilterTag filterTag : filterTags) {
            if ("level".equals(filterTag.getParamKey())) {
                int level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
                level = level == -1 ? FZLoginManager.getInstance().getUser().dif_level : level;
                filterTag.setDefParamValue(String.valueOf(level));
            }
            if (TextUtils.isEmpty(filterTag.getDefParamValue())) {
                tagValueMap.put(filterTag, (FZIFilterTag.IValue) filterTag.getTags().get(0));
            } else {
                for (FZIFilterTag.IValue tag : (List<FZIFilterTag.IValue>) filterTag.getTags()) {
                    if (filterTag.getDefParamValue().equals(tag.getParamValue())) {
                        tagValueMap.put(filterTag, tag);
                    }
                }
            }
        }
        return tagValueMap;
    }

    /**
     * Sets the filter type and category and seeds requestParams; a null categoryId becomes "0",
     * and ishow gets the current isShow, which is 0 unless setShowFilter ran first. For any type
     * other than second_learn, grade mode sends the stored grade; otherwise a non-null grade
     * argument is sent under the level key.
     */
    public void initFilter(String filterType, String categoryId, String grade, String cooperateShowId) {
        if (PatchProxy.proxy(new Object[]{filterType, categoryId, grade, cooperateShowId}, this, changeQuickRedirect, false, 36746, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (categoryId == null) categoryId = "0";
        this.filterType = filterType;
        this.categoryId = categoryId;
        putParam("category_id", categoryId);
        putParam("ishow", isShow + "");
        putParam("study_stage", FZLoginManager.getInstance().getUser().study_stage);
        // An empty cooperateShowId leaves role unset; a later loadData(false) resets role to "all"
        // in either case.
        if (!TextUtils.isEmpty(cooperateShowId)) putParam("role", cooperateShowId);
        int select = FZPreferenceHelper.getInstance().getSelectGrade();
        if (select == 1 && !"second_learn".equals(filterType)) {
            putParam("grade", FZPreferenceHelper.getInstance().getUserSelectGrade() + "");
        }
        if (select != 1 && grade != null && !"second_learn".equals(filterType)) {
            putParam("level", grade);
        }
    }

    /**
     * Stored as 1 or 0 and written to ishow at once, so the next request carries it.
     */
    public void setShowFilter(boolean showFilter) {
        isShow = showFilter ? 1 : 0;
        putParam("ishow", isShow + "");
    }

    /**
     * Unlike initFilter, a null id is stored as is.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        putParam("category_id", categoryId);
    }

    @Override
    public void loadNextPage(boolean isOnVisibility) {
        if (PatchProxy.proxy(new Object[]{isOnVisibility ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36742, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hasCategories() && isOnVisibility) {
            offset += 20;
            loadCourses(natureId);
        } else {
            requestParams.put("start", offset + "");
            requestParams.put("rows", "20");
            requestParams.put("from", fromPage);
            if (!TextUtils.isEmpty(natureId)) {
                requestParams.put("nature_id", natureId);
            }
            if (filterTags != null && filterTags.size() > 0) {
                // Only these four types fetch courses here; for any other type, e.g. blue_course,
                // nothing is requested.
                if (filterType.equals("course") || filterType.equals("month_hot_course") ||
                        filterType.equals("cooperate_show") || "second_learn".equals(filterType)) {
                    loadMoreCourses(isOnVisibility);
                }
            } else {
                // With categories and isOnVisibility false, this reaches loadFilterTags, which
                // shows the categories and loads the current category at the current offset.
                loadFilterTags();
            }
        }
    }

    public void onVisibilityChanged(boolean isOnVisibility) {
    }

    @Override
    public void addParams(HashMap<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36749, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Merges in the caller's pairs; matching keys are overwritten and the rest stay.
        requestParams.putAll(params);
    }

    @Override
    public List<Object> getItems() {
        // Returns the live list, which the callbacks above change in place.
        return items;
    }
}
