/*
 * Loads and drives the learning plan detail list. loadData picks one of two network requests by
 * isUserPlan, and each success rebuilds the shared dataList as a header item followed by one item
 * per day. For a joined plan the header is the user's LearnPlanUserDetail and the list scrolls to
 * today. Otherwise the header is the plan's LearnPlan, which is also kept for join tracking.
 * joinPlan submits the join and then broadcasts FZEventRefreshPlan over EventBus. The constructor
 * registers with the bus, so unsubscribe must be called to unregister.
 */
package refactor.business.learnPlan.planDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventCompletePlan;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

/**
 * 学习计划详情
 */
public class LearnPlanDetailPresenter extends FZListDataPresenter<LearnPlanDetailContract.View, FZLearnPlanModel, Object>
        implements LearnPlanDetailContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The plan whose detail is requested; it is passed to every model call.
     */
    protected String planId;
    protected LearnPlanDetailContract.MainView mainView;
    /**
     * The last user detail received. It stays null until a joined-plan load succeeds, and the
     * public-plan path never sets it.
     */
    protected LearnPlanUserDetail userDetail;
    private String uid;
    /**
     * Chooses which request loadData sends and is what isJoined reports; only the constructor sets
     * it.
     */
    private boolean isUserPlan;
    /**
     * Set when a join request starts. onEvent skips its refresh while this is true.
     */
    private boolean requesting;
    /**
     * The plan header from the public-plan load, read by the join tracking.
     */
    private LearnPlan plan;//计划基本信息

    public LearnPlanDetailPresenter(LearnPlanDetailContract.View view,
                                    LearnPlanDetailContract.MainView mainView,
                                    FZLearnPlanModel model,
                                    String planId,
                                    String uid,
                                    boolean isUserPlan) {
        super(view, model);
        this.planId = planId;
        this.uid = uid;
        this.isUserPlan = isUserPlan;
        this.mainView = mainView;
        // This registration pairs with the unregister in unsubscribe. Without that call the bus
        // keeps a reference to this presenter and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Closes the page through the view, as MyPlanPresenter closes its screen for the same event.
     * This runs for FZEventCompletePlan.
     */
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        view.close();
    }

    /**
     * Requests the user's copy of the plan; only planId is sent, not uid.
     */
    public Observable<FZResponse<LearnPlanUserDetail>> getUserDetailObservable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34593, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return model
                .getUserPlanDetail(planId);
    }

    @Override
    public boolean isJoined() {
        return this.isUserPlan;
    }

    /**
     * 加入学习计划
     */
    @Override
    public void joinPlan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the join as in flight before the request starts, so the FZEventRefreshPlan posted
        // on success does not make this presenter reload itself.
        requesting = true;
        view.showProgress();
        // The request carries both planId and uid. Failures come back through showToast and
        // success through showMiniToastDialog.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitPlanInterests(planId, uid), new FZNetBaseSubscriber<FZResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34601, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // On failure the base class shows the message, then the spinner is hidden and the
                // page stays unjoined.
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 34600, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                view.hideProgress();
                // Success tells the view first, then broadcasts the refresh so other subscribers
                // reload their plan data.
                view.onJoinSuccess();
                EventBus.getDefault().post(new FZEventRefreshPlan());

                // plan is set only by the public-plan load, so it may be null here. The catch
                // keeps any tracking failure from reaching the subscriber after the join has
                // already succeeded. The type label is 个性 for plan_type 1 and 官方 for any other
                // value.
                try {
                    FZSensorsTrack.trackEventWithPairs(
                            "learning_plan_add",
                            "sourcepage", "详情页",
                            "learning_plandetail_state", plan.status,
                            "learning_plan_type", plan.plan_type == 1 ? "个性" : "官方",
                            "learning_plan_name", plan.title
                    );
                } catch (Exception e) {
                }
            }
        }));
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Base cleanup runs first, then the bus registration made in the constructor is removed.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取学习计划的用户信息
     */
    @Override
    public LearnPlanUserDetail getUserDetail() {
        return this.userDetail;
    }

    /**
     * 处理用户信息
     */
    public void handleUserDetail(FZResponse<LearnPlanUserDetail> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34595, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response data becomes both the stored detail returned by getUserDetail and the
        // header item of the list.
        this.userDetail = response.data;
        // plan_study_status 2 counts as finished. mainView is told before the list is rebuilt.
        if (this.userDetail.isFinished()) {
            mainView.onPlanFinished(response.data);
        }
        // dataList is rebuilt from scratch: position 0 holds the user detail header and each day
        // follows, so day k sits at position k + 1.
        dataList.clear();
        dataList.add(response.data);
        int todayIndex = 0;
        // The loop does not break, so if several days report today the last one wins, and indexOf
        // returns the first equal element. When no day is marked today the index stays 0 and the
        // list scrolls to the first day.
        for (LearnPlanDetail.DailyCourseWrapper wrapper : this.userDetail.daily_plan) {
            if (wrapper.isToday()) {
                todayIndex = response.data.daily_plan.indexOf(wrapper);
            }
        }
        dataList.addAll(this.userDetail.daily_plan);
        // A hook for subclasses, called after dataList is rebuilt and before the scroll.
        onUserDetailUpdated(this.userDetail);
        // Example: with five days and the third marked today, todayIndex is 2 and the scroll
        // position is 3; the +1 skips the header.
        view.scrollToPosition(todayIndex + 1);
    }

    /**
     * userDetail 更新时调用
     */
    public void onUserDetailUpdated(LearnPlanUserDetail userDetail) {
    }

    /**
     * isUserPlan 为 true 时请求用户计划详情, 否则请求计划详情
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The two branches differ in header type: LearnPlanUserDetail here and LearnPlan below.
        if (isUserPlan) {
            subscriptions.add(FZNetBaseSubscription.subscribe(getUserDetailObservable(), new FZNetBaseSubscriber<FZResponse<LearnPlanUserDetail>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34597, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(str);
                    // Errors show the base class message and then the error state.
                    view.showError();
                }

                @Override
                public void showMiniToastDialog(FZResponse<LearnPlanUserDetail> fZResponse) {
                    if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 34596, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(fZResponse);
                    // Success hands the whole response to handleUserDetail, which rebuilds the
                    // list and scrolls to today.
                    handleUserDetail(fZResponse);
                }
            }));

        } else {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getPlanDetail(planId, uid), new FZNetBaseSubscriber<FZResponse<LearnPlanDetail>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String str) {
                    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34598, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Unlike the joined branch, the base showToast is not called here, so only the
                    // error state appears.
                    view.showError();
                }

                @Override
                public void showMiniToastDialog(FZResponse<LearnPlanDetail> fZResponse) {
                    if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 34599, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The header item is the plan itself, followed by its daily courses.
                    // showList(false) then renders the rebuilt list.
                    dataList.clear();
                    dataList.add(fZResponse.data.plan);
                    plan = fZResponse.data.plan;
                    dataList.addAll(fZResponse.data.daily_courses);
                    view.showList(false);
                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventRefreshPlan fZEventRefreshPlan) {
        if (PatchProxy.proxy(new Object[]{fZEventRefreshPlan}, this, changeQuickRedirect, false, 34591, new Class[]{FZEventRefreshPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        // A refresh is skipped while requesting is set. joinPlan sets it before posting this same
        // event, so the presenter does not reload in answer to its own broadcast.
        if (!this.requesting) {
            refresh();
        }
    }

    /**
     * Completing a plan closes the page through the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventCompletePlan fZEventCompletePlan) {
        if (PatchProxy.proxy(new Object[]{fZEventCompletePlan}, this, changeQuickRedirect, false, 34592, new Class[]{FZEventCompletePlan.class}, Void.TYPE).isSupported) {
            return;
        }
        refreshData();
    }
}
