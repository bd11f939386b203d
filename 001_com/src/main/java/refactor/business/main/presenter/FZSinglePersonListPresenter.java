/*
 * Loads sign-in persons one page at a time, using the start and rows paging values from
 * FZListDataPresenter. Each page's list goes to success, and an error response shows the view's
 * error state.
 */
package refactor.business.main.presenter;

import refactor.business.main.contract.FZSinglePersonListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZPerson;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZSinglePersonListPresenter extends FZListDataPresenter<FZSinglePersonListContract.View, FZMainModel, FZPerson> implements FZSinglePersonListContract.Presenter {

    public FZSinglePersonListPresenter(FZSinglePersonListContract.View view, FZMainModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // start and rows are inherited, so the page requested follows the base class's refresh and
        // load-more state.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchSignInPerson(start, rows),
                new FZNetBaseSubscriber<FZResponse<FZSignInPerson>>() {
                    @Override
                    public void showToast(String errMsg) {
                        super.showToast(errMsg);
                        // The toast from the base subscriber runs first; showError then switches
                        // the list to its error state.
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZSignInPerson> result) {
                        super.showMiniToastDialog(result);
                        // A response without data passes no list, which success shows as empty.
                        // Paging and empty-state handling are left to success.
                        success(result.data == null ? null : result.data.lists);
                    }
                }));
    }
}
