/*
 * Loads one contest's detail for a view and lets the user join it. The constructor links itself to
 * the view through setPresenter. subscribe triggers loadData, which shows loading, fetches the
 * detail through the model and caches it in contestDetail for getContestDetail. joinContest posts
 * the user's entry with a chosen prize id and, on success, marks the cached detail as joined
 * before telling the view. Both network calls add their subscription to the inherited
 * subscriptions collection.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.contest.contract.FZContestDetailContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.model.bean.FZContestDetail;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZContestDetailPresenter extends FZBasePresenter implements FZContestDetailContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZContestModel model;
    private String contestId;
    private FZContestDetailContract.IView view;
    private FZContestDetail contestDetail;

    public FZContestDetailPresenter(FZContestDetailContract.IView view, String contestId) {
        this.view = view;
        this.contestId = contestId;
        this.model = new FZContestModel();

        // The view receives its presenter reference during construction, once every field above
        // has been set.
        view.setPresenter(this);
    }

    /** The page subscribes when its view is created: the detail loads then. */
    @Override
    public void subscribe() {
        loadData();
    }

    @Override
    public void loadData() {
        // When a Robust patch is installed for this method, the patched code runs and the original
        // body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.showLoading();
        // The subscription is stored in the inherited subscriptions collection alongside the
        // others this presenter starts.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getContestDetail(contestId), new FZNetBaseSubscriber<FZResponse<FZContestDetail>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZContestDetail> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 29619, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A successful response with null data is handled like a network failure: the
                // error view is shown and the cached detail is left unchanged.
                if (fzResponse.data != null) {
                    view.showList(false);
                    // Cached so getContestDetail and joinContest can read it later; it stays null
                    // until a non-null detail arrives.
                    contestDetail = fzResponse.data;
                    view.showContestDetail(fzResponse.data);
                } else {
                    view.showError();
                }
            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29620, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The failure message is not shown; the view only switches to its error state.
                view.showError();
            }
        }));
    }

    @Override
    public String getContestId() {
        return contestId;
    }

    @Override
    public FZContestDetail getContestDetail() {
        return contestDetail;
    }

    @Override
    public void joinContest(String prizeId) {
        if (PatchProxy.proxy(new Object[]{prizeId}, this, changeQuickRedirect, false, 29618, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        // A raw FZNetBaseSubscriber is used, so the response data type is not checked here; only
        // success or failure matters.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.postUserMatch(contestId, prizeId), new FZNetBaseSubscriber() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 29621, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                // Updates the cached detail in place, so later readers of getContestDetail see the
                // user as joined without a reload; this needs loadData to have delivered a detail
                // first.
                contestDetail.is_join = 1;
                view.onJoinSuccess();
            }

            @Override
            public void showToast(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29622, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                view.hideProgress();
                // Unlike loadData's failure path, the message goes on to the base subscriber's
                // showToast after the progress indicator is hidden.
                super.showToast(s);
            }
        }));
    }
}
