/*
 * Loads the learning-plan home data, flattens its official plan groups into title rows and
 * two-plan rows for the list, and submits plan joins. loadData uses the cached homeData when set
 * and otherwise asks model.getLearnPlanHome; reload clears that cache first. The constructor
 * registers on the default EventBus and unsubscribe unregisters. Between the two, each
 * FZEventRefreshPlan triggers reload, including the one addPlan posts after a join. Network work
 * is added to subscriptions, and results reach the view through showList, showError, onPlanAdded
 * and the progress calls.
 */
package refactor.business.learnPlan.home.allPlan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class AllPlanPresenter
        extends FZListDataPresenter<AllPlanContract.View, FZLearnPlanModel, Object>
        implements AllPlanContract.Presenter {

    /**
     * Read by the PatchProxy.proxy calls below; a supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached home data. When non-null, loadData wraps it in a status-1 response instead of
     * fetching. Only setHomeData assigns it and reload clears it. Fetched data is not stored here,
     * so each load after a reload goes to the network.
     */
    private LearnPlanHomeData homeData;

    /**
     * Registering here means unsubscribe must run for the EventBus to let go of this presenter.
     */
    public AllPlanPresenter(AllPlanContract.View view, FZLearnPlanModel fzLearnPlanModel) {
        super(view, fzLearnPlanModel);
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the loading state, then loads with whatever homeData holds at that moment.
     */
    @Override public void refresh() {
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34017,
                        new Class[0], Void.TYPE);
        if (!patchProxyResult.isSupported) {
            view.showLoading();
            loadData();
        }
    }

    /**
     * Clearing homeData first makes the following loadData fetch from the model instead of reusing
     * the cache.
     */
    @Override public void reload() {
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34020,
                        new Class[0], Void.TYPE);
        if (!patchProxyResult.isSupported) {
            homeData = null;
            refresh();
        }
    }

    /**
     * Delivered on the main thread. addPlan posts this event on success, so a join made here also
     * makes this presenter fetch again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(FZEventRefreshPlan refreshPlan) {
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(new Object[]{
                        refreshPlan
                }, this, changeQuickRedirect, false, 34024,
                        new Class[]{FZEventRefreshPlan.class}, Void.TYPE);
        if (!patchProxyResult.isSupported) {
            reload();
        }
    }

    /**
     * Unregistering pairs with the register call in the constructor; after this, no refresh events
     * reach the presenter.
     */
    @Override public void unsubscribe() {
        PatchProxyResult patchProxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34018,
                        new Class[0], Void.TYPE);
        if (!patchProxyResult.isSupported) {
            super.unsubscribe();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Clears dataList and rebuilds it from official_plan. Each group with at least one plan
     * contributes a LearnPlanTitle, then one LearnPlanWrapper for each row of two. Groups whose
     * plans are empty add nothing. Ends with view.showList.
     */
    private void buildPlanList(LearnPlanHomeData homeData) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{
                        homeData
                }, this, changeQuickRedirect, false, 34022,
                        new Class[]{LearnPlanHomeData.class}, Void.TYPE);
        if (!proxyResult.isSupported) {
            dataList.clear();
            LearnPlanHomeData.PayPrivatePlan payInfo = homeData.payPrivatePlan;
            for (LearnPlanWrapper wrapper : homeData.official_plan) {
                if (FZUtils.isNotEmpty(wrapper.plans)) {
                    // At most four plans per group are shown, so six plans keep indices 0 to 3.
                    // subList is a view backed by plans, not a copy.
                    wrapper.showPlanList = wrapper.plans.size() > 4 ? wrapper.plans.subList(0,
                            4) : wrapper.plans;
                    dataList.add(new LearnPlanTitle(wrapper));
                    int size = wrapper.showPlanList.size();
                    //控制双列平分
                    int planSize;
                    boolean isPlanOdd = false;
                    // isPlanOdd is set true for an even count, meaning each row gets a real second
                    // plan. Size 4 gives planSize 2 and rows (0,1) and (2,3). Size 3 gives
                    // planSize 2, isPlanOdd false, and rows (0,1) and (2,null).
                    if (size % 2 == 0) {
                        planSize = size / 2;
                        isPlanOdd = true;
                    } else {
                        planSize = size / 2 + 1;
                    }
                    for (int i = 0; i < planSize; i++) {
                        List<LearnPlan> planWrapperList = new ArrayList<>();
                        LearnPlanWrapper learnPlanWrapper;
                        planWrapperList.add(wrapper.showPlanList.get(i * 2));
                        // The second slot is skipped only on the last row of an odd count. There
                        // it gets null, so every row list holds exactly two entries.
                        if (!(i == planSize - 1 && !isPlanOdd)) {
                            planWrapperList.add(wrapper.showPlanList.get(i * 2 + 1));
                        } else {
                            planWrapperList.add(null);
                        }
                        learnPlanWrapper = new LearnPlanWrapper();
                        learnPlanWrapper.showPlanList = planWrapperList;
                        dataList.add(learnPlanWrapper);
                    }
                }
            }
            // Redraws the list once, after all groups have been added.
            view.showList(false);
        }
    }

    /**
     * Starts from Observable.just(homeData) and flatMaps it. The function checks the field
     * homeData, using the cache when it is set and model.getLearnPlanHome otherwise. The
     * subscriber builds the list in showMiniToastDialog and shows the error view in showToast.
     */
    @Override public void loadData() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 34019,
                        new Class[]{}, Void.TYPE);
        if (!proxyResult.isSupported) {
            subscriptions.add(FZNetBaseSubscription.subscribe(Observable.just(
                    homeData).flatMap(new Func1<LearnPlanHomeData, Observable<FZResponse<LearnPlanHomeData>>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override public Observable<FZResponse<LearnPlanHomeData>> call(
                        LearnPlanHomeData home) {
                    PatchProxyResult patchProxyResult =
                            PatchProxy.proxy(new Object[]{
                                    home
                            }, this, changeQuickRedirect, false, 34028,
                                    new Class[]{LearnPlanHomeData.class}, Observable.class);
                    if (patchProxyResult.isSupported) {
                        return (Observable) patchProxyResult.result;
                    }
                    if (homeData == null) {
                        return model.getLearnPlanHome();
                    }
                    // A hand-made response with status 1 lets cached data go through the same
                    // subscriber path as fetched data.
                    FZResponse<LearnPlanHomeData> response = new FZResponse<>();
                    response.status = 1;
                    response.data = homeData;
                    return Observable.just(response);
                }
            }), new FZNetBaseSubscriber<FZResponse<LearnPlanHomeData>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override public void showMiniToastDialog(FZResponse<LearnPlanHomeData> response) {
                    PatchProxyResult patchProxyResult =
                            PatchProxy.proxy(new Object[]{
                                    response
                            }, this, changeQuickRedirect, false, 34026,
                                    new Class[]{FZResponse.class}, Void.TYPE);
                    if (!patchProxyResult.isSupported) {
                        super.showMiniToastDialog(response);
                        buildPlanList(response.data);
                    }
                }

                @Override public void showToast(String msg) {
                    PatchProxyResult patchProxyResult =
                            PatchProxy.proxy(new Object[]{
                                    msg
                            }, this, changeQuickRedirect, false, 34027,
                                    new Class[]{String.class}, Void.TYPE);
                    if (!patchProxyResult.isSupported) {
                        super.showToast(msg);
                        // On this path the list is not rebuilt; the view switches to its error
                        // state.
                        view.showError();
                    }
                }
            }));
        }
    }

    /**
     * Lets a caller supply home data that is already loaded, so loadData skips the network until
     * reload clears it.
     */
    public void setHomeData(LearnPlanHomeData homeData) {
        this.homeData = homeData;
    }

    /**
     * Shows progress and submits plan_id with an empty second argument. In showMiniToastDialog,
     * the plan is marked joined, progress is hidden, the view is told and a refresh event is
     * posted. In showToast, only progress is hidden.
     */
    @Override public void addPlan(final LearnPlan plan) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{
                        plan
                }, this, changeQuickRedirect, false, 34021, new Class[]{LearnPlan.class},
                        Void.TYPE);
        if (!proxyResult.isSupported) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.submitPlanInterests(
                    plan.plan_id, ""), new FZNetBaseSubscriber<FZResponse>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override public void showMiniToastDialog(FZResponse response) {
                    PatchProxyResult patchProxyResult =
                            PatchProxy.proxy(new Object[]{
                                    response
                            }, this, changeQuickRedirect, false, 34030,
                                    new Class[]{FZResponse.class}, Void.TYPE);
                    if (!patchProxyResult.isSupported) {
                        super.showMiniToastDialog(response);
                        // Changes the passed plan object; the fragment's onPlanClick reads
                        // study_status to choose user_plan_id over plan_id.
                        plan.study_status = 1;
                        view.hideProgress();
                        view.onPlanAdded(
                                plan);
                        //加入成功，刷新学习页
                        EventBus.getDefault().post(
                                new FZEventRefreshPlan());
                    }
                }

                @Override public void showToast(String msg) {
                    PatchProxyResult patchProxyResult =
                            PatchProxy.proxy(new Object[]{
                                    msg
                            }, this, changeQuickRedirect, false, 34031,
                                    new Class[]{String.class}, Void.TYPE);
                    if (!patchProxyResult.isSupported) {
                        super.showToast(msg);
                        view.hideProgress();
                    }
                }
            }));
        }
    }
}
