/*
 * Builds RxJava 1 Observables for home, search, album, sign-in, task, series, publisher and audio
 * requests, mostly by forwarding arguments to the api object inherited from FZBaseModel, turning
 * numbers into text or packing form fields into a HashMap. Nearly every method first offers its
 * arguments to the Robust PatchProxy and returns the proxied result when the proxy supports the
 * call, running its own body only otherwise. The home requests read the grade or evaluation choice
 * from FZPreferenceHelper and the user from FZLoginManager, and fetchHomeData also trims the
 * returned sliders by VIP status. Hot-search requests turn failures and empty answers into a null
 * item, while search history and cached course titles are read from local DAOs when subscribed.
 * The class keeps no state of its own beyond the static redirect field.
 */
package refactor.business.main.model;

import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.login.model.FZUser;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.main.home.model.HomeTabEntity;
import refactor.business.main.model.bean.AlbumBindCourse;
import refactor.business.main.model.bean.AlbumDetailAd;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZCourseTitle;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZHomeData;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZHotSearch;
import refactor.business.main.model.bean.FZHotSearchGroup;
import refactor.business.main.model.bean.FZHotSearchUser;
import refactor.business.main.model.bean.FZInviteInfo;
import refactor.business.main.model.bean.FZNewHotSearch;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.model.bean.FZSearchHistory;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.business.main.model.bean.IntegralNumberEntity;
import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.business.main.model.bean.SeriesCategoryBean;
import refactor.business.main.model.bean.StudyReportEntity;
import refactor.business.main.videoSubtitle.VideoSubtitle;
import refactor.business.main.videoSubtitle.VideoSubtitleHead;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.sign.calendar.data.SignInDetail;
import refactor.business.sign.main.data.AutoDrawScoreEntity;
import refactor.business.sign.main.data.DrawScoreEntity;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignInData;
import refactor.business.sign.main.data.SignSupplyEntity;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBaseModel;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZUtils;
import refactor.service.db.dao.FZCourseTitleDao;
import refactor.service.db.dao.FZSearchHistoryDao;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Holds no instance fields. Each request goes through the inherited api object, and user,
 * preference and history data are read from the FZLoginManager, FZPreferenceHelper,
 * FZSearchHistoryDao and FZCourseTitleDao singletons on every call, so results reflect the
 * settings at the moment a method is called.
 */
public class FZMainModel extends FZBaseModel {
    /**
     * Passed to every PatchProxy.proxy check in this class, including the checks inside the
     * returned lambdas and anonymous subscribers. When a check reports isSupported, the method
     * returns the proxied result, or simply returns for void methods, instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only touches the FZPreferenceHelper singleton and keeps no reference to it; each method
     * fetches the instance again when it needs it.
     */
    public FZMainModel() {
        FZPreferenceHelper.getInstance();
    }

