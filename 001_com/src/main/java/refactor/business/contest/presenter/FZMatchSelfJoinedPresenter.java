/*
 * Drives a paged list of the contests the current user has joined, plus a keyword search over
 * contests. loadData requests one page using the start and rows paging values inherited from the
 * list base class and hands the returned list to the base's success method. search sends a
 * separate query whose result goes straight to the view's onQueryResult instead of into the list.
 * Both requests are added to the inherited subscriptions collection, and neither method changes
 * start or rows itself.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import refactor.business.contest_new.contract.FZMatchSelfJoinedContract;
import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMatchSelfJoinedPresenter extends FZListDataPresenter<FZMatchSelfJoinedContract.View, FZContestModel, FZContestMyJoined> implements FZMatchSelfJoinedContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZMatchSelfJoinedPresenter(FZMatchSelfJoinedContract.View view, FZContestModel contestModel) {
        super(view, contestModel);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // start and rows are read when the request is built, so any page change must be made
        // before loadData is called.
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getMyJoinedContests(this.start, this.rows),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestMyJoined>>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<ArrayList<FZContestMyJoined>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29663, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // The page data goes through the inherited success method instead of
                        // directly to the view, so handling of the list is left to the base class.
                        FZMatchSelfJoinedPresenter.this.success(response.data);
                    }

                    @Override
                    public void showToast(String string) {
                        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 29664, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(string);
                        // This callback receives only a message string; besides the base handling
                        // it switches the view to its error state, which the search callback below
                        // does not do.
                        FZMatchSelfJoinedPresenter.this.view.showError();
                    }
                }));
    }

    @Override
    public void search(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 29661, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The search is independent of paging: only the keyword is sent, not start or rows.
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.queryContest(keyword),
                new FZNetBaseSubscriber<FZResponse<FZContestQueryResult>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<FZContestQueryResult> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29665, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // The query result bypasses success, so it is not fed into the paged list
                        // handling.
                        FZMatchSelfJoinedPresenter.this.view.onQueryResult(response.data);
                    }

                    @Override
                    public void showToast(String string) {
                        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 29666, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(string);
                    }
                }));
    }
}
