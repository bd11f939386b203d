/*
 * The base pay presenter for a light lesson, plus access to its LightLessonPayEntity.
 */
package refactor.business.payDetail.lightLesson;

import refactor.business.payDetail.base.QpyBasePayContract;

public interface LightLessonPayContract {

    interface Presenter extends QpyBasePayContract.Presenter {

        LightLessonPayEntity getEntity();
    }
}
