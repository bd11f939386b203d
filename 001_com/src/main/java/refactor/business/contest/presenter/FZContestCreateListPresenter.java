/*
 * Loads pages of contests filtered by a category for a list presenter. loadData asks
 * FZContestModel for the page given by the inherited start and rows, together with category. It
 * then hands the returned data to success, or the error message to fail, both of which come from
 * FZListDataPresenter.
 */
package refactor.business.contest.presenter;

import java.util.List;

import refactor.business.contest.contract.FZContestCreateListContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.model.bean.FZContest;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContestCreateListPresenter extends FZListDataPresenter<FZContestCreateListContract.IView, FZContestModel, FZContest> implements FZContestCreateListContract.IPresenter {
        /**
         * Public and read on every load, so a change here applies to the next page request.
         */
        public String category;
        public FZContestCreateListPresenter(FZContestCreateListContract.IView view, FZContestModel model, String category) {
                super(view, model);
                this.category = category;
        }

        @Override
        public void loadData() {
                // start and rows come from FZListDataPresenter and are passed through unchanged
                // along with category.
                Observable<FZResponse<List<FZContest>>> o = model.getFilteredContests(start, rows, category);
                subscriptions.add(FZNetBaseSubscription.subscribe(o, new FZNetBaseSubscriber<FZResponse<List<FZContest>>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<List<FZContest>> response) {
                                // Qualified with the outer class so the list presenter's
                                // success is called and not a subscriber method.
                                FZContestCreateListPresenter.this.success(response.data);
                        }

                        @Override
                        public void showToast(String msg) {
                                // Unlike the other presenters, the base toast is not called here,
                                // so failures reach only fail.
                                fail(msg);
                        }
                }));
        }
}
