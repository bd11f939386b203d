/*
 * Loads one contest certificate and hands it to a view. The constructor registers this presenter
 * with the view and keeps the contest and group ids. subscribe then calls requestData, which
 * fetches the certificate through FZContestModel_new and forwards either the data or the error
 * message to the view.
 */
package refactor.business.contest_new.presenter;

import android.support.annotation.Nullable;

import refactor.business.contest_new.contract.FZContestCertificateContract;
import refactor.business.contest.data.javabean.FZContestCertificate;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContestCertificatePresenter extends FZBasePresenter implements FZContestCertificateContract.Presenter {
    private String mContestId;
    private String mGroupId;

    private FZContestCertificateContract.View<FZContestCertificate> mView;
    private FZContestModel_new mModel;

    /**
     * groupId may be null. It reaches the model's nullable group parameter unchanged.
     */
    public FZContestCertificatePresenter(FZContestCertificateContract.View<FZContestCertificate> view,
                                         String contestId,
                                         String groupId) {
        mView = view;
        mModel = new FZContestModel_new();
        mView.setPresenter(this);
        mContestId = contestId;
        mGroupId = groupId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        requestData();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Each call starts a new request and adds its subscription to the inherited subscriptions
     * collection.
     */
    @Override
    public void requestData() {
        Observable<FZResponse<FZContestCertificate>> obs = mModel.getCertificate(mContestId, mGroupId);
        subscriptions.add(FZNetBaseSubscription.subscribe(obs,
                new FZNetBaseSubscriber<FZResponse<FZContestCertificate>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZContestCertificate> response) {
                        super.showMiniToastDialog(response);
                        mView.showData(response.data);
                    }

                    @Override
                    public void showToast(@Nullable String errMsg) {
                        super.showToast(errMsg);
                        mView.showMessage(errMsg);
                    }
                }));
    }

    @Override
    public String getContestId() {
        return mContestId;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }
}
