/*
 * Pages through the joined contests returned by getMyJoinedContests. loadData requests the page at
 * the start and rows values held by FZListDataPresenter and passes the result list to success. On
 * an error it also calls the view's showError.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;

import java.util.ArrayList;

import refactor.business.contest_new.contract.FZMatchSelfJoinedContract;
import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZMatchSelfJoinedPresenter
        extends FZListDataPresenter<FZMatchSelfJoinedContract.View, FZContestModel_new, FZContestMyJoined> implements FZMatchSelfJoinedContract.Presenter {

    /**
     * The caller supplies the model; this constructor does not create one.
     */
    public FZMatchSelfJoinedPresenter(FZMatchSelfJoinedContract.View view, FZContestModel_new model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        Observable<FZResponse<ArrayList<FZContestMyJoined>>> obs = model.getMyJoinedContests(start, rows);
        subscriptions.add(FZNetBaseSubscription.subscribe(obs, new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestMyJoined>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<FZContestMyJoined>> response) {
                super.showMiniToastDialog(response);
                success(response.data);
            }

            @Override
            public void showToast(@Nullable String errMsg) {
                super.showToast(errMsg);
                view.showError();
            }
        }));
    }
}
