/*
 * Pages through purchased TV courses (FZRecordCourse) for the list base class. When a refresh
 * comes back empty, it loads recommended TV courses and shows them under the empty state. Both
 * requests are held in subscriptions, and errors fall through to the callback's default onFail.
 */
package refactor.business.purchase.presenter;

import java.util.List;

import refactor.business.purchase.contract.FZPurchasedTVContract;
import refactor.business.purchase.model.PurchaseModel;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * Desc:已购TV
 */

public class FZPurchasedTVPresenter extends FZListDataPresenter<FZPurchasedTVContract.View2, PurchaseModel, FZRecordCourse>
        implements FZPurchasedTVContract.IPresenter {
    public FZPurchasedTVPresenter(FZPurchasedTVContract.View2 view) {
        super(view, new PurchaseModel());
    }

    @Override
    protected void loadData() {
        // The first argument is an empty string; start and rows come from the base class's paging
        // state.
        subscriptions.add(RequestHelper.request(model.getPurchasedTVs("", start, rows), new ResponseCallback<FZResponse<List<FZRecordCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZRecordCourse>> fjTalkDataHttpResult) {
                // Null and empty data are treated alike, but only when isRefresh() holds;
                // otherwise success receives the response as it is.
                if (isRefresh() && (fjTalkDataHttpResult.data == null || fjTalkDataHttpResult.data.size() <= 0)) {
                    loadRecommendTVs();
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

    void loadRecommendTVs() {
        subscriptions.add(RequestHelper.request(model.getRecommendTVs(0, 6), new ResponseCallback<FZResponse<List<FZRecordCourse>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZRecordCourse>> fjTalkDataHttpResult) {
                view.showEmpty();
                // showEmpty runs first, and then the recommended courses, which may be null, are
                // handed to the view.
                view.showRecordCourses(fjTalkDataHttpResult.data);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }));
    }
}
