/*
 * Pairs the strategy screen with its presenter, which loads the strategy, keeps its detail and
 * purchases it. The view switches among loading, empty and error views, toggles a loading state,
 * shows the detail and is told when buying succeeds.
 */
package refactor.business.dub.contract;

import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Strategy screen: its detail and its purchase.
 */
public interface FZStrategyContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showLoadingView();

        void showEmptyView();

        void showErrorView();

        void setLoadingState(boolean isLoading);

        void showStrategyDetail(FZStrategyDetailInfo info);

        void onBuySuccess();
    }

    interface IPresenter extends FZIBasePresenter {

        void loadStrategy();

        FZStrategyDetailInfo getDetailInfo();

        void purchase();
    }
}
