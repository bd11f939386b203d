/*
 * Implements the module's service, registered with ARouter under a fixed path, with two jobs:
 * setup and recomputing today's task count. init hands the context to WordBookSp, checks the word
 * book directory and gives TrackHelper the tracking service found by path. refreshWordBook runs an
 * RxJava Single chain: it asks whether a plan exists, fetches that plan's info when one does,
 * derives how many tasks remain, and on the main thread hands the number to the host's
 * WordBookDependence, sending 0 when anything in the chain fails.
 */
package com.fz.module.wordbook;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.wordbook.data.entity.CheckHaveBookEntity;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.source.local.WordBookSp;
import com.fz.module.wordbook.service.WordBookService;
import com.fz.module.wordbook.utils.TrackHelper;
import com.fz.module.wordbook.utils.WordBookUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

@Route(path = "/serviceWordBook/WordBook")
public class WordBookServiceImpl implements WordBookService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16981, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        WordBookSp.getInstance().init(context);
        FZUtils.isDirectory(WordBookUtils.getWordBookDir(context));
        // The track service is looked up by path and cast; if the lookup yields null, TrackHelper
        // is given null.
        TrackHelper.getInstance().setTrackService((TrackService) Router.getInstance().navigateByPath("/serviceTrack/track"));
    }

    @Override
    public void setAutoSync(boolean autoSync) {
    }

    @Override
    public void refreshWordBook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both requests and the map step run on the io scheduler set by subscribeOn, and the
        // observer is called on the main thread set by observeOn.
        DataInjection.provideWordBookRepository().hasPlan().flatMap(response -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, null, changeQuickRedirect, true, 16983, new Class[]{Response.class}, SingleSource.class);
                    if (proxy.isSupported) {
                        return (SingleSource) proxy.result;
                    }
                    // Only a book_id other than "0" triggers the second request; "0".equals
                    // returns false for null, so a null book_id also goes down the fetch path.
                    if (!"0".equals(response.data.book_id)) {
                        return DataInjection.provideWordBookRepository().getPlanInfo(response.data.book_id);
                    }
                    // With no plan, a Response built from 1 is emitted in place of plan info, so
                    // the map step still runs and yields 0 whenever that Response's data is null.
                    return Single.just(new Response(1));
                })
                .map(planInfoResponse -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{planInfoResponse}, null, changeQuickRedirect, true, 16982, new Class[]{Response.class}, Integer.class);
                    if (proxy.isSupported) {
                        return (Integer) proxy.result;
                    }
                    // The chain's elements are untyped, hence the casts; data is the plan info
                    // from getPlanInfo or whatever the placeholder Response holds.
                    PlanInfoEntity planInfoEntity = (PlanInfoEntity) ((Response) planInfoResponse).data;
                    // Example: day_plan_num 20, learn_new_num 5, total_review_num 30 and
                    // learn_review_num 10 give 20 - 5 + 30 - 10 = 35; nothing clamps the result,
                    // so it goes negative when more was done than planned.
                    if (planInfoEntity != null) {
                        // new words still to learn plus reviews still to do today
                        return planInfoEntity.day_plan_num - planInfoEntity.learn_new_num
                                + planInfoEntity.total_review_num - planInfoEntity.learn_review_num;
                    }
                    // A null plan info object counts as zero remaining tasks.
                    return 0;
                })
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .subscribe(new SingleObserver() {
                    // Hook for PatchProxy calls in the observer's own methods, separate from the
                    // outer class's field of the same name.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Looks up the host's WordBookDependence by path on each call; if no provider
                    // is found, the count is dropped.
                    public void showTodayTaskCount(Integer todayTaskCount) {
                        if (PatchProxy.proxy(new Object[]{todayTaskCount}, this, changeQuickRedirect, false, 16984, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        WordBookDependence wordBookDependence = (WordBookDependence) Router.getInstance().navigateByPath("/dependenceWordBook/wordbook");
                        if (wordBookDependence != null) {
                            wordBookDependence.setTodayTaskCount(todayTaskCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16985, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        WordBookDependence wordBookDependence = (WordBookDependence) Router.getInstance().navigateByPath("/dependenceWordBook/wordbook");
                        if (wordBookDependence != null) {
                            wordBookDependence.setTodayTaskCount(0);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 16986, new Class[]{Object.class}, Void.TYPE);
                        if (proxy.isSupported) {
                            return;
                        }
                        showTodayTaskCount((Integer) obj);
                    }
                });
    }
}
