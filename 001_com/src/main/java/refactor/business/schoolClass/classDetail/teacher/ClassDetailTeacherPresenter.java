/*
 * Teacher-side class detail presenter that adds no behavior of its own, passing the view, model
 * and class id straight to ClassDetailPresenter.
 */
package refactor.business.schoolClass.classDetail.teacher;

import refactor.business.schoolClass.classDetail.ClassDetailContract;
import refactor.business.schoolClass.classDetail.ClassDetailPresenter;
import refactor.business.schoolClass.model.FZSchoolClassModel;

public class ClassDetailTeacherPresenter extends ClassDetailPresenter {

    public ClassDetailTeacherPresenter(ClassDetailContract.View view, FZSchoolClassModel model, String classId) {
        super(view, model, classId);
    }
}
