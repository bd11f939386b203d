/*
 * Student presenter that adds nothing of its own. It passes the view, model and class id straight
 * to ClassDetailPresenter, so all behaviour is inherited.
 */
package refactor.business.schoolClass.classDetail.student;

import refactor.business.schoolClass.classDetail.ClassDetailContract;
import refactor.business.schoolClass.classDetail.ClassDetailPresenter;
import refactor.business.schoolClass.model.FZSchoolClassModel;

public class ClassDetailStudentPresenter extends ClassDetailPresenter {
    public ClassDetailStudentPresenter(ClassDetailContract.View classDetailContract$View, FZSchoolClassModel fZSchoolClassModel, String str) {
        super(classDetailContract$View, fZSchoolClassModel, str);
    }
}
