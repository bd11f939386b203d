/*
 * Contract for a course's list of evaluations: the presenter is given the course detail and hands
 * out its id, and the view shows a titled count or a closed notice.
 */
package refactor.business.learn.contract;

import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.model.bean.FZFmCourseEvaluate;
import refactor.common.base.FZListDataContract;

public interface FZFmCourseEvaluateContract {
    interface View extends FZListDataContract.View<Presenter> {

        void showEvaluateClosed();

        void showTitle(int count, boolean evaluateHidden);
    }

    interface Presenter extends FZListDataContract.Presenter<FZFmCourseEvaluate> {

        void setCourseDetail(FZFmCourseDetail detail);

        String getCourseId();
    }
}
