/*
 * Declares only a presenter, with one submit call that takes six positional strings; no view
 * interface is declared beside it.
 */
package refactor.business.school.contract;

import refactor.common.base.FZIBasePresenter;

public interface FZTeacherAuthContract {

    interface Presenter extends FZIBasePresenter {
        void submit(String company, String name, String position, String email, String idCardType,
                    String photoUrl);
    }

}
