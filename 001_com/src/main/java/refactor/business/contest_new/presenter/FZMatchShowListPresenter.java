/*
 * Loads the shows for one contest and group into a list. The constructor fixes the group id, match
 * id and match type, and loadData passes them to getContestShows and hands the result to the
 * inherited success method. Unlike the other list presenters, this request carries no start or
 * rows, so repeated calls ask for the same list.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;

import java.util.ArrayList;

import refactor.business.contest_new.contract.FZMatchShowListContract;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZMatchShowListPresenter
        extends FZListDataPresenter<FZMatchShowListContract.View, FZContestModel_new, FZContestShow>
        implements FZMatchShowListContract.Presenter {

    String mGroupId;
    String mMatchId;
    /**
     * Kept as an int; the model turns it into a string for the request.
     */
    int mMatchType;

    public FZMatchShowListPresenter(FZMatchShowListContract.View view,
                                    FZContestModel_new model, String groupId, String matchId, int matchType){
        super(view, model);
        mGroupId = groupId;
        // groupId may be null, and the model forwards it as a nullable argument.
        mMatchId = matchId;
        mMatchType = matchType;
    }

    @Override
    public void loadData() {
        Observable<FZResponse<ArrayList<FZContestShow>>> obs = model.getContestShows(mMatchType, mMatchId, mGroupId);
        subscriptions.add(FZNetBaseSubscription.subscribe(obs,
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZContestShow>>>() {

                    @Override
                    public void showMiniToastDialog(FZResponse<ArrayList<FZContestShow>> response) {
                        super.showMiniToastDialog(response);
                        success(response.data);
                    }

                    @Override
                    public void showToast(@Nullable String errMsg) {
                        super.showToast(errMsg);
                    }
                }));
    }

    @Override
    public String getMatchId() {
        return mMatchId;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }
}