    /**
     * Sends exactly one of grade and level; the other stays -1. With getSelectGrade() == 1 and a
     * chosen grade of 3 the call is basicHomeTabList(-1, 3). Otherwise grade is -1 and level is
     * the saved evaluation, or the user's dif_level when the saved value is -1, e.g. saved -1 and
     * dif_level 2 gives basicHomeTabList(2, -1).
     */
    public Observable<FZResponse<List<HomeTabEntity>>> fetchHomeTabs() {
        // The argument values, their types and Observable.class as the return type are handed to
        // PatchProxy together with a per-method constant; an empty array matches this no-argument
        // method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37846, new Class[0], Observable.class);
        // When the proxy handles the call, its result is cast and returned without reading
        // preferences or building a request.
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        int grade = -1;
        int level = -1;
        // A value of 1 makes the grade choice win; any other value falls through to the evaluation
        // level.
        if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
            grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
        } else {
            level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            // A saved evaluation of -1 is treated as unset and replaced by the user's dif_level;
            // getUser() is dereferenced here without a null check, so a logged-in FZUser is
            // needed.
            if (level == -1) {
                level = FZLoginManager.getInstance().getUser().dif_level;
            }
        }
        return api.basicHomeTabList(level, grade);
    }

    /**
     * Forwards the names unchanged and turns the grade into text, so currentGrade 0 is sent as
     * "0"; no grade or level preference is read here, unlike fetchHomeWrapperByLevel.
     */
    public Observable<FZResponse<FZHomeWrapper>> fetchHomeWrapper(String catalog_en_name, String module_name,
            int currentGrade) {
        Object[] objArr = new Object[3];
        objArr[0] = catalog_en_name;
        objArr[1] = module_name;
        objArr[2] = Integer.valueOf(currentGrade);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37890, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getHomeWrapper(catalog_en_name, module_name, "" + currentGrade);
    }

    /**
     * Removes, in place, the sliders the current user should not see from a home response. Only
     * one slider list is filtered: if several wrappers have module "slider", the last one wins
     * because each match overwrites sliderList. A slider is kept only if FZAdvertBean.isShow
     * accepts its show_type for the user's VIP status. Called only from the fetchHomeData mapper.
     */
    private void filterHomeSliders(List<FZHomeWrapper> wrapperList) {
        if (PatchProxy.proxy(new Object[]{wrapperList}, this, changeQuickRedirect, false, 37888, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays null when the list is null, has no "slider" module, or that module's slider field
        // is null; the removal loop is then skipped.
        List<FZHomeWrapper.Slider> sliderList = null;
        if (wrapperList != null) {
            for (FZHomeWrapper homeWrapper : wrapperList) {
                // The null check guards the equals call; the match is exact and case-sensitive.
                if (homeWrapper.module != null && homeWrapper.module.equals("slider")) {
                    sliderList = homeWrapper.slider;
                }
            }
        }
        if (sliderList != null) {
            // An Iterator with remove() is used because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException; the slider list must therefore be
            // modifiable.
            Iterator<FZHomeWrapper.Slider> iterator = sliderList.iterator();
            // Read once before the loop, so every slider is judged against the same VIP state; the
            // user must be non-null because isVip() is called on it.
            FZUser user = FZLoginManager.getInstance().getUser();
            while (iterator.hasNext()) {
                FZHomeWrapper.Slider slider = iterator.next();
                if (!FZAdvertBean.isShow(slider.show_type, user.isVip())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * All three numeric arguments become text before the call, e.g. catalog 2, limit 10 and grade
     * 5 are sent as "2", "10" and "5"; channelId passes through as given.
     */
    public Observable<FZResponse<List<FZHomeWrapper.Album>>> fetchHomeAlbums(int catalog, String channelId, int limit, int currentGrade) {
        Object[] objArr = new Object[4];
        objArr[0] = Integer.valueOf(catalog);
        objArr[1] = channelId;
        objArr[2] = Integer.valueOf(limit);
        objArr[3] = Integer.valueOf(currentGrade);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37853, new Class[]{Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumGetAlbumList("" + catalog, channelId, "" + limit, "" + currentGrade);
    }

    /**
     * Applies the same grade-or-level rule as fetchHomeTabs and adds the user's study_stage: with
     * grade mode off, a saved evaluation of -1 and dif_level 4, the request carries level 4 and
     * grade -1.
     */
    public Observable<FZResponse<FZHomeWrapper>> fetchHomeWrapperByLevel(String category,
                                                                         String modules,
                                                                         int currentGrade) {
        Object[] objArr = new Object[3];
        objArr[0] = category;
        objArr[1] = modules;
        objArr[2] = Integer.valueOf(currentGrade);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37891, new Class[]{String.class,
                                                                String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        int grade = -1;
        int level = -1;
        if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
            grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
        } else {
            level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            if (level == -1) {
                level = FZLoginManager.getInstance().getUser().dif_level;
            }
        }
        // currentGrade is sent as text next to the separately computed grade; the two are
        // independent, so the caller's currentGrade does not replace the grade taken from
        // preferences.
        return api.homeIndexModuleRefresh(category, modules, "" + currentGrade,
                FZLoginManager.getInstance().getUser().study_stage, level, grade);
    }

    /**
     * Same grade-or-level choice as fetchHomeTabs, sent to the module-bag refresh endpoint with
     * study_stage; moduleNumber goes as text, e.g. 3 becomes "3".
     */
    public Observable<FZResponse<FZHomeWrapper>> fetchHomeWrapperWithLevel(String id,
                                                                            String categoryName,
                                                                            int moduleNumber) {
        Object[] objArr = new Object[3];
        objArr[0] = id;
        objArr[1] = categoryName;
        objArr[2] = Integer.valueOf(moduleNumber);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37892, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        int grade = -1;
        int dif_level = -1;
        if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
            grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
        } else {
            dif_level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            if (dif_level == -1) {
                dif_level = FZLoginManager.getInstance().getUser().dif_level;
            }
        }
        return api.homeIndexModuleBagRefresh(id, categoryName, "" + moduleNumber,
                FZLoginManager.getInstance().getUser().study_stage, dif_level, grade);
    }

    /**
     * Loads the home page: decides whether this is the first request of the day, picks the
     * grade-based or level-based endpoint, then filters the returned sliders by VIP status before
     * subscribers see them.
     */
    public Observable<FZResponse<FZHomeData>> fetchHomeData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37887, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // 1 on the first request of the day, which is then remembered for this user
        int refresh = !FZTimeUtils.isSameDay(System.currentTimeMillis(),
                FZPreferenceHelper.getInstance().getHomeRequestTime(FZLoginManager.getInstance().getUser().getStringUid())) ? 1 : 0;
        // The time is stored as soon as this method runs, before the returned Observable is
        // subscribed, so any later call on the same day for the same uid sends refresh 0 whatever
        // happened to this request.
        if (refresh != 0) {
            FZPreferenceHelper.getInstance().setHomeRequestTime(
                    FZLoginManager.getInstance().getUser().getStringUid(), System.currentTimeMillis());
        }
        Observable realObservable;
        // Grade mode calls homeIndexV5 with the chosen grade; otherwise homeIndexV5Dif gets the
        // evaluation level, falling back to the user's dif_level when the saved value is -1. Both
        // pass study_stage and the refresh flag.
        if (FZPreferenceHelper.getInstance().getSelectGrade() == 1) {
            int grade = FZPreferenceHelper.getInstance().getUserSelectGrade();
            realObservable = api.homeIndexV5(
                    FZLoginManager.getInstance().getUser().study_stage, grade, refresh);
        } else {
            int dif_level = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
            if (dif_level == -1) {
                dif_level = FZLoginManager.getInstance().getUser().dif_level;
            }
            realObservable = api.homeIndexV5Dif(
                    FZLoginManager.getInstance().getUser().study_stage, dif_level, refresh);
        }
        // The mapper changes the response in place and passes the same object on, so subscribers
        // get a body whose slider module has already been trimmed.
        return realObservable.map((Func1<FZResponse, FZResponse>) response -> {
            // The mapper has its own PatchProxy check with this model as target; if the proxy
            // handles the response, its returned object is emitted instead and no filtering
            // happens.
            PatchProxyResult proxyResult1 = PatchProxy.proxy(
                    new Object[]{response}, this, changeQuickRedirect, false, 37936,
                    new Class[]{FZResponse.class}, FZResponse.class);
            if (proxyResult1.isSupported) {
                return (FZResponse) proxyResult1.result;
            }
            // Assumes data, when present, is an FZHomeData. A null data, or a null list inside it,
            // is allowed and leaves the response untouched.
            if (response.data != null) {
                filterHomeSliders(((FZHomeData) response.data).list);
            }
            return response;
        });
    }

    /**
     * Plain module list: no slider filtering and no grade or level arguments, unlike
     * fetchHomeData.
     */
    public Observable<FZResponse<List<FZHomeWrapper>>> fetchHomeModules() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37886, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getHomeModules();
    }

    public Observable<FZResponse<FZFiltrateModule>> fetchFiltrateModules() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37884, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.homeFilter();
    }

    /**
     * Posts the chosen modules as a form map: current_level as text and use_modules as a JSON
     * array built by Gson, e.g. level 2 gives current_level "2". A null modules list is serialized
     * by Gson as the text null.
     */
    public Observable<FZResponse> saveFiltrateModules(int currentLevel, List<FZFiltrateModule.SaveModule> modules) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(currentLevel);
        objArr[1] = modules;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37885, new Class[]{Integer.TYPE, List.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap<>();
        data.put("current_level", "" + currentLevel);
        data.put("use_modules", new Gson().toJson(modules));
        return api.homeFilterSave(data);
    }

    /**
     * Hands the URL unchanged to signChangeAlbum; no parsing or checks happen here.
     */
    public Observable<FZResponse> fetchEntryInfo(String entryUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entryUrl}, this, changeQuickRedirect, false, 37926, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signChangeAlbum(entryUrl);
    }

    /**
     * Chooses between two album search endpoints. With a null or empty filter map the plain search
     * is used; otherwise the filters go to the query variant. Both add the logged-in user's
     * study_stage, and start and rows pass through as the given strings.
     */
    public Observable<FZResponse<FZVideoSearch>> searchVideos(String keyword, String start, String rows, Map<String, String> filters) {
        Object[] objArr = new Object[4];
        objArr[0] = keyword;
        objArr[1] = start;
        objArr[2] = rows;
        objArr[3] = filters;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37873, new Class[]{String.class, String.class, String.class, Map.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        if (filters == null || filters.isEmpty()) {
            // The filter map is not sent on this path, so null and an empty map behave the same.
            return api.searchNewCourseAlbum(keyword, start, rows, FZLoginManager.getInstance().getUser().study_stage);
        }
        return api.searchNewCourseAlbumQuery(keyword, start, rows, filters, FZLoginManager.getInstance().getUser().study_stage);
    }

    /**
     * start and rows are sent as text, e.g. 0 and 20 become "0" and "20".
     */
    public Observable<FZResponse<List<FZCourseAlbum>>> fetchCourseAlbums(int start, int rows) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(start);
        objArr[1] = Integer.valueOf(rows);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37893, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.myalbumMyalbumList("" + start, "" + rows);
    }

    /**
     * Reads recent search history from the local database when subscribed, not when this method is
     * called, and emits it as one FZSearch.
     */
    public Observable<FZSearch> loadSearchHistory(long timestamp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(timestamp)}, this, changeQuickRedirect, false, 37871, new Class[]{Long.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Observable.create defers the database read until subscription and runs it on whatever
        // scheduler the subscription uses; this method itself does no I/O.
        return Observable.create((Observable.OnSubscribe) new Observable.OnSubscribe<FZSearch>() {
            @Override
            public void call(Subscriber<? super FZSearch> subscriber) {
                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 37938, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Left null when there is no history, so subscribers receive a single null item
                // rather than an empty FZSearch and must handle null.
                FZSearch search = null;
                // The timestamp argument is passed to findRecent as given; which rows count as
                // recent is decided by the DAO.
                List<FZSearchHistory> histories = FZSearchHistoryDao.getInstance().findRecent(timestamp);
                if (histories != null && !histories.isEmpty()) {
                    // This result is built with 2, while fetchHotSearch builds its result with 1.
                    search = new FZSearch(2);
                    // The new list is stored in the FZSearch and also kept in a local, so the loop
                    // fills the list the result already holds; it receives only the search keys,
                    // in the order the DAO returned them.
                    List searchWords = search.searchWords = new ArrayList<>();
                    for (FZSearchHistory history : histories) {
                        searchWords.add(history.searchKey);
                    }
                }
                // One item, possibly null, is emitted and the stream then completes.
                subscriber.onNext(search);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The position string goes straight to advertListsByType, the same endpoint that
     * fetchAdvertsByPosition and fetchBannerAdverts call.
     */
    public Observable<FZResponse<List<FZAdvertBean>>> fetchAdverts(String position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 37919,
                new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.advertListsByType(position);
    }

    /**
     * Fetches server hot words without passing request failures on as onError: a failed request
     * becomes a null response, and a null, data-less or word-less response is mapped to a null
     * FZSearch.
     */
    public Observable<FZSearch> fetchHotSearch() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37870, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // onErrorReturn sits before map, so a failed request turns into a null item that the
        // mapper then handles; RxJava 1 allows null items, which is what lets this chain emit
        // null.
        return api.searchHotSearch().onErrorReturn(e -> null).map(response -> {
            // This check passes no target instance and sets the static flag; the lambda uses no
            // member of the model, unlike the fetchHomeData mapper, which calls filterHomeSliders.
            PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 37937, new Class[]{FZResponse.class}, FZSearch.class);
            if (proxyResult1.isSupported) {
                return (FZSearch) proxyResult1.result;
            }
            // The checks are ordered so each field is dereferenced only after the one holding it
            // is known non-null. An empty list also yields null, so this path never emits an
            // FZSearch without words.
            if (response == null || response.data == null || response.data.list == null || response.data.list.isEmpty()) {
                return null;
            }
            FZSearch search = new FZSearch(1);
            // Both fields take the response objects directly; nothing is copied.
            search.searchWords = response.data.list;
            search.defaultWords = response.data.default_search;
            return search;
        });
    }

    /**
     * Album-only search that adds the user's study_stage; keyword, start and rows pass through as
     * strings.
     */
    public Observable<FZResponse<List<FZVideoSearch.Album>>> fetchSearchAlbums(String keyword, String start, String rows) {
        Object[] objArr = new Object[3];
        objArr[0] = keyword;
        objArr[1] = start;
        objArr[2] = rows;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37874, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.searchAlbumList(keyword, start, rows, FZLoginManager.getInstance().getUser().study_stage);
    }

    /**
     * Both ids go to courseCheckCollect unchanged.
     */
    public Observable<FZResponse<FZCourseAlbum.IsCollected>> fetchCollectionStatus(String albumId, String courseId) {
        Object[] objArr = new Object[2];
        objArr[0] = albumId;
        objArr[1] = courseId;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37902,
                new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.courseCheckCollect(albumId, courseId);
    }

    /**
     * Arguments come as courseId then albumId; swapping them at a call site would send each id
     * under the other form key.
     */
    public Observable<FZResponse> addCourseToAlbum(String courseId, String albumId) {
        Object[] objArr = new Object[2];
        objArr[0] = courseId;
        objArr[1] = albumId;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37900, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("album_id", albumId);
        data.put("course_id", courseId);
        return api.myalbumMyalbumAdd(data);
    }

    /**
     * Posts a form map with keyword, start and rows as given; unlike the album searches, no
     * study_stage is added.
     */
    public Observable<FZResponse<List<FZPersonSearch>>> searchPersons(String keyword, String start, String rows) {
        Object[] objArr = new Object[3];
        objArr[0] = keyword;
        objArr[1] = start;
        objArr[2] = rows;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37876, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("keyword", keyword);
        data.put("start", start);
        data.put("rows", rows);
        return api.searchSearchUser(data);
    }

    /**
     * Null histories are ignored; otherwise saveOrUpdate decides between inserting and updating
     * the row.
     */
    public void addSearchHistory(FZSearchHistory history) {
        // The condition joins the PatchProxy check and the null guard, so the DAO is reached only
        // when the proxy does not handle the call and history is non-null.
        if (!PatchProxy.proxy(new Object[]{history}, this, changeQuickRedirect, false, 37879, new Class[]{FZSearchHistory.class}, Void.TYPE).isSupported && history != null) {
            FZSearchHistoryDao.getInstance().saveOrUpdate(history);
        }
    }

    /**
     * Removes one keyword from local history; keywords that FZUtils.isStringEmpty rejects are
     * skipped.
     */
    public void deleteSearchKeyword(String keyword) {
        if (!PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 37880, new Class[]{String.class}, Void.TYPE).isSupported && !FZUtils.isStringEmpty(keyword)) {
            FZSearchHistoryDao.getInstance().removeByKey(keyword);
        }
    }

    /**
     * Deletes all local search history rows in one call, with no return value.
     */
    public void clearSearchHistory() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37881, new Class[0], Void.TYPE).isSupported) {
            FZSearchHistoryDao.getInstance().clearAll();
        }
    }

    /**
     * Posts a form map holding only album_id to myalbumMyalbumMove.
     */
    public Observable<FZResponse> fetchAlbumDetail(String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 37899, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("album_id", albumId);
        return api.myalbumMyalbumMove(data);
    }

    /**
     * Passes the id unchanged to api.getData.
     */
    public Observable<FZResponse> fetchData(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 37850, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getData(id);
    }

    /**
     * Has no PatchProxy check, so it always calls the api directly.
     */
    public Observable<FZResponse> unlikeGuessAlbum(String albumId) {
        return api.homeUnlikeGuessAlbum(albumId);
    }

    /**
     * Posts album_id alone to myalbumSetLearn.
     */
    public Observable<FZResponse> fetchAlbumStatus(String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 37898, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("album_id", albumId);
        return api.myalbumSetLearn(data);
    }

    public Observable<FZResponse<List<FZCourseFilterTag>>> fetchCourseFilterTags() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37875, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getCourseFilterTags();
    }

    /**
     * The report comes from basicIndexHtml; no arguments or user fields are added.
     */
    public Observable<FZResponse<StudyReportEntity>> fetchStudyReport() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37911, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.basicIndexHtml();
    }

    /**
     * start and rows stay ints here, unlike most paged calls in this class, and the logged-in
     * user's study_stage is appended.
     */
    public Observable<FZResponse<List<VideoSubtitle>>> fetchVideoSubtitles(String videoId, int start, int rows) {
        Object[] objArr = new Object[3];
        objArr[0] = videoId;
        objArr[1] = Integer.valueOf(start);
        objArr[2] = Integer.valueOf(rows);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37910, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.searchSearchSrt(videoId, start, rows, FZLoginManager.getInstance().getUser().study_stage);
    }

    /**
     * The video id goes to wordsDetail unchanged.
     */
    public Observable<FZResponse<VideoSubtitleHead>> fetchVideoSubtitleHead(String videoId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoId}, this, changeQuickRedirect, false, 37932, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.wordsDetail(videoId);
    }

    /**
     * Same endpoint as fetchAdverts, with a fixed type string, passed exactly as written, instead
     * of a caller-supplied one.
     */
    public Observable<FZResponse<List<FZAdvertBean>>> fetchSelectedAlbums() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37916, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.advertListsByType("seleted_album");
    }

    /**
     * Mini-course search posts keyword, start and rows as a form map, with no study_stage.
     */
    public Observable<FZResponse<List<MiniVideoEntity>>> searchMiniVideos(String keyword, String start, String rows) {
        Object[] objArr = new Object[3];
        objArr[0] = keyword;
        objArr[1] = start;
        objArr[2] = rows;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37878, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("keyword", keyword);
        data.put("start", start);
        data.put("rows", rows);
        return api.searchSearchMiniCourse(data);
    }

    /**
     * contentId goes to textbookUnitList unchanged.
     */
    public Observable<FZResponse<LessonUnitListEntity>> fetchLessonUnits(String contentId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contentId}, this, changeQuickRedirect, false, 37917, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.textbookUnitList(contentId);
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array while the
     * declared type stays Boolean.TYPE. The request sends is_from_share as "1" or "0" with
     * album_id to myalbumMyalbumAdd, the endpoint addCourseToAlbum uses with course_id instead.
     */
    public Observable<FZResponse> fetchAlbumShareState(String albumId, boolean fromShare) {
        Object[] objArr = new Object[2];
        objArr[0] = albumId;
        objArr[1] = new Byte(fromShare ? (byte) 1 : (byte) 0);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37896, new Class[]{String.class, Boolean.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("album_id", albumId);
        data.put("is_from_share", fromShare ? "1" : "0");
        return api.myalbumMyalbumAdd(data);
    }

    /**
     * pageId and rows are sent as text together with the user's study_stage, e.g. page 1 and 20
     * rows become "1" and "20".
     */
    public Observable<FZResponse<List<FZCourse>>> fetchAlbumCourses(String albumId, int pageId, int rows) {
        Object[] objArr = new Object[3];
        objArr[0] = albumId;
        objArr[1] = Integer.valueOf(pageId);
        objArr[2] = Integer.valueOf(rows);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37894, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumCourseList(albumId, "" + pageId, "" + rows, FZLoginManager.getInstance().getUser().study_stage);
    }

    /**
     * fromShare becomes the flag "1" or "0" for albumDetail; the Byte in the proxy arguments
     * carries the same value.
     */
    public Observable<FZResponse<FZCourseAlbum>> fetchAlbumByShare(String albumId, boolean fromShare) {
        Object[] objArr = new Object[2];
        objArr[0] = albumId;
        objArr[1] = new Byte(fromShare ? (byte) 1 : (byte) 0);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37895, new Class[]{String.class, Boolean.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumDetail(albumId, fromShare ? "1" : "0");
    }

    /**
     * Same argument order and form keys as addCourseToAlbum, but posted to courseCancelCollect.
     */
    public Observable<FZResponse> removeCourseFromAlbum(String courseId, String albumId) {
        Object[] objArr = new Object[2];
        objArr[0] = courseId;
        objArr[1] = albumId;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37901, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("album_id", albumId);
        data.put("course_id", courseId);
        return api.courseCancelCollect(data);
    }

    /**
     * Both page values are sent as text, pageId first, then rows.
     */
    public Observable<FZResponse<List<FZHomeWrapper.BestShow>>> fetchBestShows(int pageId, int rows) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(pageId);
        objArr[1] = Integer.valueOf(rows);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37897, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.showBestShow("" + pageId, "" + rows);
    }

    /**
     * The parameter order is rows then pageId, the reverse of most paged methods here, and the api
     * call keeps that order; the user's study_stage is added.
     */
    public Observable<FZResponse<ArrayList<FZGuessLove>>> fetchGuessLove(int rows, int pageId) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(rows);
        objArr[1] = Integer.valueOf(pageId);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37903, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.courseGuessLoveStage(rows, pageId, FZLoginManager.getInstance().getUser().study_stage);
    }

    /**
     * catalog and pageId go to searchHotSearchGroup unchanged.
     */
    public Observable<FZResponse<List<FZHotSearchGroup>>> fetchHotSearchGroups(String catalog, int pageId) {
        Object[] objArr = new Object[2];
        objArr[0] = catalog;
        objArr[1] = Integer.valueOf(pageId);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37924, new Class[]{String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.searchHotSearchGroup(catalog, pageId);
    }

    /**
     * This and the next two sign-in reads each call a separate endpoint with no arguments:
     * signIndex, signPage and signRecordList.
     */
    public Observable<FZResponse<SignInData>> fetchSignInStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37866, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signIndex();
    }

    public Observable<FZResponse<FZSignInData>> fetchSignInData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37861, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signPage();
    }

    public Observable<FZResponse<SignInDetail>> fetchSignInDetail() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37858, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signRecordList();
    }

    /**
     * Page number and size are sent as text, e.g. 2 and 15 become "2" and "15".
     */
    public Observable<FZResponse<FZSignInPerson>> fetchSignInPerson(int pageNum, int pageSize) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(pageNum);
        objArr[1] = Integer.valueOf(pageSize);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37859, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signDailyRecord("" + pageNum, "" + pageSize);
    }

    /**
     * The long timestamp is posted as text under the key time, e.g. 1000 becomes "1000"; it is
     * sent in whatever unit the caller supplies.
     */
    public Observable<FZResponse<SignSupplyEntity>> fetchSignSupply(long timestamp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(timestamp)}, this, changeQuickRedirect, false, 37860, new Class[]{Long.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("time", "" + timestamp);
        return api.signSupply(data);
    }

    /**
     * Task list from integralTask, with no arguments.
     */
    public Observable<FZResponse<TaskNetEntity>> fetchTaskInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37862, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.integralTask();
    }

    /**
     * startTask and completeTask post the same one-key form, task_id, to two different endpoints:
     * integralScore here and integralFinish in completeTask.
     */
    public Observable<FZResponse> startTask(String taskId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 37863, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("task_id", taskId);
        return api.integralScore(data);
    }

    /**
     * Finish step for a task; the id is sent unchanged, with no check for null or empty values.
     */
    public Observable<FZResponse> completeTask(String taskId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 37864, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("task_id", taskId);
        return api.integralFinish(data);
    }

    /**
     * No arguments; the box result comes from signOpenBag.
     */
    public Observable<FZResponse<OpenTreasureBoxEntity>> openTreasureBox() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37865, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signOpenBag();
    }

    public Observable<FZResponse<List<DrawScoreEntity>>> fetchDrawScores() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37867, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.signDrawScore();
    }

    /**
     * The auto draw score comes from integralTaskSum rather than from a sign endpoint.
     */
    public Observable<FZResponse<AutoDrawScoreEntity>> fetchAutoDrawScore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37868, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.integralTaskSum();
    }

    /**
     * Overrides the base model's version and posts fans_uid to fansAdd.
     */
    @Override
    public Observable<FZResponse> getFansInfo(String fansUid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fansUid}, this, changeQuickRedirect, false, 37883, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap<>();
        data.put("fans_uid", fansUid);
        return api.fansAdd(data);
    }

    /**
     * Overrides the base model's version and posts fans_uid to fansDelete, the counterpart of
     * getFansInfo.
     */
    @Override
    public Observable<FZResponse> removeFans(String fansUid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fansUid}, this, changeQuickRedirect, false, 37882, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap<>();
        data.put("fans_uid", fansUid);
        return api.fansDelete(data);
    }

    /**
     * courseId is passed as the id of the plan entry.
     */
    public Observable<FZResponse> fetchAlbumRecommend(String courseId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 37928, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The plan entry is always added with the type "album".
        return api.learnPlanAddPlanByTyid(courseId, "album");
    }

    /**
     * albumId goes to matchSelfQueryMatches unchanged.
     */
    public Observable<FZResponse<FZContestQueryResult>> fetchContestQuery(String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 37907, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.matchSelfQueryMatches(albumId);
    }

    /**
     * Audio search posts keyword, start and rows as a form map.
     */
    public Observable<FZResponse<List<FZFmCourse>>> fetchFmCourses(String keyword, String start, String rows) {
        Object[] objArr = new Object[3];
        objArr[0] = keyword;
        objArr[1] = start;
        objArr[2] = rows;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37877, new Class[]{String.class, String.class,
                String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap();
        data.put("keyword", keyword);
        data.put("start", start);
        data.put("rows", rows);
        return api.searchSearchAudio(data);
    }

    /**
     * pageNum is autoboxed into the proxy argument array; the page goes to searchHotSearchCourse
     * as an int.
     */
    public Observable<FZResponse<List<MoreMainCourse>>> fetchMoreMainCourses(int pageNum) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageNum}, this, changeQuickRedirect, false, 37923, new Class[]{Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.searchHotSearchCourse(pageNum);
    }

    /**
     * Same call as fetchAdverts and fetchBannerAdverts; only the PatchProxy constant differs.
     */
    public Observable<FZResponse<List<FZAdvertBean>>> fetchAdvertsByPosition(String position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 37915, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.advertListsByType(position);
    }

    /**
     * The position is fixed to "home_up"; the caller supplies only the second argument of
     * advertLists.
     */
    public Observable<FZResponse<List<FZAdvertBean>>> fetchHomeUpAdverts(String discoveryClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{discoveryClass}, this, changeQuickRedirect, false, 37904, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.advertLists("home_up", discoveryClass);
    }

    /**
     * testClass goes to activityInvitation unchanged.
     */
    public Observable<FZResponse<FZInviteInfo>> fetchInviteInfo(String testClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{testClass}, this, changeQuickRedirect, false, 37869, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.activityInvitation(testClass);
    }

    /**
     * catalogType goes to seriesGetCategory unchanged.
     */
    public Observable<FZResponse<List<SeriesCategoryBean>>> fetchSeriesCategories(String catalogType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{catalogType}, this, changeQuickRedirect, false, 37908, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.seriesGetCategory(catalogType);
    }

    /**
     * Passes all seven arguments straight through in the same order; start and rows stay ints.
     */
    public Observable<FZResponse<FZSeriesListDetail>> fetchSeriesListDetail(String seriesId, int start, int rows, String sortType, String sortOrder, int entract, int free) {
        Object[] objArr = new Object[7];
        objArr[0] = seriesId;
        objArr[1] = Integer.valueOf(start);
        objArr[2] = Integer.valueOf(rows);
        objArr[3] = sortType;
        objArr[4] = sortOrder;
        objArr[5] = Integer.valueOf(entract);
        objArr[6] = Integer.valueOf(free);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37905, new Class[]{String.class, Integer.TYPE,
                Integer.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.seriesGetLists(seriesId, start, rows, sortType, sortOrder, entract, free);
    }

    /**
     * Fills the three extra series filters with defaults, an empty sort order and -1 for both
     * entract and free, so fetchSeriesDetail(id, 1, 20, type) sends the same request as
     * fetchSeriesListDetail(id, 1, 20, type, "", -1, -1).
     */
    public Observable<FZResponse<FZSeriesListDetail>> fetchSeriesDetail(String seriesId, int pageId, int rows, String sortType) {
        Object[] objArr = new Object[4];
        objArr[0] = seriesId;
        objArr[1] = Integer.valueOf(pageId);
        objArr[2] = Integer.valueOf(rows);
        objArr[3] = sortType;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37906, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.seriesGetLists(seriesId, pageId, rows, sortType, "", -1, -1);
    }

    /**
     * Same endpoint as fetchAdverts; the argument is used as the advert type.
     */
    public Observable<FZResponse<List<FZAdvertBean>>> fetchBannerAdverts(String discoveryClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{discoveryClass}, this, changeQuickRedirect, false, 37912, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.advertListsByType(discoveryClass);
    }

    /**
     * The three values go to getAdvertByType unchanged; styleType stays an int.
     */
    public Observable<FZResponse> fetchAdvertByType(String discoveryClass, String text, int styleType) {
        Object[] objArr = new Object[3];
        objArr[0] = discoveryClass;
        objArr[1] = text;
        objArr[2] = Integer.valueOf(styleType);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37918, new Class[]{String.class, String.class,
                Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getAdvertByType(discoveryClass, text, styleType);
    }

    /**
     * No PatchProxy check; volume is the single argument of albumPublishList, the endpoint
     * fetchGradePublishers calls with a grade.
     */
    public Observable<FZResponse<List<FZChoosePublisher>>> fetchPublisherList(int volume) {
        return api.albumPublishList(volume);
    }

    /**
     * No PatchProxy check; albumId goes to fundsFreeGive unchanged.
     */
    public Observable<FZResponse> useAlbumFreeGive(String albumId) {
        return api.fundsFreeGive(albumId);
    }

    /**
     * No PatchProxy check; the three values go to publicCourseFeedback in the same order.
     */
    public Observable<FZResponse> submitCourseFeedback(String courseId, String content, int objectType) {
        return api.publicCourseFeedback(courseId, content, objectType);
    }

    /**
     * The argument goes to getAlbumRelated unchanged.
     */
    public Observable<FZResponse> fetchAlbumRelated(String discoveryClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{discoveryClass}, this, changeQuickRedirect, false, 37909, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getAlbumRelated(discoveryClass);
    }

    /**
     * No arguments; categories come from seriesGetSignCategory.
     */
    public Observable<FZResponse<List<SeriesCategoryBean>>> fetchSeriesCategoryList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37925, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.seriesGetSignCategory();
    }

    /**
     * Builds a combined hot-search result from the server, or null. As in fetchHotSearch, request
     * errors become null before the mapper runs, so subscribers see a null item instead of
     * onError.
     */
    public Observable<FZNewHotSearch> fetchNewHotSearch() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37921, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.searchNewHotSearch().onErrorReturn(e -> null).map(
                response -> {
                    // Like the fetchHotSearch mapper, this check passes no target instance and
                    // sets the static flag.
                    PatchProxyResult proxyResult1 = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 37935, new Class[]{FZResponse.class}, FZNewHotSearch.class);
                    if (proxyResult1.isSupported) {
                        return (FZNewHotSearch) proxyResult1.result;
                    }
                    // Only the video list decides emptiness: if video is null or empty the whole
                    // result is null even when srt, audio, mini_course or unite hold items.
                    if (response == null || response.data == null || response.data.video == null || response.data.video.isEmpty()) {
                        return null;
                    }
                    // A new FZNewHotSearch is filled field by field from response.data; the other
                    // four lists are taken as they are and may be null.
                    FZNewHotSearch newHotSearch = new FZNewHotSearch();
                    newHotSearch.video = response.data.video;
                    newHotSearch.srt = response.data.srt;
                    newHotSearch.audio = response.data.audio;
                    newHotSearch.mini_course = response.data.mini_course;
                    newHotSearch.unite = response.data.unite;
                    return newHotSearch;
                });
    }

    /**
     * No arguments; the numbers come from integralNumber.
     */
    public Observable<FZResponse<List<IntegralNumberEntity>>> fetchIntegralNumbers() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37920, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.integralNumber();
    }

    /**
     * courseId goes to albumRelativeCourse unchanged.
     */
    public Observable<FZResponse<AlbumBindCourse>> fetchAlbumBindCourse(String courseId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 37914, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumRelativeCourse(courseId);
    }

    /**
     * courseId goes to albumCourseRecommend unchanged.
     */
    public Observable<FZResponse<AlbumDetailAd>> fetchAlbumDetailAd(String courseId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 37913, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumCourseRecommend(courseId);
    }

    /**
     * No arguments; levels come from basicLevelList.
     */
    public Observable<FZResponse<List<EvaluationLevelEntity>>> fetchEvaluationLevels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37847, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.basicLevelList();
    }

    /**
     * keyword and the enabled flag go to albumPublishListSearch unchanged.
     */
    public Observable<FZResponse<List<FZChoosePublisher>>> fetchPublishersByName(String keyword, int enabled) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, Integer.valueOf(enabled)}, this, changeQuickRedirect, false, 37855, new Class[]{String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumPublishListSearch(keyword, enabled);
    }

    /**
     * Same endpoint as fetchPublisherList, but with a PatchProxy check.
     */
    public Observable<FZResponse<List<FZChoosePublisher>>> fetchGradePublishers(int grade) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(grade)}, this, changeQuickRedirect, false, 37856, new Class[]{Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.albumPublishList(grade);
    }

    /**
     * type goes to getPublishers unchanged.
     */
    public Observable<FZResponse<List<FZChoosePublisher>>> fetchPublishers(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 37857, new Class[]{Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getPublishers(type);
    }

    /**
     * Posts the chosen publisher under the single key publish.
     */
    public Observable<FZResponse> choosePublisher(String publish) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publish}, this, changeQuickRedirect, false, 37854, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> data = new HashMap<>();
        data.put("publish", publish);
        return api.albumAddPublish(data);
    }

    /**
     * Searches locally cached course titles by keyword at subscription time and emits them with
     * repeated titles removed.
     */
    public Observable<List<FZCourseTitle>> loadCachedCourseTitles(String keyword) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 37872, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // As in loadSearchHistory, the DAO query runs when subscribed, on the scheduler the
        // subscription uses.
        return Observable.create((Observable.OnSubscribe) new Observable.OnSubscribe<List<FZCourseTitle>>() {
            @Override
            public void call(Subscriber<? super List<FZCourseTitle>> subscriber) {
                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 37940, new Class[]{Subscriber.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                List<FZCourseTitle> titles = FZCourseTitleDao.getInstance().searchByKey(keyword);
                // This is the list that gets emitted: empty rather than null when nothing matches,
                // unlike loadSearchHistory.
                List<FZCourseTitle> cachedTitles = new ArrayList();
                // Titles already taken. contains is a linear scan, so the de-duplication work
                // grows with the square of the result size. DAO order is kept: titles x, y, x give
                // the first x and y.
                List<String> cachedTags = new ArrayList();
                if (titles != null) {
                    // keep only the first entry of each title
                    for (FZCourseTitle title : titles) {
                        // A null title counts as a value too: the first null is kept and later
                        // nulls are dropped.
                        if (!cachedTags.contains(title.title)) {
                            cachedTags.add(title.title);
                            cachedTitles.add(title);
                        }
                    }
                }
                subscriber.onNext(cachedTitles);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * level is sent as text via String.valueOf, e.g. 3 becomes "3"; moduleId passes unchanged.
     */
    public Observable<FZResponse<List<FZMyCollation>>> fetchMyCollations(int level, String moduleId) {
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(level);
        objArr[1] = moduleId;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37851, new Class[]{Integer.TYPE, String.class},
                Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.clickBookList(String.valueOf(level), moduleId);
    }

    /**
     * Builds the paging form with start, rows and show_type as text; int.class in the type array
     * is the same class as Integer.TYPE used elsewhere.
     */
    public Observable<FZResponse<List<NotifyMessageBean>>> fetchNotifyMessages(int start, int rows, int showType) {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(start);
        objArr[1] = Integer.valueOf(rows);
        objArr[2] = Integer.valueOf(showType);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37934, new Class[]{int.class, int.class,
                int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(start));
        map.put("rows", String.valueOf(rows));
        map.put("show_type", String.valueOf(showType));
        return api.messagesMsgSystemNotify(map);
    }

    /**
     * limit goes to searchHotSearchUser as an int.
     */
    public Observable<FZResponse<List<FZHotSearchUser>>> fetchHotSearchUsers(int limit) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(limit)}, this, changeQuickRedirect, false, 37922, new Class[]{Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.searchHotSearchUser(limit);
    }

    /**
     * All three numbers are sent as text, e.g. pageId 1, rows 10 and isLive 0 become "1", "10" and
     * "0"; id passes unchanged.
     */
    public Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> fetchFmAudios(String id, int pageId, int rows,
            int isLive) {
        Object[] objArr = new Object[4];
        objArr[0] = id;
        objArr[1] = Integer.valueOf(pageId);
        objArr[2] = Integer.valueOf(rows);
        objArr[3] = Integer.valueOf(isLive);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37930, new Class[]{String.class, int.class, int.class, int.class},
                Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.audioLessonIndexAudio(id, "" + pageId, "" + rows, "" + isLive);
    }

    /**
     * Unlike fetchFmAudios, the id, page and rows stay ints for audioLessonTabList.
     */
    public Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> fetchAudioList(int id, int pageId, int rows) {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(id);
        objArr[1] = Integer.valueOf(pageId);
        objArr[2] = Integer.valueOf(rows);
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 37931, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE},
                Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.audioLessonTabList(id, pageId, rows);
    }

    /**
     * No arguments; the guide comes from basicNewGuide.
     */
    public Observable<FZResponse<HomeGuideNature>> fetchHomeGuide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37933, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.basicNewGuide();
    }
}
