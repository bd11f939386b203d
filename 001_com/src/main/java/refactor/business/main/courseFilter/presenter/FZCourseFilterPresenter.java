/*
 * Drives a filterable, paged list of courses or albums. It fetches filter tags, merges the checked
 * tag values and caller-supplied settings into one shared query map, and loads pages of items into
 * a list that the view reads back. init or setType must run before loadPage, because loadPage and
 * loadFilterTags call type.equals. The first loadPage finds no filter tags and fetches them; their
 * handler writes each tag's checked value into params and calls loadPage(false), which then sends
 * the query to one of three loaders chosen by type. firstPage, loadedCount, params and videos are
 * shared by all loaders and callbacks, and putParam and addParams reset firstPage so the next load
 * starts over with a loading state.
 */
package refactor.business.main.courseFilter.presenter;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.main.courseFilter.contract.FZCourseFilterContract;
import refactor.business.main.courseFilter.model.FZCourseFilterModel;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.business.main.home.model.bean.FZHomeBlueCourse;
import refactor.business.main.model.bean.FZBaseCourseVideo;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.baseUi.filterTag.view.FZIFilterTag;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

/**
 * Hands params, filterTags and videos to the view by reference through the contract getters, so
 * the view sees later changes without further calls.
 */
public class FZCourseFilterPresenter extends FZBasePresenter implements FZCourseFilterContract.IPresenter {
    /**
     * Each method first passes its arguments, this, this field and a fixed number to
     * PatchProxy.proxy. When the result reports isSupported, the method returns at once (the zip
     * function returns the result's value instead) and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by init, which replaces null with "0". It is sent as category_id and passed to the
     * filter-tag request.
     */
    private String categoryId;
    /**
     * Kept as given to init, even null. loadFilterTags tries to preselect a level tag only when
     * this is non-empty.
     */
    private String level;
    /**
     * When true, loadFilterTags puts a nature_id tag built from the basicNature response in front
     * of the other filter tags.
     */
    public boolean withNature;
    /**
     * Sent with every tracking event and with reportCourseVideoRec.
     */
    public String moduleName;

    /**
     * The single query map shared by every loader. Values stay until overwritten, so filters,
     * sort, paging and grade settings all build up here across loads.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Empty until loadFilterTags succeeds; loadPage reads an empty list as "tags not loaded yet"
     * and fetches them instead of items.
     */
    private List<FZIFilterTag> filterTags = new ArrayList<>();
    /**
     * Backs the on-screen list. Loaders append to it, and they replace its contents when a load is
     * not a load-more.
     */
    private List<FZICourseVideo> videos = new ArrayList<>();
    private FZCourseFilterContract.IView view;
    /**
     * init sends this as the ishow parameter in decimal. Nothing in this class assigns it, so it
     * is 0 here.
     */
    private int ishow;
    /*
    加载过的课程数量，在添加过滤条件的情况下，start表示重新加载start=0
     */
    private int loadedCount = 0;
    /**
     * Builds the observables for tags, courses, albums and blue courses from the given type and
     * params.
     */
    private FZCourseFilterModel model = new FZCourseFilterModel();
    private boolean firstPage = true;//下一次加载是否是第一页
    private String type;//需要加载的课程类型
    private String natureId;//分类id
    /**
     * When true, course items are marked selectable and preselected if the app-wide selection
     * already holds them; isGroupTask also returns it.
     */
    private boolean selectable;
    private boolean selectMode;//选择模式

