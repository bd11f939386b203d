/*
 * Presenter for exclusive plan details, built on the shared plan detail presenter. The constructor
 * fixes two of the base constructor's arguments. Each user detail update first runs the base
 * handling. Then, when the plan is finished and every course is done, it appends one achievement
 * entry to dataList.
 */
package refactor.business.learnPlan.planDetail.eclusivePlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.planAchievement.PlanAchievement;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanDetailPresenter;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;

public class ExclusivePlanDetailPresenter extends LearnPlanDetailPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExclusivePlanDetailPresenter(LearnPlanDetailContract.View view, LearnPlanDetailContract.MainView mainView, FZLearnPlanModel model, String planId) {
        // The empty string and true are fixed for this plan type, so callers pass only view, main
        // view, model and plan id.
        super(view, mainView, model, planId, "", true);
    }

    @Override
    public void onUserDetailUpdated(LearnPlanUserDetail learnPlanUserDetail) {
        if (PatchProxy.proxy(new Object[]{learnPlanUserDetail}, this, changeQuickRedirect, false, 34625, new Class[]{LearnPlanUserDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base update runs first, so the achievement is appended after any entries already in
        // dataList.
        super.onUserDetailUpdated(learnPlanUserDetail);
        // A finished plan with every course done earns a full-score achievement
        if (learnPlanUserDetail.isFinished()) {
            int totalCourses = learnPlanUserDetail.total_courses;
            int finishCourses = learnPlanUserDetail.finish_courses;
            // For example, 20 of 20 courses adds the entry, while 19 of 20 adds nothing even
            // though the plan is finished.
            if (totalCourses == finishCourses) {
                // The third argument is fixed at 100. finish_durations uses integer division by
                // 60, so 150 becomes 2 and 59 becomes 0.
                this.dataList.add(new PlanAchievement(learnPlanUserDetail.levelUpDays, finishCourses, 100, learnPlanUserDetail.finish_durations / 60));
            }
        }
    }
}
