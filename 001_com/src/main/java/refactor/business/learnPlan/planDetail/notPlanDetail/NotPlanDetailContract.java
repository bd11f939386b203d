/*
 * Plan detail presenter for a plan not yet held, adding a mini id, mini path and a free-plan flag.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;

public interface NotPlanDetailContract {
    interface Presenter extends LearnPlanDetailContract.Presenter {
        String getMiniId();

        String getMiniPath();

        boolean isFreePlan();
    }
}
