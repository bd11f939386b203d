/*
 * Fetches one strategy's detail and creates a purchase order for it. loadStrategy shows the
 * loading view and requests the detail for strategyId. On a response it stores the data in
 * strategyDetail and then passes it to the view; on a failure it shows the error view.
 * getDetailInfo returns null until a first response arrives. purchase creates a pay order for the
 * same id and hides the view's progress on both outcomes. Both requests are added to the base
 * presenter's subscriptions.
 */
package refactor.business.dub.presenter;

import refactor.business.dub.contract.FZStrategyContract;
import refactor.business.dub.model.FZStrategyModel;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZPayModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZStrategyPresenter extends FZBasePresenter implements
        FZStrategyContract.IPresenter {
    /**
     * Replaced by every response to loadStrategy, even when the response data is null.
     */
    FZStrategyDetailInfo strategyDetail;
    private FZStrategyContract.IView view;
    private FZStrategyModel model;
    private String strategyId;

    public FZStrategyPresenter(FZStrategyContract.IView view, String strategyId) {
        this.view = view;
        this.strategyId = strategyId;
        this.view.setPresenter(this);
        model = new FZStrategyModel();
    }

    @Override
    public void loadStrategy() {
        view.showLoadingView();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getStrategyDetail(strategyId),
                new FZNetBaseSubscriber<FZResponse<FZStrategyDetailInfo>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZStrategyDetailInfo> response) {
                        super.showMiniToastDialog(response);

                        // Stored before the view is notified, so getDetailInfo already returns the
                        // new detail while the view renders it.
                        FZStrategyPresenter.this.strategyDetail = response.data;
                        view.setLoadingState(false);
                        view.showStrategyDetail(strategyDetail);
                    }

                    @Override
                    public void showToast(String msg) {
                        view.showErrorView();
                    }
                }));
    }

    @Override
    public FZStrategyDetailInfo getDetailInfo() {
        return strategyDetail;
    }

    @Override
    public void purchase() {
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZPayModel().createPayOrder(strategyId,
                0, 0, null),
                new FZNetBaseSubscriber<FZResponse<FZVipPayOrder>>() {
                    @Override
                    public void showToast(String msg) {
                        view.hideProgress();
                        // Progress is hidden first, then the base subscriber handles the message.
                        super.showToast(msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZVipPayOrder> response) {
                        view.hideProgress();
                        // Purchase success is reported without reading the returned order.
                        view.onBuySuccess();
                    }
                }));
    }
}
