/*
 * Pairs a teacher-course list presenter with a view that receives FZTeacherCourse lists through
 * showCourses.
 */
package refactor.business.purchase.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZTeacherCourse;
import refactor.common.base.FZListDataContract;

public interface FZPurchasedCourseContact {
    interface IPrepsenter extends FZListDataContract.Presenter<FZTeacherCourse> {

    }

    interface View2 extends FZListDataContract.View<IPrepsenter> {
        void showCourses(List<FZTeacherCourse> list);
    }
}
