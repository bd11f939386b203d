/*
 * Loads one page of purchased plans from the model, using the start and rows values kept by the
 * parent list presenter, and converts each response item into a PurchasedPlan row for the view.
 * Failures reach the view through showError.
 */
package refactor.business.learnPlan.purchasedPlan;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.TollPlanPurchase;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class PurchasedPlanPresenter extends FZListDataPresenter<PurchasedPlanContract.View, FZLearnPlanModel, PurchasedPlanVH.PurchasedPlan>
        implements PurchasedPlanContract.Presenter {
    public PurchasedPlanPresenter(PurchasedPlanContract.View view, FZLearnPlanModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // start and rows come from the parent presenter and select which page is requested.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTollPlanPurchases(start, rows),
                new FZNetBaseSubscriber<FZResponse<List<TollPlanPurchase>>>() {
                    @Override
                    public void showToast(String msg) {
                        // The base subscriber's toast handling runs before the view switches to
                        // its error state.
                        super.showToast(msg);
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<TollPlanPurchase>> fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        List<PurchasedPlanVH.PurchasedPlan> purchasedPlans = new ArrayList<>();
                        // A null or empty response still reaches success with an empty
                        // list, so the parent can end paging.
                        if (FZUtils.isNotEmpty(fzResponse.data)) {
                            for (TollPlanPurchase purchase : fzResponse.data) {
                                // Only title, picture, start time and end time are copied, in the
                                // PurchasedPlan constructor order of title, picture URL, start,
                                // end.
                                purchasedPlans.add(new PurchasedPlanVH.PurchasedPlan(purchase.title, purchase.pic, purchase.start_time, purchase.end_time));
                            }
                        }
                        // Hands the mapped page to the parent list presenter's success handler.
                        PurchasedPlanPresenter.this.success(purchasedPlans);
                    }
                }));
    }
}
