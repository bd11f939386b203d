/*
 * Loads teacher courses for one category page by page, using the start and rows paging kept by
 * FZListDataPresenter. Before each page is passed to success, every course is marked for a divider
 * line. Only the first course of a refresh page is left without one, so pages appended by
 * load-more join the list with a divider.
 */
package refactor.business.learn.presenter;

import java.util.List;

import refactor.business.learn.contract.FZTeacherCourseListContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTeacherCourseListPresenter extends FZListDataPresenter<FZTeacherCourseListContract.View, FZLearnModel, FZTeacherCourse> implements FZTeacherCourseListContract.Presenter {

    private String mCategoryId;

    public FZTeacherCourseListPresenter(FZTeacherCourseListContract.View view, FZLearnModel model, String id) {
        super(view, model);
        mCategoryId = id;
    }

    @Override
    public void loadData() {
        // The category id given at construction is fixed for the presenter's lifetime and sent
        // with every page request.
        subscriptions.add(FZNetBaseSubscription.create(model.getTeacherCourses(mCategoryId, start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZTeacherCourse>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZTeacherCourse>> response) {
                        super.onSuccess(response);
                        for (FZTeacherCourse teacherCourse : response.data) {
                            // On a refresh, only index 0 gets no line; on load-more, every item
                            // gets one.
                            teacherCourse.isShowLine = !isRefresh() || response.data.indexOf(teacherCourse) != 0;
                        }

                        success(response);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                    }
                }));
    }
}
