/*
 * Pairs a certificate presenter, which loads data and exposes the contest and group IDs, with a
 * view that shows either a message or the loaded data of type T.
 */
package refactor.business.contest_new.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZContestCertificateContract {
    interface Presenter extends FZIBasePresenter {
        void requestData();

        String getGroupId();

        String getContestId();
    }


    interface View<T> extends FZIBaseView<Presenter> {

        void showMessage(String msg);

        void showData(T data);
    }
}
