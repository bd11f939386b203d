/*
 * Presents the full list of learning plans. requestData fetches them and merges current plans
 * ahead of ended ones, and showPlans replaces the list, redraws it and recomputes whether any plan
 * is joined. quitPlan cancels one plan on the server and, on a response, resets that plan locally
 * and recomputes the same joined flag. The presenter listens on the default EventBus from
 * construction until unsubscribe and refetches on each FZEventRefreshPlan; edit mode is pushed
 * into every listed plan, while editable is only a stored flag for callers.
 */
package refactor.business.learnPlan.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.learnPlan.contract.FZLearnPlanAllContract;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlanAll;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZLearnPlanAllPresenter extends FZListDataPresenter<FZLearnPlanAllContract.IView, FZLearnPlanModel, FZLearnPlan>
        implements FZLearnPlanAllContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setEditable and read by isEditable; nothing else in this class changes it.
     */
    boolean editable;
    /**
     * Cached result of the last updateJoinedState, false until the first list is shown.
     */
    boolean hasJoinedPlan;
    /**
     * Optional; updateJoinedState checks for null before notifying.
     */
    FZLearnPlanAllContract.IEditListener editListener;

    public FZLearnPlanAllPresenter(FZLearnPlanAllContract.IView iView) {
        super(iView, new FZLearnPlanModel());
        // This registration is undone only in unsubscribe, so callers must call unsubscribe to
        // stop event delivery.
        EventBus.getDefault().register(this);
    }

    // Tells the edit listener whether any plan in the list is joined.
    private void updateJoinedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34705, new Class[0], Void.TYPE).isSupported)
            return;
        // Example: plans [not joined, joined, not joined] stop the loop at the second plan and
        // give true; an empty list gives false.
        boolean joined = false;
        for (FZLearnPlan plan : getDataList()) {
            if (plan.isJoined()) {
                joined = true;
                break;
            }
        }
        // Stored before the callback, so a listener that calls hasJoinedPlan sees the new value.
        hasJoinedPlan = joined;
        if (editListener != null) {
            editListener.onJoinedChanged(joined);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34701, new Class[0], Void.TYPE).isSupported)
            return;
        // The loading state is shown first so the view covers the list while loadData runs.
        this.view.showLoading();
        loadData();
    }

    @Override
    public boolean isEditable() {
        return this.editable;
    }

    public boolean hasJoinedPlan() {
        return this.hasJoinedPlan;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshPlan event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 34707, new Class[]{FZEventRefreshPlan.class}, Void.TYPE).isSupported)
            return;
        // Delivered on the main thread; it refetches the whole list without showing the loading
        // state.
        requestData();
    }

    public void setEditMode(boolean edit) {
        // The boolean is passed to the patch hook boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(
                new Object[]{Byte.valueOf(edit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34706, new Class[]{boolean.class},
                Void.TYPE).isSupported)
            return;
        // Each plan loaded now gets the flag, then the view is told and redrawn; plans fetched
        // afterwards are not touched here.
        for (FZLearnPlan plan : getDataList()) {
            plan.setEdit(edit);
        }
        this.view.onEditModeChanged(edit);
        this.view.showList(false);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34700, new Class[0], Void.TYPE).isSupported)
            return;
        // Unregistering before the base unsubscribe means no further refresh event reaches this
        // presenter.
        EventBus.getDefault().unregister(this);
        FZLearnPlanAllPresenter.super.unsubscribe();
    }

    @Override
    public void quitPlan(final FZLearnPlan learnPlan) {
        if (PatchProxy.proxy(new Object[]{learnPlan}, this, changeQuickRedirect, false, 34703, new Class[]{FZLearnPlan.class}, Void.TYPE)
                .isSupported)
            return;
        // The progress shown here is hidden again in both callbacks below.
        this.view.showProgress();
        // The numeric user_plan_id is turned into a string by concatenation.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(((FZLearnPlanModel) this.model).cancelUserPlan(learnPlan.user_plan_id + ""), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34712, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                ((FZLearnPlanAllContract.IView) FZLearnPlanAllPresenter.this.view).hideProgress();
                // Hides progress first, then lets the base subscriber show the message; the plan
                // is left unchanged.
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34711, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                ((FZLearnPlanAllContract.IView) FZLearnPlanAllPresenter.this.view).hideProgress();
                // Resets the plan in place: its user plan id becomes 0 and edit mode is turned
                // off, so the redraw shows it outside edit mode.
                learnPlan.user_plan_id = 0;
                learnPlan.setEdit(false);
                learnPlan.changeStatus(false);
                ((FZLearnPlanAllContract.IView) FZLearnPlanAllPresenter.this.view).showList(false);
                // Recomputed because the quit plan may have been the only joined one.
                FZLearnPlanAllPresenter.this.updateJoinedState();
            }
        }));
    }

    @Override
    public void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34702, new Class[0], Void.TYPE).isSupported)
            return;
        this.subscriptions.add(FZNetBaseSubscription.subscribe(((FZLearnPlanModel) this.model).getLearnPlanAll(), new FZNetBaseSubscriber<FZResponse<FZLearnPlanAll>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34710, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                ((FZLearnPlanAllContract.IView) FZLearnPlanAllPresenter.this.view).showErrorView();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZLearnPlanAll> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34709, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                // Example: studying_plans [A, B] and end_plans [C] give [A, B, C], with
                // changeStatus(true) called on C. Null or empty lists add nothing, and null data
                // shows the error view instead.
                List<FZLearnPlan> planList = new ArrayList<>();
                if (response.data != null) {
                    if (!(response.data.studying_plans == null || response.data.studying_plans.size() <= 0)) {
                        planList.addAll(response.data.studying_plans);
                    }
                    if (!(response.data.end_plans == null || response.data.end_plans.size() <= 0)) {
                        for (FZLearnPlan plan : response.data.end_plans) {
                            plan.changeStatus(true);
                        }
                        planList.addAll(response.data.end_plans);
                    }
                    // Even an empty merged list is passed on, which clears what was shown.
                    FZLearnPlanAllPresenter.this.showPlans(planList);
                    return;
                }
                ((FZLearnPlanAllContract.IView) FZLearnPlanAllPresenter.this.view).showErrorView();
            }
        }));
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void showPlans(List<FZLearnPlan> dataList) {
        if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 34704, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // Clearing and then adding replaces the shown list rather than appending to it.
        getDataList().clear();
        getDataList().addAll(dataList);
        this.view.showList(false);
        // Runs after the redraw, so the listener hears the joined state of the list just shown.
        updateJoinedState();
    }

    public void setEditListener(FZLearnPlanAllContract.IEditListener listener) {
        this.editListener = listener;
    }
}
