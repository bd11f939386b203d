/*
 * Loads the full plan list from the model and turns it into level rows for the list view. loadData
 * subscribes to the network call and adds the subscription to the shared subscriptions collection.
 * The subscriber's showToast override also puts the view into its error state. Its
 * showMiniToastDialog override takes the response, builds levels with their nested units and hands
 * them to success. The average score of the expanded level is stored for getAvgScore, so that
 * value only means something after a load has finished.
 */
package refactor.business.learnPlan.allTollPlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.TollAllPlanBean;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class AllTollPlanPresenter extends FZListDataPresenter<AllTollPlanContract.View, FZLearnPlanModel, AllTollPlanLevelVH.AllTollPlanLevel> implements AllTollPlanContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the value from the last plan with status 2 in the latest load, and is 0 before any
     * load. Loads do not reset it.
     */
    private int avgScore;

    public AllTollPlanPresenter(AllTollPlanContract.View view, FZLearnPlanModel model) {
        super(view, model);
    }

    @Override
    public int getAvgScore() {
        return avgScore;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33977, new Class[0], Void.TYPE).isSupported)
            return;
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getAllTollPlans(), new FZNetBaseSubscriber<FZResponse<List<TollAllPlanBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 33980, new Class[]{String.class}, Void.TYPE).isSupported)
                    return;
                super.showToast(message);
                // Besides the toast, the view is switched to its error state.
                view.showError();
            }

            public void showMiniToastDialog(FZResponse<List<TollAllPlanBean>> plans) {
                if (PatchProxy.proxy(new Object[]{plans}, this, changeQuickRedirect, false, 33979, new Class[]{FZResponse.class}, Void.TYPE).isSupported)
                    return;
                super.showMiniToastDialog(plans);
                List<AllTollPlanLevelVH.AllTollPlanLevel> levels = new ArrayList<>();
                // When the isNotEmpty check fails, levels stays empty, and success still receives
                // the empty list.
                if (FZUtils.isNotEmpty(plans.data)) {
                    for (TollAllPlanBean plan : plans.data) {
                        // A plan whose unit check fails is skipped, so it adds no level row.
                        if (FZUtils.isNotEmpty(plan.unit)) {
                            List<AllTollPlanUnitVH.AllTollPlanUnit> units = new ArrayList<>();
                            for (TollAllPlanBean.Unit u : plan.unit) {
                                // unit_status 1, 2 and 3 set finished, current and locked, and any
                                // other value leaves all three false. The level-wide values from
                                // the plan are copied into every unit.
                                units.add(new AllTollPlanUnitVH.AllTollPlanUnit(u.unit_status == 1,
                                        u.unit_status == 2, u.unit_status == 3, u.title, u.isLevelTest(),
                                        u.id, plan.dif_level, plan.isTestComplete(), plan.isUnFinishLevel()));
                            }
                            // status 2 is shown expanded and supplies the average score; status 3 is locked
                            if (plan.plan_status == 2) {
                                // If several plans have status 2, the last one's average is the
                                // one kept.
                                avgScore = plan.avg_score;
                            }
                            // Example: plan_status 3 gives a locked, collapsed level; 2 gives an
                            // unlocked, expanded one; 1 gives an unlocked, collapsed one.
                            levels.add(new AllTollPlanLevelVH.AllTollPlanLevel(plan.plan_status == 3, plan.plan_status == 2, plan.title, units));
                        }
                    }
                }
                // Hands the built rows to the base list presenter.
                AllTollPlanPresenter.this.success(levels);
            }
        }));
    }
}
