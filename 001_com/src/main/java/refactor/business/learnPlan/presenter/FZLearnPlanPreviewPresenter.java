/*
 * Shows a preview of one learning plan and lets the user join it; source and planId, fixed at
 * construction, are sent with both requests. loadData fetches the preview and gives its plan to
 * the view and its daily courses to the base list presenter, or shows the error view. joinPlan
 * shows progress and submits the plan. On a response it hides progress, broadcasts
 * FZEventAddedLearnPlan on the default EventBus, shows a fixed confirmation toast and finishes the
 * view; the other callback shows the message and hides progress.
 */
package refactor.business.learnPlan.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import refactor.business.learnPlan.contract.FZLearnPlanPreviewContract;
import refactor.business.learnPlan.model.FZEventAddedLearnPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlanPreview;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZLearnPlanPreviewPresenter extends FZListDataPresenter<FZLearnPlanPreviewContract.IView, FZLearnPlanModel, FZILearnPlanCourse> implements FZLearnPlanPreviewContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    String planId;
    /**
     * Passed unchanged to both model calls together with planId.
     */
    String source;

    public FZLearnPlanPreviewPresenter(FZLearnPlanPreviewContract.IView view, String source, String planId) {
        super(view, new FZLearnPlanModel());
        this.source = source;
        this.planId = planId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34718, new Class[0], Void.TYPE).isSupported)
            return;
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getLearnPlanPreview(this.source, this.planId), new FZNetBaseSubscriber<FZResponse<FZLearnPlanPreview>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34721, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                FZLearnPlanPreviewPresenter.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZLearnPlanPreview> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34722, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                // The plan header is shown before success receives the course list, which is
                // copied into a new raw ArrayList.
                FZLearnPlanPreviewPresenter.this.view.showPlan(response.data.plan);
                FZLearnPlanPreviewPresenter.this.success(new ArrayList(response.data.daily_courses));
            }
        }));
    }

    @Override
    public void joinPlan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34719, new Class[0], Void.TYPE).isSupported)
            return;
        this.view.showProgress();
        // planId is already a String, so concatenation leaves it unchanged, except that null
        // becomes the text null.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.submitPlanInterests(this.source, this.planId + ""), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34724, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                // Only the message and the progress change here; the view is not finished.
                FZLearnPlanPreviewPresenter.this.view.showToast(msg);
                FZLearnPlanPreviewPresenter.this.view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34723, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                FZLearnPlanPreviewPresenter.this.view.hideProgress();
                // Posted before the view finishes, so any subscriber to FZEventAddedLearnPlan
                // hears of the new plan while this screen closes.
                EventBus.getDefault().post(new FZEventAddedLearnPlan());
                FZLearnPlanPreviewPresenter.this.view.showToast("计划添加成功!");
                FZLearnPlanPreviewPresenter.this.view.finish();
            }
        }));
    }
}
