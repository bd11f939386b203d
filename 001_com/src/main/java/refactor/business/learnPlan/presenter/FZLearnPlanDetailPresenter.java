/*
 * Loads one learning plan's details by the id given at construction and hands the result to the
 * view and the base list presenter. On a response it always shows completion data, shows the
 * detail only when the plan reports finished, and passes the daily plan entries on as the list
 * items. The other callback reports the message through fail.
 */
package refactor.business.learnPlan.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import refactor.business.learnPlan.contract.FZLearnPlanDetailContract;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.FZILearnPlanComplete;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZLearnPlanDetailPresenter extends FZListDataPresenter<FZLearnPlanDetailContract.IView, FZLearnPlanModel, FZILearnPlanCourse> implements FZLearnPlanDetailContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    String planId;

    public FZLearnPlanDetailPresenter(FZLearnPlanDetailContract.IView view, String planId) {
        super(view, new FZLearnPlanModel());
        this.planId = planId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34713, new Class[0], Void.TYPE).isSupported)
            return;
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getLearnPlanDetail(this.planId), new FZNetBaseSubscriber<FZResponse<FZLearnPlanDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34717, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                // The message goes to the base presenter's fail handling rather than straight to
                // the view.
                FZLearnPlanDetailPresenter.this.fail(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZLearnPlanDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34716, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                // The same data object is passed here as its completion interface, and passed
                // whole to showDetail below.
                FZLearnPlanDetailPresenter.this.view.showComplete((FZILearnPlanComplete) response.data);
                if (response.data.isFinised()) {
                    FZLearnPlanDetailPresenter.this.view.showDetail(response.data);
                }
                // daily_plan is copied into a new raw ArrayList so it can be handed to success as
                // the list of course items.
                FZLearnPlanDetailPresenter.this.success(new ArrayList(response.data.daily_plan));
            }
        }));
    }
}
