/*
 * Pages the users who joined a match within a contest into the inherited list presenter. The
 * constructor hands both ids to the view straight away. loadData then asks the model for a page
 * with matchId first, contestId second, and the inherited start and rows last.
 */
package refactor.business.contest.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import refactor.business.contest_new.contract.FZMatchJoinedPersonContract;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMatchJoinedPersonPresenter extends FZListDataPresenter<FZMatchJoinedPersonContract.View,
        FZContestModel, FZContestJoinedUsers> implements FZMatchJoinedPersonContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private fields, each set once in the constructor.
     */
    String contestId, matchId;

    public FZMatchJoinedPersonPresenter(FZMatchJoinedPersonContract.View view, FZContestModel model,
                                        String contestId, String matchId) {
        super(view, model);
        this.contestId = contestId;
        this.matchId = matchId;

        // The view field comes from the base constructor, so these calls must follow super(view,
        // model); the contest id is given to the view as its group id.
        this.view.setGroupId(contestId);
        this.view.setMatchId(matchId);
    }


    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getJoinedUsers(matchId, contestId, start, rows),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestJoinedUsers>>>() {
                    @Override
                    public void showToast(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 29655, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Failure is left to the base subscriber's showToast; this presenter does
                        // not call fail.
                        super.showToast(s);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<ArrayList<FZContestJoinedUsers>> fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 29654, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The base subscriber's handling runs first, then the data is passed to
                        // success as is.
                        super.showMiniToastDialog(fzResponse);
                        success(fzResponse.data);
                    }
                }));
    }
}
