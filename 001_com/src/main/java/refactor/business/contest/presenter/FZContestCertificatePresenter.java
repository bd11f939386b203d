/*
 * Loads one contest certificate for a given contest and group and passes it to a view. The
 * constructor binds the presenter to the view and stores both ids, which stay fixed and are
 * exposed by the two getters. subscribe starts requestData, which asks FZContestModel for the
 * certificate. The answer goes back to the view: the data on success, the message text on failure.
 */
package refactor.business.contest.presenter;

import refactor.business.contest_new.contract.FZContestCertificateContract;
import refactor.business.contest.data.javabean.FZContestCertificate;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZContestCertificatePresenter extends FZBasePresenter implements FZContestCertificateContract.Presenter {
    private FZContestCertificateContract.View<FZContestCertificate> view;
    private FZContestModel model;
    private String contestId;
    private String groupId;

    public FZContestCertificatePresenter(FZContestCertificateContract.View<FZContestCertificate> view, String contestId, String groupId) {
        this.view = view;
        model = new FZContestModel();
        this.view.setPresenter(this);
        this.contestId = contestId;
        this.groupId = groupId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Every subscribe sends a new request, so subscribing again reloads the certificate.
        requestData();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void requestData() {
        Observable<FZResponse<FZContestCertificate>> observable = model.getContestCertificate(contestId, groupId);
        // The subscription is added to the inherited subscriptions, so the base presenter holds on
        // to it.
        subscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZContestCertificate>>() {

            @Override
            public void showMiniToastDialog(FZResponse<FZContestCertificate> response) {
                super.showMiniToastDialog(response);
                // response.data goes to the view as it is, with no null check here.
                view.showData(response.data);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.showMessage(msg);
            }
        }));
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getContestId() {
        return contestId;
    }
}
