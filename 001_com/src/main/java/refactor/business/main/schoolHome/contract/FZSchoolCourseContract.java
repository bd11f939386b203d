/*
 * Pairs a list view with a list presenter over FZSchoolCourseModule items, adding nothing to the
 * generic list contract.
 */
package refactor.business.main.schoolHome.contract;

import refactor.business.main.schoolHome.model.bean.FZSchoolCourseModule;
import refactor.common.base.FZListDataContract;

public interface FZSchoolCourseContract {

    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZSchoolCourseModule> {
    }
}
