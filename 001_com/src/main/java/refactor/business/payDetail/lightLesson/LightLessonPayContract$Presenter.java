package refactor.business.payDetail.lightLesson;

import refactor.business.payDetail.base.QpyBasePayContract$Presenter;

/**
 * Adds access to the last loaded light-lesson detail for the fragment.
 */
public interface LightLessonPayContract$Presenter extends QpyBasePayContract$Presenter {

    LightLessonPayEntity getEntity();
}
