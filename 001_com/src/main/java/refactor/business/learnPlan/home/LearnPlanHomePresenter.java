/*
 * Fetches the learn-plan overview through FZLearnPlanModel and hands it to the home view. loadData
 * adds the subscription to the inherited subscriptions collection. A response passed to
 * showMiniToastDialog is stored and shown, while showToast reports a load error so the view can
 * offer a retry.
 */
package refactor.business.learnPlan.home;

import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class LearnPlanHomePresenter extends FZBasePresenter implements LearnPlanHomeContract.Presenter {

    private LearnPlanHomeContract.View view;
    private FZLearnPlanModel planModel;
    private LearnPlanHomeData planData;

    LearnPlanHomePresenter(LearnPlanHomeContract.View view, FZLearnPlanModel planModel) {
        this.view = view;
        this.planModel = planModel;
    }

    @Override
    public void loadData() {
        super.loadData();
        subscriptions.add(FZNetBaseSubscription.subscribe(planModel.getLearnPlanOverview(),
                new FZNetBaseSubscriber<FZResponse<LearnPlanHomeData>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<LearnPlanHomeData> response) {
                        super.showMiniToastDialog(response);
                        // Stored for getPlanData, which returns null until this first runs.
                        planData = response.data;
                        view.showHomeData(planData);
                    }

                    @Override
                    public void showToast(String result) {
                        super.showToast(result);
                        view.showLoadError();
                    }
                }));
    }

    @Override
    public LearnPlanHomeData getPlanData() {
        return planData;
    }
}
