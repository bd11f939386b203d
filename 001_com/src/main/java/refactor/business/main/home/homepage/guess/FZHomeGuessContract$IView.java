package refactor.business.main.home.homepage.guess;

import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * View side of the guess list; adds list-state callbacks to the base view.
 */
public interface FZHomeGuessContract$IView extends FZIBaseView<FZHomeGuessContract$IPresenter>,
        FZIListDataView {

}
