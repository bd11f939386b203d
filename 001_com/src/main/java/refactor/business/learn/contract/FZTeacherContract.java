/*
 * Bare contract for a teacher screen; the view adds only list-data display to the base view.
 */
package refactor.business.learn.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

public interface FZTeacherContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView {

    }

    interface Presenter extends FZIBasePresenter {

    }
}
