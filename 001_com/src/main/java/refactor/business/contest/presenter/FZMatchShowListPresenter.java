/*
 * Loads the list of shows for one contest group, filtered by a show type, and feeds it to the list
 * base class. The constructor fixes the group id, contest id and show type for the presenter's
 * life. getMatchId and getGroupId expose the ids, and loadData sends all three with each request.
 * Unlike the other list presenters here, the request carries no start or rows paging values.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import refactor.business.contest_new.contract.FZMatchShowListContract;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMatchShowListPresenter extends FZListDataPresenter<FZMatchShowListContract.View, FZContestModel, FZContestShow> implements FZMatchShowListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    String contestId;
    String groupId;
    int showType;

    /**
     * The constructor takes groupId before contestId, the reverse of the order loadData passes
     * them to the model; callers must keep this order.
     */
    public FZMatchShowListPresenter(FZMatchShowListContract.View view, FZContestModel contestModel, String groupId, String contestId, int showType) {
        super(view, contestModel);
        this.groupId = groupId;
        this.contestId = contestId;
        this.showType = showType;
    }

    @Override
    public String getMatchId() {
        return this.contestId;
    }

    @Override
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No paging arguments are sent, so every loadData call asks for the same list as long as
        // the three fields stay the same.
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getContestShows(this.showType, this.contestId, this.groupId),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestShow>>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<ArrayList<FZContestShow>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29676, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        FZMatchShowListPresenter.this.success(response.data);
                    }

                    @Override
                    public void showToast(String string) {
                        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 29677, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A failure here only gets the base message handling; the view is not told
                        // to show an error.
                        super.showToast(string);
                    }
                }));
    }
}
