/*
 * Loads paged evaluations for one course through FZListDataPresenter, whose start and rows fields
 * pick the page. setCourseDetail must be called before loadData, because loadData reads the detail
 * to skip the request when comments are forbidden and to set the title flag.
 */
package refactor.business.learn.presenter;

import refactor.business.learn.contract.FZFmCourseEvaluateContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.model.bean.FZFmCourseEvaluate;
import refactor.business.learn.model.bean.FZFmCourseEvaluateWrapper;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZFmCourseEvaluatePresenter extends FZListDataPresenter<FZFmCourseEvaluateContract.View, FZLearnModel, FZFmCourseEvaluate>
        implements FZFmCourseEvaluateContract.Presenter {
    private FZFmCourseDetail courseDetail;
    private String courseId;

    public FZFmCourseEvaluatePresenter(FZFmCourseEvaluateContract.View view, FZLearnModel model, String courseId) {
        super(view, model);
        this.courseId = courseId;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void setCourseDetail(FZFmCourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public void loadData() {
        // When comments are forbidden, the view shows a closed state and no request is made.
        if (courseDetail.isForbiddenComment()) {
            view.showEvaluateClosed();
            return;
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(model.getFmCourseEvaluates(courseId, start, rows)
                , new FZNetBaseSubscriber<FZResponse<FZFmCourseEvaluateWrapper>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZFmCourseEvaluateWrapper> response) {
                        super.showMiniToastDialog(response);
                        FZFmCourseEvaluateWrapper data = response.data;
                        // The second argument is true when the user has already evaluated, the
                        // course is sold out, or it has not been bought. For example, an unbought
                        // course gives true even with no evaluation.
                        view.showTitle(data.total_evaluate, data.isEvaluated() || courseDetail.isSoldOut() || !courseDetail.isBuy());
                        success(data.list);
                    }

                    @Override
                    public void showToast(String s) {
                        super.showToast(s);
                        // On failure the view shows an error, and success is not called for this
                        // page.
                        view.showError();
                    }
                }));
    }

}
