/*
 * Loads one participant's detail for a contest group and hands it to a view. The constructor
 * stores the contest, group and user ids and registers itself with the view through setPresenter.
 * subscribe then starts the single request, which reads those stored ids, so they must be set
 * before subscribe runs. The request's subscription goes into the inherited subscriptions
 * collection, and its response callback passes the detail plus a has-mobile flag to the view.
 */
package refactor.business.contest.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.contest_new.contract.FZMatchPersonDetailContract;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.business.contest.model.FZContestModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMatchPersonDetailPresenter extends FZBasePresenter implements FZMatchPersonDetailContract.Presenter {
    /**
     * Hook field read by every PatchProxy.proxy call in this class; when a Robust patch claims a
     * method, proxy reports isSupported and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FZMatchPersonDetailContract.View view;
    FZContestModel model;

    String contestId;
    String groupId;
    String userId;

    public FZMatchPersonDetailPresenter(FZMatchPersonDetailContract.View view, FZContestModel model, String contestId, String groupId, String userId) {
        this.view = view;
        this.model = model;

        this.contestId = contestId;
        this.groupId = groupId;
        this.userId = userId;

        // Binding here means the view already holds this presenter when construction finishes,
        // before subscribe is ever called.
        view.setPresenter(this);
    }

    private void loadUserDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getUserDetail(contestId, groupId, userId),
                new FZNetBaseSubscriber<FZResponse<FZContestUserDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<FZContestUserDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29658, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        FZContestUserDetail detail = response.data;
                        // The flag is true only when the user's mobile is neither null nor empty,
                        // per TextUtils.isEmpty; for example, a mobile of "" gives false.
                        view.showUserDetail(response.data, !TextUtils.isEmpty(detail.user.mobile));
                    }

                    @Override
                    public void showToast(String string) {
                        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 29659, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(string);
                    }
                }));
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
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base subscribe runs first and then the request starts, so each unpatched subscribe
        // call issues one new detail request.
        super.subscribe();
        loadUserDetail();
    }
}
