/*
 * Loads the user's plan data for today, turns it into the rows of a list and asks the view to show
 * them. loadData either reuses the LearnPlanHomeData kept in planData or asks the repository for
 * it. The work runs on the io scheduler and the result arrives on the ui scheduler, where
 * bindPlans stores it and rebuilds the inherited data list. The subscription goes into one
 * CompositeDisposable that unsubscribe clears. refresh drops planData so that a later loadData
 * asks the repository again.
 */
package com.fz.module.learn.learnPlan.myPlan;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeContract;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class MyPlanPresenter extends ListDataPresenter<MyPlanContract.View,Object> implements MyPlanContract.Presenter {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Home screen view; used only to switch to its all-plans tab.
	 */
	private LearnPlanHomeContract.View homeView;
	private CompositeDisposable disposables = new CompositeDisposable();
	private LearnRepository repository;
	private BaseSchedulerProvider schedulerProvider;
	/**
	 * Last data passed to bindPlans. It is null before the first load and after refresh, and
	 * loadData reuses it when it is set.
	 */
	private LearnPlanHomeData planData;

	public MyPlanPresenter(MyPlanContract.View view, LearnPlanHomeContract.View homeView, LearnRepository repository, BaseSchedulerProvider schedulerProvider) {
		super(view);
		this.homeView = homeView;
		this.repository = repository;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public void refresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7200, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Cleared before super.refresh so that any load started from there does not reuse the old
		// data.
		planData = null;
		super.refresh();
	}

	@Override
	public void switchToPlanHome() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7203, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		homeView.selectAllPlanTab();
	}

	@Override
	public LearnPlanHomeData getPlanData() {
		return planData;
	}


	@Override
	public void unsubscribe() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7202, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		disposables.clear();
	}

	@Override
	public void loadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7201, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Reuse the already loaded data instead of requesting it again
		LearnPlanHomeData cachedData = planData;
		boolean cached = cachedData != null;
		// The captured flag is wrapped in a Single so both branches run through flatMap on the io
		// scheduler and reach the same observer.
		Single.just(cached).flatMap(new Function<Boolean, SingleSource<Response<LearnPlanHomeData>>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public SingleSource<Response<LearnPlanHomeData>> loadSource(Boolean firstPage) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{firstPage}, this, changeQuickRedirect, false, 7209, new Class[]{Boolean.class}, SingleSource.class);
				if (result.isSupported) {
					return (SingleSource<Response<LearnPlanHomeData>>) result.result;
				}
				if (cached) {
					// Wraps the cached data in a Response with status 1 so it has the same type as
					// the repository result.
					Response<LearnPlanHomeData> response = new Response<>();
					response.status = 1;
					response.data = cachedData;
					return Single.just(response);
				}
				return repository.getTodayPlans();
			}

			@Override
			public SingleSource<Response<LearnPlanHomeData>> apply(Boolean firstPage) throws Exception {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{firstPage}, this, changeQuickRedirect, false, 7210, new Class[]{Object.class}, Object.class);
				if (result.isSupported) {
					return (SingleSource<Response<LearnPlanHomeData>>) result.result;
				}
				return loadSource(firstPage);
			}
		}).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(new ResponseObserver<Response<LearnPlanHomeData>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onError(Throwable e) {
				if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7208, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onError(e);
				// After the base handling the view shows its error state, and planData keeps
				// whatever it held before.
				view.showError();
			}

			@Override
			public void onSubscribe(Disposable d) {
				if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 7206, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
					return;
				}
				// Kept so that unsubscribe can cancel a request that is still in flight.
				disposables.add(d);
			}

			@Override
			public void onResponse(Response<LearnPlanHomeData> response) {
				if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7207, new Class[]{Response.class}, Void.TYPE).isSupported) {
					return;
				}
				bindPlans(response.data);
			}
		});
	}

	// Builds the list items: joined plans, today's progress, today's plans and the trailing empty item
	private void bindPlans(LearnPlanHomeData data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7204, new Class[]{LearnPlanHomeData.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stored before the list is rebuilt, so getPlanData returns it and the next loadData
		// reuses it instead of calling the repository.
		planData = data;
		// The whole list is replaced on each bind and never appended to.
		this.data.clear();
		LearnPlanHomeData.JoinPlan joinPlan = data.joined_plans;
		// With no joined plans the list holds only MyPlanEmpty(2), and nothing about today is
		// shown.
		if (joinPlan.plans == null) {
			this.data.add(new MyPlanEmpty(2));
		} else {
			this.data.add(joinPlan);
			// Example: with completion set and two plans for today, the list becomes joinPlan,
			// progress, plan1, plan2, MyPlanEmpty(3). Without today_plans or completion it is
			// joinPlan, MyPlanEmpty(1).
			if (data.today_plans != null && data.today_plans.completion != null) {
				MyPlanProgress progress = new MyPlanProgress();
				TodayPlan.Completion completion = data.today_plans.completion;
				progress.finishCount = completion.today_finish_nums;
				progress.goalCount = completion.today_goal_nums;
				this.data.add(progress);
				if (FZUtils.isNotEmpty(data.today_plans.plans)) {
					for (LearnPlan plan : data.today_plans.plans) {
						// A plan with exactly one course today has that course marked isSingle,
						// which TodayPlanCourseVH reads to give it the full row width.
						if (plan.today_courses.size() == 1) {
							plan.today_courses.get(0).isSingle = true;
						}
					}
					this.data.addAll(data.today_plans.plans);
				}
				this.data.add(new MyPlanEmpty(3));
			} else {
				this.data.add(new MyPlanEmpty(1));
			}
		}
		this.view.showList(false);
	}
}
