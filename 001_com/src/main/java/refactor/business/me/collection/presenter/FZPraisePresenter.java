/*
 * Loads the user's praise list one page at a time from the collection model, using the start and
 * rows inherited from FZListDataPresenter and handing each page's data to its success method.
 */
package refactor.business.me.collection.presenter;

import java.util.List;

import refactor.business.me.collection.contract.FZPraiseContract;
import refactor.business.me.collection.model.FZCollectionModel;
import refactor.business.me.collection.model.bean.FZPraiseBean;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPraisePresenter extends
        FZListDataPresenter<FZPraiseContract.View, FZCollectionModel, FZPraiseBean>
        implements FZPraiseContract.Presenter{
    public FZPraisePresenter(FZPraiseContract.View view, FZCollectionModel model) {
        super(view, model);
    }

    @Override
    public void refresh() {
        // Only the response is handled here; errors go to the subscriber's default handling, and
        // start is used as it stands rather than reset.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPraises(start, rows),
                new FZNetBaseSubscriber<FZResponse<List<FZPraiseBean>>>() {
                    @Override
                    public void showMiniToastDialog(
                            FZResponse<List<FZPraiseBean>> fzResponse) {
                        super.showMiniToastDialog(fzResponse);
                        success(fzResponse.data);
                    }
                }));
    }
}
