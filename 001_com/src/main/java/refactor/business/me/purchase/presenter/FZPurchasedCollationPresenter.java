/*
 * Loads the user's purchased click-books into the base list presenter. loadData requests the page
 * at the presenter's start and rows from the model. It hands the returned list to success and any
 * error message to fail, so paging, refresh and view updates are left to the base class.
 */
package refactor.business.me.purchase.presenter;

import java.util.List;

import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.me.purchase.contract.FZPurchasedCollationContract;
import refactor.business.me.purchase.model.FZPurchasedModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPurchasedCollationPresenter extends FZListDataPresenter<FZPurchasedCollationContract.View, FZPurchasedModel, FZCollationDetail> implements FZPurchasedCollationContract.Presenter {

    public FZPurchasedCollationPresenter(FZPurchasedCollationContract.View view) {
        super(view, new FZPurchasedModel());
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPurchasedCollations(start, rows), new FZNetBaseSubscriber<FZResponse<List<FZCollationDetail>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZCollationDetail>> response) {
                // response.data goes to success as is, with no null check or empty-page fallback
                // like the album presenter has.
                success(response.data);
            }

            @Override
            public void showToast(String error) {
                fail(error);
            }
        }));
    }
}
