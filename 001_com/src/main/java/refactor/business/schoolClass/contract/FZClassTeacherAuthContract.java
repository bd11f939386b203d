/*
 * Pairs a presenter that submits six positional strings, from company to photoUrl, with a view
 * that hears only success or a bare submit error, with no error detail.
 */
package refactor.business.schoolClass.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZClassTeacherAuthContract {

    interface Presenter extends FZIBasePresenter {
        void submitAuth(String company, String name, String position, String email, String idNumber,
                    String photoUrl);

    }

    interface View extends FZIBaseView<Presenter> {

        void onSubmitSuccess();

        void showSubmitError();
    }
}
