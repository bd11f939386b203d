/*
 * Pairs a record-course list presenter with a view that receives FZRecordCourse lists through
 * showRecordCourses.
 */
package refactor.business.purchase.contract;

import java.util.List;

import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.common.base.FZListDataContract;

public interface FZPurchasedTVContract {
    interface IPresenter extends FZListDataContract.Presenter<FZRecordCourse> {

    }

    interface View2 extends FZListDataContract.View<IPresenter> {

        void showRecordCourses(List<FZRecordCourse> list);
    }
}
