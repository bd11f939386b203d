/*
 * Loads sentence follow-up items for the shared follow-up presenter. subscribe runs the base
 * subscription first, then fetches either the unit's sentence reviews or the lesson's sentence
 * exercises on the IO scheduler. On the main thread each entity is mapped to a SentenceFollowUp
 * and the batch is appended to the shared items list. The view then gets a FollowUpData, or the
 * empty view when the list is empty or the request fails.
 */
package com.fz.module.syncpractice.followUp.sentence;

import com.fz.lib.utils.FZUtils;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.ResponseObserver;
import com.fz.module.syncpractice.data.entity.SentenceFollowUpEntity;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;
import com.fz.module.syncpractice.followUp.FollowUpContract;
import com.fz.module.syncpractice.followUp.FollowUpData;
import com.fz.module.syncpractice.followUp.FollowUpPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SentenceFollowUpPresenter extends FollowUpPresenter<SentenceFollowUpVH.SentenceFollowUp> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * courseId receives the activity's partId, and every argument goes straight to
     * FollowUpPresenter.
     */
    SentenceFollowUpPresenter(FollowUpContract.View<SentenceFollowUpVH.SentenceFollowUp> view, SyncPracticeRepository repository, BaseSchedulerProvider schedulerProvider, String bookId, String unitId, String lessonId, String courseId, boolean isReview, String bookName, String unitName, String lessonName) {
        super(view, repository, schedulerProvider, bookId, unitId, lessonId, courseId, isReview, bookName, unitName, lessonName);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // skipReport, held by the base presenter, picks the source: reviews keyed by unitId when
        // it is set, exercises keyed by lessonId otherwise.
        super.subscribe();
        (skipReport ? repository.getSentenceReviews(unitId) : repository.getSentenceExercises(lessonId))
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainThreadScheduler())
                .subscribe(new ResponseObserver<Response<List<SentenceFollowUpEntity>>>() {
                    @Override
                    public void onSuccessData(Response<List<SentenceFollowUpEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14822, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        List<SentenceFollowUpEntity> entityList = response.data;
                        List<SentenceFollowUpVH.SentenceFollowUp> followUps = new ArrayList<>();
                        for (SentenceFollowUpEntity entity : entityList) {
                            // Field mapping: point_id becomes the courseId, root_en the content
                            // and cn the translation. wordCount is fixed at 0 and sortIndex at 1.
                            // The report name is reportTitle followed by the id and ".pcm"; for
                            // example, "T" and "42" give "T42.pcm".
                            followUps.add(new SentenceFollowUpVH.SentenceFollowUp(entity.id, entity.point_id, entity.root_en, entity.pic, 0, entity.audio, entity.cn, entity.analysis, 1, reportTitle + entity.id + ".pcm"));
                        }
                        // Items are appended, not replaced, so the emptiness check below sees
                        // anything already in the list as well as this batch. FollowUpData, by
                        // contrast, is built from this batch alone, with 0 and followUps.size() as
                        // its first two arguments.
                        items.addAll(followUps);
                        if (FZUtils.isNotEmpty(items)) {
                            view.showFollowUpData(new FollowUpData<>(0, followUps.size(), followUps, skipReport));
                        } else {
                            view.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 14823, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // After the base error handling, the screen falls back to the empty view.
                        super.onError(e);
                        view.showEmptyView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 14821, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The subscription is kept in the presenter's shared disposables container
                        // rather than held by this observer.
                        disposables.add(d);
                    }
                });
    }
}
