/*
 * Pairs the strategy description view and presenter; neither adds anything to the base interfaces.
 */
package refactor.business.dub.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * The strategy's description page.
 */
public interface FZStrategyDescContract {

    interface IView extends FZIBaseView<IPresenter> {
    }

    interface IPresenter extends FZIBasePresenter {
    }
}
