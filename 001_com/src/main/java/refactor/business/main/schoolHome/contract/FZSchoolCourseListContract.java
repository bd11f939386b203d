/*
 * Pairs a list view with a list presenter over FZICourseVideo items, adding nothing to the generic
 * list contract.
 */
package refactor.business.main.schoolHome.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface FZSchoolCourseListContract {

    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {

    }
}
