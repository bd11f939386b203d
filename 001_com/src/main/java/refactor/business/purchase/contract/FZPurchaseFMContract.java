/*
 * Pairs an FM-course list presenter with a view that receives FZFmCourse lists through
 * showFmCourses.
 */
package refactor.business.purchase.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.common.base.FZListDataContract;

public interface FZPurchaseFMContract {
    interface IPresenter extends FZListDataContract.Presenter<FZFmCourse> {

    }

    interface View2 extends FZListDataContract.View<IPresenter> {
        void showFmCourses(List<FZFmCourse> list);
    }
}
