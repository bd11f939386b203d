/*
 * Presenter for a plan-detail screen that loads one user plan by the id given at construction and
 * otherwise reuses the base detail presenter's flow. getUserDetailObservable builds the request
 * through the model. handleUserDetail lets the base handling run, then sends the title to the main
 * view and caches the mini id, the mini path and the free-plan flag from this.userDetail. The
 * three getters read those cached fields, so they return null or false until handleUserDetail has
 * run.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanDetailPresenter;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.service.net.FZResponse;

import rx.Observable;

public class NotPlanDetailPresenter extends LearnPlanDetailPresenter implements NotPlanDetailContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String miniId;
    private String miniPath;
    private String planId;
    private boolean freePlan;

    /**
     * The base constructor gets empty strings and true; the plan id is kept here and is read only
     * by getUserDetailObservable.
     */
    public NotPlanDetailPresenter(LearnPlanDetailContract.View view, LearnPlanDetailContract.MainView mainView, FZLearnPlanModel fZLearnPlanModel, String planId) {
        super(view, mainView, fZLearnPlanModel, "", "", true);
        this.planId = planId;
    }

    @Override
    public String getMiniId() {
        return this.miniId;
    }

    @Override
    public String getMiniPath() {
        return this.miniPath;
    }

    @Override
    public Observable<FZResponse<LearnPlanUserDetail>> getUserDetailObservable() {
        // If the PatchProxy redirect reports the call as supported, its result replaces the model
        // request.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34646, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return this.model.getUserPlanInfo(this.planId);
    }

    @Override
    public void handleUserDetail(FZResponse<LearnPlanUserDetail> fZResponse) {
        if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 34647, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleUserDetail(fZResponse);
        // This line reads this.userDetail after the base handling, so it throws a
        // NullPointerException if that field is still null.
        this.mainView.showTitle(this.userDetail.title);
        LearnPlanUserDetail learnPlanUserDetail = this.userDetail;
        this.miniPath = learnPlanUserDetail.mini_path;
        this.miniId = learnPlanUserDetail.mini_id;
        // These values are copied into fields so the getters stay valid after the same response
        // has been handled.
        this.freePlan = learnPlanUserDetail.isFreePlan();
    }

    @Override
    public boolean isFreePlan() {
        return this.freePlan;
    }
}
