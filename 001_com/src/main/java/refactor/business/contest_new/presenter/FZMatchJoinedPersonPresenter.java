/*
 * Pages through the users who joined a contest group. The constructor stores the match and group
 * ids and also pushes them to the view. loadData requests one page using the start and rows values
 * held by FZListDataPresenter and hands the returned list to its success method.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;

import java.util.ArrayList;

import refactor.business.contest_new.contract.FZMatchJoinedPersonContract;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZMatchJoinedPersonPresenter
        extends FZListDataPresenter<FZMatchJoinedPersonContract.View, FZContestModel_new, FZContestJoinedUsers>
        implements FZMatchJoinedPersonContract.Presenter {

    String mGroupId;
    String mMatchId;

    public FZMatchJoinedPersonPresenter(FZMatchJoinedPersonContract.View view,
                                 FZContestModel_new model, String groupId, String matchId){
        super(view, model);
        mGroupId = groupId;
        mMatchId = matchId;
        // The view is given both ids at construction, before any data loads.
        view.setGroupId(groupId);
        view.setMatchId(matchId);
    }

    @Override
    public void loadData() {
        // Each call fetches the page at the current start and rows. The base class owns those
        // values, so how paging advances depends on it.
        Observable<FZResponse<ArrayList<FZContestJoinedUsers>>> obs = model.getJoinedUsers(mMatchId, mGroupId, start, rows);
        subscriptions.add(FZNetBaseSubscription.subscribe(obs,
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestJoinedUsers>>>() {

                    @Override
                    public void showMiniToastDialog(FZResponse<ArrayList<FZContestJoinedUsers>> response) {
                        super.showMiniToastDialog(response);
                        success(response.data);
                    }

                    @Override
                    public void showToast(@Nullable String errMsg) {
                        super.showToast(errMsg);
                    }
                }));
    }
}
