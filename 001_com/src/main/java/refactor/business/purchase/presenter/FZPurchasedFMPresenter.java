/*
 * Loads purchased FM courses page by page through PurchaseModel, using the base class's start and
 * rows, and passes each response to success. A refresh with no data instead requests recommended
 * FM courses and shows them with the empty state. Requests are tracked in subscriptions, and
 * failures use the callback's default onFail.
 */
package refactor.business.purchase.presenter;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.purchase.contract.FZPurchaseFMContract;
import refactor.business.purchase.model.PurchaseModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * Desc:已购FM
 */

public class FZPurchasedFMPresenter extends FZListDataPresenter<FZPurchaseFMContract.View2, PurchaseModel, FZFmCourse>
        implements FZPurchaseFMContract.IPresenter {
    public FZPurchasedFMPresenter(FZPurchaseFMContract.View2 view) {
        super(view, new PurchaseModel());
    }

    @Override
    protected void loadData() {
        subscriptions.add(RequestHelper.request(model.getPurchasedFms(start, rows), new ResponseCallback<FZResponse<List<FZFmCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZFmCourse>> fjTalkDataHttpResult) {
                // Only a null or empty result while isRefresh() holds takes the recommendation
                // path; later empty pages still go to success.
                if (isRefresh() && (fjTalkDataHttpResult.data == null || fjTalkDataHttpResult.data.size() <= 0)) {
                    loadRecommends();
                } else {
                    success(fjTalkDataHttpResult);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }

    void loadRecommends() {
        // Fixed arguments 0 and 6 replace the paging state, so this request does not depend on
        // start or rows.
        subscriptions.add(RequestHelper.request(model.getRecommendFms(0, 6), new ResponseCallback<FZResponse<List<FZFmCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZFmCourse>> fjTalkDataHttpResult) {
                view.showEmpty();
                view.showFmCourses(fjTalkDataHttpResult.data);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }
}
