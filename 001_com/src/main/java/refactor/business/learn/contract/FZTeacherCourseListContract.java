/*
 * List contract whose presenter pages teacher course rows and adds nothing to the shared list
 * contract.
 */
package refactor.business.learn.contract;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.common.base.FZListDataContract;

public interface FZTeacherCourseListContract {
    interface View extends FZListDataContract.View<Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<FZTeacherCourse> {

    }
}
