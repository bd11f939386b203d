/*
 * Fetches one page of home wrappers for a module id and turns each into a title row, a course row
 * and a spacer row in the list kept by the list-data base class. The constructor puts a spacer in
 * that list and registers this presenter with the view. loadData sends the request, and its
 * callback rebuilds or extends the list and reports exposure analytics for every course in the
 * page. A refresh clears the list back to one leading spacer, while a later page is added after
 * the rows already there.
 */
package refactor.business.bagmodule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.advert.AdTrack;
import refactor.business.bagmodule.contract.FZBagModuleListContract;
import refactor.business.bagmodule.vh.FZBagModuleEmptyVH;
import refactor.business.main.home.model.FZHomeModel;
import refactor.business.main.model.bean.FZHomeBagCourseWrapper;
import refactor.business.main.model.bean.FZHomeBagSmallTitle;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class BagModuleListPresenter extends FZListDataPresenter<FZBagModuleListContract.View,FZHomeModel,Object> implements FZBagModuleListContract.Presenter {

    private FZBagModuleListContract.View view;
    private FZHomeModel homeModel;
    private String moduleId;
    // 背包的名字
    private String moduleName;
    private int level;
    /**
     * Holds the rows built from one response; it is cleared at the start of each callback so only
     * the current page is appended to dataList.
     */
    private List<Object> bagItems = new ArrayList<>();

    public BagModuleListPresenter(FZBagModuleListContract.View view, FZHomeModel model, String moduleId, String moduleName, int level) {
        super(view, model);
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.homeModel = model;
        this.moduleId = moduleId;
        this.view.setPresenter(this);
        this.moduleName = moduleName;
        this.level = level;
        // Page size sent with each request, along with the start offset kept by the base class.
        rows = 20;
        // The list always begins with a spacer row; the refresh branch in the callback restores
        // this after clearing.
        dataList.add(new FZBagModuleEmptyVH.FZBagModuleEmpty());
    }

    @Override
    public void start() {
        super.start();
        view.showLoading();
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void loadData() {
        // moduleId is parsed with Integer.valueOf, so an id that is not numeric throws
        // NumberFormatException here, before any request is sent.
        subscriptions.add(FZNetBaseSubscription.subscribe(homeModel.getHomeWrappers(Integer.valueOf(moduleId), start, rows), new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper>>>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZHomeWrapper>> data) {
                super.showMiniToastDialog(data);
                // On refresh the old rows are dropped and the spacer is added again, so two
                // wrappers give 1 + 3×2 = 7 rows.
                if (isRefresh()) {
                    dataList.clear();
                    dataList.add(new FZBagModuleEmptyVH.FZBagModuleEmpty());
                }
                bagItems.clear();
                // A null or empty page only hides the list; dataList keeps its existing rows and
                // refreshList is not called.
                if (data.data == null || data.data.isEmpty()) {
                    view.showList(false);
                } else {
                    for (int i = 0; i < data.data.size(); i++) {
                        FZHomeWrapper wrapper = data.data.get(i);
                        FZHomeBagSmallTitle title = new FZHomeBagSmallTitle();
                        title.title = wrapper.title;
                        title.icon = wrapper.icon;
                        title.module = wrapper.module;
                        title.homeWrapper = wrapper;
                        // Writes this module's name into the wrapper's sub_title, so code that
                        // reads homeWrapper later sees it.
                        wrapper.sub_title = moduleName;
                        bagItems.add(title);
                        List<FZICourseVideo> videos = wrapper.getCourseData(wrapper.title);
                        FZHomeBagCourseWrapper courseWrapper = new FZHomeBagCourseWrapper();
                        wrapper.getKey();
                        // The course row takes the wrapper's module as its title and the wrapper's
                        // title as its subTitle; trackExposure and the click listener in the
                        // course view holder both read these.
                        courseWrapper.title = wrapper.module;
                        courseWrapper.subTitle = wrapper.title;
                        courseWrapper.courses = videos;
                        trackExposure(courseWrapper);
                        bagItems.add(courseWrapper);
                        bagItems.add(new FZBagModuleEmptyVH.FZBagModuleEmpty());
                    }
                    dataList.addAll(bagItems);
                    view.refreshList();
                    view.hideProgress();
                    view.showList(true);
                }
            }
        }));

    }

    /**
     * Reports one impression per course, using its index as the position. Ad items go to the ad
     * tracker. Every other item becomes one analytics event with the module name, the theme title,
     * and either the album or the course title and id, depending on isAlbum.
     */
    private void trackExposure(FZHomeBagCourseWrapper courseWrapper) {
        List<FZICourseVideo> videos = courseWrapper.courses;
        for (int i = 0; i < videos.size(); i++) {
            FZICourseVideo video = videos.get(i);
            Map<String, Object> map = new HashMap<>();
            if (video.isAD()) {
                AdTrack.trackAdImpression(courseWrapper.subTitle, video.getTitle(), video.getId(), i);
            } else {
                map.put("nterbehavior","曝光");
                map.put("module_name", moduleName);
                map.put("theme_module_name", courseWrapper.subTitle);
                if (video.isAlbum()) {
                    map.put("album_title", video.getTitle());
                    map.put("album_id", video.getId());
                } else {
                    map.put("course_title", video.getTitle());
                    map.put("course_id", video.getId());
                }
                FZSensorsTrack.trackEventMap("home_page_themelist_course_album",map);
            }
        }
    }
}
