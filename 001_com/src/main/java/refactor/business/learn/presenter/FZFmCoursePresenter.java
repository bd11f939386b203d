/*
 * Loads one page of FM courses for a category and filter type. It marks the courses that need
 * buying with a tag supplied by the view and hands the page to FZListDataPresenter.success. Only
 * the success callback is overridden, so failures get the base subscriber's handling.
 */
package refactor.business.learn.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.contract.FZFmCourseContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZFmCoursePresenter extends FZListDataPresenter<FZFmCourseContract.View, FZLearnModel, FZICourseVideo>
        implements FZFmCourseContract.Presenter {
    private String categoryId;
    private int filterType;

    public FZFmCoursePresenter(FZFmCourseContract.View view, FZLearnModel model, String categoryId, int filterType) {
        super(view, model);
        this.categoryId = categoryId;
        this.filterType = filterType;
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourses(categoryId, start, rows, filterType)
                , new FZNetBaseSubscriber<FZResponse<List<FZFmCourse>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZFmCourse>> response) {
                        super.showMiniToastDialog(response);
                        // Copying into a new list widens List<FZFmCourse> to List<FZICourseVideo>,
                        // since generic lists in Java are not covariant.
                        List<FZICourseVideo> data = new ArrayList<>();
                        data.addAll(response.data);

                        for (FZICourseVideo ICourse : data) {
                            // The same view tag object is set on every course that needs buying;
                            // the other courses keep their current tag.
                            if (ICourse.isNeedBuy()) {
                                ICourse.setTag(view.getNeedBuyTag());
                            }
                        }

                        success(data);
                    }
                }));
    }

}
