/*
 * Loads one filtered page of a series for SeriesListItemContract.View. loadData reads saved
 * preferences to choose between a lesson index and a difficulty level, then fetches the series
 * detail for the current paging window and filter. Each entry is reduced to its album or its
 * course, the page's exposure is reported, and the list is handed to success. Categories given
 * through setCategories are shown once, on the first subscribe, and switchFilter replaces the
 * filter and reloads.
 */
package refactor.business.main.seriesList;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.home.HomeCategoryVH;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SeriesListItemPresenter
        extends FZListDataPresenter<SeriesListItemContract.View, FZMainModel, FZICourseVideo>
        implements SeriesListItemContract.Presenter {

    private String filter;
    private String pageName;
    private String seriesId;
    private String moduleName;

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<HomeCategoryVH.HomeCategory> categories;
    /**
     * True until the first subscribe. It ensures showCategories runs at most once, even if
     * subscribe is called again.
     */
    private boolean categoriesPending = true;

    public SeriesListItemPresenter(SeriesListItemContract.View view, FZMainModel model, String filter, String pageName, String seriesId, String moduleName) {
        super(view, model);
        this.filter = filter;
        this.pageName = pageName;
        this.seriesId = seriesId;
        this.moduleName = moduleName;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // setCategories must be called before the first subscribe. The flag is cleared even when
        // the list is null or empty, so categories set later are never shown.
        if (categoriesPending) {
            categoriesPending = false;
            if (!FZUtils.isEmpty(categories)) view.showCategories(categories);
        }
    }

    public void setCategories(List<HomeCategoryVH.HomeCategory> categories) {
        this.categories = categories;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A value of -1 marks the parameter that does not apply. Mode 1 sends the saved lesson
        // index and leaves dif_level at -1. Any other mode sends a difficulty, using the user's
        // dif_level when the saved one is -1. For example, mode 0 with a saved level of -1 and a
        // user level of 3 sends dif_level 3 and lesson_index -1.
        int dif_level = -1;
        int lesson_index = -1;

        if (FZPreferenceHelper.getInstance().getLevelMode() == 1) {
            lesson_index = FZPreferenceHelper.getInstance().getLessonIndex();
        } else {
            int savedDifLevel = FZPreferenceHelper.getInstance().getDifLevel();
            dif_level = savedDifLevel == -1 ? FZLoginManager.getInstance().getUser().dif_level : savedDifLevel;
        }

        // start and rows come from the list base class and select the page. The user's study_stage
        // is sent with every request.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSeriesListDetail(
                seriesId, start, rows, filter, FZLoginManager.getInstance().getUser().study_stage, dif_level, lesson_index)
                , new FZNetBaseSubscriber<FZResponse<FZSeriesListDetail>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZSeriesListDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38586, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Each entry contributes its album or its course, never both, in the order
                        // the server returned them. Tags are applied before success hands the list
                        // to the view.
                        List<FZICourseVideo> list = new ArrayList<>();
                        for (FZSeriesListDetail.ListsBean.CourseBean courseBean : response.data.lists) {
                            if (courseBean.isAlbum()) {
                                list.add(courseBean.album);
                                FZCourseTag.applyVideoTag(courseBean.album);
                            } else {
                                list.add(courseBean.course);
                                FZCourseTag.applyVideoTag(courseBean.course);
                            }
                        }

                        // 埋点
                        trackExposeList(response.data.lists);

                        // success receives the flattened list, while the tracking above uses the
                        // raw entries because it needs to tell albums from courses.
                        success(list);
                    }
                }));
    }

    private void trackExposeList(List<FZSeriesListDetail.ListsBean.CourseBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 38583, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends one event per loaded page rather than per item. Ids are joined per kind with
        // commas and the trailing comma is dropped. For example, the entries course 5, album 7,
        // course 9 give course_id "5,9" and album_id "7". A kind with no ids gets no key, so an
        // empty page sends only the three fixed fields.
        Map<String, Object> body = new HashMap<>();
        body.put("nterbehavior", "曝光");
        body.put("module_name", moduleName);
        body.put("theme_module_name", pageName);
        StringBuilder coursdIds = new StringBuilder();
        StringBuilder albumIds = new StringBuilder();
        for (FZSeriesListDetail.ListsBean.CourseBean resource : list) {
            if (resource.isAlbum()) {
                albumIds.append(resource.getId());
                albumIds.append(",");
            } else {
                coursdIds.append(resource.getId());
                coursdIds.append(",");
            }
        }
        if (coursdIds.length() > 0) coursdIds.deleteCharAt(coursdIds.length() - 1);
        if (albumIds.length() > 0) albumIds.deleteCharAt(albumIds.length() - 1);
        if (coursdIds.length() > 0) body.put("course_id", coursdIds.toString());
        if (albumIds.length() > 0) body.put("album_id", albumIds.toString());
        FZSensorsTrack.trackEventMap("home_page_course_album_list", body);
    }

    @Override
    public void switchFilter(String filter) {
        if (PatchProxy.proxy(new Object[]{filter}, this, changeQuickRedirect, false, 38582, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is set before refresh() so that any load it triggers reads the new filter in
        // loadData.
        this.filter = filter;
        refresh();
    }
}
