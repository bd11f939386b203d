/*
 * Loads a learning plan's detail page into the list held by ListDataPresenter, choosing between a
 * user's own plan detail and a preview requested with planId and uid. Both requests run on the io
 * scheduler and deliver on the ui scheduler, and each subscription joins one CompositeDisposable
 * that unsubscribe clears. On a successful response either branch rebuilds the list as one header
 * object followed by the day entries, so the header sits at position 0 and day i at position i +
 * 1.
 */
package com.fz.module.learn.learnPlan.planDetail;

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

public class LearnPlanDetailPresenter extends ListDataPresenter<LearnPlanDetailContract.View, Object> implements LearnPlanDetailContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    /**
     * Shared by both request branches so one unsubscribe call cancels whichever request is
     * pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private String planId;
    private String uid;
    /**
     * Fixed at construction; it picks which request loadData makes and is reported by
     * isUserDetail.
     */
    private boolean userDetail;
    /**
     * Assigned only in the preview branch; the user-detail branch keeps its object only inside the
     * list.
     */
    private LearnPlan plan;

    LearnPlanDetailPresenter(LearnPlanDetailContract.View view, LearnRepository repository, BaseSchedulerProvider schedulerProvider, String planId, String uid, boolean userDetail) {
        super(view);

        this.repository = repository;
        this.schedulerProvider = schedulerProvider;

        this.planId = planId;
        this.uid = uid;
        this.userDetail = userDetail;
    }

    @Override
    public boolean isUserDetail() {
        return userDetail;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // clear disposes every tracked subscription but leaves the container usable, so a later
        // loadData can subscribe again.
        disposables.clear();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (userDetail) {

            repository.getUserPlanDetail(planId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new ResponseObserver<Response<LearnPlanUserDetail>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 7273, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Tracking the disposable lets unsubscribe cancel the request while it
                            // is still in flight.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onResponse(Response<LearnPlanUserDetail> planDetailResponse) {
                            if (PatchProxy.proxy(new Object[]{planDetailResponse}, this, changeQuickRedirect, false, 7274, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LearnPlanUserDetail detail = planDetailResponse.data;
                            // Only a plan whose study status marks it finished gets the report
                            // entry; the list is rebuilt either way.
                            if (detail.isFinished()) {
                                view.showReportEntry(detail);
                            }

                            // Clearing first makes a repeated loadData replace the list instead of
                            // appending a second header and set of days.
                            data.clear();
                            data.add(detail);
                            // Stays 0 when no entry is today, so the first day becomes the scroll
                            // target; if several entries report today, the loop keeps overwriting
                            // and the last one wins.
                            int currentDay = 0;
                            for (LearnPlanDetail.DailyCourseWrapper wrapper : planDetailResponse.data.daily_plan) {
                                if (wrapper.isToday()) {
                                    currentDay = planDetailResponse.data.daily_plan.indexOf(wrapper);
                                }
                            }
                            // Days keep their response order after the header, so with today at
                            // index 2 the scroll below targets list position 3.
                            data.addAll(planDetailResponse.data.daily_plan);

                            // the header occupies the first list position
                            view.scrollToPosition(currentDay + 1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 7275, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The base ResponseObserver handling runs first, then the page
                            // switches to its error state.
                            super.onError(e);

                            view.showError();
                        }
                    });

        } else {

            // Only the preview request passes uid; the user-detail request is keyed by planId
            // alone.
            repository.getPlanPreview(planId, uid)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new ResponseObserver<Response<LearnPlanDetail>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 7276, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(disposable);
                        }

                        @Override
                        public void onResponse(Response<LearnPlanDetail> planDetailResponse) {
                            if (PatchProxy.proxy(new Object[]{planDetailResponse}, this, changeQuickRedirect, false, 7277, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            data.clear();

                            data.add(planDetailResponse.data.plan);
                            plan = planDetailResponse.data.plan;
                            data.addAll(planDetailResponse.data.daily_courses);

                            // Only this branch calls showList; the user-detail branch ends with a
                            // scroll instead.
                            view.showList(false);
                        }
                    });

        }

    }
}
