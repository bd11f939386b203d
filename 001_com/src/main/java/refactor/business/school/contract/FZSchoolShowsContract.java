/*
 * Pairs a list view with a list presenter over FZICourseVideo items; neither adds any member to
 * its FZListDataContract base.
 */
package refactor.business.school.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

public interface FZSchoolShowsContract {

    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {
    }
}
