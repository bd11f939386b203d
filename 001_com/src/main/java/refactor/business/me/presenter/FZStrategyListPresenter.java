/*
 * Loads one page of FZStrategyList entries for a list view, choosing between two FZMeModel queries
 * by the type given at construction and filtering both by the same keyword. loadData builds the
 * request from the inherited start and rows paging values and subscribes through
 * FZNetBaseSubscription. It keeps the subscription in the inherited subscriptions collection. A
 * delivered response's data goes to the base class's success, while a message string puts the view
 * into its error state.
 */
package refactor.business.me.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.me.contract.FZStrategyListContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZStrategyListPresenter extends FZListDataPresenter<FZStrategyListContract.View, FZMeModel, FZStrategyList> implements FZStrategyListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Selects the query in loadData: 0 and 1 each map to a model call, and any other value
     * produces no request at all. It is fixed for the presenter's lifetime.
     */
    private int type;
    /**
     * Passed unchanged to whichever model query type selects.
     */
    private String keyword;

    public FZStrategyListPresenter(FZStrategyListContract.View view, FZMeModel fzMeModel, int type, String keyword) {
        super(view, fzMeModel);
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void loadData() {
        // When the patch proxy reports this method as patched, the patch runs in its place and the
        // body below is skipped; the same guard opens each method in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stays null when type matches neither query, and the null check below relies on that to
        // skip subscribing.
        Observable<FZResponse<List<FZStrategyList>>> observable = null;

        if (type == 0) {
            observable = model.getStrategyItems(start, rows, keyword);
        } else if (type == 1) {
            observable = model.getStrategyPage(start, rows, keyword);
        } else {
            // unsupported type: nothing to request
            view.showError();
        }
        if (observable == null) {
            return;
        }
        // The subscription is kept in subscriptions alongside the presenter's other requests.
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZStrategyList>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showMiniToastDialog(FZResponse<List<FZStrategyList>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 41088, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // Hands the response's data list to the inherited success as the current page;
                // fZResponse and its data are read without a null check.
                FZStrategyListPresenter.this.success(fZResponse.data);
            }

            @Override // refactor.service.net.FZNetBaseSubscriber
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41089, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // Only the view's error state is set; start and rows are left as they were.
                FZStrategyListPresenter.this.view.showError();
            }
        }));
    }
}
