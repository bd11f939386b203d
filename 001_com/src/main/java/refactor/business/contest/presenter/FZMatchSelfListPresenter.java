/*
 * Loads and deletes the user's created contests through the contest model and feeds each page into
 * the list base class. loadData fetches one page using the inherited start and rows values.
 * deleteContest posts the id and, once the response arrives, calls loadData again so that the list
 * reflects the removal. toCreate forwards to a home view that must first be supplied with
 * setHomeView.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.contest_new.contract.FZMatchSelfListContract;
import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

/**
 * Presenter for the contests the user created, with paged loading and removal; it also keeps a
 * from-activity flag that others set and read.
 */
public class FZMatchSelfListPresenter extends FZListDataPresenter<FZMatchSelfListContract.View, FZContestModel, FZContestDetail> implements FZMatchSelfListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only setIsFromActivity writes this flag, so it reflects only what the caller reports.
     */
    private boolean refreshing;

    /**
     * Optional; stays null until setHomeView is called, and while null toCreate does nothing.
     */
    private FZMatchSelfListContract.HomeView homeView;

    public FZMatchSelfListPresenter(FZMatchSelfListContract.View view, FZContestModel contestModel) {
        super(view, contestModel);
    }

    @Override
    public boolean isFromActivity() {
        return this.refreshing;
    }

    public void setHomeView(FZMatchSelfListContract.HomeView view) {
        this.homeView = view;
    }

    /**
     * This only asks the home view to refresh; if no home view has been set, the call is silently
     * dropped.
     */
    @Override
    public void toCreate() {
        if (homeView != null) {
            homeView.refreshHome();
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pages are requested with the current start and rows. This method does not advance them,
        // so repeated calls, such as the one after a delete, reload the same page.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getContestDetails(this.start, this.rows),
                new FZNetBaseSubscriber<FZResponse<List<FZContestDetail>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String string) {
                        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 29673, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(string);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZContestDetail>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29672, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // success is the inherited list handler, so this presenter adds no
                        // handling of its own to the page.
                        success(response.data);
                    }
                }));
    }

    @Override
    public void deleteContest(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 29668, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Deletion sends just the contest id through postMatchId; no local item is removed before
        // the response arrives.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.postMatchId(id),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29671, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Reloading after the response, instead of editing the list locally, keeps
                        // the shown list in step with the server. The page reloaded is whatever
                        // start and rows hold at that moment.
                        loadData();
                    }
                }));
    }

    /**
     * The field defaults to false, so callers must set it before the view reads isFromActivity.
     */
    public void setIsFromActivity(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
