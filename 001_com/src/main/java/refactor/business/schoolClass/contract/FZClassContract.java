/*
 * The view adds nothing to FZIBaseView. The presenter loads a personal space by token and sets or
 * refreshes a school identity.
 */
package refactor.business.schoolClass.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZClassContract {
    interface
    View extends FZIBaseView<Presenter> {

    }

    interface Presenter extends FZIBasePresenter {

        void loadPersonSpace(String token);

        void setSchoolIdentity(String groupId);

        void refreshIdentity();

    }
}
