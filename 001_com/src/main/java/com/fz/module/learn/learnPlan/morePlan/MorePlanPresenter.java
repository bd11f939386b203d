/*
 * Backs the plan list with the plans from MorePlanExtra rather than a request: loadData copies
 * them into the shared data list and reports that no more pages exist. removePlan and joinPlan
 * each call the repository on the io scheduler and handle the reply on the ui scheduler. On
 * success they update the plan or the list and tell the view. Every subscription goes into one
 * CompositeDisposable, which unsubscribe clears to cancel requests still in flight.
 */
package com.fz.module.learn.learnPlan.morePlan;

import com.fz.lib.base.mvp.ListDataPresenter;
import com.fz.module.learn.common.schedulers.BaseSchedulerProvider;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.ResponseObserver;
import com.fz.module.learn.data.source.LearnRepository;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MorePlanPresenter extends ListDataPresenter<MorePlanContract.View, LearnPlan>
        implements MorePlanContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnRepository repository;

    private BaseSchedulerProvider schedulerProvider;

    /**
     * Holds the subscription of each pending request so that unsubscribe can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private boolean dataChanged;

    private boolean removeMode;

    private List<LearnPlan> learnPlans;

    /**
     * extra must be non-null; its list is kept by reference, so loadData adds the same LearnPlan
     * objects the caller passed.
     */
    MorePlanPresenter(MorePlanContract.View view, LearnRepository repository, BaseSchedulerProvider schedulerProvider, MorePlanExtra extra) {
        super(view);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.removeMode = extra.isRemoveMode;
        this.learnPlans = extra.learnPlanList;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The whole list comes with the extra, so there is nothing more to load
        data.addAll(learnPlans);
        // Each call appends the full list, and a null list makes addAll throw.
        view.setHasMore(false);
    }

    @Override
    public void removePlan(LearnPlan learnPlan) {
        if (PatchProxy.proxy(new Object[]{learnPlan}, this, changeQuickRedirect, false, 7178, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        // Deletion is keyed by the plan's user_plan_id, while joining uses plan_id.
        repository.deleteUserPlan(learnPlan.user_plan_id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7183, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Removes the first element equal to this plan under LearnPlan's equals; the view
                // is told only after the list has changed.
                data.remove(learnPlan);
                view.onRemoveSuccess();
                view.hideProgress();
                dataChanged = true;
            }

            @Override
            public void onError(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7184, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The base observer handles the error first; only the progress is hidden here, and
                // the list stays unchanged.
                super.onError(t);
                view.hideProgress();
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 7182, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Registering the subscription lets unsubscribe dispose it if that runs before the
                // reply arrives.
                disposables.add(d);
            }
        });
    }

    @Override
    public boolean isRemoveMode() {
        return removeMode;
    }

    @Override
    public void joinPlan(LearnPlan learnPlan) {
        if (PatchProxy.proxy(new Object[]{learnPlan}, this, changeQuickRedirect, false, 7177, new Class[]{LearnPlan.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        repository.submitLearnAction(learnPlan.plan_id, "")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 7181, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Sets status to 1 on the same object held in data, so the list keeps its size and
                // only that plan changes.
                learnPlan.status = 1;
                view.onJoinSuccess();
                view.hideProgress();
                dataChanged = true;
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 7180, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                disposables.add(d);
            }
        });
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // clear disposes every pending subscription but leaves the composite usable, so later
        // requests can still be added.
        disposables.clear();
    }
}
