/*
 * The presenter adds nothing to the base contract; the view receives the FZTalentCheckInfo it
 * shows.
 */
package refactor.business.talent.contract;

import refactor.business.talent.model.bean.FZTalentCheckInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the talent prompt dialog.
 */
public interface FZTalentDialogContract {

    interface Presenter extends FZIBasePresenter {
    }

    interface View extends FZIBaseView<Presenter> {
        void showTalentCheckInfo(FZTalentCheckInfo talentCheckInfo);
    }
}
