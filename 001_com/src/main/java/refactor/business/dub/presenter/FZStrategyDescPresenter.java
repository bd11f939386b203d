/*
 * Registers itself as presenter of the strategy description view at construction and keeps that
 * view; beyond this, its behaviour comes only from the base presenter.
 */
package refactor.business.dub.presenter;

import refactor.business.dub.contract.FZStrategyDescContract;
import refactor.business.dub.model.FZStrategyModel;
import refactor.common.base.FZBasePresenter;

public class FZStrategyDescPresenter extends FZBasePresenter implements
        FZStrategyDescContract.IPresenter {
    private FZStrategyDescContract.IView view;

    public FZStrategyDescPresenter(FZStrategyDescContract.IView view, String strategyId) {
        this.view = view;
        new FZStrategyModel();
        this.view.setPresenter(this);
    }
}
