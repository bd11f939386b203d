/*
 * Loads the VIP division's list of home modules, shows each usable one through the view and
 * remembers it by key for later taps. loadData requests the modules, and VipDivisionSubscriber
 * clears the stored state before handing the list to processWrappers. processWrappers keeps slider
 * modules, and keeps course-type modules only when they have data, passing each a running display
 * position. showMoreCourses and changeCourses look modules up by key in wrappersByKey, so they
 * depend on a completed load. changeCourses fetches four courses for one module and always answers
 * the view, with the fresh wrapper on success or the old one otherwise.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.contract.FZVipDivisionContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;
import refactor.common.baseUi.FZCourseTag;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZVipDivisionPresenter extends FZBasePresenter implements FZVipDivisionContract.Presenter {
    /**
     * Keeps response order and holds the slider and course-type modules that processWrappers kept.
     */
    private Map<String, FZHomeWrapper> wrappersByKey = new LinkedHashMap<>();
    /**
     * Holds only course-type wrappers that had data; sliders are not added here.
     */
    private List<FZHomeWrapper> wrapperList = new ArrayList<>();
    private FZMainModel model;
    private FZVipDivisionContract.View view;

    public FZVipDivisionPresenter(FZVipDivisionContract.View view, FZMainModel model) {
        FZUtils.requireNonNull(view);
        this.view = view;
        FZUtils.requireNonNull(model);
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        loadData();
    }

    @Override
    public void showMoreCourses(String key) {
        FZHomeWrapper wrapper = wrappersByKey.get(key);
        // Modules with any other value, such as "slider", fall through with no action.
        switch (wrapper.module) {
            case "course":
                view.openCourseFilter(wrapper);
                break;
            case "album":
                view.openSecondaryCourseFilter(wrapper);
                break;
            case "audio_strate":
                view.openCourseList(wrapper);
                break;
        }
    }

    @Override
    public void changeCourses(final String key) {
        final FZHomeWrapper homeWrapper = wrappersByKey.get(key);

        // Requests four items for the stored module, by its id and module name.
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.fetchHomeWrapper(homeWrapper.id, homeWrapper.module, 4),
                new FZNetBaseSubscriber<FZResponse<FZHomeWrapper>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZHomeWrapper> data) {
                        super.showMiniToastDialog(data);

                        if (data.data != null) {
                            FZHomeWrapper wrapper = data.data;
                            // Tags by the wrapper's module, so only "audio_strate" courses
                            // get the audio tag.
                            tagCourses(wrapper.getCourseData(), homeWrapper.module);

                            view.updateCourses(wrapper, key, 0);
                        } else {
                            // A response without data takes the failure path below, so the view
                            // gets the old wrapper back.
                            showToast("");
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        // Sends back the unchanged wrapper, so the view redraws the module's
                        // current courses rather than being left waiting.
                        view.updateCourses(homeWrapper, key, 0);
                    }
                })
        );
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchHomeModules(), new VipDivisionSubscriber()));
    }

    private void processWrappers(List<FZHomeWrapper> list) {
        // i counts shown modules only. A dropped module does i-- and then ++i, so it takes no
        // position. For example, [slider, unknown, course with data] gets positions 0 and 1.
        int i = 0;
        Iterator<FZHomeWrapper> iterator = list.iterator();
        while (iterator.hasNext()) {
            FZHomeWrapper wrapper = iterator.next();
            wrappersByKey.put(wrapper.getKey(), wrapper);

            switch (wrapper.module) {
                case "slider":
                    view.showBanner(wrapper, wrapper.getKey(), i);
                    break;
                case "album":
                case "course":
                case "audio_strate":
                    if (wrapper.hasData()) {
                        tagCourses(wrapper.getCourseData(), wrapper.module);
                        view.showCourses(wrapper, wrapper.getKey(), i);
                        wrapperList.add(wrapper);
                    } else {
                        // Removing through the iterator also shrinks the response list itself, so
                        // afterwards it holds only the kept modules.
                        iterator.remove();
                        wrappersByKey.remove(wrapper.getKey());
                        i--;
                    }
                    break;
                default:
                    iterator.remove();
                    wrappersByKey.remove(wrapper.getKey());
                    i--;
                    break;
            }
            ++i;
        }
    }

    // 给课程添加标签
    private void tagCourses(List<FZICourseVideo> list, String module) {
        // audio_strate wrappers get the audio tag, all others the video tag.
        for (FZICourseVideo video : list) {
            if ("audio_strate".equals(module)) {
                FZCourseTag.applyAudioTag(video);
            } else {
                FZCourseTag.applyVideoTag(video);
            }
        }
    }

    public class VipDivisionSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper>>> {
        /**
         * Private, so only this presenter builds one, in loadData.
         */
        private VipDivisionSubscriber() {}

        @Override
        public void showMiniToastDialog(FZResponse<List<FZHomeWrapper>> data) {
            super.showMiniToastDialog(data);

            if (data.data != null) {
                if (!data.data.isEmpty()) {
                    view.showLoading();

                    // Cleared before the rebuild, so a reload does not keep keys or list entries
                    // from an earlier response.
                    wrappersByKey.clear();
                    wrapperList.clear();

                    processWrappers(data.data);
                    view.showContent();
                } else {
                    view.showEmpty();
                }
            } else {
                view.showError();
            }
        }

        @Override
        public void showToast(String message) {
            super.showToast(message);
            view.showError();
        }
    }
}
