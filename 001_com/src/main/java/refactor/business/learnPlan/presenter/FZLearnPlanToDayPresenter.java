/*
 * Drives the today learning-plan list: loadDataFrist shows loading and reloads, loadData fetches
 * today's data through the model, and on success today's plans replace the list while
 * recommendations go to the view. The presenter registers itself with the default EventBus when
 * constructed and unregisters in unsubscribe. While registered, refresh and delete events re-fetch
 * the data on the main thread. A course stored through setCurPlan is reported as finished when a
 * refresh event arrives.
 */
package refactor.business.learnPlan.presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.learnPlan.contract.FZLearnPlanToDayContract;
import refactor.business.learnPlan.model.FZEevntLearnPlanDel;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.FZILearnPlanCourse;
import refactor.business.learnPlan.model.bean.FZLearnPlanToDay;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZLearnPlanToDayPresenter extends FZListDataPresenter<FZLearnPlanToDayContract.IView, FZLearnPlanModel, FZILearnPlanCourse> implements FZLearnPlanToDayContract.IPresenter {
    /**
     * Paging flag returned by isCanLoad; it changes only through setCanLoad.
     */
    boolean hasMore;

    public FZLearnPlanToDayPresenter(FZLearnPlanToDayContract.IView view) {
        super(view, new FZLearnPlanModel());
        EventBus.getDefault().register(this);
    }

    public void onViewAttached() {
    }

    @Override
    public void unsubscribe() {
        // Unregistering here pairs with the registration in the constructor; without it the bus
        // would keep delivering events to this presenter.
        EventBus.getDefault().unregister(this);
        super.unsubscribe();
    }

    @Override
    public void loadDataFrist() {
        view.showLoading();
        reload();
    }


    @Override
    public boolean isCanLoad() {
        return hasMore;
    }

    @Override
    public void loadData() {
        // No paging arguments are sent, so each call fetches the whole day and the success path
        // replaces the list.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getLearnPlanToDay(),
                new FZNetBaseSubscriber<FZResponse<FZLearnPlanToDay>>() {
                    @Override
                    public void showToast(String msg) {
                        view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZLearnPlanToDay> fzResponse) {
                        setDatas(fzResponse.data);
                    }
                }));
    }

    public void setDatas(FZLearnPlanToDay dayData) {
        // Fills the list first, so the emptiness check below sees today's plans.
        setDatas(dayData.today_plans);
        // Recommendations are shown when there is nothing planned today, or when any are available
        if (getDataList().size() <= 0 || (dayData.recommend_plans != null && dayData.recommend_plans.size() > 0)) {
            this.view.showPlans(dayData.recommend_plans);
        }
    }


    @Override
    public void setCanLoad(boolean hasMore) {
        this.hasMore = hasMore;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshPlan event) {
        loadData();
        // Tracking is skipped when no course was set through setCurPlan.
        if (null != currentCourse)
            FZSensorsTrack.trackEventWithPairs("learning_plan_finish", "learning_plan_name", currentCourse.getTitle() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEevntLearnPlanDel event) {
        loadData();
    }

    FZILearnPlanCourse currentCourse;

    @Override
    public void setCurPlan(FZILearnPlanCourse currentCourse) {
        this.currentCourse = currentCourse;
    }

    public void setDatas(FZLearnPlanToDay.LearnPlanToDayInfo info) {
        // Clearing first means a null info or empty plans leaves an empty list, and showComplete
        // is then not called.
        getDataList().clear();
        if (info != null) {
            if (info.plans != null && info.plans.size() > 0) {
                getDataList().addAll(info.plans);
                view.showComplete(info.completion);
            }
        }
        view.showList(false);
    }
}
