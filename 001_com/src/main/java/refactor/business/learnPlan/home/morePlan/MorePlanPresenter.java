/*
 * Presents a fixed list of plans handed in by the activity. loadData copies that list into
 * dataList with no request. cancelPlan and joinPlan call the model, and on success they update the
 * local list or item, notify the view and set dataChanged. unsubscribe posts one
 * FZEventRefreshPlan if any join or cancel succeeded while the screen was open.
 */
package refactor.business.learnPlan.home.morePlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class MorePlanPresenter extends FZListDataPresenter<MorePlanContract.View, FZLearnPlanModel, LearnPlan> implements MorePlanContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by a successful cancel or join, and read once in unsubscribe.
     */
    private boolean dataChanged;
    private boolean deletable;
    /**
     * Kept as the reference passed in; loadData copies its entries into dataList.
     */
    private List<LearnPlan> initialPlans;

    MorePlanPresenter(MorePlanContract.View view, FZLearnPlanModel model, List<LearnPlan> planList, boolean deletable) {
        super(view, model);
        this.initialPlans = planList;
        this.deletable = deletable;
    }

    @Override
    public void cancelPlan(final LearnPlan plan) {
        if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34075, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each showProgress is matched by hideProgress on both the success callback and the toast
        // callback below.
        this.view.showProgress();
        // The request is keyed by user_plan_id, while joinPlan uses plan_id.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.cancelUserPlan(plan.user_plan_id), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34078, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All state changes for a completed cancel happen in this callback, after the base
                // class shows its toast dialog.
                super.showMiniToastDialog(response);
                // Removes the first entry equal to plan, so the view's redraw in showDeleteSuccess
                // drops that card.
                MorePlanPresenter.this.dataList.remove(plan);
                MorePlanPresenter.this.view.hideProgress();
                MorePlanPresenter.this.view.showDeleteSuccess();
                MorePlanPresenter.this.dataChanged = true;
                try {
                    // Tracking failures are swallowed, so they cannot undo the removal or the
                    // success display above.
                    FZSensorsTrack.trackEventWithPairs("learning_plan_delete", "learning_plandetail_state", Integer.valueOf(plan.status), "learning_plan_type", plan.plan_type == 1 ? "个性" : "官方", "learning_plan_name", plan.title);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void showToast(String string) {
                if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 34079, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On this path only the progress is hidden: the list is unchanged and dataChanged
                // is not set.
                super.showToast(string);
                MorePlanPresenter.this.view.hideProgress();
            }
        }));
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Appends, so each call adds the initial plans again. An initialPlans of null makes addAll
        // throw.
        this.dataList.addAll(this.initialPlans);
        this.view.showList(false);
    }

    @Override
    public void unsubscribe() {
        // Inverted patch check: the body runs only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34072, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
            // Posted after the base unsubscribe, and only if at least one join or cancel
            // succeeded, so other screens reload only after a real change.
            if (this.dataChanged) {
                EventBus.getDefault().post(new FZEventRefreshPlan());
            }
        }
    }

    @Override
    public boolean isDeletable() {
        // Comes from the activity's "bool" extra and is passed to every card the fragment creates.
        return this.deletable;
    }

    @Override
    public void joinPlan(final LearnPlan plan) {
        if (PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34074, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view.showProgress();
        // The join request is keyed by plan_id, the id the plan has before the user joins it.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.submitPlanInterests(plan.plan_id, ""), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34076, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Updated in place on the shared LearnPlan, so the fragment's click handling and
                // the card see the joined state once showJoinSuccess redraws.
                plan.study_status = 1;
                MorePlanPresenter.this.view.hideProgress();
                MorePlanPresenter.this.view.showJoinSuccess();
                MorePlanPresenter.this.dataChanged = true;
            }

            @Override
            public void showToast(String contenxt) {
                if (PatchProxy.proxy(new Object[]{contenxt}, this, changeQuickRedirect, false, 34077, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed join leaves study_status and dataChanged untouched; the only change is
                // hiding the progress.
                super.showToast(contenxt);
                MorePlanPresenter.this.view.hideProgress();
            }
        }));
    }
}
