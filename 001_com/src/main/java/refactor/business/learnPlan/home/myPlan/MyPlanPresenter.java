/*
 * Loads the learning-plan home data for the "my plan" list and flattens it into list rows. Cached
 * `homeData` is reused; when it is null, the model is asked for it. Either way the data reaches
 * `bindData`, which rebuilds `dataList` with a joined-plans summary, a progress row, today's plans
 * and an empty-state marker. The presenter registers with EventBus in the constructor and
 * unregisters in `unsubscribe`. A refresh-plan event drops the cache so the next load fetches
 * again, and a complete-plan event finishes the view.
 */
package refactor.business.learnPlan.home.myPlan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventCompletePlan;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.LearnPlanHomeContract;
import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.business.learnPlan.home.TodayPlan;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class MyPlanPresenter extends
        FZListDataPresenter<MyPlanContract.View, FZLearnPlanModel, Object>
        implements MyPlanContract.Presenter {

    /**
     * Cache shared with the home screen through `getHomeData`/`setHomeData`; null means the next
     * `loadData` goes to the model.
     */
    private LearnPlanHomeData homeData;
    private LearnPlanHomeContract.View homeView;

    public MyPlanPresenter(MyPlanContract.View view, LearnPlanHomeContract.View homeView,
            FZLearnPlanModel myPlanModel) {
        super(view, myPlanModel);
        this.homeView = homeView;
        // Paired with the unregister in `unsubscribe`; without it EventBus keeps this presenter
        // and keeps delivering events to a dead view.
        EventBus.getDefault().register(this);
    }


    @Override
    public void refresh() {
        // `loadData` never shows loading itself, so only user refreshes get the loading state.
        view.showLoading();
        loadData();
    }


    public void reset() {
        // Only clears the cache; nothing is reloaded until `loadData` runs again.
        homeData = null;
    }

    @Override
    public void toAllPlan() {
        homeView.showAllPlansTab();
    }

    @Override
    public void loadData() {
        // 已有首页数据时直接使用，否则请求接口
        Observable<LearnPlanHomeData> homeDataObs = Observable.just(homeData);
        subscriptions.add(FZNetBaseSubscription.subscribe(
                homeDataObs.flatMap(new Func1<LearnPlanHomeData, Observable<FZResponse<LearnPlanHomeData>>>() {
                    @Override
                    public Observable<FZResponse<LearnPlanHomeData>> call(LearnPlanHomeData data) {
                        if (null == data) {
                            return model.getPlanIndex();
                        }
                        // Cached data is wrapped in a response with status 1, so the cached and
                        // fetched paths feed the same subscriber below.
                        FZResponse<LearnPlanHomeData> resp = new FZResponse<>();
                        resp.status = 1;
                        resp.data = data;
                        return Observable.just(resp);
                    }
                }), new FZNetBaseSubscriber<FZResponse<LearnPlanHomeData>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<LearnPlanHomeData> response) {
                        super.showMiniToastDialog(response);
                        // The list is rebuilt after the superclass has handled the response.
                        bindData(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }
                }));
    }


    @Override
    public LearnPlanHomeData getHomeData() {
        return homeData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshPlan event) {
        // After this, the next `loadData` requests fresh data instead of reusing stale plans.
        reset();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows come out in a fixed order. With joined plans, 2 of 5 done today and two plans, the list
     * is [joinPlan, progress 2/5, plan1, plan2, MyPlanEmpty(3)]. Without today's completion it is
     * [joinPlan, MyPlanEmpty(1)], and without joined plans only MyPlanEmpty(2).
     */
    private void bindData(LearnPlanHomeData data) {
        homeData = data;
        // Cleared first so repeated loads replace rows rather than append duplicates.
        dataList.clear();
        LearnPlanHomeData.JoinPlan joinPlan = data.joined_plans;
        if (joinPlan.plans == null) {
            //  未加入任何计划 提示空
            dataList.add(new MyPlanEmpty(2));

        } else {
            dataList.add(joinPlan);
            TodayPlan plan = data.today_plans;
            if (plan != null && plan.completion != null) {
                MyPlanProgress progress = new MyPlanProgress();
                TodayPlan.Completion completion = data.today_plans.completion;
                progress.finishCount = completion.today_finish_nums;
                progress.goalCount = completion.today_goal_nums;
                dataList.add(progress);

                if (FZUtils.isNotEmpty(data.today_plans.plans)) {
                    for (LearnPlan learnPlan : data.today_plans.plans) {
                        // A plan with exactly one course today flags that course, which
                        // `TodayPlanCourseVH` then widens to full screen width.
                        if (learnPlan.today_courses.size() == 1) {
                            learnPlan.today_courses.get(0).isSingle = true;
                        }
                    }
                    dataList.addAll(data.today_plans.plans);
                }

                dataList.add(new MyPlanEmpty(3));
            } else {
                dataList.add(new MyPlanEmpty(1));
            }
        }
        view.showList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventCompletePlan event) {
        // Closes the view once a plan is completed.
        view.finish();
    }

    @Override
    public void setHomeData(LearnPlanHomeData homeData) {
        // Setting data here lets the next `loadData` skip the request.
        this.homeData = homeData;
    }
}