    /**
     * Registers this presenter with the view at construction, so from then on the view and
     * presenter refer to each other.
     */
    public FZCourseFilterPresenter(FZCourseFilterContract.IView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 加载筛选标签
     */
    private void loadFilterTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35945, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // "blue_course" lists reuse the filter tags of "month_hot_course"; every other type asks
        // for the tags of its own type.
        String tagsType = type;
        if (type.equals("blue_course")) {
            tagsType = "month_hot_course";
        }
        // The nature list is requested even when withNature is false, and zip emits only once both
        // requests have answered, pairing their first responses.
        Observable<FZResponse<List<FZCourseNature>>> nature = FZNetManager.getInstance().getApi().basicNature();
        Observable<FZResponse<List<FZCourseFilterTag>>> tags = model.loadFilterTags(tagsType, categoryId);
        Observable<FZResponse<List<FZCourseFilterTag>>> natureTags = Observable.zip(nature, tags, new Func2<FZResponse<List<FZCourseNature>>, FZResponse<List<FZCourseFilterTag>>, FZResponse<List<FZCourseFilterTag>>>() {
            @Override
            public FZResponse<List<FZCourseFilterTag>> call(FZResponse<List<FZCourseNature>> listFZResponse, FZResponse<List<FZCourseFilterTag>> listFZResponse2) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse, listFZResponse2}, this, changeQuickRedirect, false, 35958, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                // The extra tag is keyed nature_id and has an empty checked value. Its first entry
                // has value "0" and is marked selected, and each nature follows, mapped to a tag
                // value; for example, three natures give four entries.
                if (withNature){
                    FZCourseFilterTag naturefilterTag = new FZCourseFilterTag();
                    naturefilterTag.key="nature_id";
                    naturefilterTag.checked ="";
                    naturefilterTag.name = "分类";
                    naturefilterTag.list = new ArrayList<>();
                    FZCourseFilterTag.FZTagValue value = new FZCourseFilterTag.FZTagValue();
                    value.isSelected = true;
                    value.value = "0";
                    value.name = "全部";
                    naturefilterTag.list.add(value);
                    for (FZCourseNature i:listFZResponse.data) {
                        naturefilterTag.list.add(i.mapper());
                    }
                    // Inserted at index 0 so it comes before the server's own tags.
                    listFZResponse2.data.add(0,naturefilterTag);
                }
                return listFZResponse2;
            }
        });
        subscriptions.add(FZNetBaseSubscription.subscribe(natureTags, new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZCourseFilterTag>> res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 35961, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                    // A missing or empty tag list is handled as an error, so no items are loaded
                    // and loadPage is not called again.
                    if (res.data != null && res.data.size() > 0) {
                        // Cleared before refilling so repeated tag loads do not duplicate tags.
                        filterTags.clear();
                        // A role passed to init makes hasRole true. That blocks the level
                        // preselection below and forces the role tag's value.
                        boolean hasRole = params.get("role") != null;
                        // Only when init got a non-empty level does the first tag keyed level take
                        // the user's dif_level as its checked value, and only if that value is
                        // above zero. The loop stops at that first match.
                        if (!TextUtils.isEmpty(level))
                            for (FZCourseFilterTag tag : res.data) {
                                if (tag.key.equals("level")) {
                                    if (!hasRole && FZLoginManager.getInstance().getUser().dif_level > 0) {
                                        tag.checked = FZLoginManager.getInstance().getUser().dif_level + "";
                                    }
                                    break;
                                }
                            }
                        for (FZCourseFilterTag tag : res.data) {
                            // Whatever role init stored, the role tag is checked as "4" here, and
                            // putParam below then overwrites the role in params with "4".
                            if (tag.key.equals("role") && hasRole) {
                                tag.checked = "4";
                            }
                            // Every tag's checked value, even an empty one, becomes a query
                            // parameter under the tag's key; each call also sets firstPage back to
                            // true.
                            putParam(tag.key, tag.checked);
                        }
                        filterTags.addAll(res.data);
                        // The tags are shown first. The following loadPage(false) then finds
                        // filterTags non-empty and loads the first page of items from start 0.
                        view.showFilterTags();
                        //加载出标签后加载列表
                        loadPage(false);
                    } else {
                        view.showError();
                    }

            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35960, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any failure of the tag request shows the error state, since no list exists yet.
                view.showError();
            }
        }));

    }

    /**
     * 加载课程
     */
    private void loadCourseList(final boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35946, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only one of grade and difLevel carries a real value; the other is sent as -1.
        int grade;
        int difLevel;
        int selectGrade = FZPreferenceHelper.getInstance().getSelectGrade();
        // A stored select-grade value of 1 means filter by grade. Any other value filters by
        // difficulty, falling back to the user's dif_level when the stored difficulty is -1. For
        // example, selectGrade 0, stored difLevel -1 and user dif_level 3 give dif_level "3" and
        // grade "-1".
        if (selectGrade == 1) {
            grade = FZPreferenceHelper.getInstance().getGrade();
            difLevel = -1;
        } else {
            grade = -1;
            difLevel = FZPreferenceHelper.getInstance().getDifLevel();
            if (difLevel == -1) {
                difLevel = FZLoginManager.getInstance().getUser().dif_level;
            }
        }
        // Written straight into params rather than through putParam, so firstPage is not reset and
        // the values stay for later loads of any type.
        params.put("dif_level",difLevel+"");
        params.put("grade",grade+"");
        subscriptions.add(FZNetBaseSubscription.subscribe(model.loadCourses(params, type), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 35963, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                    // On a first or refreshed page the old items are dropped before the response
                    // is checked. An empty first page therefore leaves an empty list and shows the
                    // empty state.
                    if (!loadMore) {
                        videos.clear();
                    }
                    if (res.data != null && res.data.size() > 0) {
                        final List<FZHomeWrapper.Course> courses = res.data;
                        for (FZHomeWrapper.Course i : courses) {
                            // Selection state is applied only in selectable mode, using whether
                            // the app-wide data already holds this course.
                            if (selectable) {
                                i.setIsCanSelect(true);
                                i.setIsSelected(FZApplicationGlobalData.getInstance().containsVideo(i));
                            }
                            FZCourseTag.applyVideoTag(i);
                            if (i != null) {
                                trackCourseExposure(i);
                            }
                        }
                        // One list-level exposure event covers the whole page, in addition to the
                        // per-course events above.
                        reportVideoListShow(new ArrayList<FZBaseCourseVideo>(courses));
                        //加载过的视频数量
                        loadedCount += courses.size();
                        // videos.size() is read before the new page is appended, so it is the
                        // offset of the first new item; with 20 items shown it reports 20. Any
                        // exception from reporting is swallowed so the list still updates.
                        try {
                            FZSensorsTrack.reportCourseVideoRec(new ArrayList<FZICourseVideo>(res.data), videos.size(), moduleName);
                        } catch (Exception e) {
                            //埋点失败时忽略
                        }
                        videos.addAll(courses);
                        view.showList(true);
                    } else {
                        // An empty response shows the empty state only when no items are held;
                        // otherwise the list is shown with false.
                        if (FZUtils.isEmpty(videos)) view.showEmpty();
                        else view.showList(false);
                    }
                    // Set after every response, empty or not, so a later failure keeps the list
                    // and only shows a message.
                    firstPage = false;

            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35962, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                    // A failure before any page has loaded replaces the screen with the error
                    // state. After that, the message goes to the base presenter's showToast and
                    // the current list is shown again.
                    if (firstPage) view.showError();
                    else {
                        super.showToast(s);
                        view.showList(true);
                    }

            }
        }));
    }

    /**
     * 添加筛选
     */
    public void putParam(String k, String v) {
        if (PatchProxy.proxy(new Object[]{k, v}, this, changeQuickRedirect, false, 35943, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Any change to the filters marks the next load as a first page, so loadPage cancels
        // running requests and shows loading before it starts.
        firstPage = true;
        params.put(k, v);
    }

    /**
     * Accepts any value, but loadPage needs a non-null type.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the live map, so changes the caller makes reach the next request.
     */
    @Override
    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public boolean isStrategy() {
        return selectMode;
    }

    /**
     * Returns the list that loadFilterTags fills, so after showFilterTags the view reads the
     * latest tags.
     */
    @Override
    public List<FZIFilterTag> getFilterTags() {
        return filterTags;
    }

    //根据有无分类来选择课程列表类型
    public void setNatureId(String natureId) {
        if (PatchProxy.proxy(new Object[]{natureId}, this, changeQuickRedirect, false, 35949, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty id leaves both natureId and type unchanged. A real id switches type to
        // "course", so loadPage sends the request to loadCourseList.
        if (!TextUtils.isEmpty(natureId)) {
            this.natureId = natureId;
            this.type = "course";
        }
    }

    @Override
    public boolean isGroupTask() {
        return selectable;
    }

    /**
     * 排序
     */
    @Override
    public void setSort(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 35939, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only 1 (the newest tab) means "new"; any other value sends "hot". This does not reset firstPage.
        params.put("sort", type == 1 ? "new" : "hot");
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Loads albums for every type that loadPage does not send to the course or blue-course
     * loaders. Albums get no selection state and have their own exposure events.
     */
    public void loadAlbums(final boolean loadMore) {

        if (PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35948, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(model.loadAlbums(params), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Album>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Album>> res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 35967, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Unlike loadCourseList, an empty response never clears the held items; only a
                // non-empty page replaces them when loadMore is false.
                if (res.data != null && res.data.size() > 0) {
                    List<FZHomeWrapper.Album> courses = res.data;
                    for (FZHomeWrapper.Album i : courses) {
                        FZCourseTag.applyVideoTag(i);
                        trackAlbumExposure(i);
                    }
                    trackAlbumListExposure(courses);
                    //加载过的视频数量
                    loadedCount += courses.size();
                    if (!loadMore) {
                        videos.clear();
                    }
                    // Uses the same offset rule as for courses: the list size before appending.
                    try {
                        FZSensorsTrack.reportCourseVideoRec(new ArrayList<FZICourseVideo>(res.data), videos.size(), moduleName);
                    } catch (Exception e) {
                        //埋点失败时忽略
                    }
                    videos.addAll(courses);
                    view.showList(true);
                } else {
                    // Here the empty state depends on firstPage rather than on whether items are
                    // held.
                    if (firstPage) view.showEmpty();
                    else view.showList(false);
                }
                // Set after every response, so later failures only show a message over the current
                // list.
                firstPage = false;
            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35966, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (firstPage) view.showError();
                else {
                    super.showToast(s);
                    view.showList(true);
                }

            }
        }));
    }

    /**
     * Blue courses get the same selection marking and exposure events as courses but no
     * reportCourseVideoRec call; empty responses are handled as in the album loader.
     */
    public void loadBlueCourses(final boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35947, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(model.loadBlueCourses(params), new FZNetBaseSubscriber<FZResponse<List<FZHomeBlueCourse>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeBlueCourse>> res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 35965, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }



                    if (res.data != null && res.data.size() > 0) {
                        final List<FZHomeBlueCourse> courses = res.data;
                        for (FZHomeBlueCourse i : courses) {
                            if (selectable) {
                                i.setIsCanSelect(true);
                                i.setIsSelected(FZApplicationGlobalData.getInstance().containsVideo(i));
                            }
                            FZCourseTag.applyVideoTag(i);
                            if (i != null) {
                                trackCourseExposure(i);
                            }
                        }
                        reportVideoListShow(new ArrayList<FZBaseCourseVideo>(courses));
                        //加载过的视频数量
                        loadedCount += courses.size();
                        // Old items are replaced only when the new page is non-empty and loadMore
                        // is false.
                        if (!loadMore) {
                            videos.clear();
                        }
                        videos.addAll(courses);
                        view.showList(true);
                    } else {
                        if (firstPage) view.showEmpty();
                        else view.showList(false);
                    }
                    firstPage = false;

            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 35964, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Failure handling matches the other loaders: the error screen before the first
                // page, a message afterwards.
                if (firstPage) view.showError();
                else {
                    super.showToast(s);
                    view.showList(true);
                }

            }
        }));
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setWithNature(boolean withNature){
        this.withNature = withNature;
    }

    private void reportVideoListShow(List<FZBaseCourseVideo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 35951, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Daily recommendation lists send no list exposure event.
        if ("daily_recom".equals(getType())) {
            return;
        }
        // Joins the ids with commas and removes the trailing comma; ids 5 and 9 give "5,9". An
        // empty list gives an empty string, and the event is still sent.
        StringBuilder stringBuilder = new StringBuilder();
        for (FZBaseCourseVideo i : list) {
            stringBuilder.append(i.getId());
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("course_id", stringBuilder.toString());
        properties.put("module_name", moduleName);
        properties.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album_list", properties);
    }

    /**
     * Returns the live list, so the view sees items appended by later loads.
     */
    @Override
    public List<FZICourseVideo> getVideos() {
        return videos;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    /**
     * refresh is passed on as loadMore. false restarts at start 0 and replaces the list; true
     * continues from the number of items already loaded.
     */
    @Override
    public void loadPage(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35940, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Running requests are cancelled and the loading state shown only on a first page; a
        // load-more keeps the current list on screen.
        if (firstPage) {
            unsubscribe();
            view.showLoading();
        }
        // After two full pages loadedCount is 40, so loadPage(true) asks for start 40 with rows
        // 20, while loadPage(false) resets it and asks for start 0.
        if (!refresh) loadedCount = 0;
        params.put("start", "" + loadedCount);
        // Page size is fixed at 20.
        params.put("rows", "20");
        // natureId is added after whatever nature_id already holds, joined by a comma, e.g.
        // "3" becomes "3,12", unless it is already one of the listed ids.
        if(!TextUtils.isEmpty(natureId)){
            if (params.containsKey("nature_id")){
                if (!("," + params.get("nature_id") + ",").contains("," + natureId + ",")) {
                    params.put("nature_id",params.get("nature_id")+","+natureId);
                }
            }else {
                params.put("nature_id",natureId);
            }
        }
        // Without tags, no items are requested yet; loadFilterTags fetches the tags and then calls
        // loadPage(false) itself.
        if (filterTags != null && filterTags.size() > 0) {
            // Five course types go to loadCourseList, "blue_course" goes to loadBlueCourses, and
            // every other type goes to loadAlbums.
            if (type.equals("course") || type.equals("month_hot_course") || type.equals("cooperate_show") || "second_learn".equals(type) || "daily_recom".equals(type)) {
                loadCourseList(refresh);
            } else if (type.equals("blue_course")) {
                loadBlueCourses(refresh);
            } else {
                loadAlbums(refresh);
            }
        } else {
            loadFilterTags();
        }
    }

    /**
     * 加载前所需要的参数
     */
    public void init(String type, String categoryId, String level, String role) {
        if (PatchProxy.proxy(new Object[]{type, categoryId, level, role}, this, changeQuickRedirect, false, 35941, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }


        // A null category is sent as "0".
        if (categoryId == null) categoryId = "0";
        this.type = type;
        this.categoryId = categoryId;
        this.level = level;

        // Each putParam also sets firstPage, so the first loadPage after init shows loading.
        putParam("category_id", categoryId);
        putParam("ishow", "" + ishow);
        // study_stage comes from the logged-in user.
        putParam("study_stage", FZLoginManager.getInstance().getUser().study_stage);
        if (!TextUtils.isEmpty(role)) {
            putParam("role", role);
        }
        // A non-null level is sent as a filter for every type except "second_learn"; that type
        // keeps the level only for the tag preselection in loadFilterTags.
        if (level != null) {
            if(!"second_learn".equals(type)){
                putParam("level", level);
            }
        }
        // "limit_free" lists also send limit_free=1.
        if ("limit_free".equals(type)) {
            putParam("limit_free", "1");
        }
    }


    /**
     * 添加筛选条件
     */
    @Override
    public void addParams(HashMap<String, String> parames) {
        if (PatchProxy.proxy(new Object[]{parames}, this, changeQuickRedirect, false, 35944, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }

        // Keys in the argument overwrite current values; keys missing from it keep theirs.
        firstPage = true;
        params.putAll(parames);
    }

    private void trackCourseExposure(FZBaseCourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 35950, new Class[]{FZBaseCourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Daily recommendation lists also skip per-course exposure, as in reportVideoListShow.
        if ("daily_recom".equals(getType())) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("from", moduleName);
        // Course events use the key using_behavior, while album events use nterbehavior under the
        // same event name.
        properties.put("using_behavior", "曝光");
        properties.put("video_id", video.getId());
        properties.put("video_title", video.getTitle());
        FZSensorsTrack.trackEventMap("course_list", properties);
    }

    private void trackAlbumExposure(FZHomeWrapper.Album album) {
        if (PatchProxy.proxy(new Object[]{album}, this, changeQuickRedirect, false, 35952, new Class[]{FZHomeWrapper.Album.class}, Void.TYPE).isSupported) {
            return;
        }

        // There is no daily_recom check here; loadPage sends that type to the course loader, so
        // album tracking never sees it.
        Map<String, Object> properties = new HashMap<>();
        properties.put("from", moduleName);
        properties.put("nterbehavior", "曝光");
        properties.put("album_id", album.getId());
        properties.put("album_title", album.getTitle());
        FZSensorsTrack.trackEventMap("course_list", properties);
    }

    private void trackAlbumListExposure(List<FZHomeWrapper.Album> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 35953, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put("module_name", moduleName);
        properties.put("nterbehavior", "曝光");
        StringBuilder stringBuilder = new StringBuilder();
        // Reads the id field directly, whereas the course report calls getId(); the ids are joined
        // the same way, with the trailing comma removed.
        for (FZHomeWrapper.Album i : list) {
            stringBuilder.append(i.id);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        properties.put("album_id", stringBuilder.toString());
        FZSensorsTrack.trackEventMap("home_page_course_album_list", properties);
    }
}
