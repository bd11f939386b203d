/*
 * Loads one page of courses for a category, using the filter parameters it inherits from
 * TitleSearchPresenter. It passes the results to onVideosLoaded and shows the filters once the
 * videos list is not empty. The category id is put in at construction, while start and rows are
 * rewritten on every loadData call. Any other filter keys already in filterParams are therefore
 * sent along with each request.
 */
package refactor.business.classTask.titleSearch.course;

import java.util.ArrayList;
import java.util.List;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.titleSearch.FZGroupCategory;
import refactor.business.classTask.titleSearch.TitleSearchContract;
import refactor.business.classTask.titleSearch.TitleSearchPresenter;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * The "course" tab of the title search: courses of one category, filtered like the album tab.
 */
public class CoursePresenter extends TitleSearchPresenter {

    public CoursePresenter(TitleSearchContract.View view, TitleSearchContract.MainView mainView, ClassTaskModel model, FZGroupCategory category, String categoryId) {
        super(view, mainView, model, category, categoryId);
        // This runs after super, so it adds to the map that the parent constructor set up.
        filterParams.put("category_id", categoryId);
    }

    @Override
    public void loadData() {
        // The paging values are rewritten on each call. For example, a pageOffset of 40 sends
        // start "40" with rows "20".
        filterParams.put("start", "" + pageOffset);
        filterParams.put("rows", "20");
        // The subscription is added to the shared subscriptions, so it can be cancelled together
        // with the presenter's other requests.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getCourses(filterParams),
                new FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper.Course>>>() {

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        // On failure the refresh indicator is stopped, so the list does not keep
                        // spinning.
                        view.finishRefresh();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZHomeWrapper.Course>> response) {
                        super.showMiniToastDialog(response);
                        // The data is copied into a new list before it is handed on. If
                        // response.data is null, this copy throws a NullPointerException.
                        onVideosLoaded(new ArrayList(response.data));
                        // The filters are shown only if the inherited videos list is non-empty
                        // after this load, so an empty result keeps them hidden.
                        if (FZUtils.isNotEmpty(videos)) {
                            view.showFilters(filters);
                        }
                    }
                }));
    }
}
