/*
 * Shows one contestant's details for a contest. The model is injected, and the match, group and
 * member ids are fixed at construction. subscribe triggers loadData, which passes the response to
 * the view together with a flag saying whether the user has a mobile number.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import refactor.business.contest_new.contract.FZMatchPersonDetailContract;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMatchPersonDetailPresenter extends FZBasePresenter implements FZMatchPersonDetailContract.Presenter {

    FZMatchPersonDetailContract.View mView;
    FZContestModel_new mModel;
    String mMatchId;
    String mGroupId;
    String mMemberId;

    public FZMatchPersonDetailPresenter(FZMatchPersonDetailContract.View view,
                                 FZContestModel_new model, String matchId, String groupId, String memberId){
        mView = view;
        mModel = model;
        mMatchId = matchId;
        // groupId is handed unchanged to the model's nullable group parameter.
        mGroupId = groupId;
        mMemberId = memberId;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadData();
    }

    /**
     * subscribe calls this method, and each call adds a new subscription to the inherited
     * collection.
     */
    public void loadData(){
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getUserDetail(mMemberId, mMatchId, mGroupId),
                new FZNetBaseSubscriber<FZResponse<FZContestUserDetail>>() {

                    @Override
                    public void showMiniToastDialog(FZResponse<FZContestUserDetail> response) {
                        super.showMiniToastDialog(response);
                        // The flag is true only for a non-empty mobile, so null or "" gives false.
                        // response.data and its user are dereferenced directly, so both must be
                        // present.
                        mView.showUserDetail(response.data, !TextUtils.isEmpty(response.data.user.mobile));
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
