/*
 * The base pay presenter for a main course, plus access to its MainCoursePayEntity.
 */
package refactor.business.payDetail.mainCourse;

import refactor.business.payDetail.base.QpyBasePayContract;

public interface MainCoursePayContract {

    interface Presenter extends QpyBasePayContract.Presenter {
        MainCoursePayEntity getEntity();
    }
}
