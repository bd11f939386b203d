/*
 * Pages contest lists into the inherited list presenter, choosing between two model queries by the
 * type given at construction. loadData asks the model for the page at the inherited start and
 * rows, then hands the response data to success or the error message to fail. The other methods
 * expose the type and flags to the view and forward a refresh request to an optional home view.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.contest.contract.FZContestListContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.model.bean.FZContest;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContestListPresenter extends FZListDataPresenter<FZContestListContract.IView, FZContestModel, FZContest> implements FZContestListContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Selects the query: 1 uses getContests, and any other value uses getDefaultContests.
     */
    protected int type;
    /**
     * Optional; notifyHomeView checks it for null before calling refreshHome.
     */
    private FZContestListContract.HomeView homeView;

    private boolean loaded;

    /**
     * Like loaded, never set in this class, so the empty list offers contest creation.
     */
    private boolean fromActivity;

    public FZContestListPresenter(FZContestListContract.IView view, FZContestModel model, int type) {
        super(view, model);
        this.type = type;
    }

    public boolean isLastPage() {
        return loaded;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For example, type 1 with start 0 and rows 10 requests getContests(0, 10), while type 0
        // requests getDefaultContests(0, 10).
        Observable<FZResponse<List<FZContest>>> observable = (type == 1) ?
                model.getContests(start, rows) :
                model.getDefaultContests(start, rows);
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<FZContest>>>() {
            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29628, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors go to the inherited fail rather than being shown as a toast here.
                fail(s);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZContest>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 29627, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The data is passed to the inherited success as is, including when it is null.
                success(listFZResponse.data);
            }
        }));
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isFromActivity() {
        return fromActivity;
    }

    @Override
    public void notifyHomeView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (homeView != null) {
            homeView.refreshHome();
        }
    }
}
